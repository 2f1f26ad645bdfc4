/*
 * Connects ReceiptWalletActivity's fields to its layout views and routes the back and "添加" clicks
 * to its methods. The constructor looks up each view by id with a type check, and
 * DebouncingOnClickListener forwards clicks. unbind clears the fields and both listeners and may
 * be called only once.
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

public class ReceiptWalletActivity_ViewBinding implements Unbinder {
  private ReceiptWalletActivity target;

  private View commonBackView;

  private View commonRightView;

  /**
   * Searches the window's decor view, so the content view must be set before binding.
   */
  public ReceiptWalletActivity_ViewBinding(ReceiptWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptWalletActivity_ViewBinding(final ReceiptWalletActivity target, View source) {
    this.target = target;

    View view;
    // The back view is bound as a RelativeLayout here; the layout must provide that type under
    // common_back, or the cast fails.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewBackClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewRightClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptWalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Only the two clickable views are kept, because they are the only ones with listeners to
    // detach.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
  }
}
