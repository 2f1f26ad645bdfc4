package com.tool.component.view;

import java.util.List;

/**
 * The bottom menu built from a list of titles; a tap hands the chosen title to one callback.
 */
public class NewBottomMenuDialog extends BottomMenuDialog {

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public static class BottomMenuBuilder {
        private final NewBottomMenuDialog dialog = new NewBottomMenuDialog();

        public BottomMenuBuilder addItem(List<String> items, OnItemClickListener listener) {
            for (String item : items) {
                dialog.titles.add(item);
                dialog.listeners.add(v -> listener.onItemClick(item));
            }
            return this;
        }

        public NewBottomMenuDialog build() {
            return dialog;
        }
    }
}
