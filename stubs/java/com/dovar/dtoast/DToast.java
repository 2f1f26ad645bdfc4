// Stand-in for DToast over android.widget.Toast. The default view is a TextView with the id named
// "tv_content" in the app's resources, where callers put the message; cancel() hides the last toast.
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dovar.dtoast.inner.IToast;

public class DToast implements IToast {
    private static Toast current;

    private final Context context;
    private View view;
    private int gravity = -1, xOffset, yOffset;

    private DToast(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static IToast make(Context context) {
        return new DToast(context);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    @Override
    public View getView() {
        if (view == null) {
            TextView text = new TextView(context);
            int id = context.getResources().getIdentifier("tv_content", "id", context.getPackageName());
            if (id != 0) text.setId(id);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setTextColor(0xffffffff);
            text.setBackgroundColor(0xcc333333);
            view = text;
        }
        return view;
    }

    @Override
    public IToast setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    @Override
    public void show() {
        // Each show builds a new platform Toast with a custom view. Android deprecates this, and
        // for apps targeting Android 11 or later it shows no custom-view toast while the app is in
        // the background. DToast instead draws its toasts through the window manager.
        Toast toast = new Toast(context);
        toast.setView(getView());
        toast.setDuration(Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        current = toast;
        toast.show();
    }
}
