/*
 * Connects the views of an AddCarActivity's inflated layout to its fields and click handlers in
 * the ButterKnife style, and later disconnects them. The constructor looks up each required view
 * by resource id and casts it into the matching activity field. For clickable views it installs a
 * debouncing listener that forwards to one of the activity's handler methods, and keeps that view
 * in one of this object's own fields. unbind() reverses this once: it clears the activity's
 * fields, removes every stored listener and drops the references. The layout must already be
 * inflated when the binding is built, and a second unbind() throws.
 */
package com.ck.driver.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.tool.component.view.roundedimageview.RoundedImageView;

/**
 * Holds the bound activity plus one View per click-wired element, so unbind() can detach exactly
 * the listeners this constructor installed.
 */
public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here means the bindings were already cleared.
   */
  private AddCarActivity target;

  /**
   * Each View field below keeps a view that got a listener in the constructor, including views
   * like the back button and the three extra containers that have no matching activity field.
   */
  private View carHeadImageView;

  private View tvChepaiQianView;

  private View tvBiaozhunaView;

  private View llImagesJiaView;

  private View llIamgesBaodanView;

  private View ivPhotoOneDelView;

  private View ivPhotoTwoDelView;

  private View tvSaveView;

  private View ivPhotoGDelView;

  private View ivPhotoG1DelView;

  private View ivPhotoYDelView;

  private View commonBackView;

  private View llImagesJiaGView;

  private View llIamgesBaodanG1View;

  private View llImagesJiaYView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content hierarchy;
   * building the binding before the activity sets its content view makes the first required lookup
   * fail.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in a fixed order. A missing id makes findRequiredView throw
   * IllegalStateException with the given field and method description, and a view of another class
   * makes castView throw, so a layout mismatch fails here rather than at first use.
   */
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view: it is found once, cast into the activity
    // field, saved for unbind, then given its listener.
    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_head_image, "field 'carHeadImage' and method 'onViewImageClicked'");
    target.carHeadImage = Utils.castView(view, R.id.car_head_image, "field 'carHeadImage'", ImageView.class);
    carHeadImageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a quick double tap on the image reaches onViewImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chepai_qian, "field 'tvChepaiQian' and method 'onViewQianClicked'");
    target.tvChepaiQian = Utils.castView(view, R.id.tv_chepai_qian, "field 'tvChepaiQian'", TextView.class);
    tvChepaiQianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewQianClicked();
      }
    });
    // Input and display-only views such as this one get a field but no listener, so unbind() only
    // has to null them.
    target.etChepaiQian = Utils.findRequiredViewAsType(source, R.id.et_chepai_qian, "field 'etChepaiQian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_biaozhuna, "field 'tvBiaozhuna' and method 'onViewSelectClicked'");
    target.tvBiaozhuna = Utils.castView(view, R.id.tv_biaozhuna, "field 'tvBiaozhuna'", TextView.class);
    tvBiaozhunaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSelectClicked();
      }
    });
    target.txDriverSelect = Utils.findRequiredViewAsType(source, R.id.tx_driver_select, "field 'txDriverSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_images_jia, "field 'llImagesJia' and method 'onViewClicked'");
    target.llImagesJia = Utils.castView(view, R.id.ll_images_jia, "field 'llImagesJia'", RelativeLayout.class);
    llImagesJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the image containers and delete buttons all
        // reach the same onViewClicked(View) method, and the argument is the only thing that tells
        // those callers apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iamges_baodan, "field 'llIamgesBaodan' and method 'onViewClicked'");
    target.llIamgesBaodan = Utils.castView(view, R.id.ll_iamges_baodan, "field 'llIamgesBaodan'", RelativeLayout.class);
    llIamgesBaodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoOne = Utils.findRequiredViewAsType(source, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_one_del, "field 'ivPhotoOneDel' and method 'onViewClicked'");
    target.ivPhotoOneDel = Utils.castView(view, R.id.iv_photo_one_del, "field 'ivPhotoOneDel'", ImageView.class);
    ivPhotoOneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ivPhotoTwo = Utils.findRequiredViewAsType(source, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel' and method 'onViewClicked'");
    target.ivPhotoTwoDel = Utils.castView(view, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel'", ImageView.class);
    ivPhotoTwoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewSaveClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSaveClicked();
      }
    });
    // These three photo fields are typed as RoundedImageView, so the views at their ids must be
    // that class or castView throws.
    target.ivPhotoOneG = Utils.findRequiredViewAsType(source, R.id.iv_photo_one_g, "field 'ivPhotoOneG'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_g_del, "field 'ivPhotoGDel' and method 'onViewClicked'");
    target.ivPhotoGDel = Utils.castView(view, R.id.iv_photo_g_del, "field 'ivPhotoGDel'", ImageView.class);
    ivPhotoGDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoTwoG1 = Utils.findRequiredViewAsType(source, R.id.iv_photo_two_g1, "field 'ivPhotoTwoG1'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_g1_del, "field 'ivPhotoG1Del' and method 'onViewClicked'");
    target.ivPhotoG1Del = Utils.castView(view, R.id.iv_photo_g1_del, "field 'ivPhotoG1Del'", ImageView.class);
    ivPhotoG1DelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_y_del, "field 'iv_photo_y_del' and method 'onViewClicked'");
    target.iv_photo_y_del = Utils.castView(view, R.id.iv_photo_y_del, "field 'iv_photo_y_del'", ImageView.class);
    ivPhotoYDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoOneY = Utils.findRequiredViewAsType(source, R.id.iv_photo_one_y, "field 'ivPhotoOneY'", RoundedImageView.class);
    // Bound by method only: there is no activity field, so the view lives solely in
    // commonBackView, and its click calls the no-argument onViewClicked overload rather than the
    // View one used by the other click targets.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This and the next two containers are also method-only bindings; they share
    // onViewClicked(View) with the other image containers.
    view = Utils.findRequiredView(source, R.id.ll_images_jia_g, "method 'onViewClicked'");
    llImagesJiaGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iamges_baodan_g1, "method 'onViewClicked'");
    llIamgesBaodanG1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_images_jia_y, "method 'onViewClicked'");
    llImagesJiaYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and nulls target first, so a repeated call throws IllegalStateException before any field
   * is touched; then the activity fields are nulled and each stored listener removed, so the views
   * no longer reach the activity through this binding.
   */
  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.commonRight = null;
    target.carHeadImage = null;
    target.tvChepaiQian = null;
    target.etChepaiQian = null;
    target.tvBiaozhuna = null;
    target.txDriverSelect = null;
    target.llImagesJia = null;
    target.llIamgesBaodan = null;
    target.ivPhotoOne = null;
    target.ivPhotoOneDel = null;
    target.iv_image = null;
    target.ivPhotoTwo = null;
    target.ivPhotoTwoDel = null;
    target.tv_save = null;
    target.ivPhotoOneG = null;
    target.ivPhotoGDel = null;
    target.ivPhotoTwoG1 = null;
    target.ivPhotoG1Del = null;
    target.iv_photo_y_del = null;
    target.ivPhotoOneY = null;

    // All fifteen stored views were assigned in the constructor, and the check above rules out a
    // second pass, so none of them is null here; each listener is cleared before its reference is
    // dropped.
    carHeadImageView.setOnClickListener(null);
    carHeadImageView = null;
    tvChepaiQianView.setOnClickListener(null);
    tvChepaiQianView = null;
    tvBiaozhunaView.setOnClickListener(null);
    tvBiaozhunaView = null;
    llImagesJiaView.setOnClickListener(null);
    llImagesJiaView = null;
    llIamgesBaodanView.setOnClickListener(null);
    llIamgesBaodanView = null;
    ivPhotoOneDelView.setOnClickListener(null);
    ivPhotoOneDelView = null;
    ivPhotoTwoDelView.setOnClickListener(null);
    ivPhotoTwoDelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivPhotoGDelView.setOnClickListener(null);
    ivPhotoGDelView = null;
    ivPhotoG1DelView.setOnClickListener(null);
    ivPhotoG1DelView = null;
    ivPhotoYDelView.setOnClickListener(null);
    ivPhotoYDelView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    llImagesJiaGView.setOnClickListener(null);
    llImagesJiaGView = null;
    llIamgesBaodanG1View.setOnClickListener(null);
    llIamgesBaodanG1View = null;
    llImagesJiaYView.setOnClickListener(null);
    llImagesJiaYView = null;
  }
}
