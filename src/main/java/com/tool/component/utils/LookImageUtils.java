/*
 * Opens a full-screen viewer for a single image through an XPopup builder, starting from the
 * ImageView that shows it.
 */
package com.tool.component.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.tool.component.view.ImageLoader;
import com.tool.component.view.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class LookImageUtils {


    /**
     * 查看图片
     *
     * @param mActivity
     * @param imageView
     * @param url
     * @param emptyImage
     */
    public static void lookPhoto(Activity mActivity, ImageView imageView,String url,int emptyImage) {

        List<Object> urls = new ArrayList<>();
        urls.add(url);

        // The list holds only url, so position is always 0; the callback hands the same ImageView
        // back as the source view, and ImageLoader gets emptyImage to show when loading has
        // nothing.
        new XPopup.Builder(mActivity)
                .asImageViewer(imageView, 0 ,urls, (popupView, position) ->
                        popupView.updateSrcView(imageView), new ImageLoader(emptyImage))
                .show();
    }
}
