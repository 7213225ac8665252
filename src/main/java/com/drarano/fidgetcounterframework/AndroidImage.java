/*
 * Holds the decoded Bitmap that AndroidGraphics draws.
 */
package com.drarano.fidgetcounterframework;

import android.graphics.Bitmap;

public class AndroidImage implements Image {
    Bitmap bitmap;

    public AndroidImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
