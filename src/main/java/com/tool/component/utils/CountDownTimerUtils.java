package com.tool.component.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tool.component.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView           The TextView
     * @param millisInFuture    The number of millis in the future(总共时间).
     * @param countDownInterval The interval along the way to receive
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks stay disabled from the first tick until onFinish, so the view cannot restart the
        // countdown while it runs.
        mTextView.setClickable(false);  //设置不可点击
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.code));
        // Integer division truncates, e.g. 59999 ms left shows "59秒" and under 1000 ms shows "0秒".
        mTextView.setText(millisUntilFinished / 1000 + "秒");  //设置倒计时时间

    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setTextColor(mTextView.getContext().getResources().getColor(R.color.blue_login));
        mTextView.setClickable(true);//重新获得点击
    }
}
