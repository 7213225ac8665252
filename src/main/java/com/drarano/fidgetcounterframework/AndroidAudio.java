/*
 * Loads audio from the APK assets. createMusic wraps an asset in an AndroidMusic, and createSound
 * loads it into one shared SoundPool and returns an AndroidSound that plays it by id. An asset
 * that cannot be opened becomes a RuntimeException naming the file.
 */
package com.drarano.fidgetcounterframework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Music streams through MediaPlayer, short sounds through a SoundPool, both from the assets.
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 sounds can play at the same time.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music createMusic(String filename) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    @Override
    public Sound createSound(String filename) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            // The returned id is what AndroidSound later passes to play.
            int soundId = soundPool.load(assetDescriptor, 0);
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
