// Stand-in for the support-library NestedScrollingParentHelper that the served SmartRefreshLayout
// 2.0.5 uses: the androidx helper under the old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
