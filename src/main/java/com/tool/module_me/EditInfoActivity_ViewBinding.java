/*
 * Binds the views of an EditInfoActivity to its fields and click handlers through ButterKnife's
 * Unbinder contract, and later undoes that binding. The constructor looks up each required view
 * under a root view and stores it in the activity's field. For views that take clicks, it attaches
 * a DebouncingOnClickListener that forwards to a handler method on the activity. Each clickable
 * view is also kept in a private field here so that unbind can detach its listener. unbind works
 * once: it clears the activity's view fields, removes every listener and drops this binder's own
 * references.
 */
package com.tool.module_me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tool.component.view.ContentWithSpaceEditText;

/**
 * Holds the target plus fifteen View fields, one per click listener it installs; each is set in
 * the constructor and set back to null in unbind.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that bindings were
   * already cleared.
   */
  private EditInfoActivity target;

  /**
   * Keeps the tv_sex view so its listener can be removed later; each viewXXXX field below plays
   * the same role for the view assigned to it in the constructor.
   */
  private View view7f0b0148;

  private View view7f0b0153;

  private View view7f0b008f;

  private View view7f0b0093;

  private View view7f0b00a4;

  private View view7f0b0091;

  private View view7f0b00a2;

  private View view7f0b008d;

  private View view7f0b008b;

  private View view7f0b00a3;

  private View view7f0b0044;

  private View view7f0b00a0;

  private View view7f0b00a5;

  private View view7f0b00a6;

  private View view7f0b0146;

  /**
   * Searches the window's decor view, so each id may sit anywhere in the activity's window; if the
   * content view has not been set yet, the required lookups find nothing and throw.
   */
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is missing or the view has the wrong type, using the quoted
   * description in its message; binding stops at that point, and fields assigned before it stay
   * set.
   */
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: it is found, cast into the activity field,
    // remembered in a binder field, then given a listener.
    View view;
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.driverHeadImages = Utils.findRequiredViewAsType(source, R.id.driver_head_images, "field 'driverHeadImages'", ImageView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The layout must declare et_phone as a ContentWithSpaceEditText, or the cast check throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ContentWithSpaceEditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    // For a view that is both a field and a click target, the lookup is done once as a plain View,
    // then castView checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewsexClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view7f0b0148 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler receives the clicked view itself, here the tv_sex view.
        target.onViewsexClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewTypeClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f0b0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewTypeClicked(clicked);
      }
    });
    target.ivPhotoOne = Utils.findRequiredViewAsType(source, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_one_del, "field 'ivPhotoOneDel' and method 'onViewdelOneClicked'");
    target.ivPhotoOneDel = Utils.castView(view, R.id.iv_photo_one_del, "field 'ivPhotoOneDel'", ImageView.class);
    view7f0b008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewdelOneClicked(clicked);
      }
    });
    target.ivPhotoTwo = Utils.findRequiredViewAsType(source, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel' and method 'onViewdelTwoClicked'");
    target.ivPhotoTwoDel = Utils.castView(view, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel'", ImageView.class);
    view7f0b0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewdelTwoClicked(clicked);
      }
    });
    // ll_image_sf_f is both a field and a click target, like tv_sex above.
    view = Utils.findRequiredView(source, R.id.ll_image_sf_f, "field 'llImageSfF' and method 'onViewfaClicked'");
    target.llImageSfF = Utils.castView(view, R.id.ll_image_sf_f, "field 'llImageSfF'", LinearLayout.class);
    view7f0b00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewfaClicked takes no argument, so the clicked view is not passed on.
        target.onViewfaClicked();
      }
    });
    target.ivPhotoThree = Utils.findRequiredViewAsType(source, R.id.iv_photo_three, "field 'ivPhotoThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel' and method 'onViewdelThreeClicked'");
    target.ivPhotoThreeDel = Utils.castView(view, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel'", ImageView.class);
    view7f0b0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewdelThreeClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_jia, "field 'llImageJia' and method 'onViewJiaClicked'");
    target.llImageJia = Utils.castView(view, R.id.ll_image_jia, "field 'llImageJia'", LinearLayout.class);
    view7f0b00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewJiaClicked();
      }
    });
    target.ivPhotoFour = Utils.findRequiredViewAsType(source, R.id.iv_photo_four, "field 'ivPhotoFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_four_del, "field 'ivPhotoFourDel' and method 'onViewdelFourClicked'");
    target.ivPhotoFourDel = Utils.castView(view, R.id.iv_photo_four_del, "field 'ivPhotoFourDel'", ImageView.class);
    view7f0b008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewdelFourClicked(clicked);
      }
    });
    target.ivImageFive = Utils.findRequiredViewAsType(source, R.id.iv_image_five, "field 'ivImageFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_five_del, "field 'ivPhotoFiveDel' and method 'onViewFiveDelClicked'");
    target.ivPhotoFiveDel = Utils.castView(view, R.id.iv_photo_five_del, "field 'ivPhotoFiveDel'", ImageView.class);
    view7f0b008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewFiveDelClicked(clicked);
      }
    });
    // The field is llImageMaver, and clicks go to onViewFiveSelelctClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_image_maver, "field 'llImageMaver' and method 'onViewFiveSelelctClicked'");
    target.llImageMaver = Utils.castView(view, R.id.ll_image_maver, "field 'llImageMaver'", LinearLayout.class);
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewFiveSelelctClicked(clicked);
      }
    });
    // common_back gets no activity field, so this binder's field is the only reference kept for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    view7f0b0044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The click target is ll_head_top, while the head image itself is bound above to
    // driverHeadImages without a listener.
    view = Utils.findRequiredView(source, R.id.ll_head_top, "method 'onViewUploadHeadClicked'");
    view7f0b00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewUploadHeadClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_sf_z, "method 'onViewsfClicked'");
    view7f0b00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewsfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_yyzz, "method 'onViewYYzzClicked'");
    view7f0b00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewYYzzClicked();
      }
    });
    // tv_save is the last view bound; a failure before it leaves the save button with no listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewSaveClicked'");
    view7f0b0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewSaveClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later call fails fast, even if cleanup below is
    // interrupted.
    this.target = null;

    // Releases the activity's references to its views; fields set in the constructor are cleared
    // here, and common_back, ll_head_top, ll_image_sf_z, ll_image_yyzz and tv_save had no field to
    // clear.
    target.commonTitle = null;
    target.commonRight = null;
    target.driverHeadImages = null;
    target.imageview = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;
    target.tvSex = null;
    target.tvType = null;
    target.ivPhotoOne = null;
    target.ivPhotoOneDel = null;
    target.ivPhotoTwo = null;
    target.ivPhotoTwoDel = null;
    target.llImageSfF = null;
    target.ivPhotoThree = null;
    target.ivPhotoThreeDel = null;
    target.llImageJia = null;
    target.ivPhotoFour = null;
    target.ivPhotoFourDel = null;
    target.ivImageFive = null;
    target.ivPhotoFiveDel = null;
    target.llImageMaver = null;

    // Each anonymous listener captures target, so removing it stops the views from holding onto
    // the activity; the binder field is then cleared too.
    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
    view7f0b0153.setOnClickListener(null);
    view7f0b0153 = null;
    view7f0b008f.setOnClickListener(null);
    view7f0b008f = null;
    view7f0b0093.setOnClickListener(null);
    view7f0b0093 = null;
    view7f0b00a4.setOnClickListener(null);
    view7f0b00a4 = null;
    view7f0b0091.setOnClickListener(null);
    view7f0b0091 = null;
    view7f0b00a2.setOnClickListener(null);
    view7f0b00a2 = null;
    view7f0b008d.setOnClickListener(null);
    view7f0b008d = null;
    view7f0b008b.setOnClickListener(null);
    view7f0b008b = null;
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
    view7f0b0044.setOnClickListener(null);
    view7f0b0044 = null;
    view7f0b00a0.setOnClickListener(null);
    view7f0b00a0 = null;
    view7f0b00a5.setOnClickListener(null);
    view7f0b00a5 = null;
    view7f0b00a6.setOnClickListener(null);
    view7f0b00a6 = null;
    // The fifteen removals mirror the fifteen setOnClickListener calls in the constructor; a view
    // added there needs a matching pair here.
    view7f0b0146.setOnClickListener(null);
    view7f0b0146 = null;
  }
}
