/*
 * Wires ForgetPasswordActivity's fields and click handlers to views under a root view, using the
 * window's decor view when only the activity is given. Three views get DebouncingOnClickListener
 * handlers: back calls onViewClicked, send-code calls onViewGetCodeClicked, and tv_bar_reg calls
 * onViewRegClicked. Each clickable view is kept in a view field so that unbind can clear its
 * listener. unbind nulls the six bound fields and the three listeners, and it throws if it is
 * called a second time.
 */
package com.ck.driver.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.R;
import com.tool.component.view.ContentWithSpaceEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f0b0086;

  private View view7f0b013d;

  private View view7f0b0129;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0b0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // etMobile is cast to ContentWithSpaceEditText, not to a plain EditText.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewGetCodeClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view7f0b013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGetCodeClicked();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRPassword = Utils.findRequiredViewAsType(source, R.id.et_r_password, "field 'etRPassword'", EditText.class);
    // tv_bar_reg has no field in the activity, only a click method. This field is the sole
    // reference to it and is kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.tv_bar_reg, "method 'onViewRegClicked'");
    view7f0b0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRegClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // After the first unbind, target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etMobile = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.etPassword = null;
    target.etRPassword = null;

    // Clearing each listener stops the views from calling into the activity after unbind.
    view7f0b0086.setOnClickListener(null);
    view7f0b0086 = null;
    view7f0b013d.setOnClickListener(null);
    view7f0b013d = null;
    view7f0b0129.setOnClickListener(null);
    view7f0b0129 = null;
  }
}
