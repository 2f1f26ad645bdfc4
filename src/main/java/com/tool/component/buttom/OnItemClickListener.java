/*
 * Callback interface that hands the clicked Item to the listener's click method.
 */
package com.tool.component.buttom;

public interface OnItemClickListener {
    void click(Item item);
}
