/*
 * Draws a slider: a translucent white rounded bar from mdx to x 434, 120 px high, with the
 * navigation_button bitmap at its left end, where mdx is how far the finger has moved right since
 * the press. Releasing before the drag passes 374 puts the knob back at 0.
 */
package com.ck.driver.order.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tool.module_order.R;

public class SlideView extends View {
    private Context mContext;
    private Drawable mSlideDrawable;
    public SlideView(Context context) {
        super(context);
        this.mContext = context;
        mSlideDrawable=context.getResources().getDrawable(R.mipmap.navigation_button);
    }
    public SlideView(Context context, AttributeSet attrs) {
        this(context);
    }

    public float mDownX;
    public float mTouchX;
    public float mdx;
    private boolean isPower = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Keeps the knob within 0..374, which is 434 minus 60; a 500 px drag draws it at 374.
        if(mdx > 374) mdx = 374;
        if(mdx < 0) mdx = 0;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);

        canvas.save();

        canvas.drawRoundRect(new RectF(mdx, 0,434,120), 72f, 72f, paint);
        canvas.restore();

        // The cast requires the mipmap to decode as a BitmapDrawable; it is drawn 5 px in from the
        // bar's left and top.
        canvas.drawBitmap(((BitmapDrawable) mSlideDrawable).getBitmap(), mdx+5, 5, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                isPower = true;
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                if (mTouchX <= mDownX ){
                    mdx = 0;
                } else {
                    mdx = (mTouchX - mDownX);
                }
                invalidate();
                // Past 374 isPower turns false, so releasing there leaves mdx as it is instead of
                // snapping back.
                if(mdx > 434 - 60){
                    isPower = false;
                }else{
                    isPower = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(isPower) {
                    mdx = 0;
                    invalidate();
                }
                break;
        }
        return true;
    }
}
