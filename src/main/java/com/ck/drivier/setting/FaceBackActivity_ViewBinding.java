/*
 * Binds the FaceBackActivity layout's views to the activity's fields and wires clicks on the back
 * area, the six category labels and the submit button to its handlers. Each clickable view is
 * found, cast into its activity field where one exists, and kept in a private field here. It then
 * gets a DebouncingOnClickListener. unbind nulls the activity fields, removes every listener and
 * drops the kept views; a second call throws.
 */
package com.ck.drivier.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.app.R;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.HintEditText;

public class FaceBackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private FaceBackActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners. commonTitle, commonRight,
   * hintAdmin, etContact and etMobile have no click binding and no field here.
   */
  private View commonBackView;
  private View tvErrorView;
  private View tvErrorAppView;
  private View tvPayErrorView;
  private View tvTuAppView;
  private View tvZhanghView;
  private View tvOtherView;
  private View tvGoView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be in
   * place.
   */
  public FaceBackActivity_ViewBinding(FaceBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and throws when an id is missing or the view has the wrong class. The
   * layout must therefore contain common_back, common_title, common_right, the six label ids,
   * hint_admin, et_code, et_mobile and tv_go.
   */
  public FaceBackActivity_ViewBinding(final FaceBackActivity target, View source) {
    this.target = target;

    View view;
    // Here the back area is clickable and routes to onViewClicked, which finishes the activity.
    // The header's right view is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewErrorClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The six label listeners each call one activity method, and every one of those methods passes
    // its label to setTagView to flip its selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewErrorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_app, "field 'tvErrorApp' and method 'onViewAppErrorClicked'");
    target.tvErrorApp = Utils.castView(view, R.id.tv_error_app, "field 'tvErrorApp'", TextView.class);
    tvErrorAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAppErrorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_error, "field 'tvPayError' and method 'onViewPayClicked'");
    target.tvPayError = Utils.castView(view, R.id.tv_pay_error, "field 'tvPayError'", TextView.class);
    tvPayErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tu_app, "field 'tvTuApp' and method 'onViewAppClicked'");
    target.tvTuApp = Utils.castView(view, R.id.tv_tu_app, "field 'tvTuApp'", TextView.class);
    tvTuAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhangh, "field 'tvZhangh' and method 'onViewZhangClicked'");
    target.tvZhangh = Utils.castView(view, R.id.tv_zhangh, "field 'tvZhangh'", TextView.class);
    tvZhanghView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewZhangClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewOtherClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOtherClicked();
      }
    });
    target.hintAdmin = Utils.findRequiredViewAsType(source, R.id.hint_admin, "field 'hintAdmin'", HintEditText.class);
    // et_code fills etContact, which submit reads and trims as the contact.
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etContact'", EditText.class);
    // etMobile must be a ContentWithSpaceEditText, because submit reads it through
    // getTextWithoutSpace.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ContentWithSpaceEditText.class);
    // tv_go is bound only for its click and has no activity field; it triggers onViewGoClicked,
    // which validates the inputs and submits.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewGoClicked'");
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
    FaceBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.tvError = null;
    target.tvErrorApp = null;
    target.tvPayError = null;
    target.tvTuApp = null;
    target.tvZhangh = null;
    target.tvOther = null;
    target.hintAdmin = null;
    target.etContact = null;
    target.etMobile = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvErrorAppView.setOnClickListener(null);
    tvErrorAppView = null;
    tvPayErrorView.setOnClickListener(null);
    tvPayErrorView = null;
    tvTuAppView.setOnClickListener(null);
    tvTuAppView = null;
    tvZhanghView.setOnClickListener(null);
    tvZhanghView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
