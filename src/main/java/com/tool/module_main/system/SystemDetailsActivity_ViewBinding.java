/*
 * Connects SystemDetailsActivity's annotated fields to views found under a root view, and sends
 * clicks on the back view to onViewClicked. unbind undoes this by clearing every field and the
 * listener. The single-argument constructor uses the activity window's decor view as the root.
 * Every lookup is required, and its description string names the field and method for the error
 * message.
 */
package com.tool.module_main.system;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tool.module_main.R;

public class SystemDetailsActivity_ViewBinding implements Unbinder {
  private SystemDetailsActivity target;

  /**
   * Keeps the back view so unbind can still remove its click listener after the activity's field
   * has been nulled.
   */
  private View view890;

  public SystemDetailsActivity_ViewBinding(SystemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemDetailsActivity_ViewBinding(final SystemDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view890 = view;
    // A debouncing listener, so rapid repeated taps on back collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemDetailsActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view890.setOnClickListener(null);
    view890 = null;
  }
}
