/*
 * Binds ManagementCarActivity's header views, list and refresh layout from the inflated layout and
 * wires two clicks, in the ButterKnife style. The constructor finds each required view by id and
 * stores it in the activity field. For the back and right header views it also adds a debouncing
 * listener that calls onViewClicked or onViewAddClicked, and keeps those two views here. unbind()
 * clears the fields and listeners, and throws if it is called a second time.
 */
package com.ck.driver.car;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagementCarActivity_ViewBinding implements Unbinder {
  private ManagementCarActivity target;

  private View commonBackView;

  private View commonRightView;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set.
   */
  public ManagementCarActivity_ViewBinding(ManagementCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManagementCarActivity_ViewBinding(final ManagementCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewAddClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAddClicked();
      }
    });
    // The list and refresh layout get fields only; their adapter and refresh listeners are set by
    // the activity's initViews, not here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulling target first makes a repeated call throw before anything else changes; the two stored
   * views then have their listeners removed so they no longer point back to the activity.
   */
  @Override
  public void unbind() {
    ManagementCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
  }
}
