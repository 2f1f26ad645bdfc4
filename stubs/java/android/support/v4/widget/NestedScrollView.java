// Stand-in for the support-library NestedScrollView that the served SmartRefreshLayout 2.0.5 tests
// views against: the androidx class under the old name.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
