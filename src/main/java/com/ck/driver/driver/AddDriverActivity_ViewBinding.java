/*
 * Wires an AddDriverActivity's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by id under a root view, casts it to the field's type
 * and stores it on the activity. Views that take taps also get a debouncing listener that calls a
 * handler method on the activity, and each of those views is kept in a private field of this
 * class. unbind clears the activity's fields, detaches every stored listener and drops the
 * references. It may run only once after construction, and a second call throws.
 */
package com.ck.driver.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.roundedimageview.RoundedImageView;

public class AddDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. Its null state is what makes a second unbind
   * fail.
   */
  private AddDriverActivity target;

  /**
   * Each view field below holds a view that received a listener, so unbind can reach it and remove
   * that listener, even for views the activity keeps no field for.
   */
  private View view2131230865;

  private View view2131230892;

  private View view2131230905;

  private View view2131230867;

  private View view2131230869;

  private View view2131230871;

  private View view2131230873;

  private View view2131231157;

  private View view2131230877;

  private View view2131230580;

  private View view2131231050;

  private View view2131231017;

  private View view2131231031;

  private View view2131230980;

  private View view2131230987;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be in
   * place before this runs, or the required lookups below fail.
   */
  public AddDriverActivity_ViewBinding(AddDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException carrying its description string when the
   * id is absent under source, and castView throws when the view is of another type. A layout
   * change that drops or retypes any of these views therefore fails here, at bind time, rather
   * than at first use.
   */
  public AddDriverActivity_ViewBinding(final AddDriverActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener. It is cast for the field and
    // then kept in that view's own listener field.
    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.driver_head_images, "field 'driverHeadImages' and method 'onViewHeaderClicked'");
    target.driverHeadImages = Utils.castView(view, R.id.driver_head_images, "field 'driverHeadImages'", ImageView.class);
    view2131230865 = view;
    // The anonymous listener captures target, which is why unbind must remove it later. Debouncing
    // ignores clicks that arrive right after one it has just handled, so a quick double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewHeaderClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // etPhone and etCard are bound as ContentWithSpaceEditText rather than plain EditText, so the
    // layout must declare that class under these ids or the cast fails.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ContentWithSpaceEditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.te_sex, "field 'teSex' and method 'onViewSexClicked'");
    target.teSex = Utils.castView(view, R.id.te_sex, "field 'teSex'", TextView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_j_code, "field 'tvJCode' and method 'onViewJCodeClicked'");
    target.tvJCode = Utils.castView(view, R.id.tv_j_code, "field 'tvJCode'", TextView.class);
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJCodeClicked();
      }
    });
    target.ivPhotoOne = Utils.findRequiredViewAsType(source, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    // The five delete icons and the five ll_image containers further down all route to the
    // one-argument onViewClicked. It receives the tapped view as p0, so one handler serves all
    // ten.
    view = Utils.findRequiredView(source, R.id.iv_photo_one_del, "field 'ivPhotoOneDel' and method 'onViewClicked'");
    target.ivPhotoOneDel = Utils.castView(view, R.id.iv_photo_one_del, "field 'ivPhotoOneDel'", ImageView.class);
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoTwo = Utils.findRequiredViewAsType(source, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel' and method 'onViewClicked'");
    target.ivPhotoTwoDel = Utils.castView(view, R.id.iv_photo_two_del, "field 'ivPhotoTwoDel'", ImageView.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoThree = Utils.findRequiredViewAsType(source, R.id.iv_photo_three, "field 'ivPhotoThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel' and method 'onViewClicked'");
    target.ivPhotoThreeDel = Utils.castView(view, R.id.iv_photo_three_del, "field 'ivPhotoThreeDel'", ImageView.class);
    view2131230871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoFour = Utils.findRequiredViewAsType(source, R.id.iv_photo_four, "field 'ivPhotoFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_four_del, "field 'ivPhotoFourDel' and method 'onViewClicked'");
    target.ivPhotoFourDel = Utils.castView(view, R.id.iv_photo_four_del, "field 'ivPhotoFourDel'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as ImageView, so the layout must hold an ImageView under this id.
    target.tv_image = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tv_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSaveClicked();
      }
    });
    // Among the photo fields, only ivPhotoFive is typed RoundedImageView. The lookup fails if the
    // layout has a plain ImageView here.
    target.ivPhotoFive = Utils.findRequiredViewAsType(source, R.id.iv_photo_five, "field 'ivPhotoFive'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_five_del, "field 'ivPhotoFiveDel' and method 'onViewClicked'");
    target.ivPhotoFiveDel = Utils.castView(view, R.id.iv_photo_five_del, "field 'ivPhotoFiveDel'", ImageView.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound only to a method. The activity gets no field for them, and
    // unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    view2131230580 = view;
    // common_back calls the no-argument onViewClicked overload, unlike the views around it, which
    // pass the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_sf_z, "method 'onViewClicked'");
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_sf_f, "method 'onViewClicked'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_jia, "method 'onViewClicked'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_yyzz, "method 'onViewClicked'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image_five, "method 'onViewClicked'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The target check at the start turns a second call into an
   * IllegalStateException instead of a NullPointerException on the already cleared listener
   * fields.
   */
  @Override
  public void unbind() {
    AddDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked cleared before any field is touched.
    this.target = null;

    // Only the activity's references are nulled here. The views themselves stay in the layout.
    target.commonTitle = null;
    target.commonRight = null;
    target.driverHeadImages = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;
    target.teSex = null;
    target.tvJCode = null;
    target.ivPhotoOne = null;
    target.ivPhotoOneDel = null;
    target.ivPhotoTwo = null;
    target.ivPhotoTwoDel = null;
    target.ivPhotoThree = null;
    target.ivPhotoThreeDel = null;
    target.ivPhotoFour = null;
    target.ivPhotoFourDel = null;
    target.tv_image = null;
    target.tvSave = null;
    target.ivPhotoFive = null;
    target.ivPhotoFiveDel = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the activity. The field is then dropped, so this object no longer holds the view either.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230580.setOnClickListener(null);
    view2131230580 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
