/*
 * Connects a DriverInfoActivity to its layout by filling its title, right-button, list and refresh
 * fields. It also wires two debounced clicks: the right view calls onViewDelClicked and the back
 * view calls onViewClicked. unbind reverses both and may run only once.
 */
package com.ck.driver.driver;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  private View  commonBack;

  private View  commonRight;

  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    View view;
    // The right view is both a field and a click target, so it is found once, cast to TextView for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewDelClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDelClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    // Back is only a click target, so just the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DriverInfoActivity target = this.target;
    // Clearing the target before any work makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Both listeners are removed so neither view keeps the activity reachable.
    commonRight.setOnClickListener(null);
    commonRight = null;
    commonBack.setOnClickListener(null);
    commonBack = null;
  }
}
