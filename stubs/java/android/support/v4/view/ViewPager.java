// Stand-in for the support-library ViewPager that the served SmartRefreshLayout 2.0.5 tests views
// against: the androidx class under the old name.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
