/*
 * Holds a fixed x and y drawing position, set once by the constructor.
 */
package com.drarano.fidgetcounter;

/**
 * Where the backdrop is drawn.
 */
public class Background {
    private int bgX, bgY;

    public Background(int x, int y) {
        bgX = x;
        bgY = y;
    }

    public int getBgX() {
        return bgX;
    }

    public int getBgY() {
        return bgY;
    }
}
