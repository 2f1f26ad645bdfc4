/*
 * Binds the views of a ComplaintActivity layout to the activity's fields and sends clicks on them
 * to its handler methods; unbind later undoes all of it. The constructor looks up each view under
 * a root view and casts it to its declared widget class. For each clickable view it installs a
 * DebouncingOnClickListener that calls one activity method, and it keeps that view in a private
 * field here so unbind can detach the listener. The binder holds the activity until unbind runs,
 * and a second unbind throws.
 */
package com.ck.drivier.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.app.R;
import com.tool.component.view.HintEditText;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it to null, and that null is how
   * unbind recognises an earlier call.
   */
  private ComplaintActivity target;

  /**
   * These fields keep the clickable views only so unbind can remove their listeners. Views with no
   * click handler (commonBack, commonTitle, the three photo ImageViews and hintAdmin) get no field
   * here.
   */
  private View commonRightView;
  private View tvErrorView;
  private View tvErrorAppView;
  private View tvPayErrorView;
  private View tvTuAppView;
  private View tvZhanghView;
  private View tvOtherView;
  private View ivPhotoOneAddView;
  private View ivPhotoOneDelView;
  private View ivPhotoTwoAddView;
  private View ivPhotoTwoDelView;
  private View ivPhotoThreeAddView;
  private View ivPhotoThreeDelView;
  private View tvGoView;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered. The
   * activity's content view must already be set, or the required lookups below throw.
   */
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butter Knife's Utils throws when an id is absent under source or the
   * view is not of the cast class, and its message names the quoted field or method. The layout
   * must therefore contain every id used here.
   */
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // One local is reused for each clickable view in the same order: find it, cast it into the
    // activity field, store it in this binder's field, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    // In this binding common_right, not common_back, is the clickable header view and routes to
    // onViewClicked. The debouncing listener ignores a rapid repeat tap until it re-enables
    // itself, so a double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each of the six category labels gets its own no-argument handler on the activity. The
    // binding only forwards the click; any selection state lives in the activity.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewErrorClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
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
    // The three photo slots share one pattern: an add ImageView whose click goes to a no-argument
    // handler, a plain ImageView for the picture, and a delete ImageView whose handler receives
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_photo_one_add, "field 'ivPhotoOneAdd' and method 'onViewOneClicked'");
    target.ivPhotoOneAdd = Utils.castView(view, R.id.iv_photo_one_add, "field 'ivPhotoOneAdd'", ImageView.class);
    ivPhotoOneAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOneClicked();
      }
    });
    // The picture views are bound as fields only and have no listener, so tapping the picture
    // itself does nothing through this binding.
    target.ivPhotoOne = Utils.findRequiredViewAsType(source, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_one_del, "field 'ivPhotoOneDel' and method 'onViewOneDelClicked'");
    target.ivPhotoOneDel = Utils.castView(view, R.id.iv_photo_one_del, "field 'ivPhotoOneDel'", ImageView.class);
    ivPhotoOneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Delete handlers get p0, the clicked view, which here is always ivPhotoOneDel. This lets
        // one activity method tell the slots apart if it inspects the view.
        target.onViewOneDelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_two_add, "field 'ivPhotoTwoAdd' and method 'onViewTwoClicked'");
    target.ivPhotoTwoAdd = Utils.castView(view, R.id.iv_photo_two_add, "field 'ivPhotoTwoAdd'", ImageView.class);
    ivPhotoTwoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTwoClicked();
      }
    });
    target.ivPhotoTwo = Utils.findRequiredViewAsType(source, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel' and method 'onViewTwoDelClicked'");
    target.ivPhotoTwoDel = Utils.castView(view, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel'", ImageView.class);
    ivPhotoTwoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same delete pattern as slot one; p0 is ivPhotoTwoDel.
        target.onViewTwoDelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_three_add, "field 'ivPhotoThreeAdd' and method 'onViewThreeClicked'");
    target.ivPhotoThreeAdd = Utils.castView(view, R.id.iv_photo_three_add, "field 'ivPhotoThreeAdd'", ImageView.class);
    ivPhotoThreeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewThreeClicked();
      }
    });
    target.ivPhotoThree = Utils.findRequiredViewAsType(source, R.id.iv_photo_three, "field 'ivPhotoThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel' and method 'onViewThreeDelClicked'");
    target.ivPhotoThreeDel = Utils.castView(view, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel'", ImageView.class);
    ivPhotoThreeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same delete pattern; p0 is ivPhotoThreeDel.
        target.onViewThreeDelClicked(p0);
      }
    });
    // hintAdmin is the custom HintEditText; a different widget class at this id makes the lookup
    // throw.
    target.hintAdmin = Utils.findRequiredViewAsType(source, R.id.hint_admin, "field 'hintAdmin'", HintEditText.class);
    // tv_go is bound for its click only. The activity has no field for it, so tvGoView holds the
    // sole reference and unbind clears its listener.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewGOClicked'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGOClicked();
      }
    });
  }

  /**
   * Reads target into a local before nulling the field, so the rest of the method can still clear
   * the activity's fields. Nulling it first makes a second call throw IllegalStateException
   * instead of touching views that are already released.
   */
  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields first, so the activity no longer holds these views after
    // unbind.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.tvError = null;
    target.tvErrorApp = null;
    target.tvPayError = null;
    target.tvTuApp = null;
    target.tvZhangh = null;
    target.tvOther = null;
    target.ivPhotoOneAdd = null;
    target.ivPhotoOne = null;
    target.ivPhotoOneDel = null;
    target.ivPhotoTwoAdd = null;
    target.ivPhotoTwo = null;
    target.ivPhotoTwoDel = null;
    target.ivPhotoThreeAdd = null;
    target.ivPhotoThree = null;
    target.ivPhotoThreeDel = null;
    target.hintAdmin = null;

    // Each listener is detached before its reference is dropped. After this, none of the views
    // reaches the activity through the anonymous listeners created in the constructor.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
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
    ivPhotoOneAddView.setOnClickListener(null);
    ivPhotoOneAddView = null;
    ivPhotoOneDelView.setOnClickListener(null);
    ivPhotoOneDelView = null;
    ivPhotoTwoAddView.setOnClickListener(null);
    ivPhotoTwoAddView = null;
    ivPhotoTwoDelView.setOnClickListener(null);
    ivPhotoTwoDelView = null;
    ivPhotoThreeAddView.setOnClickListener(null);
    ivPhotoThreeAddView = null;
    ivPhotoThreeDelView.setOnClickListener(null);
    ivPhotoThreeDelView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
