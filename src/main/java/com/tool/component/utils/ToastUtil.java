/*
 * Shows short messages through the DToast library. The two show methods fill the library's default
 * toast view at tv_content and place it at the bottom centre, one with the caller's context and
 * one with the application instance. showAtCenter inflates its own layout and centres it. A null
 * context or message shows nothing.
 */
package com.tool.component.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;
import com.tool.component.R;
import com.tool.component.base.BaseApp;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }

        if (msg==null) {
            return;
        }
        IToast iToast = DToast.make(context);
        View view = iToast.getView();
        TextView textView = view.findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(msg);
        }
        // The y offset of 30 lifts the toast above the bottom edge; show(String) repeats the same
        // placement.
        iToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30).show();
    }

    public static void cancelAll() {
        DToast.cancel();
    }

    public static void show(String msg) {
        if (msg==null) {
            return;
        }
        // Uses the application instance, so this overload works from code that holds no Context.
        IToast iToast = DToast.make(BaseApp.getInstance());
        View view = iToast.getView();
        TextView textView = view.findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(msg);
        }
        iToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 30).show();
    }

    public static void showAtCenter(Context context, String msg) {
        if (context == null) {
            return;
        }

        if (msg==null) {
            return;
        }
        View view = View.inflate(context,R.layout.layout_toast_center,null);
        TextView textView = view.findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(msg);
        }
        DToast.make(context).setView(view).setGravity(Gravity.CENTER,0,0).show();
    }
}
