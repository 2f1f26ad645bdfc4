/*
 * Connects BillingDetailsActivity's five view fields to views under a root view, and routes clicks
 * on the back view to onViewClicked. The back view is also kept in its own field so unbind can
 * detach its listener. Calling unbind a second time throws.
 */
package com.ck.drivier.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillingDetailsActivity_ViewBinding implements Unbinder {
  private BillingDetailsActivity target;

  private View view7f0b0045;

  /**
   * Uses the activity window's decor view as the root, so the activity's layout must already be
   * set.
   */
  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillingDetailsActivity_ViewBinding(final BillingDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view7f0b0045 = view;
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
  }

  /**
   * Nulls target first so a second call throws, then clears the five fields and the back listener.
   */
  @Override
  public void unbind() {
    BillingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    view7f0b0045.setOnClickListener(null);
    view7f0b0045 = null;
  }
}
