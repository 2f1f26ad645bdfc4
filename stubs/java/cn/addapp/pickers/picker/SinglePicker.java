// Stand-in for the wheel picker's SinglePicker: the items are shown as a plain single-choice list
// in a dialog titled with the title text; tapping one calls the wheel listener with its index and
// item and closes the dialog. The wheel's look (sizes, colours, looping, offset) has no list
// equivalent, so those setters change nothing.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private CharSequence title;
    private int selectedIndex;
    private OnSingleWheelListener<T> listener;

    public interface OnSingleWheelListener<T> {
        void onWheeled(int index, T item);
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener<T> listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
                    selectedIndex = which;
                    if (listener != null) listener.onWheeled(which, items.get(which));
                    dialog.dismiss();
                })
                .show();
    }

    public void setTopHeight(int height) {
    }

    public void setTitleTextColor(int color) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setCancelTextSize(int size) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setSubmitTextSize(int size) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setOffset(int offset) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setBackgroundColor(int color) {
    }
}
