/*
 * Small display and context helpers for the popup code: screen height, dp-to-pixel conversion, and
 * finding the activity behind a context.
 */
package com.tool.component.view.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class XPopupUtils {

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 7 dp at
        // density 1.5 is 10.5 + 0.5 = 11 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The activity behind a context, unwrapping context wrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        // Walks base contexts until an Activity appears; a chain that reaches a non-wrapper base
        // first, as an application's does, yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
