package com.tool.component.view.xpopup.interfaces;

import com.tool.component.view.xpopup.core.ImageViewerPopupView;

/**
 * Called when the image viewer turns to another picture, so the caller can name its source view.
 */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
