package com.drarano.fidgetcounter;

import com.drarano.fidgetcounterframework.Screen;
import com.drarano.fidgetcounterframework.AndroidGame;

/**
 * The launcher activity.
 */
public class SampleGame extends AndroidGame {

    @Override
    public Screen getInitScreen() {
        // Assets.load builds the music that LoadingScreen starts or stops.
        Assets.load(this);
        return new SplashLoadingScreen(this);
    }
}
