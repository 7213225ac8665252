/*
 * Loads only the splash image during its first update() and then switches to LoadingScreen, whose
 * paint() draws that image. Its own paint() and lifecycle methods do nothing.
 */
package com.drarano.fidgetcounter;

import com.drarano.fidgetcounterframework.Game;
import com.drarano.fidgetcounterframework.Graphics;
import com.drarano.fidgetcounterframework.Screen;

public class SplashLoadingScreen extends Screen {
    public SplashLoadingScreen(Game game) {
        super(game);
    }

    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        Assets.splash = g.newImage("splash.jpg", Graphics.ImageFormat.RGB565);

        game.setScreen(new LoadingScreen(game));

    }

    public void paint(float deltaTime) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    public void backButton() {
    }
}
