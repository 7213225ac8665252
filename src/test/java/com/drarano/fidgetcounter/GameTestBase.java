package com.drarano.fidgetcounter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drarano.fidgetcounterframework.Music;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Launches SampleGame as Android would and drives it through its render view while its own
 * render thread runs the screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameTestBase {
    ActivityController<SampleGame> controller;
    SampleGame game;
    boolean resumed;

    @Before
    public void hostMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainMenuScreen.waitingOnConf = 0;
    }

    @After
    public void close() {
        if (controller != null) {
            if (resumed)
                controller.pause();
            controller.stop().destroy();
        }
    }

    /** Launches the app and waits for the main menu. */
    void launch() {
        close();
        controller = Robolectric.buildActivity(SampleGame.class).setup();
        game = controller.get();
        resumed = true;
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
    }

    void pauseActivity() {
        controller.pause();
        resumed = false;
    }

    void resumeActivity() {
        controller.resume();
        resumed = true;
    }

    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends one touch to the render view at framebuffer coordinates; type 0 down, 1 up. */
    void touch(int type, int x, int y) {
        View view = (View) ReflectionHelpers.getField(game, "renderView");
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now,
                type == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
                x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap: down then up, and one frame to take it. */
    void tap(int x, int y) {
        touch(0, x, y);
        touch(1, x, y);
        waitFrames();
    }

    /** Waits until the render thread has taken every buffered touch and painted after it. */
    void waitFrames() {
        int before = drawn().size();
        waitFor(() -> drawn().size() > before + 2);
    }

    /** The strings drawn on the framebuffer so far, newest last. */
    List<String> drawn() {
        Canvas canvas = ReflectionHelpers.getField(game.getGraphics(), "canvas");
        ShadowLegacyCanvas shadow = (ShadowLegacyCanvas) shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        int count = shadow.getTextHistoryCount();
        for (int i = 0; i < count; i++)
            texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    String saved(String key) {
        return game.getSharedPreferences("fidgetcounterPrefs", 0).getString(key, null);
    }

    /** How many sounds the game's SoundPool has played. */
    static int clicks() {
        SoundPool pool = ReflectionHelpers.getField(Assets.mario, "soundPool");
        return ((List<?>) ReflectionHelpers.getField(shadowOf(pool), "playedSounds")).size();
    }

    static boolean playing(Music music) {
        return ((MediaPlayer) ReflectionHelpers.getField(music, "mediaPlayer")).isPlaying();
    }
}
