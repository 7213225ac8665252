/*
 * Runs the game loop on a thread that resume() starts and pause() ends; AndroidGame calls both
 * from its own lifecycle methods. Each pass measures the seconds since the previous pass, then
 * updates and paints the current screen into the shared framebuffer. It then copies the
 * framebuffer, scaled, to the surface and sleeps out the rest of a 1/60 s frame. running is
 * volatile so that pause() on the UI thread stops the loop.
 */
package com.drarano.fidgetcounterframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread while resumed: each frame updates and paints the current
 * screen on the framebuffer, then draws the framebuffer scaled onto the surface if there is one.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    /**
     * 16,666,666 ns, one frame at 60 frames per second.
     */
    private static final long FRAME_NANOS = 1000000000L / 60;
    AndroidGame game;
    Bitmap framebuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
        super(game);
        this.game = game;
        this.framebuffer = framebuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            long frameStart = System.nanoTime();
            // Nanoseconds to seconds: a gap of 16,666,666 ns gives about 0.0167.
            float deltaTime = (frameStart - startTime) / 1000000000.0f;
            startTime = frameStart;

            // The screen is fetched again before paint because update may call setScreen; paint
            // then draws the new screen.
            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().paint(deltaTime);

            // lockCanvas returns null when there is no surface, so that frame is computed but not
            // shown.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // The whole surface becomes the destination, stretching the framebuffer to any
                // surface size.
                canvas.getClipBounds(dstRect);
                canvas.drawBitmap(framebuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            }

            // The time left in the frame: a 10 ms frame sleeps about 6.67 ms, and a frame over
            // budget does not sleep.
            long rest = FRAME_NANOS - (System.nanoTime() - frameStart);
            if (rest > 0) {
                try {
                    // Split into whole milliseconds and the leftover nanoseconds (0..999,999), as
                    // Thread.sleep expects.
                    Thread.sleep(rest / 1000000, (int) (rest % 1000000));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public void pause() {
        running = false;
        // Joins again after each interrupt, so no frame runs once pause returns.
        while (true) {
            try {
                renderThread.join();
                break;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
