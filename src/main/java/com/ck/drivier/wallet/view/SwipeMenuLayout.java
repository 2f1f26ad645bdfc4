/*
 * The row's horizontal scroll offset opens the menu: menu children are laid out past the right
 * edge, and a scrollX from 0 to menuWidth slides them into view. Measuring sums the visible menu
 * widths, interception claims horizontal drags and taps on an open row's content, and onTouchEvent
 * moves the offset and then snaps it. downX, lastX and dragging carry state between these calls.
 */
package com.ck.drivier.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children are menu buttons hidden at its
 * right end. Dragging the row left reveals them; on release it snaps open past half the menu width,
 * closed otherwise. A tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    /**
     * Sum of the measured widths of the visible menu children; also the scroll offset of a fully
     * open row.
     */
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void quickClose() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // With an unspecified width the row takes its content's width; otherwise it takes the full
        // offered size, even under AT_MOST.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // Each menu keeps its own layout width but is forced to the content's height, so the
            // buttons fill the row.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(0, 0, r - l, content.getMeasuredHeight());
        // Menus start at the row's right edge, off screen until scrolled. With width 1000 and
        // menus of 200 and 150, they sit at 1000 to 1200 and 1200 to 1350, and menuWidth is 350.
        int left = r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
        // Pulls the offset back when a relayout has shrunk the menus below an open row's offset.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // An open row takes a tap on its content to close itself.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a move past the touch slop that is more horizontal than vertical counts, so
                // the parent list can still scroll vertically.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested here, since no child is competing for the
                // gesture.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger 20 px left raises the offset by 20; the result is clamped
                    // to the range 0 through menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps open only past half: with menuWidth 350 the cutoff is 175, so 176
                // opens and 175 closes. A tap with no drag always closes, which is how the
                // intercepted content tap shuts an open row.
                scrollTo(dragging && getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
