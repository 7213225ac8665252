package com.drarano.fidgetcounter;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.drarano.fidgetcounterframework.Screen;
import com.drarano.fidgetcounterframework.AndroidGame;

/**
 * The launcher activity. It also asks the user to confirm clearing the high score, which
 * MainMenuScreen arms with waitingOnConf 1 and carries out once waitingOnConf is 2.
 */
public class SampleGame extends AndroidGame {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog clearDialog;

    /**
     * Polls on the UI thread while resumed. Yes sets pressedYes; either answer sets waitingOnConf
     * to 2.
     */
    private final Runnable askToClear = new Runnable() {
        public void run() {
            if (MainMenuScreen.waitingOnConf == 1 && clearDialog == null) {
                clearDialog = new AlertDialog.Builder(SampleGame.this)
                        .setMessage("Clear the high score?")
                        .setPositiveButton("Yes", (dialog, which) -> MainMenuScreen.pressedYes = true)
                        .setNegativeButton("No", null)
                        .setOnDismissListener(dialog -> {
                            clearDialog = null;
                            MainMenuScreen.waitingOnConf = 2;
                        })
                        .show();
            }
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public Screen getInitScreen() {
        // Assets.load builds the music that LoadingScreen starts or stops.
        Assets.load(this);
        return new SplashLoadingScreen(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(askToClear);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(askToClear);
        super.onPause();
    }
}
