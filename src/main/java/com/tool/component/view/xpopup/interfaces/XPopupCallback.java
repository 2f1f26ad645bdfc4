package com.tool.component.view.xpopup.interfaces;

/**
 * Told when a popup has been shown and when it has been dismissed.
 */
public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
