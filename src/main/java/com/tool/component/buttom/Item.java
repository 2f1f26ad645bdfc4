/*
 * Holds a title and an icon drawable, both set once in the constructor and only read back through
 * the two getters.
 */
package com.tool.component.buttom;

import android.graphics.drawable.Drawable;

/**
 * One menu entry of a BottomDialog.
 */
public class Item {
    private final String title;
    private final Drawable icon;

    public Item(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }
}
