/*
 * Tests the game's startup path through GameTestBase helpers: launch starts the game, then the
 * tests check static Assets fields, which sound is playing and what text the menu draws. Settings
 * fields are static, so tests set, save and overwrite them, then relaunch to see the saved values
 * return.
 */
package com.drarano.fidgetcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

public class StartTest extends GameTestBase {

    @Test
    public void startReachesMenuWithAssetsLoadedAndThemePlaying() {
        launch();

        for (Object asset : new Object[] { Assets.splash, Assets.bigredbutton_up,
                Assets.bigredbutton_down, Assets.background, Assets.menu, Assets.buttonstart,
                Assets.checkon, Assets.checkoff, Assets.menubut, Assets.resetbut, Assets.resumebut,
                Assets.musictext, Assets.soundtext, Assets.botlogo, Assets.soundOnGame,
                Assets.soundOffGame, Assets.musicOnGame, Assets.musicOffGame, Assets.pauseButOn,
                Assets.pauseButOff, Assets.highscoresbut, Assets.submitscorebut, Assets.gobackbut,
                Assets.share, Assets.mario, Assets.theme, Assets.gameplay })
            assertNotNull(asset);
        assertTrue(playing(Assets.theme));
        assertFalse(playing(Assets.gameplay));
        // waitFor polls until both lines are drawn; with nothing saved the menu shows zero for
        // each.
        waitFor(() -> drawn().contains("High Score: 0") && drawn().contains("Lifetime: 0"));
    }

    @Test
    public void themeStaysSilentWhenMusicWasSavedOff() {
        // The preference is stored before launch so that startup reads musicOn as 0 and never
        // starts the theme.
        Settings.SavePreferences("musicOn", "0");
        launch();

        assertEquals(0, Settings.musicOn);
        assertFalse(playing(Assets.theme));
    }

    @Test
    public void settingsSurviveARestartAndRoundTripThroughFileIO() throws Exception {
        launch();
        Settings.musicOn = 0;
        Settings.soundOn = 0;
        Settings.highScoreBottle = 1234;
        Settings.lifetime = 5678;
        Settings.saveGame();

        // Overwriting the in-memory values means the checks below pass only if the second launch
        // reloaded the saved ones.
        Settings.musicOn = 1;
        Settings.soundOn = 1;
        Settings.highScoreBottle = 0;
        Settings.lifetime = 0;
        launch();
        assertEquals(0, Settings.musicOn);
        assertEquals(0, Settings.soundOn);
        assertEquals(1234, Settings.highScoreBottle);
        assertEquals(5678, Settings.lifetime);
        // Drawn scores use thousands separators, so 1234 appears as "1,234".
        waitFor(() -> drawn().contains("High Score: 1,234") && drawn().contains("Lifetime: 5,678"));

        Settings.save(game.getFileIO());
        File file = new File(game.getFilesDir(), ".savedatabottle");
        // The file holds musicOn, soundOn and highScoreBottle, one per line; lifetime is not among
        // them.
        assertEquals("0\n0\n1234\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        Settings.musicOn = 1;
        Settings.soundOn = 1;
        // lifetime is left untouched here because load restores only the three values the file
        // holds.
        Settings.highScoreBottle = 9;
        Settings.load(game.getFileIO());
        assertEquals(0, Settings.musicOn);
        assertEquals(0, Settings.soundOn);
        assertEquals(1234, Settings.highScoreBottle);
    }
}
