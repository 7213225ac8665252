/*
 * Gives screens audio, input, files and graphics, and switches the current screen.
 */
package com.drarano.fidgetcounterframework;

public interface Game {

    public Audio getAudio();

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();
}
