/*
 * Collects popup options in one PopupInfo and attaches it to the popup that an asXxx call creates.
 * The popup holds the builder's object, not a copy, so later builder calls still change it, and
 * two asXxx calls on one builder share one PopupInfo. None of the asXxx methods shows the popup;
 * the caller calls show.
 */
package com.tool.component.view.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.component.view.xpopup.core.ImageViewerPopupView;
import com.tool.component.view.xpopup.core.PopupInfo;
import com.tool.component.view.xpopup.impl.LoadingPopupView;
import com.tool.component.view.xpopup.interfaces.OnSrcViewUpdateListener;
import com.tool.component.view.xpopup.interfaces.XPopupCallback;
import com.tool.component.view.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Entry point of the popups: a Builder collects the options, then asXxx makes the popup.
 */
public class XPopup {

    public static class Builder {
        /**
         * The options object that each asXxx call assigns to the popup it returns.
         */
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        /**
         * When true, BasePopupView switches the activity window to adjustResize while the popup is
         * shown and restores the old mode on dismiss.
         */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            popupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /**
         * When true, showing focuses the first EditText in the content and asks for the soft
         * keyboard.
         */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * The callback gets onShow and onDismiss after the popup's own hooks.
         */
        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        /**
         * Replaces the given view's PopupInfo and returns the same view.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context).setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * currentPosition is the index in urls shown first; srcView's picture stands in for that
         * page until the loader fills it.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context, srcView, currentPosition, urls,
                    srcViewUpdateListener, imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
