// Stand-in for the support-library ContextCompat that the served SmartRefreshLayout 2.0.5 reads
// colours with, handing on to androidx.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
