/*
 * Connects CashMoneyActivity's fields to the views in its layout and routes four clicks to its
 * handler methods. The constructor finds each view by id, checks its type and stores it in the
 * target's field. Clicks go through DebouncingOnClickListener, which calls the matching activity
 * method. unbind undoes all of this once, so it must be called at most one time.
 */
package com.ck.drivier.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CashMoneyActivity_ViewBinding implements Unbinder {
  private CashMoneyActivity target;

  private View commonRightView;

  private View llContentView;

  private View llChangeYhView;

  private View tvTixianView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public CashMoneyActivity_ViewBinding(CashMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view with a click handler is also kept in a field of this class so unbind can remove its
   * listener later.
   */
  public CashMoneyActivity_ViewBinding(final CashMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // One lookup serves both the commonRight field and the onViewClicked handler; the description
    // string names both for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_head, "field 'bankImage'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // ll_content has no field on the activity; it is looked up only to attach
    // onViewContentClicked, which hides the soft keyboard.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewContentClicked'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewContentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_yh, "method 'onViewYhClicked'");
    llChangeYhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewYhClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onViewTxClicked'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTxClicked();
      }
    });
  }

  /**
   * Clearing target first makes a second call fail fast with IllegalStateException instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    CashMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.et_price = null;
    target.bankImage = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvMoney = null;

    // Removes each listener so no click can reach the activity after unbinding.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    llChangeYhView.setOnClickListener(null);
    llChangeYhView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
