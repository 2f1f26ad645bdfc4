// Stand-in for the design-library CoordinatorLayout that the served SmartRefreshLayout 2.0.5 tests
// its parent against. The app has no design-library views, so no view is one.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
