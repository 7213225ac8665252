/*
 * Registers itself as the view's touch listener. It turns each down or up action into a TouchEvent
 * in framebuffer coordinates and appends it to a buffer. getTouchEvents hands over the whole
 * buffer and starts a new one under the same lock, so each event reaches exactly one caller.
 */
package com.drarano.fidgetcounterframework;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers the render view's touches, scaled from the view's size to the framebuffer's, until the
 * game takes them with getTouchEvents().
 */
public class AndroidInput implements Input, OnTouchListener {
    private final int bufferWidth, bufferHeight;
    private List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();

    public AndroidInput(View view, int bufferWidth, int bufferHeight) {
        this.bufferWidth = bufferWidth;
        this.bufferHeight = bufferHeight;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int type;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                type = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                type = 1;
                break;
            default:
                // Moves and other actions are consumed but not recorded.
                return true;
        }
        // With several fingers down, this is the index of the pointer the action belongs to.
        int pointerIndex = event.getActionIndex();
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        // Scales view pixels to framebuffer pixels: on a 960-pixel-wide view, x 480 becomes 240.
        touchEvent.x = (int) (event.getX(pointerIndex) * bufferWidth / v.getWidth());
        touchEvent.y = (int) (event.getY(pointerIndex) * bufferHeight / v.getHeight());
        synchronized (this) {
            touchEventsBuffer.add(touchEvent);
        }
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = touchEventsBuffer;
        // A new list, so the caller can iterate the old one without holding the lock.
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }
}
