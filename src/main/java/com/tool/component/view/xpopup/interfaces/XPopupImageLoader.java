package com.tool.component.view.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads the pictures of the image viewer.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object url, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
