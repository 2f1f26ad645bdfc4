/*
 * Shows a loading indicator. onCreate builds a vertical box with a rounded, translucent dark
 * background, a ProgressBar and a white title text, and puts it into the popup's contentContainer.
 * setTitle works before or after onCreate: before, the title is only stored and is applied when
 * onCreate ends; after, it is applied at once.
 */
package com.tool.component.view.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.component.view.xpopup.util.XPopupUtils;

/**
 * A centred spinner with a title, as XPopup.Builder.asLoading builds it.
 */
public class LoadingPopupView extends BasePopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        // titleView is null until onCreate has run, so a title set earlier waits in the field
        // until then.
        if (titleView != null) {
            showTitle();
        }
        return this;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(0xDD, 0x33, 0x33, 0x33));
        bg.setCornerRadius(XPopupUtils.dp2px(context, 8));
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // Half the box padding separates the title from the spinner; with 20 dp at density 2, the
        // 40 px padding gives a 20 px gap.
        titleView.setPadding(0, pad / 2, 0, 0);
        box.addView(titleView);
        contentContainer.addView(box);
        showTitle();
    }

    private void showTitle() {
        titleView.setText(title);
        // A null or empty title hides the text view, so only the spinner shows, with no empty gap
        // below it.
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
