/*
 * A flat position is found by subtracting section sizes in order. The section and offset that
 * result pick the view type and the subclass hook that creates or binds the row. Sizes are read
 * again on every call, so each lookup takes time linear in the section count.
 */
package com.tool.component.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Flattens sections into one list: each section is its header, its items, then its footer when
 * hasFooterInSection says so.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative codes for the three row kinds. onCreateViewHolder gets one of them as viewType and
     * passes it unchanged to the subclass hook.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += sectionSize(s);
        }
        return count;
    }

    /**
     * The header always counts, then the items, then the footer if there is one; 3 items with a
     * footer give 5 rows.
     */
    private int sectionSize(int section) {
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * Returns {section, offset inside the section}; offset 0 is the header.
     */
    private int[] locate(int position) {
        // For example, with section sizes 5 and 3, position 6 passes section 0, leaves 1, and
        // gives {1, 1}, which is the first item of section 1.
        for (int s = 0; s < getSectionCount(); s++) {
            int size = sectionSize(s);
            if (position < size) {
                return new int[]{s, position};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] == 0) {
            return TYPE_SECTION_HEADER;
        }
        // Offsets 1 up to the item count are items, and anything past them is the footer; with 3
        // items, offset 4 is the footer.
        return at[1] > getItemCountForSection(at[0]) ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * The casts hold only if the subclass's create hooks return H, VH and F holders for the
     * matching view types.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_SECTION_HEADER) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (type == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            // Item offsets start at 1, after the header, so one less is the item's zero-based
            // index in its section.
            onBindItemViewHolder((VH) holder, at[0], at[1] - 1);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
