/*
 * Shows a one-column wheel picker over the given strings, titled with text, styled with fixed
 * sizes and colours and opened on the first item. Each item reported by the wheel listener is
 * written straight into textView.
 */
package com.tool.component.utils;

import android.app.Activity;
import android.widget.TextView;

import cn.addapp.pickers.picker.SinglePicker;

import java.util.ArrayList;

public class SinglePickerUtils {
    public static void SinglePickerAction(Activity activity, ArrayList<String> list, String text, final TextView textView){
        SinglePicker<String> picker = new SinglePicker<String>(activity, list);

        picker.setTopHeight(50);
        picker.setTitleText(text);
        picker.setTitleTextColor(0xff999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xff2879b7);
        picker.setCancelTextSize(14);
        picker.setSubmitTextColor(0xff2879b7);
        picker.setSubmitTextSize(14);
        picker.setSelectedTextColor(0xff2879b7);
        picker.setUnSelectedTextColor(0xff999999);
        picker.setCanLoop(false);
        picker.setOffset(3);//偏移量
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setBackgroundColor(0xfff8f8f8);
        picker.setSelectedIndex(0);

        // The index is ignored and only the item text reaches the TextView, so a caller that needs
        // the position must map the text back to it.
        picker.setOnSingleWheelListener((int  index, String item) -> {
            textView.setText(item);
        });
        picker.show();
    }
}
