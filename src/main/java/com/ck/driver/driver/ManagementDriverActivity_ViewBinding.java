/*
 * Connects ManagementDriverActivity's ButterKnife fields and click handlers to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as that root. The back and right title views each get a DebouncingOnClickListener that calls
 * onViewClicked or onViewAddClicked. Those two views are kept in the view fields so unbind can
 * remove their listeners.
 */
package com.ck.driver.driver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagementDriverActivity_ViewBinding implements Unbinder {
  private ManagementDriverActivity target;

  private View view7f0b0046;

  private View view7f0b0047;

  public ManagementDriverActivity_ViewBinding(ManagementDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementDriverActivity_ViewBinding(final ManagementDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under the source view. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view7f0b0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title, list and refresh layout have no click handler, so each is found and cast in a
    // single call.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewAddClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    view7f0b0047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAddClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ManagementDriverActivity target = this.target;
    // unbind works only once. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The listeners are cleared so the views can no longer call back into the released activity.
    view7f0b0046.setOnClickListener(null);
    view7f0b0046 = null;
    view7f0b0047.setOnClickListener(null);
    view7f0b0047 = null;
  }
}
