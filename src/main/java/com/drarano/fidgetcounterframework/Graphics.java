/*
 * Loads images and draws images, text, whole-surface colour fills and filled rectangles at integer
 * pixel positions.
 */
package com.drarano.fidgetcounterframework;

import android.graphics.Paint;

public interface Graphics {
    /**
     * RGB565 is the only format listed.
     */
    public static enum ImageFormat {
        RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void drawImage(Image image, int x, int y);

    public void drawString(String text, int x, int y, Paint paint);

    public void drawARGB(int a, int r, int g, int b);

    public void drawRect(int x, int y, int width, int height, int color);
}
