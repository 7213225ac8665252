/*
 * Wraps one MediaPlayer that is prepared on construction and records whether it is still prepared.
 * play starts the player and first prepares it again if stop has left it unprepared. pause acts
 * only while the player is playing. play, pause and stop are synchronized, so the flag and the
 * player change together.
 */
package com.drarano.fidgetcounterframework;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A MediaPlayer prepared from an asset. stop() leaves it unprepared, so play() prepares it again.
 */
public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    /**
     * False only between stop() and the next play().
     */
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                assetDescriptor.getStartOffset(), assetDescriptor.getLength());
        mediaPlayer.prepare();
        isPrepared = true;
    }

    @Override
    public synchronized void play() {
        // Calling play while already playing does nothing.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared) {
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            // A failure to prepare again is rethrown unchecked.
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }

    @Override
    public synchronized void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public synchronized void stop() {
        if (isPrepared) {
            mediaPlayer.stop();
            isPrepared = false;
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
