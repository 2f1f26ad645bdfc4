/*
 * Shows pictures full screen in a ViewPager inside the popup content. onCreate builds the pager
 * and a page indicator once. Each page is an ImageView that shows the source view's drawable when
 * it is the current page, then is passed to the loader. Swipes update position and the indicator
 * and tell the listener, which can swap the source view through updateSrcView.
 */
package com.tool.component.view.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tool.component.view.xpopup.interfaces.OnSrcViewUpdateListener;
import com.tool.component.view.xpopup.interfaces.XPopupImageLoader;
import com.tool.component.view.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * A full-screen black viewer paging through pictures; a tap on a picture closes it. The source
 * view's picture stands in for the first page until the loader has its own.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private ImageView srcView;
    /**
     * The selected page; it starts at the opened index and follows swipes.
     */
    private int position;
    private TextView indicator;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, int position, List<Object> urls,
                                OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        // Replaces the dimmed layer color with solid black.
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Lets the page-change listener point at the view matching the new page, so its drawable
     * becomes the placeholder there.
     */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    @Override
    protected LayoutParams getContentParams() {
        // The content fills the whole layer so the pager covers the screen.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate() {
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read from the list on each call.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's object is its ImageView.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A page gets the placeholder only when its index equals position at the time it
                // is built and a source view is set.
                if (page == position && srcView != null) {
                    imageView.setImageDrawable(srcView.getDrawable());
                }
                if (imageLoader != null) {
                    // The loader gets every page's index and its entry from urls, whatever that
                    // entry's type.
                    imageLoader.loadImage(page, urls.get(page), imageView);
                }
                // Tapping any picture closes the viewer.
                imageView.setOnClickListener(v -> dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                // Drops pages the pager no longer keeps.
                container.removeView((View) object);
            }
        });
        // The listener is added after the first page is selected, so opening does not call
        // srcViewUpdateListener.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Position is updated before the indicator and the listener read it.
                position = page;
                showIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page);
                }
            }
        });
        contentContainer.addView(pager);
        indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The indicator sits 30 dp above the bottom edge.
        params.bottomMargin = XPopupUtils.dp2px(getContext(), 30);
        contentContainer.addView(indicator, params);
        // Sets the indicator text for the opening page.
        showIndicator();
    }

    private void showIndicator() {
        // Shown 1-based: position 0 of 5 pictures reads "1/5".
        indicator.setText((position + 1) + "/" + urls.size());
        // A single picture shows no indicator.
        indicator.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
    }
}
