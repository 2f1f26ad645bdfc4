/*
 * Builds a bottom sheet on a plain Dialog. The constructor sets up the layout and window, title,
 * orientation and inflateMenu collect settings and items, and show turns the items into TextViews
 * in the chosen orientation before showing the sheet. Item clicks go through the one listener held
 * in the field.
 */
package com.tool.component.buttom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tool.component.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu sheet at the bottom of the screen. orientation 0 lays the items out in a row with the icon
 * above the title, 1 in a column with the icon left of the title. Tapping an item dismisses the
 * sheet and passes the item on.
 */
public class BottomDialog {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout container;
    private final List<Item> items = new ArrayList<>();
    private OnItemClickListener listener;
    private int orientation = LinearLayout.HORIZONTAL;

    /**
     * The window is pinned to the bottom and stretched to full width with a white background; the
     * cancel button only dismisses.
     */
    public BottomDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_menu);
        container = dialog.findViewById(R.id.bottom_menu_items);
        dialog.findViewById(R.id.bottom_menu_cancel).setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The title is made visible only when it is set through this call.
     */
    public BottomDialog title(int titleRes) {
        TextView title = dialog.findViewById(R.id.bottom_menu_title);
        title.setText(titleRes);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Any value other than LinearLayout.HORIZONTAL, which is 0, gives the column layout.
     */
    public BottomDialog orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * PopupMenu here only supplies an empty Menu for MenuInflater to fill; each item keeps its
     * title and icon and drops its id. Calling again appends more items and replaces the listener.
     */
    public BottomDialog inflateMenu(int menuRes, OnItemClickListener listener) {
        Menu menu = new PopupMenu(context, container).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            items.add(new Item(String.valueOf(menu.getItem(i).getTitle()), menu.getItem(i).getIcon()));
        }
        this.listener = listener;
        return this;
    }

    public void show() {
        boolean row = orientation == LinearLayout.HORIZONTAL;
        container.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // show may run more than once, so the old item views are cleared before new ones are
        // added.
        container.removeAllViews();
        // 12 dp in pixels: at density 2 this gives 24 px of padding and 12 px between icon and
        // title.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (Item item : items) {
            TextView view = new TextView(context);
            view.setText(item.getTitle());
            view.setTextColor(Color.parseColor("#333333"));
            view.setPadding(pad, pad, pad, pad);
            view.setCompoundDrawablePadding(pad / 2);
            if (row) {
                view.setGravity(Gravity.CENTER);
                view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
                // Width 0 with weight 1 splits the row into equal columns.
                container.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
                container.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.setOnClickListener(v -> {
                // Dismisses first, then passes the item on; with a null listener the tap only
                // dismisses.
                dialog.dismiss();
                if (listener != null) listener.click(item);
            });
        }
        dialog.show();
    }
}
