/*
 * Lets layouts use a class in the project's package while the library does the rounding. Each
 * constructor passes its arguments straight to the library's matching constructor, so riv_*
 * attributes still apply.
 */
package com.tool.component.view.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The project's rounded image view, drawn by com.makeramen.roundedimageview (riv_* attributes).
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
