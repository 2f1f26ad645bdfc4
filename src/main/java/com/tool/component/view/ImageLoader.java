/*
 * Adapts the popup image-loader interface to GlideUtils: loadImage forwards the view, the source
 * object and the resource id given to the constructor, and getImageFile returns the file
 * GlideUtils fetches, or null if that call throws.
 */
package com.tool.component.view;

import android.content.Context;
import android.widget.ImageView;

import com.tool.component.utils.GlideUtils;
import com.tool.component.view.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public  class ImageLoader implements XPopupImageLoader {
    public  int defaultResId;
    public ImageLoader(int resId){
        defaultResId=resId;
    }
    @Override
    public void loadImage(int position, Object url, ImageView imageView) {
        GlideUtils.ImageLoad(imageView, url,defaultResId);

    }
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
             return GlideUtils.ImageLoad(context,uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
