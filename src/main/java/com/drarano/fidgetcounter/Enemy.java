package com.drarano.fidgetcounter;

/**
 * Base of the enemies, placed by their centre point.
 */
public class Enemy {
    private int centerX, centerY;

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }
}
