/*
 * Runs the tap-counting game. Each press on the big button adds one to the session score and to
 * the lifetime total kept in Settings. update() dispatches on GameState. Ready becomes Running on
 * any touch. Running counts taps and toggles sound, music and pause. Paused offers resume, reset
 * and a return to the menu, and both reset and menu save through checkHighScores(). scoreSize is
 * shared between update and paint: a tap enlarges the score text, and each frame shrinks it back.
 */
package com.drarano.fidgetcounter;

import android.graphics.Color;
import android.graphics.Paint;

import com.drarano.fidgetcounterframework.Game;
import com.drarano.fidgetcounterframework.Graphics;
import com.drarano.fidgetcounterframework.Image;
import com.drarano.fidgetcounterframework.Input.TouchEvent;
import com.drarano.fidgetcounterframework.Screen;

import java.util.List;

public class GameScreen extends Screen {
    enum GameState {
        Ready, Running, Paused, GameOver
    }

    /**
     * Copied from Settings.highScoreBottle when the class is initialised, and refreshed only in
     * nullify().
     */
    public static int bestIs = Settings.highScoreBottle;
    GameState state = GameState.Ready;

    private int curScore = 0;
    /**
     * 80 is the resting text size; a tap raises it to 120.
     */
    private int scoreSize = 80;

    Paint paint, paintScore;
    /**
     * Static, so getBg1() can reach it. Each new GameScreen replaces it, and nullify() sets it to
     * null.
     */
    private static Background bg1;
    private Animation anim;
    private int shelfX, shelfY, shelfSize;
    private int xStart, yStart;
    private int xEnd, yEnd;
    /**
     * Holds either the up or the down image. A press on the button picks down, and any release
     * picks up.
     */
    private Image bigRedButton;

    public GameScreen(Game game) {
        super(game);

        bg1 = new Background(0, 0);
        bigRedButton = Assets.bigredbutton_up;
        paint = new Paint();
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);

        paintScore = new Paint();
        paintScore.setTextSize(scoreSize);
        paintScore.setTextAlign(Paint.Align.CENTER);
        paintScore.setAntiAlias(true);
        paintScore.setColor(Color.BLACK);
        // Gameplay music starts at construction only when the music setting is on.
        if (Settings.musicOn == 1) {
            Assets.gameplay.play();
        }
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        // These are separate ifs, not else-ifs. A state set by one handler is therefore handled
        // again in the same frame with the same events. For example, the first press on the button
        // both starts the game and counts one tap.
        if (state == GameState.Ready)
            updateReady(touchEvents);
        if (state == GameState.Running)
            updateRunning(touchEvents, deltaTime);
        if (state == GameState.Paused)
            updatePaused(touchEvents);
        if (state == GameState.GameOver)
            updateGameOver(touchEvents);
    }

    private void updateReady(List<TouchEvent> touchEvents) {
        if (touchEvents.size() > 0) {
            state = GameState.Running;
        }
    }

    private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);

            if (event.type == 0) {  // touch down
                // Matches the button image drawn at 10,320. With inBounds' strict checks, x from
                // 11 to 468 counts.
                if (inBounds(event, 10, 320, 460, 340)) {
                    xStart = event.x;
                    yStart = event.y;
                    // Lifetime is only persisted when Settings.saveGame() runs later.
                    curScore++;
                    Settings.lifetime++;
                    // paint() takes one off per frame, so the text needs 40 frames to get back to
                    // 80.
                    scoreSize = 120;
                    bigRedButton = Assets.bigredbutton_down;
                    if (Settings.soundOn == 1)
                        Assets.mario.play(0.8f);
                }
                // Matches the sound icon drawn at 385,720. It toggles on press, not on release.
                if (inBounds(event, 385, 720, 42, 42)) {
                    if (Settings.soundOn == 1) {
                        Settings.soundOn = 0;
                    } else {
                        Settings.soundOn = 1;
                    }
                }
                // Besides flipping the flag, this starts or pauses the gameplay track at once.
                if (inBounds(event, 430, 720, 42, 42)) {
                    if (Settings.musicOn == 1) {
                        Settings.musicOn = 0;
                        Assets.gameplay.pause();
                    } else {
                        Settings.musicOn = 1;
                         Assets.gameplay.play();
                    }
                }

            }

            // A release anywhere lifts the button image. The pause icon at 340,720 acts on release
            // rather than on press.
            if (event.type == 1) {  // touch up
                xEnd = event.x;
                yEnd = event.y;
                bigRedButton = Assets.bigredbutton_up;
                if (inBounds(event, 340, 720, 42, 42)) {
                    pause();
                }
            }
        }
    }

    /**
     * Keeps the larger of the session and stored best. It saves all settings, lifetime included,
     * even when there is no new record.
     */
    private void checkHighScores() {
        if (curScore > Settings.highScoreBottle) {
            Settings.highScoreBottle = curScore;
        }
        Settings.saveGame();
        System.out.println("scoreIs: " + String.format("%,d", curScore));

    }

    /**
     * The edges are excluded. With x=385 and width=42, event.x must be 386 to 425.
     */
    private boolean inBounds(TouchEvent event, int x, int y, int width,
                             int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    private void updatePaused(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        // Runs every paused frame, so the music stays silent until resume or reset plays it again.
        Assets.gameplay.pause();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == 1) {  // touch up
                if (inBounds(event, 110, 170, 257, 94)) {
                    if (Settings.musicOn == 1) {
                        Assets.gameplay.play();
                    }
                    resume();
                }
                // The best score is saved before curScore is zeroed; the lifetime total is kept.
                if (inBounds(event, 110, 290, 257, 94)) {   //reset
                    checkHighScores();
                    curScore = 0;
                    if (Settings.musicOn == 1) {
                        Assets.gameplay.play();
                    }
                    resume();
                }
                // nullify() drops paint, so the screen is left right after it.
                if (inBounds(event, 110, 410, 257, 94)) {  //menu
                    checkHighScores();
                    nullify();
                    goToMenu();

                }
            }
        }
    }

    private void updateGameOver(List<TouchEvent> touchEvents) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // Any press inside 800 by 480 leaves for the menu. The return skips the remaining
            // events.
            if (event.type == 0) {  // touch down
                if (inBounds(event, 0, 0, 800, 480)) {
                    nullify();
                    game.setScreen(new MainMenuScreen(game));
                    return;
                }
            }
        }
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // The background goes first so that the button, score and overlays are drawn over it.
        g.drawImage(Assets.background, bg1.getBgX(), bg1.getBgY());
        g.drawImage(bigRedButton, 10, 320);

        // Shrink the score text back towards its normal size
        if (scoreSize > 80)
            scoreSize--;
        // paintScore is reused, so the current size must be applied on every frame.
        paintScore.setTextSize(scoreSize);
        // Align.CENTER set in the constructor centres the score on x=240.
        g.drawString("" + curScore, 240, 180, paintScore);

        if (state == GameState.Ready) {
            drawReadyUI();
        }
        if (state == GameState.Running) {
            drawRunningUI();
        }
        if (state == GameState.Paused) {
            drawPausedUI();
        }
        if (state == GameState.GameOver) {
            drawGameOverUI();
        }

    }

    /**
     * Clears paint, bg1 and anim and refreshes bestIs before asking for garbage collection.
     * drawReadyUI and drawGameOverUI use paint, so callers switch screens straight afterwards.
     */
    private void nullify() {

        // Release references so they can be collected.

        // Call garbage collector to clean up memory.
        paint = null;
        bg1 = null;
        anim = null;
        bestIs = Settings.highScoreBottle;
        System.gc();

    }

    public void animate() {

    }

    private void drawReadyUI() {
        Graphics g = game.getGraphics();
        // Alpha 5 gives an almost invisible dim over the scene.
        g.drawARGB(5, 0, 0, 0);
        paint.setTextAlign(Paint.Align.CENTER);
        g.drawString("Press the button to begin", 240, 240, paint);
        // Restored because drawGameOverUI draws with the same paint and expects left alignment.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawRunningUI() {
        Graphics g = game.getGraphics();

        // The icon positions match the hit regions tested in updateRunning.
        if (Settings.musicOn == 1) {
            g.drawImage(
                    Assets.musicOnGame, 430, 720);
        } else {
            g.drawImage(
                    Assets.musicOffGame, 430, 720);
        }
        if (Settings.soundOn == 1) {
            g.drawImage(
                    Assets.soundOnGame, 385, 720);
        } else {
            g.drawImage(
                    Assets.soundOffGame, 385, 720);
        }
        g.drawImage(Assets.pauseButOff, 340, 720);
    }

    private void drawPausedUI() {
        Graphics g = game.getGraphics();
        // Alpha 155 darkens the game behind the three pause-menu buttons.
        g.drawARGB(155, 0, 0, 0);
        g.drawImage(Assets.resumebut, 110, 170);
        g.drawImage(Assets.resetbut, 110, 290);
        g.drawImage(Assets.menubut, 110, 410);
    }

    private void drawGameOverUI() {
        Graphics g = game.getGraphics();
        g.drawRect(0, 0, 1281, 801, Color.BLACK);
        g.drawString("GAME OVER.", 400, 240, paint);
        g.drawString("Tap to return.", 400, 290, paint);
    }

    /**
     * Only Running can pause, and other states are left as they are. That is why backButton() can
     * call this in any state.
     * It also pauses the gameplay track: no paused frame may follow when the activity pauses.
     */
    @Override
    public void pause() {
        if (state == GameState.Running)
            state = GameState.Paused;
        Assets.gameplay.pause();
    }

    @Override
    public void resume() {
        // Only the state changes here; updatePaused restarts the music itself before calling this.
        if (state == GameState.Paused)
            state = GameState.Running;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void backButton() {
        pause();
    }

    private void goToMenu() {
        game.setScreen(new MainMenuScreen(game));
    }

    /**
     * Returns null after nullify() until another GameScreen is constructed.
     */
    public static Background getBg1() {
        return bg1;
    }

}
