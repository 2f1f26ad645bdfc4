package com.tool.component.view.xpopup.core;

import android.view.View;

import com.tool.component.view.xpopup.interfaces.XPopupCallback;

/**
 * The options a popup was built with by XPopup.Builder.
 */
public class PopupInfo {
    /** The view a part-shadow popup hangs under. */
    public View atView;
    /** Lets the window resize for the soft keyboard while the popup shows, so the popup stays above it. */
    public boolean moveUpToKeyboard = true;
    /** Focuses the popup's first EditText and opens the keyboard when it shows. */
    public boolean autoOpenSoftInput;
    /** Whether a popup closes itself after a choice made in it; the popups here close through their callers. */
    public boolean autoDismiss = true;
    public XPopupCallback xPopupCallback;
}
