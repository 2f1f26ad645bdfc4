/*
 * Connects AddAccountActivity's annotated fields to views found under a root view, and routes
 * clicks on eight views to the activity's handler methods. Views that have handlers are also kept
 * in private fields, so that unbind can detach their listeners. Binding happens entirely in the
 * constructor, and unbind clears both the activity's fields and the listeners. A second unbind
 * call throws.
 */
package com.ck.drivier.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tool.component.view.ContentWithSpaceEditText;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  /**
   * Each of these View fields holds one clickable view, so unbind can remove its listener later.
   */
  private View view7f0b0045;

  private View view7f0b0046;

  private View view7f0b012b;

  private View view7f0b0098;

  private View view7f0b00f7;

  private View view7f0b00f8;

  private View view7f0b0139;

  private View view7f0b0148;

  /**
   * Uses the activity window's decor view as the root. Every lookup below is required, so the
   * activity's layout must already be set when this runs.
   */
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // The descriptive string names the field and method that need this view, and it is used in the
    // error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewBackClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    view7f0b0045 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    // Views without click handlers are found and cast in one call, and no reference to them is
    // kept here.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewRightClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    view7f0b0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stey_one, "field 'steyOne' and method 'onViewStypeOneClicked'");
    target.steyOne = Utils.castView(view, R.id.stey_one, "field 'steyOne'", LinearLayout.class);
    view7f0b00f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewStypeOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.stey_two, "field 'steyTwo' and method 'onViewStypeTwoClicked'");
    target.steyTwo = Utils.castView(view, R.id.stey_two, "field 'steyTwo'", LinearLayout.class);
    view7f0b00f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewStypeTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvgo' and method 'onViewClicked'");
    target.tvgo = Utils.castView(view, R.id.tv_go, "field 'tvgo'", TextView.class);
    view7f0b012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", ContentWithSpaceEditText.class);
    target.tvCadType = Utils.findRequiredViewAsType(source, R.id.tv_cad_type, "field 'tvCadType'", TextView.class);
    target.etCadPhone = Utils.findRequiredViewAsType(source, R.id.et_cad_phone, "field 'etCadPhone'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewSendCodeClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0b0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSendCodeClicked();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // ll_content and tv_xieyi1 have handlers but no activity fields, so the listener fields here
    // are their only references.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewStypeContentClicked'");
    view7f0b0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewStypeContentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi1, "method 'onViewXieyiClicked'");
    view7f0b0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewXieyiClicked();
      }
    });
  }

  /**
   * Clearing target first makes any second call hit the null check and throw.
   */
  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled and every listener is detached, so the views no longer hold
    // references back to the activity.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.steyOne = null;
    target.steyTwo = null;
    target.tvgo = null;
    target.etCardholder = null;
    target.etCardNum = null;
    target.tvCadType = null;
    target.etCadPhone = null;
    target.tvSendCode = null;
    target.etCode = null;

    view7f0b0045.setOnClickListener(null);
    view7f0b0045 = null;
    view7f0b0046.setOnClickListener(null);
    view7f0b0046 = null;
    view7f0b00f7.setOnClickListener(null);
    view7f0b00f7 = null;
    view7f0b00f8.setOnClickListener(null);
    view7f0b00f8 = null;
    view7f0b012b.setOnClickListener(null);
    view7f0b012b = null;
    view7f0b0139.setOnClickListener(null);
    view7f0b0139 = null;
    view7f0b0098.setOnClickListener(null);
    view7f0b0098 = null;
    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
  }
}
