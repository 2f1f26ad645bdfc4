/*
 * Binds SystemActivity's annotated view fields by their ids from a root view and connects the back
 * button to onViewBackClicked. unbind clears those fields and removes the listener.
 */
package com.tool.module_main.system;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.module_main.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  /**
   * Keeps the back-button view so unbind can remove its click listener.
   */
  private View view651;

  public SystemActivity_ViewBinding(SystemActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewBackClicked'");
    view651 = view;
    // DebouncingOnClickListener drops a second click that lands within the same debounce window,
    // so a fast double tap calls onViewBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemActivity target = this.target;
    // A second unbind throws, because the target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from holding on to the closed activity through the
    // anonymous class.
    view651.setOnClickListener(null);
    view651 = null;
  }
}
