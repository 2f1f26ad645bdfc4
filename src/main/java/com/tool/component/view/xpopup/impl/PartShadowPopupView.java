package com.tool.component.view.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tool.component.view.xpopup.core.BasePopupView;

/**
 * A popup that drops down under its atView anchor: the content spans the width right below the
 * anchor and only the part of the screen below the anchor is dimmed, so views above stay usable.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentColor() {
        return Color.WHITE;
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected ViewGroup.LayoutParams getLayerParams(ViewGroup parent) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] anchorAt = new int[2];
            int[] parentAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            parent.getLocationInWindow(parentAt);
            params.topMargin = Math.max(0, anchorAt[1] + anchor.getHeight() - parentAt[1]);
        }
        return params;
    }
}
