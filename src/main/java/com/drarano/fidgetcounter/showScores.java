/*
 * Shows high-score lines read over HTTP. The constructor starts a background thread that reads the
 * page, while update and paint run on the render thread. The two sides share only the volatile
 * fields lines and failed. paint draws the lines if they are set, otherwise the failure text if
 * failed is set, otherwise a loading message. A touch released on the Go back image, or the back
 * key, replaces this screen with a new MainMenuScreen.
 */
package com.drarano.fidgetcounter;

import android.graphics.Color;
import android.graphics.Paint;

import com.drarano.fidgetcounterframework.Game;
import com.drarano.fidgetcounterframework.Graphics;
import com.drarano.fidgetcounterframework.Input.TouchEvent;
import com.drarano.fidgetcounterframework.Screen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the page at MainMenuScreen.currentURL off the render thread and draws its lines. Go back
 * or the back key returns to the menu.
 */
public class showScores extends Screen {
    /**
     * Stays null until the whole page has been read, so paint never sees a half-filled list.
     */
    private volatile List<String> lines;
    private volatile boolean failed = false;
    private Paint paint;

    public showScores(Game game) {
        super(game);
        paint = new Paint();
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        // The URL is read once here, so a later change to currentURL does not affect this screen's
        // fetch.
        final String url = MainMenuScreen.currentURL;
        new Thread(new Runnable() {
            public void run() {
                fetch(url);
            }
        }).start();
    }

    private void fetch(String url) {
        List<String> read = new ArrayList<String>();
        // Lines are decoded as UTF-8, and the reader is closed whether reading ends normally or
        // with an IOException.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new URL(url).openStream(), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null)
                read.add(line);
            // Published only after the last line, in one volatile write.
            lines = read;
        } catch (IOException e) {
            // A malformed URL also ends up here, since MalformedURLException is an IOException;
            // lines then stays null.
            failed = true;
        }
    }

    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Only an up event (type 1) strictly inside the box counts, that is x 111..365 and y
        // 641..732; returning drops the rest of this batch.
        for (TouchEvent event : touchEvents) {
            // Go back, drawn at (110, 640) in paint().
            if (event.type == 1 && event.x > 110 && event.x < 110 + 257 - 1
                    && event.y > 640 && event.y < 640 + 94 - 1) {
                backButton();
                return;
            }
        }
    }

    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.menu, 0, 0);
        g.drawARGB(155, 0, 0, 0);
        // Copied into a local so the null check and the loop use the same list even if the fetch
        // thread assigns it mid-frame.
        List<String> shown = lines;
        if (shown != null) {
            for (int i = 0; i < shown.size(); i++)
                g.drawString(shown.get(i), 240, 100 + 40 * i, paint);
        } else if (failed) {
            g.drawString("Could not load the high scores.", 240, 100, paint);
        } else {
            g.drawString("Loading high scores...", 240, 100, paint);
        }
        // Drawn after the text so the button stays on top.
        g.drawImage(Assets.gobackbut, 110, 640);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    public void backButton() {
        game.setScreen(new MainMenuScreen(game));
    }
}
