// Stand-in for Baidu mobile statistics: there is no statistics service here, so nothing is traced.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceWebview) {
    }
}
