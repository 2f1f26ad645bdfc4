/*
 * Connects WalletActivity's annotated fields and click methods to its views. The views are looked
 * up under a given root, the activity's decor view by default, and debounced click listeners are
 * attached to the right-hand title text and the back view. unbind undoes all of this once.
 */
package com.ck.drivier.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private WalletActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View commonRightView;

  private View commonBackView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // The description string names the field and method in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewMingClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps do
    // not open the bill details twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMingClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    commonRightView.setOnClickListener(null);
    commonRightView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
  }
}
