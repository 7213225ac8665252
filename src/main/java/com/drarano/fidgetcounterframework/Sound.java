/*
 * A short sound effect, played at a given volume.
 */
package com.drarano.fidgetcounterframework;

public interface Sound {
    public void play(float volume);
}
