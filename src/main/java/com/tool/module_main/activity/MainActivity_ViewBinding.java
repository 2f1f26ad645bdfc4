/*
 * ButterKnife binding that looks up the bottom_bar view and assigns it to MainActivity.mBottomBar,
 * and clears it again on unbind.
 */
package com.tool.module_main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tool.module_main.R;
import com.tool.module_main.view.BottomTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", BottomTabBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, since target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;
  }
}
