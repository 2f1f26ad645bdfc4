/*
 * Connects ListCarOrderActivity's annotated fields and click handlers to the views in its layout
 * and disconnects them again. The constructor looks up each required id in the source view and
 * stores it on the activity. It also routes taps on common_back to onViewClicked and taps on tv_go
 * to onViewGoClicked. unbind reverses all of this and may run only once.
 */
package com.tool.module_order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListCarOrderActivity_ViewBinding implements Unbinder {
  private ListCarOrderActivity target;

  private View view665;

  private View view1069;

  @UiThread
  public ListCarOrderActivity_ViewBinding(ListCarOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListCarOrderActivity_ViewBinding(final ListCarOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view665 = view;
    // The debouncing listener ignores taps that come in too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewGoClicked'");
    view1069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCarOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Removing the listeners drops the references to the activity that the anonymous classes hold.
    view665.setOnClickListener(null);
    view665 = null;
    view1069.setOnClickListener(null);
    view1069 = null;
  }
}
