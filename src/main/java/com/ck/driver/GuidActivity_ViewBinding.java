/*
 * ButterKnife binding for GuidActivity. The constructor finds the pager and start button in the
 * given view tree, stores them in the activity's fields and wires the button's debounced click to
 * onViewClicked. unbind nulls both fields and detaches the listener.
 */
package com.ck.driver;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.app.R;

public class GuidActivity_ViewBinding implements Unbinder {
  private GuidActivity target;

  private View btnStartView;

  @UiThread
  public GuidActivity_ViewBinding(GuidActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidActivity_ViewBinding(final GuidActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuidActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.btnStart = null;

    // Detaching the listener drops the view's reference to the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
