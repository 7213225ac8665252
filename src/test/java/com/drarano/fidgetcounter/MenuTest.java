/*
 * Drives the main menu with taps at framebuffer coordinates. The tests check the music and sound
 * toggles and when they are saved, the clear-score dialog, the share intent, and what the back key
 * and activity pause do.
 */
package com.drarano.fidgetcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class MenuTest extends GameTestBase {

    @Test
    public void musicAndSoundBoxesToggleAndAreSavedOnStart() {
        launch();
        tap(150, 390);
        waitFor(() -> !playing(Assets.theme));
        assertEquals(0, Settings.musicOn);
        tap(150, 390);
        waitFor(() -> playing(Assets.theme));
        assertEquals(1, Settings.musicOn);
        // A third tap turns music off again, so the value saved when play starts is "0".
        tap(150, 390);
        tap(150, 515);
        assertEquals(0, Settings.soundOn);
        // The toggles alone write nothing to preferences; the values appear only after play
        // starts.
        assertEquals(null, saved("musicOn"));

        tap(240, 200);
        waitFor(() -> game.getCurrentScreen() instanceof GameScreen);
        assertEquals("0", saved("musicOn"));
        assertEquals("00", saved("soundOn"));
        assertFalse(playing(Assets.theme));
        assertFalse(playing(Assets.gameplay));
    }

    @Test
    public void clearBoxAsksAndOnlyYesClearsTheHighScore() {
        // Both values are seeded so the test can check that clearing changes only highScore.
        Settings.SavePreferences("highScore", "50");
        Settings.SavePreferences("lifetime", "70");
        launch();

        // Answering No must leave the score as it was.
        answerClear(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(50, Settings.highScoreBottle);

        answerClear(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> Settings.highScoreBottle == 0);
        assertEquals("0", saved("highScore"));
        assertEquals("70", saved("lifetime"));
    }

    /**
     * Taps the clear box and waits for the dialog that SampleGame shows while waitingOnConf is 1.
     * It then clicks the given button and waits until waitingOnConf is back to 0.
     */
    private void answerClear(int button) {
        tap(447, 287);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Waiting for 0 means the menu has acted on the answer before the next assertion or
        // dialog.
        waitFor(() -> !dialog.isShowing() && MainMenuScreen.waitingOnConf == 0);
    }

    @Test
    public void shareSendsTheTextIntent() {
        launch();
        tap(240, 588);
        // Polls because the tap is handled on the render thread, not on the test's thread.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Fidget Counter for Android", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Fidget Counter."));
    }

    @Test
    public void backSavesAndEndsTheProcessAndPauseStopsTheTheme() {
        launch();
        pauseActivity();
        assertFalse(playing(Assets.theme));
        resumeActivity();
        assertTrue(playing(Assets.theme));

        // Set directly so the test can check that the back key writes the current lifetime before
        // the process ends.
        Settings.lifetime = 33;
        game.onBackPressed();
        assertEquals("33", saved("lifetime"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
