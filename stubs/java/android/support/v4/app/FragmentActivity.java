// Stand-in for the support-library FragmentActivity that the served SmartRefreshLayout 2.0.5's
// ClassicsHeader tests its context against. The app's activities are androidx ones, so none is one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
