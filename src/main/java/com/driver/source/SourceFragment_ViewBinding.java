/*
 * Binds the views of a SourceFragment layout to the fragment's fields and sends clicks on five of
 * them to the fragment's handler methods, then undoes both in unbind. The constructor looks up
 * each required view by id under the root passed in as source, casts it to the field's type and
 * stores it on the target. A missing view or one of the wrong type makes Utils fail with the
 * field's name. Only a constructor that takes a root view exists, so the fragment's layout must
 * already be inflated. unbind runs once; a second call throws.
 */
package com.driver.source;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SourceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks bindings that have already been
   * released.
   */
  private SourceFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; views bound without
   * clicks are not kept.
   */
  private View view7f0b0155;

  private View view7f0b011f;

  private View view7f0b0129;

  private View view7f0b0126;

  private View view7f0b0135;

  public SourceFragment_ViewBinding(final SourceFragment target, View source) {
    this.target = target;

    View view;
    // The icon is bound together with its click handler, which forwards to onViewSettingClicked.
    view = Utils.findRequiredView(source, R.id.wallet_tv_go_ti, "field 'walletTvGoTi' and method 'onViewSettingClicked'");
    target.walletTvGoTi = Utils.castView(view, R.id.wallet_tv_go_ti, "field 'walletTvGoTi'", ImageView.class);
    view7f0b0155 = view;
    // Debounced, so a second tap during the handling of the first does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSettingClicked();
      }
    });
    // Bound with no listener, so no view field is kept for it.
    target.emple = Utils.findRequiredViewAsType(source, R.id.emple, "field 'emple'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onViewBeginClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    view7f0b011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBeginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewEndClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view7f0b0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEndClicked();
      }
    });
    // The popups in the fragment use this layout as their anchor, and it is bound without a click
    // handler.
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewDataClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    view7f0b0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewNumberClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view7f0b0135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewNumberClicked();
      }
    });
    // The list and refresh layout are plain typed lookups with no handlers.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SourceFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields are nulled, so the binding drops its reference to the
    // fragment first.
    this.target = null;

    target.walletTvGoTi = null;
    target.emple = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.llSource = null;
    target.tvData = null;
    target.tvNumber = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the fragment through target.
    view7f0b0155.setOnClickListener(null);
    view7f0b0155 = null;
    view7f0b011f.setOnClickListener(null);
    view7f0b011f = null;
    view7f0b0129.setOnClickListener(null);
    view7f0b0129 = null;
    view7f0b0126.setOnClickListener(null);
    view7f0b0126 = null;
    view7f0b0135.setOnClickListener(null);
    view7f0b0135 = null;
  }
}
