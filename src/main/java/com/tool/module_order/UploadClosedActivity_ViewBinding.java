/*
 * Connects views from the activity layout to UploadClosedActivity's fields and click methods, and
 * later undoes that. The two-argument constructor looks up each required view by id, casts it to
 * the field's type, and sets a debouncing click listener that calls the matching handler. The
 * one-argument form uses the window's decor view as the root. unbind clears the fields and
 * listeners and may run only once.
 */
package com.tool.module_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadClosedActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private UploadClosedActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  private View commonRightView;
  private View ivPhotoView;
  private View ivPhotoDelView;
  private View addImageView;
  private View goView;

  public UploadClosedActivity_ViewBinding(UploadClosedActivity target) {
    // Lookups start from the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UploadClosedActivity_ViewBinding(final UploadClosedActivity target, View source) {
    this.target = target;

    View view;
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", RelativeLayout.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // One lookup serves both the field and the listener; the description string names both in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'commonRight' and method 'onViewBackClicked'");
    target.commonRight = Utils.castView(view, R.id.common_right, "field 'commonRight'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // setImage later replaces this listener with one that calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_del, "field 'ivPhotoDel' and method 'onViewDelClicked'");
    target.ivPhotoDel = Utils.castView(view, R.id.iv_photo_del, "field 'ivPhotoDel'", ImageView.class);
    ivPhotoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_image, "field 'ivAddImage' and method 'onViewSelectPicClicked'");
    target.ivAddImage = Utils.castView(view, R.id.rl_add_image, "field 'ivAddImage'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSelectPicClicked();
      }
    });
    target.imageview_path = Utils.findRequiredViewAsType(source, R.id.imageview_path, "field 'imageview_path'", ImageView.class);
    // tv_go is bound only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewGoClicked'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UploadClosedActivity target = this.target;
    // A second call throws here instead of running on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRight = null;
    target.ivPhoto = null;
    target.ivPhotoDel = null;
    target.ivAddImage = null;
    target.imageview_path = null;

    // The listeners are removed so these views no longer reference the activity.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivPhotoDelView.setOnClickListener(null);
    ivPhotoDelView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
