/*
 * Binds RegActivity's three input fields and connects the agreement checkbox, the agreement text
 * and the register button to their click methods on that activity. unbind reverses both and may
 * run only once. When only the activity is given, its window's decor view is the lookup root.
 */
package com.ck.driver.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.R;
import com.tool.component.view.DownloadProgressButton;

/**
 * Keeps the activity until unbind, plus the three clickable views so their listeners can be
 * removed later.
 */
public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  private View chAgreementView;

  private View regTxXieyiView;

  private View tvBarRegView;

  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not under source; the quoted text names the field for that
    // error.
    target.regEtAccount = Utils.findRequiredViewAsType(source, R.id.reg_et_account, "field 'regEtAccount'", EditText.class);
    target.regEtPassword = Utils.findRequiredViewAsType(source, R.id.reg_et_password, "field 'regEtPassword'", EditText.class);
    target.regReEtPassword = Utils.findRequiredViewAsType(source, R.id.reg_re_et_password, "field 'regReEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ch_agreement, "field 'chAgreement' and method 'onViewClicked'");
    target.chAgreement = Utils.castView(view, R.id.ch_agreement, "field 'chAgreement'", CheckBox.class);
    chAgreementView = view;
    // The listener captures target, and taps are debounced before they reach the activity's toggle
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tx_xieyi, "field 'regTxXieyi' and method 'onViewXieClicked'");
    target.regTxXieyi = Utils.castView(view, R.id.reg_tx_xieyi, "field 'regTxXieyi'", TextView.class);
    regTxXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewXieClicked();
      }
    });
    // A click here reaches onViewRegClicked, which checks the input and starts the register
    // request.
    view = Utils.findRequiredView(source, R.id.tv_bar_reg, "field 'tvBarReg' and method 'onViewRegClicked'");
    target.tvBarReg = Utils.castView(view, R.id.tv_bar_reg, "field 'tvBarReg'", DownloadProgressButton.class);
    tvBarRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRegClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegActivity target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regEtAccount = null;
    target.regEtPassword = null;
    target.regReEtPassword = null;
    target.chAgreement = null;
    target.regTxXieyi = null;
    target.tvBarReg = null;

    // Detaching each listener drops the view's hold on the activity that the listener captured.
    chAgreementView.setOnClickListener(null);
    chAgreementView = null;
    regTxXieyiView.setOnClickListener(null);
    regTxXieyiView = null;
    tvBarRegView.setOnClickListener(null);
    tvBarRegView = null;
  }
}
