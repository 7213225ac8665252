/*
 * Loads the images and the tap sound into Assets during its first update(). It then reads the
 * saved preferences, plays or stops the menu theme to match, and switches to MainMenuScreen.
 * Assets.theme must already exist. paint() draws Assets.splash, which SplashLoadingScreen loads
 * before switching here.
 */
package com.drarano.fidgetcounter;

import com.drarano.fidgetcounterframework.Game;
import com.drarano.fidgetcounterframework.Graphics;
import com.drarano.fidgetcounterframework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
		
		Assets.bigredbutton_up = g.newImage("bigredbutton_up.png",
                Graphics.ImageFormat.RGB565);
		Assets.bigredbutton_down = g.newImage("bigredbutton_down.png",
                Graphics.ImageFormat.RGB565);
		Assets.background = g.newImage("backdrop.png", Graphics.ImageFormat.RGB565);
		Assets.menu = g.newImage("menu.png", Graphics.ImageFormat.RGB565);
		Assets.buttonstart = g.newImage("buttonplay.png", Graphics.ImageFormat.RGB565);
		Assets.checkon = g.newImage("checkon.png", Graphics.ImageFormat.RGB565);
		Assets.checkoff = g.newImage("checkoff.png", Graphics.ImageFormat.RGB565);
		Assets.menubut = g.newImage("menubut.png", Graphics.ImageFormat.RGB565);
		Assets.resetbut = g.newImage("resetbut.png", Graphics.ImageFormat.RGB565);
		Assets.resumebut = g.newImage("resumebut.png", Graphics.ImageFormat.RGB565);
		Assets.musictext = g.newImage("musictext.png", Graphics.ImageFormat.RGB565);
		Assets.soundtext = g.newImage("soundtext.png", Graphics.ImageFormat.RGB565);
		Assets.botlogo = g.newImage("botlogo.png", Graphics.ImageFormat.RGB565);
		Assets.soundOnGame = g.newImage("soundOnGame.png", Graphics.ImageFormat.RGB565);
		Assets.soundOffGame = g.newImage("soundOffGame.png", Graphics.ImageFormat.RGB565);
		Assets.musicOnGame = g.newImage("musicOnGame.png", Graphics.ImageFormat.RGB565);
		Assets.musicOffGame = g.newImage("musicOffGame.png", Graphics.ImageFormat.RGB565);
		Assets.pauseButOn = g.newImage("pauseButOn.png", Graphics.ImageFormat.RGB565);
		Assets.pauseButOff = g.newImage("pauseButOff.png", Graphics.ImageFormat.RGB565);
		Assets.highscoresbut = g.newImage("highscoresbut.png", Graphics.ImageFormat.RGB565);
        Assets.submitscorebut = g.newImage("submitscorebut.png", Graphics.ImageFormat.RGB565);
        Assets.gobackbut =  g.newImage("gobackbut.png", Graphics.ImageFormat.RGB565);
        Assets.share = g.newImage("share.png", Graphics.ImageFormat.RGB565);
        // GameScreen plays this sound on each counted tap while soundOn is 1.
        Assets.mario = game.getAudio().createSound("mario.mp3");

        // Preferences must be loaded before the check below, because musicOn decides whether the
        // theme plays.
        Settings.LoadPreferences();
        System.out.println("music from file: " + Settings.musicOn);
        if(Settings.musicOn == 1){
        Assets.theme.play();}
        else{
            // stop() is used here, while MainMenuScreen.resume() calls play() once music is on.
            Assets.theme.stop();}

            // jump to main menu
        game.setScreen(new MainMenuScreen(game));

    }

    /**
     * Draws the splash image over the whole screen from the top-left corner.
     */
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.splash, 0, 0);
    }

    /**
     * The lifecycle hooks are empty because this screen leaves during its first update().
     */
    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    public void backButton() {
    }
}
