/*
 * Creates Music and Sound objects from named files.
 */
package com.drarano.fidgetcounterframework;

public interface Audio {
    public Music createMusic(String file);

    public Sound createSound(String file);
}
