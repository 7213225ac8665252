/*
 * onCreate builds the render view, graphics, file, audio and input objects around one 480x800
 * RGB_565 framebuffer, then asks the subclass for the first screen. onResume resumes the screen
 * and starts the render thread. onPause stops that thread before pausing the screen, and disposes
 * the screen only when the activity is finishing. The render thread reads the current screen, and
 * setScreen replaces it.
 */
package com.drarano.fidgetcounterframework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen activity that runs a game on a 480x800 portrait framebuffer. Subclasses give the
 * first screen through getInitScreen().
 */
public abstract class AndroidGame extends Activity implements Game {
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    /**
     * Volatile because the UI thread and the render thread both read it, and either can replace
     * it.
     */
    volatile Screen screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Config.RGB_565);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        // Given the framebuffer size so that touches are scaled from view pixels to framebuffer
        // pixels.
        input = new AndroidInput(renderView, frameBuffer.getWidth(), frameBuffer.getHeight());
        // Called only after graphics, audio, fileIO and input exist, since the first screen can
        // reach them through this Game.
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The render thread is joined first, so the screen's pause never overlaps an update or
        // paint.
        renderView.pause();
        screen.pause();

        // A plain pause keeps the screen for the next resume.
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public void onBackPressed() {
        getCurrentScreen().backButton();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * The old screen is paused and disposed before the new one resumes and becomes current.
     */
    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getInitScreen();
}
