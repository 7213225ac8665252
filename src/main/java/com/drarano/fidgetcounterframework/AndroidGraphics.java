/*
 * Wraps a Canvas over the framebuffer, so every draw call lands in the bitmap that the render view
 * later copies to the surface. newImage decodes an asset into an AndroidImage. drawImage casts to
 * AndroidImage, so it needs images made by newImage.
 */
package com.drarano.fidgetcounterframework;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the framebuffer's canvas and loads images from the APK's assets.
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    /**
     * Shared by every drawRect call, which resets its colour and style each time.
     */
    Paint paint = new Paint();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        Options options = new Options();
        // Asks for RGB_565, the framebuffer's format.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        Bitmap bitmap;
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        // decodeStream returns null instead of throwing when it cannot decode the data.
        if (bitmap == null)
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");

        return new AndroidImage(bitmap);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawString(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Style.FILL);
        // Width and height become the right and bottom edges: (10, 20, 30, 40) fills x 10..40 and
        // y 20..60.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}
