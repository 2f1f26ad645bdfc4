/*
 * Converts between pixels and density-independent units (dp for sizes, sp for text) using the
 * display metrics of the application instance from BaseApp; each method rounds its result to the
 * nearest int.
 */
package com.tool.component.utils;

import com.tool.component.base.BaseApp;

/**
 * px、dp、sp转换
 * PX像素 一切元素的大小
 * DP、DIP像素 标注元素位置
 * SP字体像素 标注字体大小
 */
public class DisplayUtil {

    public static int px2dp(float pxValue) {
        final float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds instead of truncating: with density 2.0, 25 px
        // gives 12.5 + 0.5 = 13 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(float dpValue) {
        final float scale = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2sp(float pxValue) {
        // scaledDensity also includes the user's font size setting, so sp results change with it
        // while dp results do not.
        final float fontScale = BaseApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = BaseApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
