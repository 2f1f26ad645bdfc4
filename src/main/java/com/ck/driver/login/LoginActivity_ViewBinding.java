/*
 * Binds LoginActivity's layout views to its fields and sends clicks on six views to its handler
 * methods, then undoes both in unbind. The constructor looks up each view by id under a root view,
 * which is the window's decor view when only the activity is given, and stores it on the activity.
 * For each clickable view it also keeps the view here so that unbind can remove the listener.
 * unbind may run only once after construction; a second call throws.
 */
package com.ck.driver.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.R;
import com.tool.component.view.DownloadProgressButton;

/**
 * Holds the bound activity and every view that got a click listener; the activity reference is
 * cleared on unbind and also marks that unbind has run.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View llMobileView;

  private View llPasswordView;

  private View chAgreementView;

  private View tvLoginView;

  private View regTxXieyiView;

  private View loginContentView;

  /**
   * The decor view is the search root, so the activity's layout must already be on the window, or
   * the first required lookup throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not under source. The quoted text names the field for
    // that error, and the TextView type is checked in the same call.
    target.loginTvMobile = Utils.findRequiredViewAsType(source, R.id.login_tv_mobile, "field 'loginTvMobile'", TextView.class);
    target.loginTvMobileLine = Utils.findRequiredView(source, R.id.login_tv_mobile_line, "field 'loginTvMobileLine'");
    // One lookup serves both the field and the click handler. castView checks the type, and the
    // raw view is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onViewMobileClicked'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    // The anonymous listener captures target, so the view holds the activity for as long as the
    // listener stays attached. Rapid repeat taps are debounced before the handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMobileClicked();
      }
    });
    target.loginTvPassword = Utils.findRequiredViewAsType(source, R.id.login_tv_password, "field 'loginTvPassword'", TextView.class);
    target.loginTvPasswordLine = Utils.findRequiredView(source, R.id.login_tv_password_line, "field 'loginTvPasswordLine'");
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewPasswordClicked'");
    target.llPassword = Utils.castView(view, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ch_agreement, "field 'chAgreement' and method 'onViewAgreementClicked'");
    target.chAgreement = Utils.castView(view, R.id.ch_agreement, "field 'chAgreement'", CheckBox.class);
    chAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewLoginClicked();
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.rlogo, "field 'tvLogo'", TextView.class);
    target.mDownloadProgressButton = Utils.findRequiredViewAsType(source, R.id.download, "field 'mDownloadProgressButton'", DownloadProgressButton.class);
    // These two views have no field on the activity. They are looked up only to attach click
    // handlers, and the references kept here are the only ones unbind can use.
    view = Utils.findRequiredView(source, R.id.reg_tx_xieyi, "method 'onViewXieyiClicked'");
    regTxXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewXieyiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_content, "method 'onViewContentClicked'");
    loginContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewContentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind call fail this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.loginTvMobile = null;
    target.loginTvMobileLine = null;
    target.llMobile = null;
    target.loginTvPassword = null;
    target.loginTvPasswordLine = null;
    target.llPassword = null;
    target.chAgreement = null;
    target.tvLogin = null;
    target.viewpager = null;
    target.tvLogo = null;
    target.mDownloadProgressButton = null;

    // Removing each listener releases the activity reference that the view held through it. All
    // six fields are non-null here, because the constructor either set each one or threw.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    chAgreementView.setOnClickListener(null);
    chAgreementView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    regTxXieyiView.setOnClickListener(null);
    regTxXieyiView = null;
    loginContentView.setOnClickListener(null);
    loginContentView = null;
  }
}
