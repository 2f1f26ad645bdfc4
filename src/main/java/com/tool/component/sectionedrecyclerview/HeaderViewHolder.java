/*
 * Section header view holder: it finds the title TextView by the given id once at construction,
 * and render only sets that view's text.
 */
package com.tool.component.sectionedrecyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    protected TextView titleText = null;

    public HeaderViewHolder(View itemView, int titleViewID) {
        super(itemView);
        titleText = itemView.findViewById(titleViewID);
    }

    public void render(String text) {
        titleText.setText(text);
    }
}
