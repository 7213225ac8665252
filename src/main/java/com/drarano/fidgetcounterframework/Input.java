package com.drarano.fidgetcounterframework;

import java.util.List;

public interface Input {

    /**
     * A touch at framebuffer coordinates. type is 0 for a touch down and 1 for a touch up.
     */
    public static class TouchEvent {
        public int type;
        public int x, y;
    }

    public List<TouchEvent> getTouchEvents();
}
