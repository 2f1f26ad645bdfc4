// Stand-in for the support-library NestedScrollingChildHelper that the served SmartRefreshLayout
// 2.0.5 uses: the androidx helper under the old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
