/*
 * Shows the main menu: a start button, high score and lifetime counts, music and sound check
 * boxes, a share button and a high-scores button. It reacts to touch-up events on those regions.
 * Starting a game saves settings and opens GameScreen, and the high-scores button opens
 * showScores. waitingOnConf and pressedYes are public statics. update() acts only when
 * waitingOnConf is 2, a value this class never sets itself, and then zeroes the stored high score
 * if pressedYes is true. The theme track is played, paused or stopped here to follow
 * Settings.musicOn.
 */
package com.drarano.fidgetcounter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import com.drarano.fidgetcounterframework.Game;
import com.drarano.fidgetcounterframework.Graphics;
import com.drarano.fidgetcounterframework.Image;
import com.drarano.fidgetcounterframework.Input.TouchEvent;
import com.drarano.fidgetcounterframework.Screen;

import java.util.List;

public class MainMenuScreen extends Screen {

    public MainMenuScreen(Game game) {
        super(game);

    }

    private float curlevelFloat = 0.1f;
    /**
     * 0 means idle, ShowScoresScreen and clearData set 1, and update() handles 2 and then resets
     * it to 0.
     */
    public static int waitingOnConf = 0;
    public static String currentURL = "https://scores.example/highscores/viewscores.php?echoScores=3&gameIdIs=3";
	public static boolean pressedYes = false;
    /**
     * Added to the high-scores button's y both in paint and in the hit test, so the two stay
     * aligned.
     */
    private int topLine = 0;

    private Image checkoff, checkon;
    private Image soundCheck, musicCheck;
    private Animation checks;

    public void update(float deltaTime) {

        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        int len = touchEvents.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {

                TouchEvent event = touchEvents.get(i);
                // Each event is tested against every region independently, and only releases
                // count.
                if (event.type == 1) {  // touch up
                    if (inBounds(event, 110, topLine + 640, 257, 94)) {
                        ShowScoresScreen(null);
                    }
                    // A release inside the 35-pixel square at 430,270 calls clearData(), which
                    // only arms the confirmation flags.
                    if (inBounds(event, 430, 270, 35, 35)) {
                        clearData(null);
                    }
                    if (inBounds(event, 203, 570, 74, 37)) {  // share button
                        sendMessage(null);
                    }
                    // Settings are saved before leaving, so music and sound choices made on the
                    // menu persist.
                    if (inBounds(event, 112, 160, 257, 94)) {
                        Settings.saveGame();
                        game.setScreen(new GameScreen(game));
                    }
                    // musicCheck is set here, but paint() recomputes it from Settings on every
                    // frame, so the flag alone decides the image shown.
                    if (inBounds(event, 120, 345, 73, 91)) {
                        if (Settings.musicOn == 1) {
                            musicCheck = checkoff;
                            Settings.musicOn = 0;
                            Assets.theme.stop();
                            System.out.println("music: " + Settings.musicOn);
                        } else {
                            musicCheck = checkon;
                            Settings.musicOn = 1;
                            Assets.theme.play();
                            System.out.println("music: " + Settings.musicOn);
                        }
                    }
                    // Only the flag changes; GameScreen checks soundOn before playing the tap
                    // sound.
                    if (inBounds(event, 120, 470, 73, 91)) {
                        if (Settings.soundOn == 1) {
                            soundCheck = Assets.checkoff;
                            Settings.soundOn = 0;
                            System.out.println("sound: " + Settings.soundOn);
                        } else {
                            soundCheck = Assets.checkon;
                            Settings.soundOn = 1;
                            System.out.println("sound: " + Settings.soundOn);
                        }
                    }
                }
            }
        }

        // Checked every frame after the touch loop. If the value is 2 and pressedYes is true, the
        // high score is zeroed and saved. If it is 2 and pressedYes is false, the request is
        // dropped. Lifetime is never touched here.
        if (waitingOnConf != 0) {
            if (waitingOnConf == 2) {
                if (pressedYes) {
                    System.out.println("User pressed Yes");
                    Settings.highScoreBottle = 0;
                    Settings.saveGame();
				}                   
				
                waitingOnConf = 0;
            }
        }
    }

    /**
     * Clears pressedYes and sets waitingOnConf to 1, so an earlier yes does not count toward the
     * next reset.
     */
    private void ShowScoresScreen(Context context) {
        game.setScreen(new showScores(game));
		pressedYes = false;
        waitingOnConf = 1;

    }

    /**
     * The edges are excluded. With x=110 and width=257, event.x must be 111 to 365.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.menu, 0, 0);
        // A new white, centred, 30-point Paint is built on every frame for the two count lines.
        Paint paint = new Paint();
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Dims the menu image with alpha 155 before the buttons and text are drawn over it.
        g.drawARGB(155, 0, 0, 0);
        g.drawImage(Assets.buttonstart, 112, 160);
        checkon = Assets.checkon;
        checkoff = Assets.checkoff;

        checks = new Animation();
        checks.addFrame(checkoff, 1250);
        checks.addFrame(checkon, 1250);

        // The check images follow Settings on each frame, so changes made by GameScreen show here
        // at once.
        if (Settings.musicOn == 1) {
            musicCheck = Assets.checkon;
        } else {
            musicCheck = Assets.checkoff;
        }
        if (Settings.soundOn == 1) {
            soundCheck = Assets.checkon;
        } else {
            soundCheck = Assets.checkoff;
        }

        //~~ max score
         g.drawString("High Score: " + String.format("%,d", Settings.highScoreBottle), 240, 295, paint);


        //~~ life time counter
         g.drawString("Lifetime: " + String.format("%,d", Settings.lifetime), 240,  340, paint);

        // These draw positions match the hit regions tested in update().
        g.drawImage(musicCheck, 120, 345);
        g.drawImage(Assets.musictext, 200, 377);
        g.drawImage(soundCheck, 120, 470);
        g.drawImage(Assets.soundtext, 200, 502);
        g.drawImage(Assets.botlogo, 0, 751);
        g.drawImage(Assets.share, 203, 570);
        g.drawImage(Assets.highscoresbut, 110, topLine + 640);


    }

    public void pause() {
        // Pauses on lifecycle pause; resume() plays again only when music is on.
        Assets.theme.pause();
    }

    public void resume() {
        if (Settings.musicOn == 1) {
            Assets.theme.play();
        }
    }

    public void dispose() {
        Settings.saveGame();
    }

    /**
     * Saves first, because killing the process ends the app before anything else runs.
     */
    public void backButton() {
        Settings.saveGame();
        android.os.Process.killProcess(android.os.Process.myPid());

    }
    /**
     * Builds a plain-text ACTION_SEND intent with a subject and body. It is started from the
     * application context, and Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
     * from outside an activity.
     */
    private void sendMessage(Context context) {
        Context ctx = MyApplication.getAppContext();
            final Intent emailIntent = new Intent();
            emailIntent.setAction(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                "Fidget Counter for Android");
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                "Fidget Counter.  Download from Google Play:  https://play.google.com/store/apps/details?id=com.drarano.fidgetcounter");
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.getApplicationContext().startActivity(emailIntent);
    }

    /**
     * Only arms the request; the reset itself waits in update() until waitingOnConf is 2 with
     * pressedYes true.
     */
    private void clearData(Context context) {
		pressedYes = false;
        waitingOnConf = 1;
    }

}
