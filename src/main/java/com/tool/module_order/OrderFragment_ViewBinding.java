/*
 * Binds the order fragment's views to its fields and wires four clicks. The three status tabs and
 * a settings link each call their own handler on the fragment, and the view pager is looked up
 * without a listener. The constructor does every lookup against the given root view, and unbind
 * reverses it by clearing the fragment's fields and detaching each stored listener.
 */
package com.tool.module_order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * OrderFragment绑定类
 */
public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private OrderFragment target;
  //待运
  private View orderDaiYunView;//待运布局点击事件
  //运输中
  private View orderIngYunView;//运输中布局点击事件
  //已完成
  private View orderFinishYunView;//已完成布局点击事件
  /**
   * Kept only so unbind can detach its listener, because the fragment has no field for this view.
   */
  private View walletSettingView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;
    View view;
    // ButterKnife's lookup throws if the layout lacks this id, and it uses the description text in
    // its message.
    view = Utils.findRequiredView(source, R.id.order_dai_yun, "field 'orderDaiYun' and method 'onViewDaiClicked'");
    target.orderDaiYun = Utils.castView(view, R.id.order_dai_yun, "field 'orderDaiYun'", TextView.class);
    orderDaiYunView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a
    // double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDaiClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.order_ing_yun, "field 'orderIngYun' and method 'onViewIngClicked'");
    target.orderIngYun = Utils.castView(view, R.id.order_ing_yun, "field 'orderIngYun'", TextView.class);
    orderIngYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewIngClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.order_finish_yun, "field 'orderFinishYun' and method 'onViewFinishClicked'");
    target.orderFinishYun = Utils.castView(view, R.id.order_finish_yun, "field 'orderFinishYun'", TextView.class);
    orderFinishYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFinishClicked();
      }
    });

    target.viewPartenContent = Utils.findRequiredViewAsType(source, R.id.view_parten_content, "field 'viewPartenContent'", ViewPager.class);

    view = Utils.findRequiredView(source, R.id.wallet_tv_go_setting, "method 'onViewSettingClicked'");
    walletSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // Because target is nulled before anything else, a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    //待运
    target.orderDaiYun = null;
    //运输中
    target.orderIngYun = null;
    //已完成
    target.orderFinishYun = null;

    target.viewPartenContent = null;

    //待运布局
    orderDaiYunView.setOnClickListener(null);
    //待运布局
    orderDaiYunView = null;
    //运输中布局
    orderIngYunView.setOnClickListener(null);
    //运输中布局
    orderIngYunView = null;
    //已完成布局
    orderFinishYunView.setOnClickListener(null);
    //已完成布局
    orderFinishYunView = null;
    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the old fragment.
    walletSettingView.setOnClickListener(null);
    walletSettingView = null;
  }
}
