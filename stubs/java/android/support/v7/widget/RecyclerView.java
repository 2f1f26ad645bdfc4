// Stand-in for the support-library RecyclerView that the served SmartRefreshLayout 2.0.5 tests
// views against: the androidx class under the old name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
