/*
 * Builds a bottom menu in code instead of from a layout. The builder, or a subclass in the same
 * package, fills two parallel lists, and onCreateView turns index i of both into one row. onStart
 * then pins the dialog window to the bottom at full width. Items must be added before the view is
 * created, because the rows are built from the lists only once.
 */
package com.tool.component.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu sliding up from the bottom: one row per item, in the order added. A tap closes the menu
 * and runs the item's listener, if it has one.
 */
public class BottomMenuDialog extends DialogFragment {
    /**
     * Title and listener lists stay the same length because every add touches both; a null
     * listener makes the row only close the menu.
     */
    final List<String> titles = new ArrayList<>();
    final List<View.OnClickListener> listeners = new ArrayList<>();

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog's title area; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sizes are in dp scaled by density: at density 2, a divider is 2 px and a row is 100 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < titles.size(); i++) {
            // Dividers go only between rows, so n items give n - 1 dividers.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
                // The floor of 1 keeps the divider visible on low densities: 0.75 truncates to 0,
                // which becomes 1 px.
                list.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density));
            }
            TextView item = new TextView(getContext());
            item.setText(titles.get(i));
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            // The listener is read into a local so each row's lambda keeps its own.
            View.OnClickListener listener = listeners.get(i);
            item.setOnClickListener(v -> {
                // Because the menu is dismissed before the listener runs, it is already closing
                // even if the listener opens another screen.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
            list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is started, so width and gravity are set
        // here; getDialog is null when the fragment is not shown as a dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * build returns the same instance every time, so every addItem call feeds that one dialog.
     */
    public static class BottomMenuBuilder {
        private final BottomMenuDialog dialog = new BottomMenuDialog();

        public BottomMenuBuilder addItem(String title, View.OnClickListener listener) {
            dialog.titles.add(title);
            dialog.listeners.add(listener);
            return this;
        }

        public BottomMenuDialog build() {
            return dialog;
        }
    }
}
