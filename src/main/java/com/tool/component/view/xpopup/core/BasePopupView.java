/*
 * Shows a popup as a view layered inside the activity's content view instead of a separate window.
 * show builds the content container once, runs onCreate, then adds the layer, adjusts the keyboard
 * mode and focus, and calls onShow and the callback. dismiss undoes this in reverse: it hides the
 * keyboard, restores the mode and removes the layer. The showing flag makes both calls idempotent.
 * Subclasses shape the popup through the getter hooks, which show reads on the first call only.
 * Taps that reach the layer, not the content, dismiss it.
 */
package com.tool.component.view.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tool.component.view.xpopup.util.XPopupUtils;

/**
 * A popup: a dimmed full-size layer added over the activity's content view, holding the content
 * of getImplLayoutId(). A tap outside the content or the back key dismisses it. onCreate runs once,
 * before the first show.
 */
public class BasePopupView extends FrameLayout {
    /**
     * Public so XPopup.Builder can swap in its own options before show.
     */
    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout contentContainer;
    private boolean created;
    private boolean showing;
    private Activity host;
    /**
     * -1 means nothing is saved; it is set only when moveUpToKeyboard changed the mode.
     */
    private int savedSoftInputMode = -1;

    public BasePopupView(@NonNull Context context) {
        super(context);
        // Alpha 0x7F dims what lies below to about half.
        setBackgroundColor(Color.argb(0x7F, 0, 0, 0));
        // Focusable in touch mode so requestFocus in show succeeds and the back key reaches
        // dispatchKeyEvent.
        setFocusableInTouchMode(true);
    }

    /**
     * 0 means nothing is inflated; subclasses can build views in onCreate instead.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Caps the content height when above 0. */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Centered and wrapping its content; subclasses override this for bottom or full-screen
     * content.
     */
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Where the dimmed layer sits in the activity's content view. */
    protected ViewGroup.LayoutParams getLayerParams(ViewGroup parent) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected int getContentColor() {
        return Color.TRANSPARENT;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Order matters: the content must exist before the layer is added, and focus must be taken
     * after attaching.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        // Without an activity there is no content view to attach to, so the call does nothing.
        host = XPopupUtils.getActivity(getContext());
        if (host == null) {
            return this;
        }
        // Only the first show builds the container; later shows reattach the same views, so
        // onCreate runs once.
        if (!created) {
            created = true;
            contentContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Caps the height at getMaxHeight: with a cap of 800 and a parent offering
                    // 1200, the spec becomes AT_MOST 800; an unspecified spec also becomes AT_MOST
                    // 800.
                    int max = BasePopupView.this.getMaxHeight();
                    if (max > 0) {
                        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                                ? max : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            // The clickable container takes taps on the content, so only taps outside it reach the
            // layer's onTouchEvent.
            contentContainer.setClickable(true);
            contentContainer.setBackgroundColor(getContentColor());
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            addView(contentContainer, getContentParams());
            onCreate();
        }
        ViewGroup parent = host.findViewById(android.R.id.content);
        // A view still attached elsewhere cannot be added again, so it is detached first.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, getLayerParams(parent));
        showing = true;
        if (popupInfo.moveUpToKeyboard) {
            Window window = host.getWindow();
            savedSoftInputMode = window.getAttributes().softInputMode;
            // Only the adjust bits are replaced by ADJUST_RESIZE; the state bits are kept, and
            // dismiss restores the whole saved value.
            window.setSoftInputMode((savedSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Taking focus lets the back key come to this layer.
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            // The first EditText in depth-first order gets the keyboard.
            EditText editText = findEditText(contentContainer);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        // Repeated dismiss calls do nothing.
        if (!showing) {
            return;
        }
        showing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before removal, while the window token is still valid.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // Restores the soft input mode only if show changed it.
        if (savedSoftInputMode != -1) {
            host.getWindow().setSoftInputMode(savedSoftInputMode);
            savedSoftInputMode = -1;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The hooks run after the layer is removed.
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_UP outside the content bounds dismisses, so a drag that ends inside the
        // content does not close the popup.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX(), y = event.getY();
            if (x < contentContainer.getLeft() || x > contentContainer.getRight()
                    || y < contentContainer.getTop() || y > contentContainer.getBottom()) {
                dismiss();
            }
        }
        // Every touch is consumed, so views under the layer never get it.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on both down and up, and dismisses only on up, so the activity does not
        // see it while the popup has focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Pre-order depth-first search; it returns the first match or null.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
