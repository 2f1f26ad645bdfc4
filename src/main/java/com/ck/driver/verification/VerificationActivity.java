/*
 * Collects a company verification application (organization type, company name, social credit
 * code, contact, phone and three document images), loads any earlier application from the server
 * and submits a new one. initViews shows a loading indicator and calls getData, which fills the
 * form and the three image slots through setImageUpload and, depending on audit status, locks the
 * form. Each slot's image lives in path, path1 or path2; the upload and delete handlers and the
 * camera or album callbacks write those fields, and SubmitTask reads them on a background thread
 * after onViewSureClicked validates the form. The verification field, set only by getData, gates
 * the submit, picker, upload and delete handlers: audit status 1 makes each of them return at
 * once.
 */
package com.ck.driver.verification;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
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

import com.ck.driver.app.R;
import com.ck.driver.bean.Verification;
import com.ck.driver.bean.Verifications;
import com.tool.component.activity.BaseActivity;
import com.tool.component.baidu.BaiduPhotoManager;
import com.tool.component.model.Image;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.SinglePickerUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.ContentWithSpaceEditText;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ARouter route path under which other modules open this screen.
 */
@Route(path = "/verification/activity")
public class VerificationActivity extends BaseActivity {

    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.tv_zuzhi)
    TextView tvZuzhi;
    @BindView(com.ck.driver.R.id.et_compose)
    EditText etCompose;

    @BindView(com.ck.driver.R.id.et_code)
    EditText etCode;
    @BindView(com.ck.driver.R.id.et_lin_name)
    EditText etLinName;
    /**
     * Read through getTextWithoutSpace in validation and submit, so spaces shown for display are
     * never sent.
     */
    @BindView(com.ck.driver.R.id.et_phone)
    ContentWithSpaceEditText etPhone;
    /**
     * Passed as the source view to every LookImageUtils.lookPhoto preview on this screen.
     */
    @BindView(R.id.imv_source)
    ImageView imv_source;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(com.ck.driver.R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.imageview_path)
    ImageView imageview_path;
    @BindView(com.ck.driver.R.id.iv_photo_del)
    ImageView ivPhotoDel;
    @BindView(R.id.ll_upload)
    RelativeLayout ll_upload;
    @BindView(com.ck.driver.R.id.iv_photo1)
    RoundedImageView ivPhoto1;
    @BindView(com.ck.driver.R.id.iv_photo_del1)
    ImageView ivPhotoDel1;
    @BindView(com.ck.driver.R.id.iv_photo2)
    RoundedImageView ivPhoto2;
    @BindView(com.ck.driver.R.id.iv_photo_del2)
    ImageView ivPhotoDel2;
    /**
     * Created in onViewSureClicked just before the submit thread starts and dismissed in the
     * submit response callback.
     */
    private BasePopupView loadingPopup;
    /**
     * The server's earlier application; stays null until getData succeeds with data, and while
     * null every edit handler is allowed.
     */
    Verifications  verification;
    /**
     * Slot 1 image, either the server value from getData or a local path from camera or album; ""
     * means the slot is empty. path1 and path2 follow the same rule for slots 2 and 3.
     */
    private String path = "";
    private String path1 = "";
    private String path2 = "";

    /**
     * Built with no arguments, so it is tied to the looper of the thread that creates the
     * activity; SubmitTask uses it to run the result handling there.
     */
    private Handler handler = new Handler();

    @Override
    public int getLayout() {
        return com.ck.driver.team.R.layout.activity_verification;
    }

    /**
     * Requested together by checkCAMERA each time an upload menu opens.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};
    private final int REQUEST_CODE_PERMISSIONS = 0x00002;
    /**
     * Request code handed to QRPhotoManager.takePhoto for album picks; the result comes back
     * through onActivityResult.
     */
    private static final int REQUEST_CAMERA_CODE_HEAD = 0x00022;

    @Override
    public void initViews() {
        commonRight.setVisibility(View.INVISIBLE);
        commonTitle.setText("验证消息");
        // getData dismisses this indicator on both its success and failure branches.
        showLoading();
        getData();
    }

    @OnClick(2131427398)
    public void onViewBackClicked() {
        finshActivity();
    }

    /**
     * Checks run in order and the first failing one shows its toast and returns, so only one
     * message appears per tap.
     */
    @OnClick(R.id.tv_sure)
    public void onViewSureClicked() {
        if (verification != null && verification.getAuditStatus() == 1) {
            ToastUtil.show("申请通过了，无需重复上传");
            return;
        }
        if (TextUtils.isEmpty(tvZuzhi.getText().toString())) {
            ToastUtil.show("请选择组织类型");
            return;
        }

        if (TextUtils.isEmpty(etCompose.getText().toString().trim())) {
            ToastUtil.show("请输入公司名称");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtil.show("请输入社会信用统一代码");
            return;
        }

        if (TextUtils.isEmpty(etLinName.getText().toString().trim())) {
            ToastUtil.show("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getTextWithoutSpace().trim())) {
            ToastUtil.show("请输入手机");
            return;
        }

        // A slot counts as filled if its image view is visible or its path is non-empty; after a
        // delete both are cleared, e.g. deleting slot 1 sets path to "" and hides ivPhoto, so
        // submit stops here.
        if (ivPhoto.getVisibility() != View.VISIBLE && TextUtils.isEmpty(path)) {
            ToastUtil.show("道路运输经营许可证(盖章)");
            return;
        }


        if (ivPhoto1.getVisibility() != View.VISIBLE && TextUtils.isEmpty(path1)) {
            ToastUtil.show("道路运输经营许可证");
            return;
        }


        if (ivPhoto2.getVisibility() != View.VISIBLE && TextUtils.isEmpty(path2)) {
            ToastUtil.show("营业执照");
            return;
        }


        // The popup is created before the thread starts, so the response callback always has a
        // popup to dismiss.
        loadingPopup=  new XPopup.Builder(getActivity())
                .asLoading("正在加载中")
                .show();
        new Thread(new SubmitTask()).start();
    }
    /**
     * Builds a Verification from the form and the three slot paths, turns it into a JSONObject
     * through Gson, and sends it with applyCaptain using the stored token.
     */
    public class SubmitTask implements Runnable {
        @Override
        public void run() {

            // The text the organization picker wrote into tvZuzhi.
            String type = tvZuzhi.getText().toString();
            String companyName = etCompose.getText().toString().trim();
            String socialCode = etCode.getText().toString().trim();
            String contact = etLinName.getText().toString().trim();
            String phone = etPhone.getTextWithoutSpace().trim();
            // This local shadows the activity field, which is why the earlier application is
            // reached as VerificationActivity.this.verification below.
            Verification verification = new Verification();
            verification.setType(type);
            verification.setCompanyName(companyName);
            verification.setSocialCode(socialCode);
            verification.setContact(contact);
            verification.setPhone(phone);
            // With an earlier application, an empty slot or one still showing the stored image
            // leaves that image field unset in the request. Without one, all three slots go
            // through getImage.
            if(VerificationActivity.this.verification!=null){
                if (!TextUtils.isEmpty(path) && path.indexOf("http://") == -1) {
                    verification.setTransportationRoad(getImage(path));
                }
                if (!TextUtils.isEmpty(path1) && path1.indexOf("http://") == -1) {
                    verification.setTransportation(getImage(path1));
                }
                if (!TextUtils.isEmpty(path2) && path2.indexOf("http://") == -1) {
                    verification.setBusinessLicense(getImage(path2));
                }
            }else{
                // Each slot is converted here, whatever its current path holds.
                verification.setTransportationRoad(getImage(path));
                verification.setTransportation(getImage(path1));
                verification.setBusinessLicense(getImage(path2));
            }
            // If the Gson output cannot be parsed, the exception is only printed and paramJson
            // stays null when it is passed to applyCaptain.
            JSONObject paramJson = null;
            try {
                paramJson = new JSONObject(GsonTools.toJsons(verification));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetWork.getInstance().applyCaptain(paramJson,MmkvUtils.getTaken(), new ResponseCallBack() {
                @Override
                public void OnMessageResponse(int code, BaseResponse response) {
                    // Popup dismissal, toast and finish run on the handler's looper thread, not on
                    // the thread that delivered the response.
                    handler.post(() -> {
                        loadingPopup.dismiss();
                        ToastUtil.show(response.getMessage());

                        // Only a successful response closes the screen; on failure the form stays
                        // filled so the user can correct and resubmit. Utils.Logou is called for
                        // every response.
                        if (response.isSuccess()) {
                            finshActivity();
                        }
                        Utils.Logou(response);
                    });
                }
            });
        }
    }

    /**
     * Wraps Image.getImage so SubmitTask can convert each slot path into the request's image
     * object.
     */
    public Image getImage(String path){
        return Image.getImage(path);
    }

    /**
     * Fetches the earlier application with the stored token, parses response data into
     * Verifications and copies it into the form and image slots.
     */
    public void getData() {
        NetWork.getInstance().applyCaptainInfo(MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code, BaseResponse response) {
                if (response.isSuccess()) {
                    verification = GsonTools.fromJson(response.getData(), Verifications.class);
                    dismissLoading();
                    if (verification != null) {
                        tvZuzhi.setText(verification.getType());
                        etCompose.setText(verification.getName());
                        etCode.setText(verification.getSocialCode());
                        etLinName.setText(verification.getContactPerson());
                        etPhone.setText(verification.getContactPhoneNumber());
                        // Server fields map to slots as transportationRoad to 1, transportation to
                        // 2 and businessqualification to 3, matching the submit fields
                        // transportationRoad, transportation and businessLicense.
                        String businessqualification = verification.getBusinessqualification();
                        String transportationRoad = verification.getTransportationRoad();
                        String transportation = verification.getTransportation();
                        // Every slot is filled even when the server value is empty, so each image
                        // view and delete icon becomes visible and the path fields take the server
                        // values.
                        setImageUpload("1", transportationRoad);
                        setImageUpload("2", transportation);
                        setImageUpload("3", businessqualification);
                        // The audit-status handling below runs only when the business
                        // qualification image is non-empty; otherwise slot 3 is set again with the
                        // same empty value and the status is ignored.
                        if (TextUtils.isEmpty(businessqualification)) {
                            setImageUpload("3", businessqualification);
                        } else {
                            ivPhoto.setVisibility(View.VISIBLE);
                            int auditStatus = verification.getAuditStatus();
                            // Status 0 (pending) and 2 (rejected) only show a toast and keep the
                            // delete icon; the form stays editable for resubmission.
                            if (auditStatus == 0) {
                                ivPhotoDel.setVisibility(View.VISIBLE);
                                ToastUtil.show("验证已提交,请等待审核。");
                            } else if (auditStatus == 1) {
                                ivPhotoDel.setVisibility(View.GONE);
                                ivPhotoDel1.setVisibility(View.GONE);
                                ivPhotoDel2.setVisibility(View.GONE);
                                ToastUtil.show("审核通过了。");
                                tvSure.setVisibility(View.GONE);
                                tvZuzhi.setOnClickListener(null);
                                etCompose.setCursorVisible(false);
                                etCompose.setFocusable(false);
                                etCompose.setFocusableInTouchMode(false);

                                etCode.setCursorVisible(false);
                                etCode.setFocusable(false);
                                etCode.setFocusableInTouchMode(false);

                                etLinName.setCursorVisible(false);
                                etLinName.setFocusable(false);
                                etLinName.setFocusableInTouchMode(false);


                                etPhone.setCursorVisible(false);
                                etPhone.setFocusable(false);
                                etPhone.setFocusableInTouchMode(false);

                                // The listeners capture the server values read above, so previews
                                // always show the stored images rather than later local picks.
                                ivPhoto.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LookImageUtils.lookPhoto(getActivity(), imv_source, transportationRoad, com.ck.driver.team.R.mipmap.nodata);

                                    }
                                });
                                ivPhoto1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LookImageUtils.lookPhoto(getActivity(), imv_source, transportation, com.ck.driver.team.R.mipmap.nodata);
                                    }
                                });
                                ivPhoto2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LookImageUtils.lookPhoto(getActivity(), imv_source, businessqualification, com.ck.driver.team.R.mipmap.nodata);

                                    }
                                });
                            } else if (auditStatus == 2) {
                                ivPhotoDel.setVisibility(View.VISIBLE);
                                ToastUtil.show("审核失败，请重新上传。");
                            }
                        }
                    }
                } else {
                    dismissLoading();
                    Utils.Logou(response);

                }
            }
        });
    }

    /**
     * Pre-fills the first option before opening the picker, which receives tvZuzhi as the view to
     * write the chosen option into.
     */
    @OnClick(R.id.tv_zuzhi)
    public void onViewZuzhiClicked() {
        if (verification != null && verification.getAuditStatus() == 1) {
            return;
        }
        tvZuzhi.setText("车队");
        ArrayList<String> list = new ArrayList<>();
        list.add("车队");
        list.add("公司");
        SinglePickerUtils.SinglePickerAction(getActivity(), list, "请选择组织类型", tvZuzhi);
    }

    /**
     * type "1", "2" or "3" picks the slot; the path is stored, loaded with 24 rounded corners and
     * the nodata placeholder, and the image and delete icon are shown. Any other type changes
     * nothing. Called from getData and from both photo callbacks.
     */
    public void setImageUpload(String type, String paths) {
        switch (type) {
            case "1":
                path = paths;
                GlideUtils.GloadCorners(ivPhoto, paths, 24, com.ck.driver.team.R.mipmap.nodata);
                ivPhoto.setVisibility(View.VISIBLE);
                ivPhotoDel.setVisibility(View.VISIBLE);
                break;
            case "2":
                path1 = paths;
                GlideUtils.GloadCorners(ivPhoto1, paths, 24, com.ck.driver.team.R.mipmap.nodata);
                ivPhoto1.setVisibility(View.VISIBLE);
                ivPhotoDel1.setVisibility(View.VISIBLE);
                break;
            case "3":
                path2 = paths;
                GlideUtils.GloadCorners(ivPhoto2, paths, 24, com.ck.driver.team.R.mipmap.nodata);
                ivPhoto2.setVisibility(View.VISIBLE);
                ivPhotoDel2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clears slot 1 so selectImage no longer offers "查看" and submit validation treats the slot as
     * empty.
     */
    @OnClick(R.id.iv_photo_del)
    public void onViewDelClicked() {
        if (verification != null && verification.getAuditStatus() == 1) {
            return;
        }
        path ="";
        ivPhoto.setVisibility(View.GONE);
        ivPhotoDel.setVisibility(View.GONE);
    }

    /**
     * The slot-1 upload area opens the picker menu for slot "1".
     */
    @OnClick(R.id.ll_upload)
    public void onViewUploadClicked() {
        if (verification != null && verification.getAuditStatus() == 1) {
            return;
        }
        selectImage("1");
    }

    /**
     * Shared handler for slots 2 and 3: delete clears path1 or path2 and hides that slot's views;
     * upload opens the menu for slot "2" or "3".
     */
    @OnClick({ R.id.iv_photo_del1, R.id.ll_upload1, R.id.iv_photo_del2, R.id.ll_upload2})
    public void onViewClicked(View view) {
        if (verification != null && verification.getAuditStatus() == 1) {
            return;
        }
        int id = view.getId();
        if (id == com.ck.driver.team.R.id.iv_photo_del1) {
            path1 ="";
            ivPhoto1.setVisibility(View.GONE);
            ivPhotoDel1.setVisibility(View.GONE);
        } else if (id == com.ck.driver.team.R.id.ll_upload1) {
            selectImage("2");
        } else if (id == com.ck.driver.team.R.id.iv_photo_del2) {
            path2 ="";
            ivPhoto2.setVisibility(View.GONE);
            ivPhotoDel2.setVisibility(View.GONE);
        } else if (id == com.ck.driver.team.R.id.ll_upload2) {
            selectImage("3");
        }
    }

    /**
     * Results go to both photo managers, so whichever one started the capture or pick can deliver
     * its callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaiduPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
        QRPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Nothing happens when all permissions are held; after an earlier denial an explanation dialog
     * asks first, and after a "don't ask again" denial the request is made directly.
     */
    public void checkCAMERA() {
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {

            @Override
            public void onHasPermission() {
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showExplainDialog(permission, (dialog, which) ->
                        PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS));

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * Lists the raw permission names through Arrays.toString; the request runs only when the
     * positive button is tapped.
     */
    private void showExplainDialog(String[] permission, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permission) + "权限")
                .setPositiveButton("确定", okListener)
                .show();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * checkCAMERA is started first, but the menu is built and shown right away without waiting for
     * the permission outcome.
     */
    public void selectImage(String type) {
        checkCAMERA();

        // Holds the chosen slot's current image for the "查看" entry.
        String currentPath=null;
        // The menu always has take-photo, album and cancel entries; "查看" is inserted before cancel
        // only when the chosen slot has a path.
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册中选择");
        switch (type) {
            case "1":
                if (!TextUtils.isEmpty(path)) {
                    list.add("查看");
                    currentPath=path;
                }

                break;
            case "2":
                if (!TextUtils.isEmpty(path1)) {
                    list.add("查看");
                    currentPath=path1;
                }

                break;
            case "3":
                if (!TextUtils.isEmpty(path2)) {
                    list.add("查看");
                    currentPath=path2;
                }

                break;

        }
        list.add("取消");
        // A final copy is needed because currentPath is reassigned above, and the lambda may only
        // capture effectively final locals.
        final String lookPath= currentPath;
        new NewBottomMenuDialog.BottomMenuBuilder()
                .addItem(list, item -> {
                    switch (item) {
                        case "拍照":
                            takerPhotoNew(type);
                            break;
                        case "相册中选择":
                            takerPhotoList(type);
                            break;
                        case "查看":
                            LookImageUtils.lookPhoto(getActivity(), imv_source, lookPath, com.ck.driver.team.R.mipmap.nodata);
                            break;
                        case "取消":
                            break;
                    }
                })
                .build()
                .show(getSupportFragmentManager());
    }

    /**
     * Starts a camera capture with the slot's mask; the completed photo path is written back into
     * the same slot through setImageUpload.
     */
    public void takerPhotoNew(String type) {
        // Camera mask per slot: 8000 for slot 1, 9000 for 2, 1000 for 3. An unknown type keeps
        // 8000.
        int maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_ROAD_LICENSE_CERTIFICATE_P1;

        switch (type) {
            case "1":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_ROAD_LICENSE_CERTIFICATE_P1;
                break;
            case "2":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_ROAD_LICENSE_CERTIFICATE_P2;
                break;
            case "3":
                maskTypeId = BaiduPhotoManager.MASK_TYPE_ID_BUSINESS;
                break;
        }

        BaiduPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<String>() {
            @Override
            public void onCompleted(String photo, boolean isCamera) {
                setImageUpload(type, photo);
            }
        }).startPhotograph(maskTypeId);
    }


    /**
     * Opens album selection with REQUEST_CAMERA_CODE_HEAD; only the first returned path is used,
     * so a pick that returns an empty list makes photo.get(0) throw.
     */
    public void takerPhotoList(String type) {
        QRPhotoManager.getInstance().with(getActivity())
                .setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                    @Override
                    public void onCompleted(ArrayList<String> photo, boolean isCamera) {
                        setImageUpload(type, photo.get(0));
                    }
                })
                .takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 1, false);
    }
}
