/*
 * Draws one centred line of prompt text filled by a sweeping linear gradient. A repeating
 * ValueAnimator produces an x position, its update listener rebuilds mShader around that x, and
 * onDraw puts the shader on the text paint. stopAnimatorAndChangeColor halts the sweep and fills
 * the text with a solid colour, while startAnimator and resetControl start it again. Touches
 * record the rightward drag distance in mdx and set isPower by comparing it to a threshold.
 */
package com.ck.driver.order.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.tool.module_order.R;

public class GradientPowerView extends View {
    private static final String TAG = "GradientPowerView";
    private static final boolean DEBUG = false;
    private int mWidth;
    private int mHeight;
    private int mTextSize ;
    private Paint.FontMetricsInt mFontMetricsInt;
    private static final int mMinWidth = 90;
    private static final int mMaxWidth = 600;
    private static final int mUpdateStep = 15;

    private static final int mSlideIconOffSetTop = 20;
    private ValueAnimator animator;
    private Paint mTextPaint;
    private float mTextHeight ;
    private String mStringToShow;
    public float mDownX;
    public float mdx;
    public float mTouchX;
    int mDefaultColor ;
    int mSlideColor;
    private int mSlidebackLong;
    private Shader mShader;
    private float mIndex = 0;
    private Drawable mSlideIcon;
    private Drawable mSlideBackgroud;
    private Paint mPaint;
    private boolean isPower = false;
    /**
     * Each frame sets mIndex and builds a horizontal gradient over the 300 px ending there, with
     * eight evenly spaced stops whose fourth and fifth are mSlideColor, so a band fades in and out
     * around the middle; CLAMP keeps the edge colour outside it. For mIndex 400 the gradient spans
     * 100 to 400 and is solid mSlideColor from about 229 to 271.
     */
    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener(){
        @Override
        public void onAnimationUpdate(ValueAnimator animation){
            mIndex = Float.parseFloat("" + animation.getAnimatedValue());
            mShader = new LinearGradient(mIndex-300, 100, mIndex , 100
                    , new int[]{mDefaultColor,mDefaultColor,mDefaultColor,mSlideColor,mSlideColor,mDefaultColor,mDefaultColor,mDefaultColor }, null, Shader.TileMode.CLAMP);

            postInvalidate();
        }
    };
    public GradientPowerView(Context context) {
        this(context, null);
    }
    public GradientPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mStringToShow = "向右滑开始导航  > >";
        mTextSize = 22;
        mDefaultColor = Color.WHITE;
       mSlideColor = Color.GRAY;

        mSlideIcon = context.getResources().getDrawable(R.mipmap.navigation_button);
        mSlideBackgroud = context.getResources().getDrawable(R.mipmap.navigation_bg);
        mSlidebackLong = mSlideBackgroud.getIntrinsicWidth() ;
        // Sweeps 90 to 600 over 1800 ms and repeats indefinitely (-1). It starts as soon as the
        // view is built, from XML or in code.
        animator = ValueAnimator.ofFloat(mMinWidth, mMaxWidth);
        animator.setDuration(1800);
        animator.addUpdateListener(mAnimatorUpdateListener);//动画监听
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mSlideColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.getFontMetricsInt();
        mTextHeight = mTextPaint.ascent();
        mFontMetricsInt = mTextPaint.getFontMetricsInt();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        setFocusable(true);
    }

    public Bitmap drawableToBitmap(Drawable drawable){
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        bitmap.setDensity(mSlideBackgroud.getIntrinsicHeight());
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0,0,mSlideBackgroud.getIntrinsicHeight(),mSlideBackgroud.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int x = 0;
        // Until the first frame mShader is null and the text draws in the paint colour,
        // mSlideColor.
        mTextPaint.setShader(mShader);
        if (mTextPaint.getTextAlign() == Paint.Align.CENTER) {
            x = mWidth / 2;
        }
        // Baseline that centres the text vertically, since ascent is negative: with height 100,
        // ascent -21 and descent 5 it is (100 + 21 - 5) / 2 = 58, putting the glyphs between 37
        // and 63.
        int y = (mHeight - mFontMetricsInt.ascent - mFontMetricsInt.descent)/2;
        Log.i("devuser","mWidth is: " + mWidth + "Height is: " + mHeight + "mTextHeight: " + mTextHeight);
        canvas.drawText(mStringToShow,x,y,mTextPaint);
    }

    /**
     * cancel leaves mIndex at its last value, and a two-stop gradient of one colour over 0..mIndex
     * fills the text solidly with mSlideColor, since CLAMP extends it past mIndex.
     */
    public void stopAnimatorAndChangeColor(){
        Log.w(TAG,"stopGradient");
        animator.cancel();
        mShader = new LinearGradient(0, 100, mIndex , 100
                , new int[]{mSlideColor,mSlideColor }, null, Shader.TileMode.CLAMP);

        invalidate();
    }

    public void startAnimator(){
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.resume();
    }

    /**
     * Pauses the endless sweep while the view is off the window, so it holds neither frames nor
     * the view; attaching again resumes it.
     */
    @Override
    protected void onDetachedFromWindow() {
        animator.pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as given, whatever the mode; onDraw centres on these.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Restarts the sweep from 90, moves the view back to x 0 in its parent and redraws.
     */
    public void resetControl(){
        animator.start();
        setX(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture so MOVE and UP arrive here. getAction is
        // unmasked, so secondary-pointer actions match no case.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX() ;
                isPower = true;
                break;
            case MotionEvent.ACTION_MOVE:
                mTouchX = event.getX();
                if (mTouchX <= mDownX ) {
                    mdx = 0;
                } else{
                    mdx = (mTouchX -mDownX)	;
                }
                invalidate();

                // isPower turns false once the drag passes the background width minus 374; with a
                // 434 px background that is 60 px. Releasing while it is still true puts mdx back
                // to 0.
                if(mdx>mSlidebackLong - 374){
                    isPower = false;
                } else {
                    isPower = true;
                }
                break;


            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(isPower){
                    mdx = 0;
                    invalidate();
                }
                break;
        }
        return true;
    }


}
