/*
 * Lays out a fragment area that takes the spare height, an optional one-pixel divider and an
 * equal-width row of tabs, and switches fragments when a tab is selected. Sizes and the scale are
 * read when addListTabItem builds the tabs, so init and the size and padding setters must come
 * before it; colors are read on each selection change. setCurrentTab marks one tab selected and,
 * through the fragment manager, adds or shows its fragment in the content area and hides the rest.
 * Fragments are found by a tag built from their class, which ties each tab to one fragment across
 * calls.
 */
package com.tool.module_main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tool.module_main.R;
import com.tool.module_main.bean.ItemBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment area above a row of tabs. Each tab shows its ItemBar's icon and title; selecting a tab
 * shows its fragment (created on first selection) and hides the others. Sizes given to the setters
 * are in the design units passed to init and are scaled to the screen.
 */
public class BottomTabBar extends LinearLayout {
    /**
     * Joined with a fragment class name in tagOf to name each tab's fragment in the fragment
     * manager.
     */
    private static final String TAG_PREFIX = "bottom_tab_";

    private final FrameLayout content;
    private final View divider;
    private final LinearLayout tabRow;
    private final List<ItemBar> items = new ArrayList<>();
    private final List<Tab> tabs = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Screen pixels per design unit; it stays 1 until init, so sizes are then used as raw pixels.
     */
    private float scale = 1;
    /**
     * Defaults in design units, turned into pixels by px when a tab is built.
     */
    private int imgWidth = 44, imgHeight = 44, fontSize = 22;
    private int paddingTop = 16, paddingMiddle = 8, paddingBottom = 8;
    private int selectedColor = Color.BLUE, normalColor = Color.GRAY;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // The fixed id is the container that setCurrentTab adds fragments to, so its transactions
        // place fragments in this frame.
        content.setId(R.id.bottom_tab_content);
        // Zero height with weight 1 makes the content take all the height that the divider and the
        // tab row leave.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        divider = new View(context);
        divider.setVisibility(GONE);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Design sizes are scaled so that designWidth x designHeight fits the screen.
     */
    public BottomTabBar init(FragmentManager fragmentManager, float designWidth, float designHeight) {
        this.fragmentManager = fragmentManager;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The smaller ratio keeps the whole design on screen; e.g. on 1080 x 2340 with a 750 x
        // 1334 design the ratios are 1.44 and about 1.75, so scale is 1.44 and a 44-unit icon
        // becomes 63 px.
        scale = Math.min(dm.widthPixels / designWidth, dm.heightPixels / designHeight);
        return this;
    }

    public BottomTabBar setImgSize(int width, int height) {
        imgWidth = width;
        imgHeight = height;
        return this;
    }

    public BottomTabBar setFontSize(int size) {
        fontSize = size;
        return this;
    }

    /**
     * top: above the icon, middle: between icon and title, bottom: below the title.
     */
    public BottomTabBar setTabPadding(int top, int middle, int bottom) {
        paddingTop = top;
        paddingMiddle = middle;
        paddingBottom = bottom;
        return this;
    }

    public BottomTabBar setChangeColor(int selected, int normal) {
        selectedColor = selected;
        normalColor = normal;
        return this;
    }

    /**
     * Replaces the tabs with the given ones; fragments of tabs that are gone are removed.
     */
    public BottomTabBar addListTabItem(List<ItemBar> list) {
        List<String> keep = new ArrayList<>();
        // An old tab's fragment is removed only when its class is absent from the new list, so a
        // class present in both keeps its fragment and state.
        for (ItemBar item : list) keep.add(tagOf(item));
        // Without init there is no manager, so old fragments are left in place.
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (ItemBar item : items) {
                Fragment f = fragmentManager.findFragmentByTag(tagOf(item));
                if (f != null && !keep.contains(tagOf(item))) ft.remove(f);
            }
            // Allowing state loss keeps the commit from throwing after the activity has saved its
            // state; the transaction runs later, not at once.
            ft.commitAllowingStateLoss();
        }
        items.clear();
        items.addAll(list);
        tabs.clear();
        tabRow.removeAllViews();
        // Every tab is rebuilt with the current sizes and scale and starts unselected; no tab is
        // highlighted and no fragment shows until setCurrentTab is called.
        for (int i = 0; i < items.size(); i++) {
            Tab tab = new Tab(getContext(), items.get(i));
            // A final copy of i is captured so each listener selects its own position.
            final int index = i;
            tab.setOnClickListener(v -> setCurrentTab(index));
            tabs.add(tab);
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // This first sets the normal icon and color, since the Tab constructor leaves the icon
            // empty.
            tab.setSelected(false);
        }
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setTabBarBackgroundColor(int color) {
        tabRow.setBackgroundColor(color);
        return this;
    }

    /**
     * Selects tab index and shows its fragment. An index outside the tabs is ignored.
     */
    public void setCurrentTab(int index) {
        // An out-of-range index returns before any tab changes; e.g. with three tabs, 3 or -1
        // leaves the selection as it was.
        if (index < 0 || index >= tabs.size()) return;
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setSelected(i == index);
        // The tab highlight changes even without init, but no fragment is switched then.
        if (fragmentManager == null) return;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            String tag = tagOf(items.get(i));
            Fragment f = fragmentManager.findFragmentByTag(tag);
            if (i == index) {
                if (f == null) {
                    // A missing fragment is built by the manager's FragmentFactory from its class
                    // name; with the default factory, the class needs a public no-argument
                    // constructor.
                    f = fragmentManager.getFragmentFactory().instantiate(getContext().getClassLoader(), items.get(i).getFragmentClass().getName());
                    ft.add(R.id.bottom_tab_content, f, tag);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                // Other tabs' fragments are hidden, not removed, so their views and state survive
                // switching back.
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows or hides the red dot of tab position.
     */
    public void setSpot(int position, boolean show) {
        // Out-of-range positions are ignored. The dot stays as set across selection changes and is
        // lost when addListTabItem rebuilds the tabs.
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).spot.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private static String tagOf(ItemBar item) {
        // Two tabs with the same fragment class share one tag and so one fragment.
        return TAG_PREFIX + item.getFragmentClass().getName();
    }

    private int px(int design) {
        // Rounds to the nearest pixel; with scale 1.44, px(22) = round(31.68) = 32.
        return Math.round(design * scale);
    }

    /**
     * Stacks the icon and the title in a box and lays the red dot over that box; all sizes are
     * converted by px when the tab is built.
     */
    private class Tab extends FrameLayout {
        final ItemBar item;
        final ImageView icon;
        final TextView title;
        final View spot;

        Tab(Context context, ItemBar item) {
            super(context);
            this.item = item;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setPadding(0, px(paddingTop), 0, px(paddingBottom));
            icon = new ImageView(context);
            box.addView(icon, new LayoutParams(px(imgWidth), px(imgHeight)));
            title = new TextView(context);
            title.setText(item.getTitle());
            // The size is given in pixels from the design scale, so the user's font scale setting
            // does not change it.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(fontSize));
            title.setPadding(0, px(paddingMiddle), 0, 0);
            box.addView(title);
            addView(box, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            spot = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            spot.setBackground(dot);
            spot.setVisibility(GONE);
            int size = px(14);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = px(paddingTop);
            // The dot is first centred, then pushed right by half the scaled icon width, which
            // puts its centre over the icon's right edge. The top margin lines its top up with the
            // icon's top. E.g. a 63 px icon puts the dot centre 31 px right of the tab's middle.
            lp.leftMargin = px(imgWidth) / 2;
            addView(spot, lp);
        }

        @Override
        public void setSelected(boolean selected) {
            // super also passes the state to child views. Icon and color come from the item and
            // from the colors set at this moment, so setChangeColor takes effect on the next
            // selection change.
            super.setSelected(selected);
            icon.setImageResource(selected ? item.getSelectedIcon() : item.getNormalIcon());
            title.setTextColor(selected ? selectedColor : normalColor);
        }
    }
}
