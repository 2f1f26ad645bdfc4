/*
 * Binds the transfer screen's seven views. Back, cancel and go each get a debounced click listener
 * that calls the matching handler, and the title, the two inputs and the send-code text are plain
 * lookups. The one-argument constructor roots its lookups at the decor view. unbind nulls the
 * activity reference first so that a second call throws, then clears all seven fields and detaches
 * the three listeners.
 */
package com.tool.module_order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tool.component.view.ContentWithSpaceEditText;

public class TransportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private TransportActivity target;

  /**
   * These three hold the clickable views only so that unbind can remove their listeners.
   */
  private View commonBackView;
  private View commonRightView;
  private View tvGoView;

  public TransportActivity_ViewBinding(TransportActivity target) {
    // setContentView must already have run, so that the decor view contains the layout.
    this(target, target.getWindow().getDecorView());
  }

  public TransportActivity_ViewBinding(final TransportActivity target, View source) {
    this.target = target;
    View view;
    // Throws if the layout lacks this id, and names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewBackClicked'");
    // The view must be a RelativeLayout to match the field's type in TransportActivity.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewRightClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRightClicked();
      }
    });
    // Both input lookups must find ContentWithSpaceEditText, and any other widget type fails the
    // cast with an error naming the field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ContentWithSpaceEditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewGoClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.etMobile = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.tvGo = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
