/*
 * Creates an enemy whose centre starts at the given x and y.
 */
package com.drarano.fidgetcounter;

public class Heliboy extends Enemy {

    public Heliboy(int x, int y) {
        setCenterX(x);
        setCenterY(y);
    }
}
