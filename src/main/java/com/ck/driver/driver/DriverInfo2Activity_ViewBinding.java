/*
 * Connects a DriverInfo2Activity to its layout. The constructor looks up each view by id, stores
 * it in the matching activity field, and attaches a debounced click listener to the back view that
 * calls onViewClicked. unbind reverses this once: it nulls the activity's view fields and removes
 * the back listener. The stored target is what lets unbind detect a second call.
 */
package com.ck.driver.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ck.driver.team.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.view.roundedimageview.RoundedImageView;

public class DriverInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DriverInfo2Activity target;

  /**
   * Kept so unbind can detach the click listener installed on the back view.
   */
  private View  commonBack;

  /**
   * Binds against the window's decor view, so every lookup searches the activity's whole view
   * hierarchy.
   */
  public DriverInfo2Activity_ViewBinding(DriverInfo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverInfo2Activity_ViewBinding(final DriverInfo2Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // its view is not the requested type. The layout and the activity's field types must therefore
    // agree.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRight = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'commonRight'", TextView.class);
    target.teamHead = Utils.findRequiredViewAsType(source, R.id.team_head, "field 'teamHead'", ImageView.class);
    target.teamTvName = Utils.findRequiredViewAsType(source, R.id.team_tv_name, "field 'teamTvName'", TextView.class);
    target.teamTvTel = Utils.findRequiredViewAsType(source, R.id.team_tv_tel, "field 'teamTvTel'", TextView.class);
    target.teamTvTeg = Utils.findRequiredViewAsType(source, R.id.team_tv_teg, "field 'teamTvTeg'", TextView.class);
    target.tvXinNum = Utils.findRequiredViewAsType(source, R.id.tv_xin_num, "field 'tvXinNum'", TextView.class);
    target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex_, "field 'ivSex'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvShengfen = Utils.findRequiredViewAsType(source, R.id.tv_shengfen, "field 'tvShengfen'", TextView.class);
    target.tvCarCard = Utils.findRequiredViewAsType(source, R.id.tv_car_card, "field 'tvCarCard'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivPhotoOne = Utils.findRequiredViewAsType(source, R.id.iv_photo_one, "field 'ivPhotoOne'", ImageView.class);
    target.llImageSfZ = Utils.findRequiredViewAsType(source, R.id.ll_image_sf_z, "field 'llImageSfZ'", RelativeLayout.class);
    target.ivPhotoTwo = Utils.findRequiredViewAsType(source, R.id.iv_photo_two, "field 'ivPhotoTwo'", ImageView.class);
    target.llImageSfF = Utils.findRequiredViewAsType(source, R.id.ll_image_sf_f, "field 'llImageSfF'", RelativeLayout.class);
    target.ivPhotoThree = Utils.findRequiredViewAsType(source, R.id.iv_photo_three, "field 'ivPhotoThree'", ImageView.class);
    target.llImageJia = Utils.findRequiredViewAsType(source, R.id.ll_image_jia, "field 'llImageJia'", RelativeLayout.class);
    target.ivPhotoFour = Utils.findRequiredViewAsType(source, R.id.iv_photo_four, "field 'ivPhotoFour'", ImageView.class);
    target.llImageYyzz = Utils.findRequiredViewAsType(source, R.id.ll_image_yyzz, "field 'llImageYyzz'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here the field names and the layout ids are spelled differently (for example ivPhotoSix
    // is bound to iv_phono_sex). A layout rename must be matched against the id in this call, not
    // against the field name.
    target.ivPhotoFive = Utils.findRequiredViewAsType(source, R.id.iv_phono_five, "field 'ivPhotoFive'", ImageView.class);
    target.ivPhotoSix = Utils.findRequiredViewAsType(source, R.id.iv_phono_sex, "field 'ivPhotoSix'", ImageView.class);
    target.iv_take = Utils.findRequiredViewAsType(source, R.id.iv_take, "field 'iv_take'", ImageView.class);
    // These four are looked up as RoundedImageView, so the activity fields must be declared with
    // that type or a supertype of it.
    target.ivPhotoSeven = Utils.findRequiredViewAsType(source, R.id.iv_phono_sever, "field 'ivPhotoSeven'", RoundedImageView.class);
    target.ivPhotoEight = Utils.findRequiredViewAsType(source, R.id.iv_phono_egit, "field 'ivPhotoEight'", RoundedImageView.class);
    target.ivPhotoNine = Utils.findRequiredViewAsType(source, R.id.iv_phono_nine, "field 'ivPhotoNine'", RoundedImageView.class);
    target.ivPhotoTen = Utils.findRequiredViewAsType(source, R.id.iv_phono_ten, "field 'ivPhotoTen'", RoundedImageView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBack = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work. A second unbind
    // call therefore throws instead of touching the views again.
    DriverInfo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released with their window, and any later use of
    // these fields fails with a null.
    target.commonTitle = null;
    target.commonRight = null;
    target.teamHead = null;
    target.teamTvName = null;
    target.teamTvTel = null;
    target.teamTvTeg = null;
    target.tvXinNum = null;
    target.llPeople = null;
    target.ivSex = null;
    target.tvSex = null;
    target.tvChepai = null;
    target.tvShengfen = null;
    target.tvCarCard = null;
    target.tvCarType = null;
    target.ivPhotoOne = null;
    target.llImageSfZ = null;
    target.ivPhotoTwo = null;
    target.llImageSfF = null;
    target.ivPhotoThree = null;
    target.llImageJia = null;
    target.ivPhotoFour = null;
    target.llImageYyzz = null;
    target.refreshLayout = null;
    target.ivPhotoFive = null;
    target.ivPhotoSix = null;
    target.iv_take = null;
    target.ivPhotoSeven = null;
    target.ivPhotoEight = null;
    target.ivPhotoNine = null;
    target.ivPhotoTen = null;

    // Removing the listener drops the anonymous listener that references the activity, so the back
    // view no longer keeps the activity reachable.
    commonBack.setOnClickListener(null);
    commonBack = null;
  }
}
