package com.tool.component.view.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.NonNull;

/**
 * A popup whose content spans the width at the bottom of the screen.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentColor() {
        return Color.WHITE;
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
