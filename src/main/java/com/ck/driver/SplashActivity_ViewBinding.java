/*
 * ButterKnife binding for SplashActivity. It finds the splash image, skip button and logo text in
 * the given view tree and stores them in the activity's fields. It routes the skip button's
 * debounced click to onViewClicked. unbind nulls all three fields and detaches the listener, and
 * works only once.
 */
package com.ck.driver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btIgnoreView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    // One lookup serves both the field and the click method; the view is kept in btIgnoreView so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'btIgnore' and method 'onViewClicked'");
    target.btIgnore = Utils.castView(view, R.id.bt_ignore, "field 'btIgnore'", Button.class);
    btIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
    target.btIgnore = null;
    target.tvLogo = null;

    // Detaching the listener drops the button's reference to the activity.
    btIgnoreView.setOnClickListener(null);
    btIgnoreView = null;
  }
}
