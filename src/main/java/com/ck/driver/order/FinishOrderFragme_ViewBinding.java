/*
 * Binds FinishOrderFragme's list and refresh layout by id lookup in the inflated view, and clears
 * both on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.ck.driver.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.module_order.R;

public class FinishOrderFragme_ViewBinding implements Unbinder {
  private FinishOrderFragme target;

  public FinishOrderFragme_ViewBinding(FinishOrderFragme target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class; the quoted field name appears in
    // the error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinishOrderFragme target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
