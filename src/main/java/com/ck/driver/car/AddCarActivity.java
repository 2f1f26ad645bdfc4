/*
 * Lets a user enter a vehicle (plate, type, a car photo and five document photos) and submit it in
 * one of two modes. Self mode applies when no AddCarByDriver arrives in the intent: it prefills
 * from cached user info, keeps local image paths, and SaveCarTask sends them in one addCar
 * request. Driver mode applies when an AddCarByDriver is passed: each picked image is uploaded at
 * once by UploadImageTask, the returned URL is kept, and saving calls saveDriverSj with the
 * driver's fields plus those URLs. Slot codes "7" to "12" map to path0 to path5, and uploadSucess
 * is the single place that writes a slot and refreshes its view.
 */
package com.ck.driver.car;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.CustomBottomPopup;
import com.ck.driver.R;
import com.ck.driver.bean.AddCar;
import com.ck.driver.bean.AddCarByDriver;
import com.tool.component.activity.BaseActivity;
import com.tool.component.baidu.BaiduPhotoManager;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.Image;
import com.tool.component.model.MessageBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.KeyboardUtils;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.SinglePickerUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.NewBottomMenuDialog;
import com.tool.component.view.roundedimageview.RoundedImageView;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.zenrarel.imageselector.OnQRPhotoListener;
import com.zenrarel.imageselector.QRPhotoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through its route or through StartActivity. Every field and task below assumes
 * addCarByDriver has been read in initViews.
 */
@Route(path = "/addcar/activity")
public class AddCarActivity extends BaseActivity {

    @BindView(com.ck.driver.app.R.id.common_right)
    TextView commonRight;
    @BindView(com.ck.driver.app.R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.car_head_image)
    ImageView carHeadImage;

    @BindView(2131427686)
    TextView tvChepaiQian;
    @BindView(com.ck.driver.app.R.id.et_chepai_qian)
    EditText etChepaiQian;
    @BindView(2131427678)
    TextView tvBiaozhuna;

    @BindView(R.id.iv_photo_one_y)
    RoundedImageView ivPhotoOneY;
    @BindView(com.ck.driver.app.R.id.iv_photo_y_del)
    ImageView iv_photo_y_del;


    @BindView(com.ck.driver.app.R.id.iv_photo_one)
    ImageView ivPhotoOne;
    @BindView(com.ck.driver.app.R.id.iv_photo_one_del)
    ImageView ivPhotoOneDel;
    @BindView(com.ck.driver.app.R.id.iv_photo_two)
    ImageView ivPhotoTwo;
    @BindView(com.ck.driver.app.R.id.iv_photo_two_del)
    ImageView ivPhotoTwoDel;

    @BindView(com.ck.driver.app.R.id.iv_photo_g_del)
    ImageView ivPhotoGDel;
    @BindView(R.id.iv_photo_one_g)
    RoundedImageView ivPhotoOneG;

    @BindView(R.id.iv_photo_two_g1)
    RoundedImageView ivPhotoTwoG1;
    @BindView(com.ck.driver.app.R.id.iv_photo_g1_del)
    ImageView ivPhotoG1Del;

    @BindView(R.id.ll_iamges_baodan)
    RelativeLayout llIamgesBaodan;
    @BindView(com.ck.driver.app.R.id.ll_images_jia)
    RelativeLayout llImagesJia;

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(2131427707)
    TextView tv_save;
    @BindView(2131427730)
    TextView txDriverSelect;
    /**
     * Created on the main thread along with the activity, so network callbacks posted through it
     * can touch views and the loading popup.
     */
    private Handler handler = new Handler();
    /**
     * Shared by upLoad and onViewSaveClicked, and only the most recent popup is kept. Each
     * completion path must dismiss it or the loading overlay stays on screen.
     */
    private BasePopupView loadingPopup;

    @OnClick({2131427398})
    public void onViewClicked() {
        finshActivity();
    }

    /**
     * Passing a bean selects driver mode. Passing null leaves the extra absent, and the activity
     * falls back to self mode.
     */
    public static void StartActivity(Activity activity, AddCarByDriver bean) {
        Intent mIntent = new Intent(activity, AddCarActivity.class);
        mIntent.putExtra("bean", bean);
        activity.startActivity(mIntent);
    }

    @Override
    public void initViews() {
        commonTitle.setText("添加车辆");
        commonRight.setVisibility(View.INVISIBLE);
        // Read before anything else because every click handler and task branches on whether this
        // is null.
        addCarByDriver = getIntent().getParcelableExtra("bean");
        // Prefilling from cached user info happens only in self mode. Each stored URL is passed as
        // both the kept and the shown path, so SaveCarTask later skips them as remote.
        if (addCarByDriver == null) {
            DriverInfo userInfo = MmkvUtils.getUserInfo();
            if (userInfo != null) {
                String licenseNumber = userInfo.getCarNumber();
                if (!TextUtils.isEmpty(licenseNumber)) {
                    // The plate is split at its first character into the picker label and the edit
                    // text. onViewSaveClicked and SaveCarTask join them back: "A12345" shows as "A"
                    // plus "12345".
                    tvChepaiQian.setText(licenseNumber.substring(0, 1));
                    etChepaiQian.setText(licenseNumber.substring(1, licenseNumber.length()));
                }
                tvBiaozhuna.setText(userInfo.getVehicleType());
                uploadSucess("7", userInfo.getCarImg(), userInfo.getCarImg());
                uploadSucess("8", userInfo.getTractorDrivingLeft(), userInfo.getTractorDrivingLeft());
                uploadSucess("9", userInfo.getTractorDrivingRight(), userInfo.getTractorDrivingRight());
                uploadSucess("10", userInfo.getTrailerDrivingLeft(), userInfo.getTrailerDrivingLeft());
                uploadSucess("11", userInfo.getTrailerDrivingRight(), userInfo.getTrailerDrivingRight());
                uploadSucess("12", userInfo.getTransportCertificate(), userInfo.getTransportCertificate());
            }
        }
    }


    @Override
    public int getLayout() {
        return com.ck.driver.team.R.layout.activity_add_car;
    }

    /**
     * Static, so one throttle window is shared by every instance of this activity in the process.
     */
    private static long lastClickTime;

    /**
     * 两秒内重复点击返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long elapsed = time - lastClickTime;
        // Worked example: with lastClickTime 10000, a click at 11500 gives elapsed 1500 and is
        // rejected without moving the timestamp, while a click at 12100 gives elapsed 2100 and is
        // accepted. An elapsed value of 0 within the same millisecond is not treated as a repeat.
        if (0 < elapsed && elapsed < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @OnClick({2131427707})
    public void onViewSaveClicked() {
        if (isFastDoubleClick()) {
            return;
        }

        // The car photo and the first document photo (path1) are required only in self mode, and
        // driver mode can submit without images. The plate and type checks apply in both modes.
        if (addCarByDriver == null && TextUtils.isEmpty(path0)) {
            ToastUtil.show("请选择车辆照片");
            return;
        }

        // Only the edit-text part of the plate is checked. The prefix label from the picker popup
        // is not validated.
        if (TextUtils.isEmpty(etChepaiQian.getText().toString().trim())) {
            ToastUtil.show("请输入车牌号");
            return;
        }
        String carType = tvBiaozhuna.getText().toString().trim();
        if (TextUtils.isEmpty(carType)) {
            ToastUtil.show("请选择车辆类型");
            return;
        }
        if (addCarByDriver == null && TextUtils.isEmpty(path1)) {
            ToastUtil.show("请选择驾驶证照片");
            return;
        }
        // The popup is dismissed in the response callback of either branch. A request that never
        // calls back leaves it showing.
        loadingPopup = new XPopup.Builder((getActivity())).
                asLoading("正在加载中..")
                .show();
        // Self mode does its image conversion off the main thread inside SaveCarTask. Driver mode
        // already holds server URLs, so it calls the network directly.
        if (addCarByDriver == null) {
            new Thread(new SaveCarTask()).start();
        } else {
            // The plate is sent as the prefix label joined to the trimmed edit text, the same way
            // SaveCarTask builds it. Each path may be "", null or a server URL, depending on
            // whether the slot was never set, cleared, or uploaded.
            NetWork.getInstance().saveDriverSj(
                    addCarByDriver.getName(),
                    addCarByDriver.getPhone(),
                    addCarByDriver.getIdCard(),
                    addCarByDriver.getGender(),
                    addCarByDriver.getLicenseLevel(),
                    addCarByDriver.getHeadImg(),
                    addCarByDriver.getIdCardImg(),
                    addCarByDriver.getIdCardBackImg(),
                    addCarByDriver.getDriverLicense(),
                    addCarByDriver.getPostCard(),
                    addCarByDriver.getDriverLicenseBackUrl(),
                    tvChepaiQian.getText() + etChepaiQian.getText().toString().trim(),
                    carType, path0, path1, path2, path3, path4, path5,
                    addCarByDriver.getDriverUserAccount(),
                    MmkvUtils.getTaken(), (code, response) -> {
                        // This callback is not routed through handler, unlike the one in SaveCarTask.
                        loadingPopup.dismiss();
                        // On success the activity finishes and posts MessageBean 11, while self
                        // mode posts 3. Any failure shows the same fixed message whatever the
                        // server returned.
                        if (response.isSuccess()) {
                            ToastUtil.show(response.getMessage());
                            finshActivity();
                            RxBus.get().post("", new MessageBean(11));
                        } else {
                            ToastUtil.show("手机号已经存在了");
                        }
                        Utils.Logou(response);
                    });
        }
    }

    /**
     * Dispatches the photo-slot views. Each delete view clears its slot by calling uploadSucess
     * with empty strings, and each container opens the picker menu for that slot. Slots "8" and
     * "9" use the ivPhotoOne and ivPhotoTwo views, "10" and "11" the G views, and "12" the Y view.
     */
    @OnClick({2131427493, 2131427499, 2131427525, 2131427518, 2131427491, 2131427526, 2131427490, 2131427519, 2131427501, 2131427527})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ck.driver.team.R.id.iv_photo_one_del) {
            uploadSucess("8", "", "");
        } else if (id == com.ck.driver.team.R.id.iv_photo_two_del) {
            uploadSucess("9", "", "");
        } else if (id == com.ck.driver.team.R.id.ll_images_jia) {
            selectImage("8");
        } else if (id == com.ck.driver.team.R.id.ll_iamges_baodan) {
            selectImage("9");
        } else if (id == com.ck.driver.team.R.id.iv_photo_g_del) {
            uploadSucess("10", "", "");
        } else if (id == com.ck.driver.team.R.id.ll_images_jia_g) {
            selectImage("10");
        } else if (id == com.ck.driver.team.R.id.iv_photo_g1_del) {
            uploadSucess("11", "", "");
        } else if (id == com.ck.driver.team.R.id.ll_iamges_baodan_g1) {
            selectImage("11");
        } else if (id == com.ck.driver.team.R.id.iv_photo_y_del) {
            uploadSucess("12", "", "");
        } else if (id == com.ck.driver.team.R.id.ll_images_jia_y) {
            selectImage("12");
        }

    }


    /**
     * Request code shared by every QRPhotoManager call in this activity. onActivityResult hands
     * each result to both photo managers without checking it.
     */
    private static final int REQUEST_CAMERA_CODE_HEAD = 34;

    @OnClick(2131427389)
    public void onViewImageClicked() {
        // The permission check runs asynchronously and does not gate the menu. The menu opens even
        // while the permission request is still pending.
        checkCAMERA();
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册中选择");
        String currentPath = null;
        // "View" is offered only when a car photo exists. The path is copied to a final local
        // variable so the lambda can capture it.
        if (!TextUtils.isEmpty(path0)) {
            list.add("查看");
            currentPath = path0;
        }
        list.add("取消");
        String finalCurrentPath = currentPath;
        new NewBottomMenuDialog.BottomMenuBuilder()
                .addItem(list, s -> {
                    switch (s) {
                        case "拍照":
                            QRPhotoManager.getInstance()
                                    .with(getActivity())
                                    .setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                        @Override
                                        public void onCompleted(ArrayList<String> paths, boolean isSmall) {
                                            // In self mode path0 takes the first returned local
                                            // path. In driver mode it is uploaded first, and only a
                                            // successful upload fills path0 with the server URL
                                            // through uploadSucess.
                                            if (addCarByDriver != null) {
                                                upLoad(paths.get(0), "7");
                                            } else {
                                                GlideUtils.GloadCricle(getActivity(), carHeadImage, path0 = paths.get(0),  com.ck.driver.team.R.mipmap.icon_car_photo);
                                            }
                                        }
                                    })
                                    .takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 0, true);
                            break;
                        case "相册中选择":
                            QRPhotoManager.getInstance()
                                    .with(getActivity())
                                    .setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                        @Override
                                        public void onCompleted(ArrayList<String> paths, boolean isSmall) {
                                            if (addCarByDriver != null) {
                                                upLoad(paths.get(0), "7");
                                            } else {
                                                GlideUtils.GloadCricle(getActivity(), carHeadImage, path0 = paths.get(0),  com.ck.driver.team.R.mipmap.icon_car_photo);
                                            }
                                        }
                                    })
                                    .takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 1, false);
                            break;
                        case "查看":
                            // In self mode finalCurrentPath is a local file path, and in driver
                            // mode it is the uploaded URL.
                            LookImageUtils.lookPhoto(getActivity(), carHeadImage, finalCurrentPath,  com.ck.driver.team.R.mipmap.car_demo_source);
                            break;
                        case "取消":

                            break;
                    }
                }).build()
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to both managers because the car photo and the album picks go
        // through QRPhotoManager, while the document camera shots go through BaiduPhotoManager.
        BaiduPhotoManager.getInstance().with(getActivity()).onActivityResult(requestCode, resultCode, data);
        QRPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requested together as one group. A denial of any one of them triggers the callbacks below
     * for the whole set.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };
    private final int REQUEST_CODE_PERMISSIONS = 2;

    /**
     * Nothing happens when the permissions are already granted. A previous plain denial shows an
     * explanation first, and a "don't ask again" state requests again directly.
     */
    public void checkCAMERA() {
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showExplainDialog(permission, (dialog, which) -> PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS));
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * The message lists the denied permission names as their raw manifest strings through
     * Arrays.toString.
     */
    private void showExplainDialog(String[] permission, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permission) + "权限")
                .setPositiveButton("确定", onClickListener).show();
    }

    @OnClick(2131427686)
    public void onViewQianClicked() {
        // The keyboard is hidden before the popup opens. tvChepaiQian is handed to the popup, and
        // onViewSaveClicked later reads the prefix from that view.
        KeyboardUtils.hideSoftInput(getActivity());
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(new CustomBottomPopup(getActivity(), tvChepaiQian)).show();
    }

    @OnClick(2131427678)
    public void onViewSelectClicked() {
        // The label is set to the first option before the picker opens. The empty-type check in
        // onViewSaveClicked therefore passes even if the user leaves the picker without choosing,
        // unless the picker clears the text.
        tvBiaozhuna.setText("救援车");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("救援车");
        arrayList.add("标准六位");
        arrayList.add("标准七位");
        arrayList.add("标准中置轴八位");
        tvBiaozhuna.setText("救援车");
        SinglePickerUtils.SinglePickerAction(getActivity(), arrayList, "请选择", tvBiaozhuna);
    }

    /**
     * Read after initViews to pick the mode. Non-null means driver mode.
     */
    AddCarByDriver addCarByDriver;
    /**
     * The path fields hold the value that will be submitted for slots "7" to "12". Each starts as
     * "", becomes null when cleared through uploadSucess, and holds a local path in self mode or a
     * server URL in driver mode. Every reader uses TextUtils.isEmpty, which treats "" and null
     * alike.
     */
    String path0 = "";
    String path1 = "";
    String path2 = "";
    String path3 = "";
    String path4 = "";
    String path5 = "";

    /**
     * Used only in driver mode. The upload runs on its own thread, and the result returns to
     * uploadSucess on the main thread through handler.
     */
    public void upLoad(String path, String type) {
        loadingPopup = new XPopup.Builder((getActivity())).
                asLoading("正在加载中..")
                .show();
        new Thread(new UploadImageTask(path, type)).start();
    }


    /**
     * newpath is what gets stored for submission, and pathUrl is what gets displayed. After a
     * driver-mode upload these differ: the server URL is stored while the local file is shown. A
     * type outside "7" to "12" is ignored.
     */
    public void uploadSucess(String type, String newpath, String pathUrl) {
        switch (type) {
            case "7":
                // Unlike the other slots, the car photo has no empty branch and its view stays
                // visible. An empty value just makes Glide fall back to the placeholder.
                path0 = newpath;
                GlideUtils.GloadCricle(getActivity(),  carHeadImage, pathUrl,  com.ck.driver.team.R.mipmap.icon_car_photo);
                break;
            case "8":
                // An empty value hides both the thumbnail and its delete button, and stores null
                // rather than "".
                if (TextUtils.isEmpty(newpath)) {
                    path1 = null;
                    ivPhotoOne.setVisibility(View.GONE);
                    ivPhotoOneDel.setVisibility(View.GONE);
                } else {
                    path1 = newpath;
                    // 24 is the corner radius passed to the loader. The nodata image is the
                    // fallback.
                    GlideUtils.GloadCorners(ivPhotoOne, pathUrl, 24,  com.ck.driver.team.R.mipmap.nodata);
                    ivPhotoOne.setVisibility(View.VISIBLE);
                    ivPhotoOneDel.setVisibility(View.VISIBLE);
                }
                break;
            case "9":
                if (TextUtils.isEmpty(newpath)) {
                    path2 = null;
                    ivPhotoTwo.setVisibility(View.GONE);
                    ivPhotoTwoDel.setVisibility(View.GONE);
                } else {
                    path2 = newpath;
                    GlideUtils.GloadCorners(ivPhotoTwo, pathUrl, 24,  com.ck.driver.team.R.mipmap.nodata);
                    ivPhotoTwo.setVisibility(View.VISIBLE);
                    ivPhotoTwoDel.setVisibility(View.VISIBLE);
                }
                break;


            case "10":
                if (TextUtils.isEmpty(newpath)) {
                    path3 = null;
                    ivPhotoOneG.setVisibility(View.GONE);
                    ivPhotoGDel.setVisibility(View.GONE);
                } else {
                    path3 = newpath;
                    GlideUtils.GloadCorners(ivPhotoOneG, pathUrl, 24,  com.ck.driver.team.R.mipmap.nodata);
                    ivPhotoOneG.setVisibility(View.VISIBLE);
                    ivPhotoGDel.setVisibility(View.VISIBLE);
                }
                break;
            case "11":
                if (TextUtils.isEmpty(newpath)) {
                    path4 = null;
                    ivPhotoTwoG1.setVisibility(View.GONE);
                    ivPhotoG1Del.setVisibility(View.GONE);
                } else {
                    path4 = newpath;
                    GlideUtils.GloadCorners(ivPhotoTwoG1, pathUrl, 24,  com.ck.driver.team.R.mipmap.nodata);
                    ivPhotoTwoG1.setVisibility(View.VISIBLE);
                    ivPhotoG1Del.setVisibility(View.VISIBLE);
                }
                break;
            case "12":
                if (TextUtils.isEmpty(newpath)) {
                    path5 = null;
                    ivPhotoOneY.setVisibility(View.GONE);
                    iv_photo_y_del.setVisibility(View.GONE);
                } else {
                    path5 = newpath;
                    GlideUtils.GloadCorners(ivPhotoOneY, pathUrl, 24,  com.ck.driver.team.R.mipmap.nodata);
                    ivPhotoOneY.setVisibility(View.VISIBLE);
                    iv_photo_y_del.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Builds the same menu as onViewImageClicked for slots "8" to "12". The camera option goes to
     * BaiduPhotoManager, and the album option goes to QRPhotoManager.
     */
    public void selectImage(String type) {
        checkCAMERA();
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册中选择");

        // "View" is added only for a slot that already has a value, so the menu has either three
        // or four entries.
        String currentPath = null;
        switch (type) {
            case "12":
                if (!TextUtils.isEmpty(path5)) {
                    list.add("查看");
                    currentPath = path5;
                }
                break;
            case "8":
                if (!TextUtils.isEmpty(path1)) {
                    list.add("查看");
                    currentPath = path1;
                }
                break;
            case "9":
                if (!TextUtils.isEmpty(path2)) {
                    list.add("查看");
                    currentPath = path2;
                }
                break;
            case "10":
                if (!TextUtils.isEmpty(path3)) {
                    list.add("查看");
                    currentPath = path3;
                }
                break;
            case "11":

                if (!TextUtils.isEmpty(path4)) {
                    list.add("查看");
                    currentPath = path4;
                }
                break;
        }
        list.add("取消");
        String finalCurrentPath = currentPath;
        new NewBottomMenuDialog.BottomMenuBuilder()
                .addItem(list, choice -> {
                    switch (choice) {
                        case "拍照":
                            takerPhotoNew(type);
                            break;
                        case "相册中选择":
                            takerPhotoList(type);
                            break;
                        case "查看":
                            // Every slot previews through the shared iv_image view rather than its
                            // own thumbnail.
                            LookImageUtils.lookPhoto(getActivity(), iv_image, finalCurrentPath,  com.ck.driver.team.R.mipmap.img_haed_photo);
                            break;
                        case "取消":
                            //取消
                            break;
                    }
                }).build()
                .show(getSupportFragmentManager());
    }

  /**
   * Only the first selected path is used. In self mode the local path is both stored and shown,
   * while in driver mode it is uploaded first.
   */
  public void takerPhotoList(String type){
      QRPhotoManager.getInstance()
              .with(getActivity())
              .setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                  @Override
                  public void onCompleted(ArrayList<String> paths, boolean isSmall) {
                      if (addCarByDriver != null) {
                          upLoad(paths.get(0), type);
                      } else {
                          uploadSucess(type, paths.get(0), paths.get(0));
                      }
                  }
              })
              .takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 1, false);
  }
  /**
   * Each slot gets its own camera mask, and 12000 is used for any other type. Slot "7"
   * never arrives here because the car photo goes through onViewImageClicked.
   */
  public void takerPhotoNew(String type){
      // Starts as the trailer-left mask and is replaced for each known slot.
      int maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_TRAILER_PASS_LEFT;
      switch (type) {
          case "8":
              maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_TRACTOR_DRIVING_LICENSE_LEFT;
              break;
          case "9":
              maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_TRACTOR_DRIVING_LICENSE_RIGHT;
              break;
          case "10":
              maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_TRAILER_PASS_LEFT;
              break;
          case "11":
              maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_TRAILER_PASS_RIGHT;
              break;
          case "12":
              maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_ROAD_CERTIFICATE;
              break;
      }
      // The callback branches by mode the same way as takerPhotoList, but receives a single path
      // instead of a list.
      BaiduPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<String>() {
          @Override
          public void onCompleted(String path, boolean isSmall) {
              if (addCarByDriver != null) {
                  upLoad(path, type);
              } else {
                  uploadSucess(type, path, path);
              }
          }

      })
              .startPhotograph(maskTypeId);

  }
    /**
     * Runs on a worker thread in self mode only. It builds an AddCar from the path fields and the
     * plate and type views, then posts the result back to the main thread.
     */
    public class SaveCarTask implements Runnable {

        @Override
        public void run() {
            AddCar addCar = new AddCar();
            if (!TextUtils.isEmpty(path0)) {
                if (path0.indexOf("http://") == -1) {
                    addCar.setCarImg(Image.getImage(path0));
                }
            }

            if (!TextUtils.isEmpty(path1)) {
                if (path1.indexOf("http://") == -1) {
                    addCar.setTractorDrivingLeft(Image.getImage(path1));
                }
            }

            if (!TextUtils.isEmpty(path2)) {
                if (path2.indexOf("http://") == -1) {
                    addCar.setTractorDrivingRight(Image.getImage(path2));
                }
            }

            if (!TextUtils.isEmpty(path3)) {
                if (path3.indexOf("http://") == -1) {
                    addCar.setTrailerDrivingLeft(Image.getImage(path3));
                }
            }

            if (!TextUtils.isEmpty(path4)) {
                if (path4.indexOf("http://") == -1) {
                    addCar.setTrailerDrivingRight(Image.getImage(path4));
                }
            }

            if (!TextUtils.isEmpty(path5)) {
                if (path5.indexOf("http://") == -1) {
                    addCar.setTransportCertificate(Image.getImage(path5));
                }
            }
            // The type and plate are read again here rather than passed in from onViewSaveClicked.
            // Any edit made after validation is what gets sent.
            addCar.setCarType(tvBiaozhuna.getText().toString().trim());
            addCar.setLicenseNumber(tvChepaiQian.getText() + etChepaiQian.getText().toString().trim());
            // The bean is turned into a JSON string by GsonTools and then parsed. If parsing
            // throws, the stack trace is printed and jsonObject is passed as null.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(GsonTools.toJsons(addCar));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetWork.getInstance().addCar(MmkvUtils.getTaken(),
                    jsonObject, new ResponseCallBack() {
                        @Override
                        public void OnMessageResponse(int code, BaseResponse response) {
                            // Posted to handler so the popup, toast and finish run on the main
                            // thread. The server message is shown on both success and failure.
                            handler.post(() -> {
                                loadingPopup.dismiss();
                                ToastUtil.show(response.getMessage());
                                if (response.isSuccess()) {
                                    finshActivity();
                                    // The activity finishes first and then posts MessageBean 3
                                    // over RxBus.
                                    RxBus.get().post("", new MessageBean(3));
                                }
                                Utils.Logou(response);
                            });
                        }
                    });
        }
    }

    /**
     * Runs one driver-mode upload. path is the local file, and type is the slot code sent to the
     * server and later passed back to uploadSucess.
     */
    public class UploadImageTask implements Runnable {
        String path;
        String type;

        public UploadImageTask(String path, String type) {
            this.path = path;
            this.type = type;
        }

        @Override
        public void run() {
            String token = MmkvUtils.getTaken();
            HashMap imageHashMap = Utils.getImageHashMap(path);
            // The slot code goes to uploadDriverImg as its type argument. The whole response
            // handling is posted to handler because it touches views.
            NetWork.getInstance().uploadDriverImg(token, type, imageHashMap, (code, response) -> {
                handler.post(() -> {
                    if (response.isSuccess()) {
                        try {
                            // The response data is expected to be a JSON object whose "url" key
                            // holds the stored image location. A missing or null key leaves url
                            // null, and the empty check below treats that as a failed upload.
                            JSONObject jsonObject = new JSONObject(response.getData());
                            String url = null;
                            if (!jsonObject.isNull("url")) {
                                url = jsonObject.getString("url");
                            }
                            loadingPopup.dismiss();
                            if (TextUtils.isEmpty(url)) {
                                ToastUtil.show(getActivity(), "上传失败");
                            } else {
                                ToastUtil.show("上传成功");
                                // The server URL is stored for submission and the local path is
                                // displayed, matching the newpath and pathUrl roles in
                                // uploadSucess.
                                uploadSucess(type, url, path);
                            }
                        } catch (Exception e) {
                            // A parse failure or any other exception still dismisses the popup and
                            // shows the server message, and the slot stays unchanged.
                            e.printStackTrace();
                            loadingPopup.dismiss();
                            ToastUtil .show(response.getMessage());
                        }
                    } else {
                        // On a failed response the popup is dismissed with no toast, and the slot
                        // keeps its previous value.
                        loadingPopup.dismiss();
                        Utils.Logou(response);
                    }
                });
            });
        }
    }
}
