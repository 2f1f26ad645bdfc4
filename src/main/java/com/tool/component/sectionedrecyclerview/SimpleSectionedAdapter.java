/*
 * Base adapter for sectioned lists whose headers show a single title text and which have no
 * footers. Subclasses supply the header title for each section along with the item holders. They
 * may override getLayoutResource and getTitleTextID to use another header layout, which must
 * contain a TextView with the returned id.
 */
package com.tool.component.sectionedrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.component.R;

public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder> extends SectionedRecyclerViewAdapter<HeaderViewHolder, VH, RecyclerView.ViewHolder> {

    @Override
    protected HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                getLayoutResource(),
                parent,
                false
        );

        return new HeaderViewHolder(view, getTitleTextID());
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderViewHolder holder, int sectionPosition) {
        holder.render(getSectionHeaderTitle(sectionPosition));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int sectionPosition) {
        // Do nothing
    }

    /**
     * Turns footers off for every section; a subclass that returns true must also override the
     * footer create and bind methods, since here they return null and do nothing.
     */
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @LayoutRes
    protected int getLayoutResource() {
        return R.layout.view_header;
    }

    @IdRes
    protected int getTitleTextID() {
        return R.id.title_text;
    }

    /**
     * Called on each header bind with the section index; the returned string is shown as it is.
     */
    protected abstract String getSectionHeaderTitle(int sectionPosition);
}
