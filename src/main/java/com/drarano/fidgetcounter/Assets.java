/*
 * Holds the game's images, sounds and music as static fields that the screens read and assign. The
 * loading screens fill in the images and the tap sound, and load() creates the two looping music
 * tracks. load() must have run before any screen calls play(), pause() or stop() on theme or
 * gameplay.
 */
package com.drarano.fidgetcounter;

import com.drarano.fidgetcounterframework.Image;
import com.drarano.fidgetcounterframework.Music;
import com.drarano.fidgetcounterframework.Sound;

public class Assets {

    public static Image bigredbutton_up;
    public static Image bigredbutton_down;
    public static Image background;
    public static Image menu;
    public static Image done1;
    public static Image done2;
    public static Sound swoosh;
    public static Sound applause;
    public static Image checkon;
    public static Image checkoff;
    public static Image resumebut;
    public static Image resetbut;
    public static Image menubut;
	public static Music theme;
	public static Music gameplay;
    public static Image musictext;
    public static Image soundtext;
	public static Image botlogo;
	public static Image buttonstart;
	public static Image musicOnGame;
	public static Image musicOffGame;
	public static Image soundOnGame;
	public static Image soundOffGame;
	public static Image pauseButOn;
	public static Image pauseButOff;
	public static Image splash;
	public static Image highscoresbut;
	public static Image gobackbut;
	public static Image submitscorebut;
	public static Image undone;
	public static Image share;
    public static Sound mario;

		
	public static void load(SampleGame game){
		
		 
		// Only indexes 1 and 3 are read below, so theme plays jazzy.mp3 and gameplay plays
		// ChilloutGroove.mp3.
		String songList[] = {"jazzy.mp3","jazzy.mp3","jazzy.mp3","ChilloutGroove.mp3"};
		theme = game.getAudio().createMusic(songList[1]);
		theme.setLooping(true);
		theme.setVolume(0.75f);
		// Both tracks are created paused, and each screen starts them only when Settings.musicOn
		// is 1.
		theme.pause();
        gameplay = game.getAudio().createMusic(songList[3]);  //ChilloutGroove
		gameplay.setLooping(true);
		gameplay.setVolume(0.7f);
		gameplay.pause();
	}
		

    
}
