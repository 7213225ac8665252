/*
 * Keeps the shared settings and counters as static fields and persists them. saveGame() and
 * LoadPreferences() store music, sound, high score and lifetime as strings in the private
 * SharedPreferences file fidgetcounterPrefs. save() and load() use a separate line-based file
 * through FileIO.
 */
package com.drarano.fidgetcounter;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarano.fidgetcounterframework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	/**
	 * 1 means on, and screens compare against 1, so any other value counts as off.
	 */
	public static int musicOn = 1;
	public static boolean soundEnabled = true;
	public static int soundOn = 1;
	public static int[] highscores = new int[] { 1951, 800, 120, 75, 3 };
	public static int currentLevel = 0;
	public static int currentLevelacg = 1;
	public static int highscoreacg = 0;
	public static int currentLeveltog = 1;
	public static int lifetime = 0;
    /**
     * The best session score, raised only by GameScreen.checkHighScores() and zeroed by the menu's
     * confirmed reset.
     */
    public static int highScoreBottle = 0;
	
	public static void saveGame() {
		// save all values to preferences file
		SavePreferences("musicOn", ""+musicOn);     //Each value has a label and string value
		// The prefix writes "01" or "00", which LoadPreferences parses back to 1 or 0.
		SavePreferences("soundOn", "0"+soundOn);	
		SavePreferences("highScore", ""+highScoreBottle);
		SavePreferences("lifetime", ""+lifetime);
		
	}
	
	/**
	 * Opens an editor and commits synchronously on each call, so saveGame() makes four separate
	 * commits.
	 */
	public static void SavePreferences(String key, String value){
		Context ctx = MyApplication.getAppContext();
		SharedPreferences sp = ctx.getSharedPreferences("fidgetcounterPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(key, value);
		edit.commit();
	}
	
	/**
	 * A missing key falls back to 0 for the counts and 1 for music and sound. A stored value that
	 * is not an integer makes parseInt throw NumberFormatException, which is not caught here.
	 */
	public static void LoadPreferences(){    //Retrieve values, set each one to a variable
		String strHighScore;
		String strLifetime;																
		String strMusic;
		String strSound;
		Context ctx = MyApplication.getAppContext();
		SharedPreferences sp = ctx.getSharedPreferences("fidgetcounterPrefs", Context.MODE_PRIVATE);		
		strHighScore = sp.getString("highScore", "0");
		strLifetime = sp.getString("lifetime", "0");
		strMusic = sp.getString("musicOn", "1");
		strSound = sp.getString("soundOn", "1");
		musicOn = Integer.parseInt(strMusic);
		soundOn = Integer.parseInt(strSound);
		highScoreBottle = Integer.parseInt(strHighScore);
		lifetime = Integer.parseInt(strLifetime);
	
	}

	public static void curval(FileIO files) {
		currentLevel = 8;
	}

	/**
	 * Writes one value per line in the order musicOn, soundOn, highScoreBottle, which load() reads
	 * back in the same order. Lifetime is not written here. Returns false when the file could not
	 * be written in full.
	 */
	public static boolean save(FileIO files) {
		BufferedWriter out = null;
		boolean saved = false;

		try {
			System.out.println("writing music: "+musicOn);
			out = new BufferedWriter(new OutputStreamWriter(
					files.writeFile(".savedatabottle")));
			out.write(Integer.toString(musicOn));
			out.write("\n");
			out.write(Integer.toString(soundOn));
			out.write("\n");
            out.write(Integer.toString(highScoreBottle));
            out.write("\n");
            // Set only after all three lines are written, and set back to false if closing the
            // writer fails.
            saved = true;

		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				saved = false;
			}
		}
		return saved;
	}

	/**
	 * Fields are read in order and assigned one by one. If the second line is bad, musicOn is
	 * already updated but soundOn and highScoreBottle keep their values. A short file gives
	 * readLine() null, and parseInt then throws NumberFormatException, which is caught.
	 */
	public static void load(FileIO files) {
		System.out.println("loading music: "+musicOn);
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(
					files.readFile(".savedatabottle")));
			musicOn = Integer.parseInt(in.readLine());
			soundOn = Integer.parseInt(in.readLine());
             highScoreBottle = Integer.parseInt(in.readLine());
		} catch (IOException e) {

		} catch (NumberFormatException e) {

		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

}
