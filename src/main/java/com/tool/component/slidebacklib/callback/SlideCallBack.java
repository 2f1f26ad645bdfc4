package com.tool.component.slidebacklib.callback;

/**
 * Told when a slide-back gesture completes, with the edge it started from (SlideBack.EDGE_LEFT or
 * SlideBack.EDGE_RIGHT).
 */
public interface SlideCallBack {
    void onSlide(int edge);
}
