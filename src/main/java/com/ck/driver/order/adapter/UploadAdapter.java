/*
 * Renders a photo grid of Quality items. An item with id -1 is the add cell; any other item shows
 * its image with rounded corners and a delete badge. Clicks go to the optional OnItemClick: the
 * add cell calls UploadOnClick with the item, a photo calls UploadOnClick with its URL, and the
 * badge calls delOnClick. Built without a listener, the grid ignores every click.
 */
package com.ck.driver.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.tool.bean.Quality;
import com.tool.component.utils.GlideUtils;
import com.tool.module_order.R;

public class UploadAdapter extends SuperAdapter<Quality> {
    
    /**
     * Stays null when the one-argument constructor is used; each click checks it before calling.
     */
    OnItemClick onItemClick;
    
    public UploadAdapter(int layoutResId, OnItemClick onItemClick) {
        super(layoutResId);
        this.onItemClick = onItemClick;
    }
    
    public UploadAdapter(int layoutResId) {
        super(layoutResId);
    }
    
    @Override
    public void bindView(ViewHolder holder, Quality item, int position) {
        ImageView iv_add_pme = holder.getView(R.id.iv_add_pme);
        ImageView iv_photo_nine = holder.getView(R.id.iv_photo_nine);
        ImageView iv_photo_nine_del = holder.getView(R.id.iv_photo_nine_del);
        // Set for every item, including the add cell, where the badge is hidden and cannot be
        // tapped.
        iv_photo_nine_del.setOnClickListener((v) -> {
            if(onItemClick != null) {
                onItemClick.delOnClick(item, position);
            }
        });
        // id -1 marks the add slot, which shows only the add icon and takes clicks on the whole
        // cell.
        if(item.getId() == -1) {
            iv_add_pme.setVisibility(View.VISIBLE);
            iv_photo_nine.setVisibility(View.GONE);
            iv_photo_nine_del.setVisibility(View.GONE);
            holder.getView(R.id.rl_layout_add).setOnClickListener((v) -> {
                if(onItemClick != null) {
                    onItemClick.UploadOnClick(item, position);
                }
            });
        } else {
            iv_add_pme.setVisibility(View.GONE);
            iv_photo_nine.setVisibility(View.VISIBLE);
            iv_photo_nine_del.setVisibility(View.VISIBLE);
            // Corner radius 24 is passed to GlideUtils as given.
            GlideUtils.GloadCorners(iv_photo_nine, item.getUrl(), 24);
            iv_photo_nine.setOnClickListener((v) -> {
                if(onItemClick != null) {
                    // Passes the URL rather than the item, so the listener's String overload is
                    // the one called.
                    onItemClick.UploadOnClick(item.getUrl(), position);
                }
            });
        }
        
    }
    
    
    /**
     * The position from bindView is passed through unchanged: the item's index in the list.
     */
    public interface OnItemClick {
        public void UploadOnClick(Quality quality, int position);
        
        public void UploadOnClick(String url, int position);
        
        public void delOnClick(Quality quality, int position);
    }
}
