// Stand-in for the design-library AppBarLayout that the served SmartRefreshLayout 2.0.5 looks for
// inside a CoordinatorLayout. The app has no design-library views, so none is ever made; the class
// and its listener type only let SmartRefreshLayout's check load.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
