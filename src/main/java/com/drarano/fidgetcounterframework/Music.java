/*
 * Controls one music track: play, pause, stop, looping and volume.
 */
package com.drarano.fidgetcounterframework;

public interface Music {
    public void play();

    public void pause();

    public void stop();

    public void setLooping(boolean looping);

    public void setVolume(float volume);
}
