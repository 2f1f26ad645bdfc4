package com.tool.component.slidebacklib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tool.component.slidebacklib.callback.SlideCallBack;

/**
 * Slide from a screen edge to go back. register() wraps the activity's window content in a layout
 * that watches touches starting near the chosen edge(s); a horizontal drag of at least
 * {@link #TRIGGER_DP} dp towards the middle calls the callback, while a shorter one is dropped. A
 * second register() on the same activity only replaces the settings.
 */
public class SlideBack {
    public static final int EDGE_LEFT = 0;
    public static final int EDGE_RIGHT = 1;
    public static final int EDGE_BOTH = 2;
    static final int EDGE_DP = 24;
    static final int TRIGGER_DP = 80;

    private final Activity activity;
    private int edgeMode = EDGE_LEFT;
    private boolean haveScroll;
    private SlideCallBack callBack;

    private SlideBack(Activity activity) {
        this.activity = activity;
    }

    public static SlideBack with(Activity activity) {
        return new SlideBack(activity);
    }

    /**
     * 0 left edge, 1 right edge, 2 both.
     */
    public SlideBack edgeMode(int edgeMode) {
        this.edgeMode = edgeMode;
        return this;
    }

    /**
     * With true, scrolling views under the edge cannot keep the gesture from the slide once it
     * has started at the edge.
     */
    public SlideBack haveScroll(boolean haveScroll) {
        this.haveScroll = haveScroll;
        return this;
    }

    public SlideBack callBack(SlideCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void register() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        SlideLayout layout = find(decor);
        if (layout == null) {
            layout = new SlideLayout(activity);
            while (decor.getChildCount() > 0) {
                View child = decor.getChildAt(0);
                decor.removeViewAt(0);
                layout.addView(child);
            }
            decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layout.edgeMode = edgeMode;
        layout.haveScroll = haveScroll;
        layout.callBack = callBack;
    }

    /**
     * Puts the window content back in place of the slide layout.
     */
    public static void unregister(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().peekDecorView();
        SlideLayout layout = decor == null ? null : find(decor);
        if (layout == null) return;
        layout.callBack = null;
        decor.removeView(layout);
        while (layout.getChildCount() > 0) {
            View child = layout.getChildAt(0);
            layout.removeViewAt(0);
            decor.addView(child);
        }
    }

    private static SlideLayout find(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SlideLayout) return (SlideLayout) decor.getChildAt(i);
        }
        return null;
    }

    @SuppressLint("ViewConstructor")
    static class SlideLayout extends FrameLayout {
        int edgeMode;
        boolean haveScroll;
        SlideCallBack callBack;
        private final float edgeSize;
        private final float trigger;
        private final int touchSlop;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** Edge the current touch started at, or -1. */
        private int edge = -1;
        private boolean sliding;
        private float startX, startY, distance, touchY;

        SlideLayout(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            edgeSize = EDGE_DP * density;
            trigger = TRIGGER_DP * density;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            paint.setColor(Color.argb(120, 0, 0, 0));
            setWillNotDraw(false);
        }

        private int edgeAt(float x) {
            if (edgeMode != EDGE_RIGHT && x <= edgeSize) return EDGE_LEFT;
            if (edgeMode != EDGE_LEFT && x >= getWidth() - edgeSize) return EDGE_RIGHT;
            return -1;
        }

        private float dragOf(MotionEvent ev) {
            return edge == EDGE_LEFT ? ev.getX() - startX : startX - ev.getX();
        }

        /**
         * Starts the slide once a touch that began at the edge has moved inwards past the touch
         * slop, more sideways than up or down.
         */
        private void track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    edge = callBack == null ? -1 : edgeAt(ev.getX());
                    sliding = false;
                    startX = ev.getX();
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = dragOf(ev);
                    if (!sliding && edge >= 0 && dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                        sliding = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    if (!sliding) edge = -1;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            track(ev);
            return sliding;
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallow) {
            // A scrolling child asks for the gesture; it keeps it unless it began at the edge.
            if (haveScroll && edge >= 0) return;
            super.requestDisallowInterceptTouchEvent(disallow);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!sliding) {
                // Reached when no child took the touch: follow it here while it may become a slide.
                track(ev);
                if (!sliding) return edge >= 0;
            }
            distance = Math.max(0, dragOf(ev));
            touchY = ev.getY();
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                int from = edge;
                boolean done = action == MotionEvent.ACTION_UP && distance >= trigger;
                sliding = false;
                edge = -1;
                distance = 0;
                if (done && callBack != null) callBack.onSlide(from);
            }
            invalidate();
            return true;
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (!sliding || distance <= 0) return;
            float r = Math.min(distance, trigger) / 2;
            float cx = edge == EDGE_LEFT ? 0 : getWidth();
            canvas.drawCircle(cx, touchY, r, paint);
        }
    }
}
