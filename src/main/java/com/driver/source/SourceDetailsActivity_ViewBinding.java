/*
 * Binds the views of a SourceDetailsActivity layout to the activity's fields and sends clicks on
 * five of them to the activity's handler methods, then undoes both in unbind. The constructor
 * looks up each required view by id under the given root, casts it to the field's type and stores
 * it on the target. Utils.findRequiredView and castView fail with an error naming the field when a
 * view is missing or has the wrong type. unbind is meant to run once, after construction, and a
 * second call throws.
 */
package com.driver.source;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that have already been
   * released.
   */
  private SourceDetailsActivity target;

  /**
   * Each clickable view is kept in its own field only so that unbind can detach its listener;
   * views bound without a listener get no field here.
   */
  private View view7f0b0048;

  private View view7f0b0049;

  private View view7f0b0042;

  private View view7f0b00c6;

  private View view7f0b0144;

  public SourceDetailsActivity_ViewBinding(SourceDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SourceDetailsActivity_ViewBinding(final SourceDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewBackClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", ImageView.class);
    view7f0b0048 = view;
    // The debouncing listener drops a second tap that arrives while a click is still being
    // handled, so onViewBackClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewRightClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    view7f0b0049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
    // The list and refresh layout are plain lookups with no click handler, so nothing of theirs is
    // kept for unbind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The checkbox's click goes to onViewAgreenMentClicked; the binding only forwards the click
    // and does not read the checked state.
    view = Utils.findRequiredView(source, R.id.ch_agreement, "field 'chAgreement' and method 'onViewAgreenMentClicked'");
    target.chAgreement = Utils.castView(view, R.id.ch_agreement, "field 'chAgreement'", CheckBox.class);
    view7f0b0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAgreenMentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_tx_xieyi, "field 'regTxXieyi' and method 'onViewXieyiClicked'");
    target.regTxXieyi = Utils.castView(view, R.id.reg_tx_xieyi, "field 'regTxXieyi'", TextView.class);
    view7f0b00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewXieyiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewSureClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0b0144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSureClicked();
      }
    });
    target.emple = Utils.findRequiredViewAsType(source, R.id.emple, "field 'emple'", ImageView.class);
  }

  @Override
  public void unbind() {
    SourceDetailsActivity target = this.target;
    // Guards against a second unbind; target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so this binding no longer references the
    // activity once unbind returns.
    this.target = null;

    target.commonBack = null;
    target.commonRight = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.chAgreement = null;
    target.regTxXieyi = null;
    target.tvSure = null;
    target.emple = null;

    // Removing each listener lets the detached views stop holding the anonymous listeners, which
    // capture the activity through target.
    view7f0b0048.setOnClickListener(null);
    view7f0b0048 = null;
    view7f0b0049.setOnClickListener(null);
    view7f0b0049 = null;
    view7f0b0042.setOnClickListener(null);
    view7f0b0042 = null;
    view7f0b00c6.setOnClickListener(null);
    view7f0b00c6 = null;
    view7f0b0144.setOnClickListener(null);
    view7f0b0144 = null;
  }
}
