/*
 * Connects a fragment's list view and refresh layout to the inflated layout, and lets them go
 * again. The constructor finds both views by id and checks their type. unbind nulls both fields
 * and works only once.
 */
package com.ck.driver.order.jie;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.module_order.R;

public class DriverOrderFragment_ViewBinding implements Unbinder {
  private DriverOrderFragment target;

  @UiThread
  public DriverOrderFragment_ViewBinding(DriverOrderFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DriverOrderFragment target = this.target;
    // target is cleared just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
