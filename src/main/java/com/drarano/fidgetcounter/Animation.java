/*
 * Builds an animation as a list of frames that each store the time their frame ends, counted from
 * the start; addFrame is synchronized so the list and the running total stay in step.
 */
package com.drarano.fidgetcounter;

import com.drarano.fidgetcounterframework.Image;

import java.util.ArrayList;

/**
 * A sequence of images, each shown for its duration in milliseconds.
 */
public class Animation {
    private ArrayList<AnimFrame> frames = new ArrayList<AnimFrame>();
    private long totalDuration = 0;

    public synchronized void addFrame(Image image, long duration) {
        // The end time is cumulative: frames added with 100 and 50 ms end at 100 and 150.
        totalDuration += duration;
        frames.add(new AnimFrame(image, totalDuration));
    }

    private static class AnimFrame {
        Image image;
        long endTime;

        AnimFrame(Image image, long endTime) {
            this.image = image;
            this.endTime = endTime;
        }
    }
}
