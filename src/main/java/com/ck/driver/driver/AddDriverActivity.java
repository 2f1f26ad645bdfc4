/*
 * Collects a new driver's details and document photos, checks them, and hands them to
 * AddCarActivity as an AddCarByDriver. Each picked photo is uploaded at once: upLoad shows a
 * loading popup and starts UploadImageTask on a new thread. That task's response is posted through
 * handler to setImageSucess, which keeps the returned URL in that type's slot field and shows the
 * local file. selectImage and the delete clicks read and clear the same slot fields, and
 * onViewSaveClicked reads them. An RxBus MessageBean with status 11 triggers finshActivity.
 */
package com.ck.driver.driver;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.driver.bean.AddCarByDriver;
import com.ck.driver.car.AddCarActivity;
import com.ck.driver.team.R;
import com.ck.driver.team.R2;
import com.tool.component.activity.BaseActivity;
import com.tool.component.baidu.BaiduPhotoManager;
import com.tool.component.model.MessageBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.SinglePickerUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.BottomMenuDialog;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.NewBottomMenuDialog;
import com.tool.component.view.roundedimageview.RoundedImageView;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.zenrarel.imageselector.OnQRPhotoListener;
import com.zenrarel.imageselector.QRPhotoManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * description: 添加司机
 */
@Route(path = "/adddriver/activity")
public class AddDriverActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from R2 ids. Each photo slot has an image view for the picked
     * file and a delete icon, and the code always hides or shows the two together.
     */
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.driver_head_images)
    ImageView driverHeadImages;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    ContentWithSpaceEditText etPhone;
    @BindView(R2.id.et_card)
    ContentWithSpaceEditText etCard;
    @BindView(R2.id.te_sex)
    TextView teSex;
    @BindView(R2.id.tv_j_code)
    TextView tvJCode;
    @BindView(R2.id.iv_photo_one)
    ImageView ivPhotoOne;
    @BindView(R2.id.iv_photo_one_del)
    ImageView ivPhotoOneDel;
    @BindView(R2.id.iv_photo_two)
    ImageView ivPhotoTwo;
    @BindView(R2.id.iv_photo_two_del)
    ImageView ivPhotoTwoDel;
    @BindView(R2.id.iv_photo_three)
    ImageView ivPhotoThree;
    @BindView(R2.id.iv_photo_three_del)
    ImageView ivPhotoThreeDel;
    @BindView(R2.id.iv_photo_four)
    ImageView ivPhotoFour;
    @BindView(R2.id.iv_photo_four_del)
    ImageView ivPhotoFourDel;
    @BindView(R2.id.iv_photo_five)
    RoundedImageView ivPhotoFive;
    @BindView(R2.id.iv_photo_five_del)
    ImageView ivPhotoFiveDel;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_image)
    ImageView tv_image;
    //选择照片
    private String pathHead = "";
    /**
     * path1 to path5 hold the server URLs returned for upload types 2 to 6 (path1 is type 2, path5
     * is type 6), and pathHead holds type 1. An empty string means no image, which is what the
     * save check and the view menu test for.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    private String path4 = "";
    private String path5 = "";
    /**
     * Replaced by each upLoad call; the upload response dismisses whichever popup this field holds
     * at that moment.
     */
    private BasePopupView loadingPopup;
    /**
     * Kept so onDestroy can unregister the same subscription that initViews registered.
     */
    private Observable<MessageBean> observable;
    /**
     * Filled by ARouter injection in initViews and passed unchanged as the driver's user account
     * on save; null if the intent lacked the extra.
     */
    @Autowired
    public String phone_account;
    @Override
    public int getLayout() {
        return R.layout.activity_add_driver;
    }

    @Override
    public void initViews() {
        // Must run before phone_account is read, since it copies the intent extra into that field.
        ARouter.getInstance().inject(this);
        commonTitle.setText("添加司机");
        commonRight.setVisibility(View.INVISIBLE);
        // Listens on the empty-string tag; a message with status 11 ends this screen through
        // finshActivity, and any other status is ignored.
        observable = RxBus.get().register("", MessageBean.class);
        observable.subscribe(bean -> {
            if (bean.getStatus() == 11) {//关闭
                finshActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initViews, using the same tag and observable.
        RxBus.get().unregister("", observable);
    }

    @OnClick(R2.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }
    /**
     * Header photo: both menu entries upload the first returned path as type 1, which
     * setImageSucess stores in pathHead before redrawing driverHeadImages from the local file.
     */
    @OnClick(R2.id.driver_head_images)
    public void onViewHeaderClicked() {
        checkCAMERA();
        new BottomMenuDialog.BottomMenuBuilder()
                .addItem("拍照", view -> QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                    @Override
                    public void onCompleted(ArrayList<String> photoList, boolean isOriginal) {
                        upLoad(photoList.get(0), "1");
                    }
                }).takePhoto(34,null,0,true))
                .addItem("相册中选择", view -> QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                    @Override
                    public void onCompleted(ArrayList<String> photoList, boolean isOriginal) {
                        upLoad(photoList.get(0), "1");
                    }
                }).takePhoto(34,null,1,false))
                .addItem("取消", view -> {
                }).build().show(getSupportFragmentManager());
    }

    /**
     * Forwards every result to both photo managers, since camera capture in takerPhotoNew goes
     * through BaiduPhotoManager while album and header picks go through QRPhotoManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaiduPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
        QRPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Storage, fine location and camera are checked and requested together as one group, with
     * request code 2.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    //请求状态码
    private final int REQUEST_CODE_PERMISSIONS = 2;

    /**
     * Only starts the permission check; callers open their menu right after without waiting. If
     * the user refused before, an explanation dialog is shown first and its confirm button repeats
     * the request. If the user chose not to be asked again, the request is made directly. If all
     * are granted, nothing happens.
     */
    public void checkCAMERA() {
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showExplainDialog(permission, ((dialog, which) -> PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS)));
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * The message lists the refused permission names, e.g. a refused camera permission gives
     * 我们需要[android.permission.CAMERA]权限.
     */
    private void showExplainDialog(String[] permission, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permission) + "权限")
                .setPositiveButton("确定", listener)
                .show();
    }


    /**
     * Presets 男, then lets the picker offer 男 and 女 for teSex; the chosen text is mapped to a
     * gender code on save.
     */
    @OnClick(R2.id.te_sex)
    public void onViewSexClicked() {
        teSex.setText("男");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("男");
        arrayList.add("女");
        teSex.setText("男");
        SinglePickerUtils.SinglePickerAction(getActivity(), arrayList, "请选择性别", teSex);
    }

    /**
     * Presets A1, then offers A1, A2, B1 and B2 for tvJCode; the text is sent as the license level
     * without any mapping.
     */
    @OnClick(R2.id.tv_j_code)
    public void onViewJCodeClicked() {
        tvJCode.setText("A1");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("A1");
        arrayList.add("A2");
        arrayList.add("B1");
        arrayList.add("B2");
        tvJCode.setText("A1");
        SinglePickerUtils.SinglePickerAction(getActivity(), arrayList, "请选择驾驶证类型", tvJCode);
    }


    /**
     * Checks fields in a fixed order and stops at the first gap with a toast: name, account, ID
     * number, sex, license class, then the ID front and back photos. The head, license and
     * issued-file photos are optional and go through as empty strings when not uploaded.
     */
    @OnClick(R2.id.tv_save)
    public void onViewSaveClicked() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getTextWithoutSpace().trim();
        // Unlike name and phone, the ID number is not trimmed.
        String idCard = etCard.getTextWithoutSpace();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        String sex = teSex.getText().toString().trim();
        String licenseLevel = tvJCode.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(licenseLevel)) {
            ToastUtil.show("请选择驾驶证类别");
            return;
        }
        // Only the two ID card slots are required. They stay empty until an upload of type 2 or 3
        // returns a URL, and a delete click empties them again.
        if (TextUtils.isEmpty(path1)) {
            ToastUtil.show("请选择身份证正面");
            return;
        }
        if (TextUtils.isEmpty(path2)) {
            ToastUtil.show("请选择身份证反面");
            return;
        }
        // Maps the picked text to the server code: 男 gives 1, 女 gives 0, and any other text keeps
        // the default 0.
        String gender = "0";
        if ("男".equals(sex)) {//性别(0：女 1：男)
            gender = "1";
        } else if ("女".equals(sex)) {
            gender = "0";
        }
        AddCarByDriver addCarByDriver = new AddCarByDriver();
        addCarByDriver.setName(name);
        addCarByDriver.setPhone(phone);
        addCarByDriver.setIdCard(idCard);
        addCarByDriver.setGender(gender);
        addCarByDriver.setLicenseLevel(licenseLevel);
        addCarByDriver.setHeadImg(pathHead);
        addCarByDriver.setIdCardImg(path1);
        addCarByDriver.setIdCardBackImg(path2);
        addCarByDriver.setDriverLicense(path3);
        addCarByDriver.setDriverLicenseBackUrl(path4);
        addCarByDriver.setPostCard(path5);
        // Null here when the screen was opened without the phone_account extra.
        addCarByDriver.setDriverUserAccount(phone_account);
        // The form is only handed on here; no request for the driver itself is made in this class.
        AddCarActivity.StartActivity(getActivity(), addCarByDriver);
    }


    // 上传图片
    public void upLoad(String path, String type) {
        // Shows the loading popup before the worker thread starts; each response branch in
        // UploadImageTask dismisses it.
        loadingPopup = new XPopup.Builder(getActivity()).asLoading("正在加载中").show();
        // The upload runs on a plain new thread, and its results reach the views only through
        // handler.
        new Thread(new UploadImageTask(path, type)).start();
    }

    /**
     * Created along with the activity, so it posts to the main thread's looper; UploadImageTask
     * uses it to touch views from the response callback.
     */
    private Handler handler = new Handler();

    /**
     * Carries one file path and its upload type to the server. The type string tells the server
     * what the image is, and on return it picks the slot that setImageSucess fills.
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
            // The stored login token is read on the worker thread and sent with each upload.
            String token = MmkvUtils.getTaken();
            // Image form parameters are built from the local file path.
            HashMap<String, String> paramsMap = Utils.getImageHashMap(path);
            NetWork.getInstance().uploadDriverImg(token, type, paramsMap, new ResponseCallBack() {
                @Override
                public void OnMessageResponse(int what, BaseResponse data) {
                    // All result handling is posted to the main thread, because it dismisses the
                    // popup and changes views.
                    handler.post(() -> {
                        if (data.isSuccess()) {
                            try {
                                String url = null;
                                // The response data is parsed as a JSON object. A missing or null
                                // url key leaves url null, which setImageSucess treats as no image
                                // for types 2 to 6; for example, a response of {} for type 3
                                // empties path2 and hides its views.
                                JSONObject imageJson = new JSONObject(data.getData());
                                if (!imageJson.isNull("url")) {
                                    url = imageJson.getString("url");
                                }
                                loadingPopup.dismiss();
                                setImageSucess(type, url, path);
                            } catch (Exception e) {
                                // Any exception from parsing or from setImageSucess ends here: the
                                // popup is closed and the server's message is shown.
                                e.printStackTrace();
                                loadingPopup.dismiss();
                                ToastUtil.show(data.getMessage());
                            }
                        } else {
                            // On a failed response the slot keeps its previous value, and the
                            // response is passed to Utils.Logou.
                            loadingPopup.dismiss();
                            Utils.Logou(data);
                        }
                    });
                }
            });
        }
    }

    //type: 1 头像，2 身份证正面，3 身份证反面，4 驾驶证正面，5 驾驶证反面，6 签发文件
    @OnClick({R2.id.iv_photo_one_del, R2.id.ll_image_sf_z, R2.id.iv_photo_two_del, R2.id.ll_image_sf_f, R2.id.iv_photo_three_del, R2.id.ll_image_jia, R2.id.iv_photo_four_del, R2.id.ll_image_yyzz, R2.id.iv_photo_five_del, R2.id.ll_image_five})
    public void onViewClicked(View view) {
        // Each delete icon empties its slot and hides both slot views. Each slot area opens
        // selectImage with an upload type one higher than its path number; for example,
        // ll_image_sf_z picks type 2 for path1.
        int id = view.getId();
        if (id == R.id.iv_photo_one_del) {
            path1 = "";
            ivPhotoOne.setVisibility(View.GONE);
            ivPhotoOneDel.setVisibility(View.GONE);
        } else if (id == R.id.ll_image_sf_z) {
            selectImage("2");
        } else if (id == R.id.iv_photo_two_del) {
            path2 = "";
            ivPhotoTwo.setVisibility(View.GONE);
            ivPhotoTwoDel.setVisibility(View.GONE);
        } else if (id == R.id.ll_image_sf_f) {
            selectImage("3");
        } else if (id == R.id.iv_photo_three_del) {
            path3 = "";
            ivPhotoThree.setVisibility(View.GONE);
            ivPhotoThreeDel.setVisibility(View.GONE);
        } else if (id == R.id.ll_image_jia) {
            selectImage("4");
        } else if (id == R.id.iv_photo_four_del) {
            path4 = "";
            ivPhotoFour.setVisibility(View.GONE);
            ivPhotoFourDel.setVisibility(View.GONE);
        } else if (id == R.id.ll_image_yyzz) {
            selectImage("5");
        } else if (id == R.id.iv_photo_five_del) {
            path5 = "";
            ivPhotoFive.setVisibility(View.GONE);
            ivPhotoFiveDel.setVisibility(View.GONE);
        } else if (id == R.id.ll_image_five) {
            selectImage("6");
        }
    }

    /**
     * Called on the main thread after a successful upload. url is the server address kept for
     * saving, while realPath is the local file drawn into the view, so the screen shows the picked
     * file, not a download of url.
     */
    public void setImageSucess(String type, String url, String realPath) {
        switch (type) {
            // The head slot stores url even when it is null or empty, and there is no view to
            // hide; the header is redrawn from the local file with a placeholder image.
            case "1":
                pathHead = url;
                GlideUtils.GloadCricle(getActivity(), driverHeadImages, realPath, R.mipmap.img_haed_photo);
                break;
            // Types 2 to 6 share one pattern. An empty or null url clears the slot and hides its
            // image and delete icon. Otherwise the URL is kept and both views are shown, with the
            // local file drawn by GloadCorners.
            case "2":
                if (TextUtils.isEmpty(url)) {
                    path1 = "";
                    ivPhotoOne.setVisibility(View.GONE);
                    ivPhotoOneDel.setVisibility(View.GONE);
                } else {
                    path1 = url;
                    GlideUtils.GloadCorners(ivPhotoOne, realPath, 24, R.mipmap.nodata);
                    ivPhotoOne.setVisibility(View.VISIBLE);
                    ivPhotoOneDel.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                if (TextUtils.isEmpty(url)) {
                    path2 = "";
                    ivPhotoTwo.setVisibility(View.GONE);
                    ivPhotoTwoDel.setVisibility(View.GONE);
                } else {
                    path2 = url;
                    GlideUtils.GloadCorners(ivPhotoTwo, realPath, 24, R.mipmap.nodata);
                    ivPhotoTwo.setVisibility(View.VISIBLE);
                    ivPhotoTwoDel.setVisibility(View.VISIBLE);
                }
                break;
            case "4":
                if (TextUtils.isEmpty(url)) {
                    path3 = "";
                    ivPhotoThree.setVisibility(View.GONE);
                    ivPhotoThreeDel.setVisibility(View.GONE);
                } else {
                    path3 = url;
                    GlideUtils.GloadCorners(ivPhotoThree, realPath, 24, R.mipmap.nodata);
                    ivPhotoThree.setVisibility(View.VISIBLE);
                    ivPhotoThreeDel.setVisibility(View.VISIBLE);
                }
                break;
            case "5":
                if (TextUtils.isEmpty(url)) {
                    path4 = "";
                    ivPhotoFour.setVisibility(View.GONE);
                    ivPhotoFourDel.setVisibility(View.GONE);
                } else {
                    path4 = url;
                    GlideUtils.GloadCorners(ivPhotoFour, realPath, 24, R.mipmap.nodata);
                    ivPhotoFour.setVisibility(View.VISIBLE);
                    ivPhotoFourDel.setVisibility(View.VISIBLE);
                }
                break;
            case "6":
                if (TextUtils.isEmpty(url)) {
                    path5 = "";
                    ivPhotoFive.setVisibility(View.GONE);
                    ivPhotoFiveDel.setVisibility(View.GONE);
                } else {
                    path5 = url;
                    GlideUtils.GloadCorners(ivPhotoFive, realPath, 24, R.mipmap.nodata);
                    ivPhotoFive.setVisibility(View.VISIBLE);
                    ivPhotoFiveDel.setVisibility(View.VISIBLE);
                }
                break;
            // Any other type string changes nothing.
            default:
                break;

        }
    }

    /**
     * Builds the menu from the slot's current state: 拍照 and 相册中选择 always, 查看 only when the slot
     * already holds a URL, then 取消. For type 2 with path1 set, the list is 拍照, 相册中选择, 查看, 取消. Type
     * 1 and unknown types match no case in the switch and never get 查看.
     */
    public void selectImage(String type) {
        checkCAMERA();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("拍照");
        arrayList.add("相册中选择");
        String viewPath = null;
        switch (type) {
            case "2":
                if (!TextUtils.isEmpty(path1)) {
                    arrayList.add("查看");
                    viewPath = path1;
                }
                break;
            case "3":
                if (!TextUtils.isEmpty(path2)) {
                    arrayList.add("查看");
                    viewPath = path2;
                }
                break;
            case "4":
                if (!TextUtils.isEmpty(path3)) {
                    arrayList.add("查看");
                    viewPath = path3;
                }
                break;
            case "5":
                if (!TextUtils.isEmpty(path4)) {
                    arrayList.add("查看");
                    viewPath = path4;
                }
                break;
            case "6":
                if (!TextUtils.isEmpty(path5)) {
                    arrayList.add("查看");
                    viewPath = path5;
                }
                break;
        }
        // A final copy is needed for the lambda; what 查看 opens is the server URL, not the local
        // file.
        final String currentPath = viewPath;
        arrayList.add("取消");
        // The chosen label selects the action, so these labels must match the ones added above.
        new NewBottomMenuDialog.BottomMenuBuilder().addItem(arrayList, (s -> {
            switch (s) {
                case "拍照":
                    takerPhotoNew(type);
                    break;
                case "查看":
                    LookImageUtils.lookPhoto(getActivity(), tv_image, currentPath, R.mipmap.img_haed_photo);
                    break;
                case "相册中选择":
                    takerPhotoList(type);
                    break;
                case "取消":
                    break;
            }
        })).build().show(getSupportFragmentManager());
    }


    /**
     * 从相册中选择
     */
    public void takerPhotoList(String type){
        // Album pick: only the first returned path is uploaded, under the same type that opened
        // the menu.
        QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
            @Override
            public void onCompleted(ArrayList<String> photoList, boolean isOriginal) {
                upLoad(photoList.get(0), type);
            }
        }).takePhoto();
    }

    /**
     * 拍照
     */
    public void takerPhotoNew(String type) {
        // 按图片类型区分的拍照请求码
        int maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_BUSINESS;
        // Each type gets its own camera mask. The masks are not in type order: type "2" is 4000
        // and type "4" is 2000. Unknown types keep 1000, the same mask as the head.
        switch (type) {
            case "1":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_BUSINESS;
                break;
            case "2":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_FRONT;
                break;
            case "3":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_BEHIND;
                break;
            case "4":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_DRIVERS_LEFT;
                break;
            case "5":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_DRIVERS_RIGHT;
                break;
            case "6":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_QUALIFICATION_CERTIFICATE;
                break;
        }
        // Camera shot: the returned path is uploaded under the same type, so the result lands in
        // the slot that opened the menu.
        BaiduPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<String>() {
            @Override
            public void onCompleted(String path, boolean isOriginal) {
                upLoad(path, type);
            }
        }).startPhotograph(maskTypeId);
    }
}
