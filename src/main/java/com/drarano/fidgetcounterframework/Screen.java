/*
 * Base for each game screen; it holds its Game, and the game calls its update, paint and lifecycle
 * methods.
 */
package com.drarano.fidgetcounterframework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void paint(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void backButton();
}
