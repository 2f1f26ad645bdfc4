/*
 * Draws a button as a TextView over one GradientDrawable. Colors and corner radius come from
 * styled attributes once, in the constructor. state and showBorder are the only mutable inputs,
 * and each setter calls refresh to recompute fill and stroke. Any nonzero state looks the same.
 */
package com.tool.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tool.component.R;

/**
 * A rounded button showing a current text. State 0 is idle; any other state means work is under
 * way and the button is drawn faded. setShowBorder adds an outline.
 */
public class DownloadProgressButton extends AppCompatTextView {
    /**
     * The single drawable is changed in place by refresh, so the background never needs to be set
     * again.
     */
    private final GradientDrawable background = new GradientDrawable();
    private final int color;
    private final int borderColor;
    private int state;
    private boolean showBorder;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);
        // The fill color has a default, and the border falls back to the fill color.
        color = a.getColor(R.styleable.DownloadProgressButton_dpbColor, Color.rgb(0x2D, 0x7C, 0xF6));
        borderColor = a.getColor(R.styleable.DownloadProgressButton_dpbBorderColor, color);
        // The default radius is 24 dp: 72 px at density 3.
        float radius = a.getDimension(R.styleable.DownloadProgressButton_dpbRadius,
                context.getResources().getDisplayMetrics().density * 24);
        a.recycle();
        background.setCornerRadius(radius);
        setGravity(Gravity.CENTER);
        // The text turns white only when the layout did not set android:textColor, so a color from
        // XML wins.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        setBackground(background);
        // Paints the idle look (state 0) before any setter is called.
        refresh();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        refresh();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        refresh();
    }

    private void refresh() {
        // The busy look keeps the same RGB at alpha 0x99, about 60% opaque.
        background.setColor(state == 0 ? color : Color.argb(0x99, Color.red(color), Color.green(color), Color.blue(color)));
        // The outline is 1 dp rounded to pixels: density 2.75 gives 3 px. Width 0 removes it.
        background.setStroke(showBorder ? (int) (getResources().getDisplayMetrics().density + 0.5f) : 0, borderColor);
    }
}
