// Stand-in for the support-library ViewCompat that the served SmartRefreshLayout 2.0.5 calls,
// handing on to androidx.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
