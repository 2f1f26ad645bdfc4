/*
 * Binds the dispatch screen's views. The back and confirm views call their click handlers, and the
 * right-hand header text, the list and the refresh layout are plain field lookups. The
 * one-argument constructor uses the activity's decor view as the root, and unbind clears every
 * field and detaches both listeners.
 */
package com.tool.module_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiOrderActivity_ViewBinding implements Unbinder {
  private PaiOrderActivity target;

  /**
   * These are kept only for unbind, which detaches their listeners.
   */
  private View commonBackView;
  private View tvSureView;

  public PaiOrderActivity_ViewBinding(PaiOrderActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaiOrderActivity_ViewBinding(final PaiOrderActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewBackClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", ImageView.class);
    commonBackView = view;
    // Debouncing drops a rapid repeat tap, so a double tap on back finishes the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaiOrderActivity target = this.target;
    // Nulling target first makes a second unbind call throw rather than touch fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvSure = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
