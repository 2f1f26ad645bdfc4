/*
 * Stacks every child on top of the others, each forced to exactly the size this layout is given.
 * onMeasure sizes all children to the spec sizes first, then onLayout places each one at the
 * origin over the full area.
 */
package com.baidu.ocr.ui.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class OCRFrameLayout extends ViewGroup{

    public OCRFrameLayout(Context context) {
        super(context);
    }

    public OCRFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(attrs);
    }

    public OCRFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
    }

    private void parseAttrs(AttributeSet attributeSet){
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int count = getChildCount();
        for(int i = 0; i < count; i++){
            View view = getChildAt(i);
            // Every child fills this layout, in this layout's own coordinates.
            view.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();

        // Only the spec sizes are read and the modes are ignored, so children get the parent's
        // number even under AT_MOST or UNSPECIFIED (where the size may be 0).
        int forceWidth = MeasureSpec.getSize(widthMeasureSpec);
        int forceHeight = MeasureSpec.getSize(heightMeasureSpec);
        for(int i = 0; i < count; i++){
            View view = getChildAt(i);
            measureChild(view, MeasureSpec.makeMeasureSpec(forceWidth, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(forceHeight, MeasureSpec.EXACTLY));
        }

        // resolveSize with a size equal to the spec size returns that size in every mode, so this
        // layout measures exactly the spec sizes.
        setMeasuredDimension(resolveSize(forceWidth, widthMeasureSpec),resolveSize(forceHeight, heightMeasureSpec));
    }
}
