// Stand-in for SuperAdapter over RecyclerView.Adapter: rows are one optional header, then the
// data items (or the empty view when there are none and one is set), then one optional footer.
// The list given to setData/setDatas is kept as it is, so the caller's later changes to it show
// after notifyDataSetChanged. bindView and the item click get the item's index in that list.
package com.jessewu.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jessewu.library.builder.FooterBuilder;
import com.jessewu.library.builder.FooterNewBuilder;
import com.jessewu.library.builder.HeaderBuilder;
import com.jessewu.library.builder.MultiItemViewBuilder;
import com.jessewu.library.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SuperAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_HEADER = -1, TYPE_FOOTER = -2, TYPE_EMPTY = -3;

    private List<T> data = new ArrayList<>();
    private final int layoutId;
    private final MultiItemViewBuilder<T> multiItemViewBuilder;
    private HeaderBuilder header;
    private FooterNewBuilder footer;
    private int emptyLayoutId, emptyImageViewId, emptyImageRes;
    private OnItemClickListener<T> onItemClickListener;

    public SuperAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.multiItemViewBuilder = null;
    }

    public SuperAdapter(MultiItemViewBuilder<T> builder) {
        this.layoutId = 0;
        this.multiItemViewBuilder = builder;
    }

    public abstract void bindView(ViewHolder holder, T data, int position);

    public interface OnItemClickListener<T> {
        void onClick(int position, T data);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setDatas(List<T> list) {
        setData(list);
    }

    public void addData(List<T> list) {
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeader(HeaderBuilder builder) {
        header = builder;
        notifyDataSetChanged();
    }

    public void addFooter(FooterNewBuilder builder) {
        footer = builder;
        notifyDataSetChanged();
    }

    public void removeFooter() {
        footer = null;
        notifyDataSetChanged();
    }

    /** The view shown in place of the items while there are none. */
    public void setEmptyDataView(int layoutId) {
        setEmptyDataView(layoutId, 0, 0);
    }

    /** As setEmptyDataView(layoutId), with image imageRes put in that layout's ImageView imageViewId. */
    public void setEmptyDataView(int layoutId, int imageViewId, int imageRes) {
        emptyLayoutId = layoutId;
        emptyImageViewId = imageViewId;
        emptyImageRes = imageRes;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header != null ? 1 : 0;
    }

    private boolean showEmpty() {
        return data.isEmpty() && emptyLayoutId != 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showEmpty() ? 1 : data.size()) + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        int index = position - headerCount();
        if (showEmpty()) return index == 0 ? TYPE_EMPTY : TYPE_FOOTER;
        if (index >= data.size()) return TYPE_FOOTER;
        return multiItemViewBuilder != null ? multiItemViewBuilder.getItemType(index, data.get(index)) : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id;
        if (viewType == TYPE_HEADER) id = header.getHeaderLayoutId();
        else if (viewType == TYPE_FOOTER) id = footer.getFooterLayoutId();
        else if (viewType == TYPE_EMPTY) id = emptyLayoutId;
        else id = multiItemViewBuilder != null ? multiItemViewBuilder.getLayoutId(viewType) : layoutId;
        View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            header.bindHeaderView(holder);
        } else if (type == TYPE_FOOTER) {
            if (footer instanceof FooterBuilder) ((FooterBuilder) footer).onNormal(holder);
        } else if (type == TYPE_EMPTY) {
            if (emptyImageViewId != 0) {
                ImageView image = holder.getView(emptyImageViewId);
                if (image != null) image.setImageResource(emptyImageRes);
            }
        } else {
            int index = position - headerCount();
            T item = data.get(index);
            bindView(holder, item, index);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(index, item));
            }
        }
    }
}
