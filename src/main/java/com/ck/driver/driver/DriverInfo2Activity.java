/*
 * Shows one driver's profile without offering any edits. A starter puts a DriverInfo in the
 * launching intent, and initViews reads it back and fills the text views with its values or a
 * placeholder. It also loads the driver's document photos into image views and makes each image
 * open a larger view when tapped. Data flows one way, from the intent extra through the driverInfo
 * field into the views, and nothing here changes or saves it. Apart from the image taps, the back
 * button in the title bar is the only action.
 */
package com.ck.driver.driver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.ck.driver.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.model.DriverInfo;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.view.roundedimageview.RoundedImageView;

public class DriverInfo2Activity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.team_head)
    ImageView teamHead;
    @BindView(R.id.team_tv_name)
    TextView teamTvName;
    @BindView(R.id.team_tv_teg)
    TextView teamTvTeg;
    @BindView(R.id.team_tv_tel)
    TextView teamTvTel;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.ll_image_sf_z)
    RelativeLayout llImageSfZ;
    @BindView(R.id.ll_image_sf_f)
    RelativeLayout llImageSfF;
    @BindView(R.id.ll_image_jia)
    RelativeLayout llImageJia;
    @BindView(R.id.ll_image_yyzz)
    RelativeLayout llImageYyzz;
    @BindView(R.id.tv_xin_num)
    TextView tvXinNum;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_sex_)
    ImageView ivSex;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_shengfen)
    TextView tvShengfen;
    @BindView(R.id.tv_car_card)
    TextView tvCarCard;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.iv_photo_one)
    ImageView ivPhotoOne;
    @BindView(R.id.iv_photo_two)
    ImageView ivPhotoTwo;
    @BindView(R.id.iv_photo_three)
    ImageView ivPhotoThree;
    @BindView(R.id.iv_photo_four)
    ImageView ivPhotoFour;
    @BindView(R.id.iv_phono_egit)
    RoundedImageView ivPhotoEight;
    @BindView(R.id.iv_take)
    ImageView iv_take;
    @BindView(R.id.iv_phono_five)
    ImageView ivPhotoFive;
    @BindView(R.id.iv_phono_sex)
    ImageView ivPhotoSix;
    @BindView(R.id.iv_phono_sever)
    RoundedImageView ivPhotoSeven;
    @BindView(R.id.iv_phono_nine)
    RoundedImageView ivPhotoNine;
    @BindView(R.id.iv_phono_ten)
    RoundedImageView ivPhotoTen;
    /**
     * Set once in initViews from the intent. The click lambdas read it when tapped, not when they
     * are created.
     */
    private DriverInfo driverInfo;

    @Override
    public int getLayout() {
        return com.ck.driver.team.R.layout.activity_driver_info2;
    }

    /**
     * The key "data" must match the one initViews reads. initViews reads the value back with
     * getSerializableExtra and casts it, so it must arrive as a Serializable extra.
     */
    public static void StartActivity(Activity activity, DriverInfo driverInfo) {
        Intent intent = new Intent(activity, DriverInfo2Activity.class);
        intent.putExtra("data", driverInfo);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        commonRight.setVisibility(View.INVISIBLE);
        commonTitle.setText("个人信息");
        // Null when the activity is started without the extra. In that case the whole block below
        // is skipped, and the screen keeps only the title and hidden right button set above.
        driverInfo = (DriverInfo) getIntent().getSerializableExtra("data");
        if (driverInfo != null) {
            teamHead.setVisibility(View.VISIBLE);
            GlideUtils.GloadCricle(getActivity(), teamHead, driverInfo.getHeadPortraitUrl(), com.ck.driver.team.R.mipmap.img_haed_photo);
            // Every enlarge handler passes iv_take as the view argument to lookPhoto, along with
            // the same URL and placeholder used to load the thumbnail.
            teamHead.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getHeadPortraitUrl(), com.ck.driver.team.R.mipmap.img_haed_photo);
            });
            teamTvName.setText(TextUtils.isEmpty(driverInfo.getName()) ? "暂无" : driverInfo.getName());
            // The phone line falls back to the account when the phone number is empty. Unlike the
            // other text fields it never shows the placeholder.
            teamTvTel.setText(TextUtils.isEmpty(driverInfo.getPhoneNum()) ? driverInfo.getDriverUserAccount() : driverInfo.getPhoneNum());
            // A null gender counts as 0. For example, null or 0 shows the woman icon and 女, and 1
            // shows the man icon and 男. Any other value, such as 2, matches neither branch and
            // leaves both views as the layout set them.
            int sex = driverInfo.getGender() == null ? 0 : driverInfo.getGender();
            if (sex == 0) {
                ivSex.setBackgroundResource(com.ck.driver.team.R.mipmap.icon_woman);
                tvSex.setText("女");
            } else if (sex == 1) {
                ivSex.setBackgroundResource(com.ck.driver.team.R.mipmap.icon_man);
                tvSex.setText("男");
            }
            // Each of these text fields shows "暂无" when its value is empty.
            tvChepai.setText(TextUtils.isEmpty(driverInfo.getCarNumber()) ? "暂无" : driverInfo.getCarNumber());
            tvShengfen.setText(TextUtils.isEmpty(driverInfo.getIdCard()) ? "暂无" : driverInfo.getIdCard());
            tvCarCard.setText(TextUtils.isEmpty(driverInfo.getDriverLicenseLevel()) ? "暂无" : driverInfo.getDriverLicenseLevel());
            tvCarType.setText(TextUtils.isEmpty(driverInfo.getVehicleType()) ? "暂无" : driverInfo.getVehicleType());
            // Photos load through GlideUtils with nodata as the placeholder resource. The head
            // image above uses the circular loader and its own placeholder instead.
            GlideUtils.loadImageView(getActivity(), ivPhotoOne, driverInfo.getIdCardUrl(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoTwo, driverInfo.getIdCardBackUrl(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoThree, driverInfo.getDriverLicenseUrl(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoFour, driverInfo.getDriverLicenseBackUrl(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoFive, driverInfo.getPostCard(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoSix, driverInfo.getTransportCertificate(), com.ck.driver.team.R.mipmap.nodata);
            // Pairings follow the getters, not the view names. ivPhotoSeven shows the tractor left
            // image and ivPhotoEight the tractor right one.
            GlideUtils.loadImageView(getActivity(), ivPhotoSeven, driverInfo.getTractorDrivingLeft(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoEight, driverInfo.getTractorDrivingRight(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoNine, driverInfo.getTrailerDrivingLeft(), com.ck.driver.team.R.mipmap.nodata);
            GlideUtils.loadImageView(getActivity(), ivPhotoTen, driverInfo.getTrailerDrivingRight(), com.ck.driver.team.R.mipmap.nodata);

            // Handlers are set only inside this block, so without a driver none of these images
            // responds to taps.
            ivPhotoOne.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getIdCardUrl(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoTwo.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getIdCardBackUrl(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoThree.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getDriverLicenseUrl(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoFour.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getDriverLicenseBackUrl(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoFive.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getPostCard(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoSix.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getTransportCertificate(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoSeven.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getTractorDrivingLeft(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoEight.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getTractorDrivingRight(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoNine.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getTrailerDrivingLeft(), com.ck.driver.team.R.mipmap.nodata);
            });
            ivPhotoTen.setOnClickListener(v -> {
                LookImageUtils.lookPhoto(getActivity(), iv_take, driverInfo.getTrailerDrivingRight(), com.ck.driver.team.R.mipmap.nodata);
            });

        }
    }

    /**
     * Bound through ButterKnife to the title bar's back view. It delegates to finshActivity,
     * inherited from BaseActivity.
     */
    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }
}
