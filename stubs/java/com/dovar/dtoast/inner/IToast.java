// Stand-in for DToast's IToast: a toast whose view, position and showing the callers control.
package com.dovar.dtoast.inner;

import android.view.View;

public interface IToast {
    View getView();

    IToast setView(View view);

    IToast setGravity(int gravity, int xOffset, int yOffset);

    void show();
}
