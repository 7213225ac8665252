/*
 * Starts a game from the menu, then uses taps and held presses on the big button, the in-game
 * toggles, the pause menu and the activity lifecycle. It checks the game state, the lifetime and
 * high-score counts, the clicks played, the drawn text and the music.
 */
package com.drarano.fidgetcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PlayTest extends GameTestBase {
    GameScreen screen;

    /**
     * Launches, taps (240, 200) to start play and keeps the new GameScreen.
     */
    private void play() {
        launch();
        tap(240, 200);
        waitFor(() -> game.getCurrentScreen() instanceof GameScreen);
        screen = (GameScreen) game.getCurrentScreen();
    }

    /**
     * Sends only a down event, so the finger stays held, then waits for frames to handle it.
     */
    private void press(int x, int y) {
        touch(0, x, y);
        waitFrames();
    }

    @Test
    public void pressesInsideTheButtonCountAndClick() {
        play();
        assertEquals(GameScreen.GameState.Ready, screen.state);
        // The first tap leaves the Ready state and adds nothing to lifetime.
        tap(240, 100);
        assertEquals(GameScreen.GameState.Running, screen.state);
        assertEquals(0, Settings.lifetime);

        int clicks = clicks();
        press(240, 490);
        // While the finger is held, the button shows its pressed image.
        assertSame(Assets.bigredbutton_down, ReflectionHelpers.getField(screen, "bigRedButton"));
        // Releasing before the second press makes it count again: two presses give a lifetime of 2
        // and two clicks.
        touch(1, 240, 490);
        press(240, 490);
        assertEquals(2, Settings.lifetime);
        assertEquals(clicks + 2, clicks());
        assertTrue(drawn().contains("2"));
        // A press outside the button adds nothing.
        press(240, 100);
        assertEquals(2, Settings.lifetime);
        // Releasing restores the up image.
        touch(1, 240, 100);
        waitFrames();
        assertSame(Assets.bigredbutton_up, ReflectionHelpers.getField(screen, "bigRedButton"));
    }

    @Test
    public void inGameTogglesPauseResetAndMenu() {
        play();
        tap(240, 100);
        assertTrue(playing(Assets.gameplay));
        press(450, 740);
        assertEquals(0, Settings.musicOn);
        assertFalse(playing(Assets.gameplay));
        press(450, 740);
        assertEquals(1, Settings.musicOn);
        assertTrue(playing(Assets.gameplay));
        press(405, 740);
        assertEquals(0, Settings.soundOn);
        // With sound off, presses play no click.
        int clicks = clicks();
        press(240, 490);
        press(240, 490);
        assertEquals(clicks, clicks());

        // (360, 740) pauses the game and its music; (240, 215) then resumes it.
        tap(360, 740);
        assertEquals(GameScreen.GameState.Paused, screen.state);
        assertFalse(playing(Assets.gameplay));
        tap(240, 215);
        assertEquals(GameScreen.GameState.Running, screen.state);
        // The back key also pauses play.
        game.onBackPressed();
        assertEquals(GameScreen.GameState.Paused, screen.state);

        // (240, 335) resets the game: the score of 2 becomes the saved high score and the current
        // score returns to 0.
        tap(240, 335);
        assertEquals(GameScreen.GameState.Running, screen.state);
        assertEquals(2, Settings.highScoreBottle);
        assertEquals("2", saved("highScore"));
        assertEquals(0, (int) ReflectionHelpers.getField(screen, "curScore"));

        // One more press makes lifetime 3. Back, then (240, 455), returns to the menu, which saves
        // lifetime while the high score stays 2.
        press(240, 490);
        game.onBackPressed();
        tap(240, 455);
        waitFor(() -> game.getCurrentScreen() instanceof MainMenuScreen);
        assertEquals("2", saved("highScore"));
        assertEquals("3", saved("lifetime"));
    }

    @Test
    public void pausingTheActivityPausesPlay() {
        play();
        tap(240, 100);
        // Pausing the activity alone must pause the game and its music.
        pauseActivity();
        assertEquals(GameScreen.GameState.Paused, screen.state);
        assertFalse(playing(Assets.gameplay));
    }
}
