/*
 * Connects OrderDettailsActivity's recycler view and refresh layout fields to its layout and
 * routes taps on common_back to onViewClicked; unbind clears them all, once.
 */
package com.tool.module_order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDettailsActivity_ViewBinding implements Unbinder {
  private OrderDettailsActivity target;

  private View view665;

  @UiThread
  public OrderDettailsActivity_ViewBinding(OrderDettailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDettailsActivity_ViewBinding(final OrderDettailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // common_back is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    view665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDettailsActivity target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;

    // Clearing the listener removes the anonymous class's reference to the activity.
    view665.setOnClickListener(null);
    view665 = null;
  }
}
