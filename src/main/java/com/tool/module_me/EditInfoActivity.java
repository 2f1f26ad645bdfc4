/*
 * Builds a form for editing a driver's profile: name, phone, ID number, sex, licence type, and six
 * image slots (head portrait plus five document photos). On start it injects the route extra, sets
 * the title and asks the presenter for the stored info, which getInfoSucess writes into the views.
 * Each image slot is keyed by a type string "1" to "6", and uploadSucess is the single place that
 * stores a slot's path in path1..path6 and shows or hides its preview. Camera and gallery pickers
 * both report back through uploadSucess. Saving checks every field and slot in order, shows a
 * loading popup and calls the presenter from a new thread. saveInfoSucess or TogMsg then closes
 * the popup.
 */
package com.tool.module_me;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.component.baidu.BaiduPhotoManager;
import com.tool.component.base.mvp.BaseMVPActivity;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.utils.AppManager;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.SinglePickerUtils;
import com.tool.component.utils.Utils;
import com.tool.component.utils.VerificationUtils;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.NewBottomMenuDialog;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.module_me.mvp.EditContract;
import com.tool.module_me.mvp.EditModel;
import com.tool.module_me.mvp.EditPresenter;
import com.tool.net.BaseResponse;
import com.zenrarel.imageselector.OnQRPhotoListener;
import com.zenrarel.imageselector.QRPhotoManager;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = "/editinfo/activity")
public class EditInfoActivity extends BaseMVPActivity<EditPresenter, EditModel> implements EditContract.View {
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right)
    TextView commonRight;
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
    @BindView(R2.id.iv_image_five)
    ImageView ivImageFive;
    @BindView(R2.id.iv_photo_five_del)
    ImageView ivPhotoFiveDel;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    ContentWithSpaceEditText etPhone;
    @BindView(R2.id.et_card)
    EditText etCard;
    @BindView(R2.id.ll_image_sf_f)
    LinearLayout llImageSfF;
    @BindView(R2.id.ll_image_maver)
    LinearLayout llImageMaver;
    @BindView(R2.id.ll_image_jia)
    LinearLayout llImageJia;
    @BindView(R2.id.tv_sex)
    TextView tvSex;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.driver_head_images)
    ImageView driverHeadImages;
    @BindView(R2.id.imageview)
    ImageView imageview;
    /**
     * Holds the image path or URL of slots "1" to "6" in order, with empty meaning nothing chosen;
     * saving is refused while any of the six is empty.
     */
    String path1="",path2 ="",path3 ="",path4 ="",path5 ="",path6 ="";

    /**
     * Public because the generated ARouter injector assigns it directly from the "title" intent
     * extra.
     */
    public String title;
    /**
     * Shown only while a save is running; dismissed by saveInfoSucess, or by TogMsg when it is
     * still showing.
     */
    private BasePopupView loadingPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    /**
     * Created during construction, so it binds to the thread that builds the activity, the main
     * thread, and is used to return save results there.
     */
    private Handler handler = new Handler();
    @Override
    protected void initView() {
        // Must run before the title is set, otherwise title is still null.
        ARouter.getInstance().inject(this);
        commonTitle.setText(title);
        commonRight.setVisibility(View.INVISIBLE);
        // The loaded profile arrives later through getInfoSucess.
        mPresenter.getInfo();
    }

    @OnClick(R2.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }

    /**
     * Request code given to QRPhotoManager for both camera and gallery picks; onActivityResult
     * forwards it back to the manager.
     */
    private static final int REQUEST_CAMERA_CODE_HEAD = 34;

    // 头像的点击事件
    @OnClick(R2.id.ll_head_top)
    public void onViewUploadHeadClicked(View view) {
        // 检查相机等权限
        checkCAMERA();
        // The menu offers camera and gallery, plus a view option only once a head image exists,
        // and always ends with cancel.
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册中选择");
        if (!TextUtils.isEmpty(path1)) {
            list.add("查看");
        }
        list.add("取消");
        new NewBottomMenuDialog.BottomMenuBuilder()
                .addItem(list, (item) -> {
                    switch (item) {
                        case "拍照":
                            // 打开摄像头拍照
                            QRPhotoManager.getInstance().with(getActivity())
                                    .setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                        @Override
                                        public void onCompleted(ArrayList<String> array, boolean isCameraImage) {
                                            // Takes the first returned path and stores it as the
                                            // head image (type "1").
                                            uploadSucess("1",array.get(0));
                                        }

                                    })
                                    .takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 0, true);
                            break;
                        case "相册中选择":
                            takerPhotoList("1");
                            break;
                        case "查看":
                            LookImageUtils.lookPhoto(getActivity(),imageview,path1,R.mipmap.img_haed_photo);
                            break;
                        default:
                            break;
                    }
                }).build().show(getSupportFragmentManager());
    }

    /**
     * Each image block opens selectImage with its slot: ID front "2", ID back "3", licence
     * portrait "4", licence copy "5", qualification certificate "6".
     */
    @OnClick(R2.id.ll_image_sf_z)
    public void onViewsfClicked() {
        selectImage("2");
    }

    @OnClick(R2.id.ll_image_sf_f)
    public void onViewfaClicked() {
        selectImage("3");
    }

    @OnClick(R2.id.ll_image_jia)
    public void onViewJiaClicked() {
        selectImage("4");
    }
    @OnClick(R2.id.ll_image_yyzz)
    public void onViewYYzzClicked() {
        selectImage("5");
    }
    @OnClick(R2.id.ll_image_maver)
    public void onViewFiveSelelctClicked(View view) {
        selectImage("6");
    }
    //选择性别
    @OnClick(R2.id.tv_sex)
    public void onViewsexClicked(View view) {
        // Overwrites whatever sex was loaded with 男 before the picker opens.
        ArrayList<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        tvSex.setText("男");
        SinglePickerUtils.SinglePickerAction(getActivity(), list, "请选择性别", tvSex);
    }
    //驾驶证类型
    @OnClick(R2.id.tv_type)
    public void onViewTypeClicked(View view) {
        // Same pattern as the sex picker: the text is preset to A1, then the four licence classes
        // are offered.
        ArrayList<String> list = new ArrayList<>();
        list.add("A1");
        list.add("A2");
        list.add("B1");
        list.add("B2");
        tvType.setText("A1");
        SinglePickerUtils.SinglePickerAction(getActivity(), list, "请选择驾驶证类型", tvType);
    }

    /**
     * 保存个人信息
     */
    @OnClick(R2.id.tv_save)
    public void onViewSaveClicked(View view) {
        // Checks run in a fixed order and stop at the first failure, which shows its message. Text
        // fields come first, then image slots "1" to "6". Sex is not checked, because its view
        // always has text after loading.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            msgTomst("请输入用户名");
            return;
        }
        // Spaces are stripped before validation, so a formatted number such as "138 0000 0000" is
        // checked as eleven digits.
        String phone = etPhone.getTextWithoutSpace().trim();
        if (TextUtils.isEmpty(phone)) {
            msgTomst("请输入手机号");
            return;
        }
        if (!VerificationUtils.isMobile(phone)) {
            msgTomst("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
            msgTomst("请输入身份证");
            return;
        }
        // Can only be empty when the loaded info had no licence level and the picker was never
        // opened.
        if (TextUtils.isEmpty(tvType.getText().toString())) {
            msgTomst("请选择驾驶证类型");
            return;
        }
        if (TextUtils.isEmpty(path1)) {
            msgTomst("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(path2)) {
            msgTomst("请添加身份证正面");
            return;
        }
        if (TextUtils.isEmpty(path3)) {
            msgTomst("请添加身份证反面");
            return;
        }
        if (TextUtils.isEmpty(path4)) {
            msgTomst("请添加驾驶证人像");
            return;
        }
        if (TextUtils.isEmpty(path5)) {
            msgTomst("请添加驾驶证副本");
            return;
        }
        if (TextUtils.isEmpty(path6)) {
            msgTomst("请添加就业资格证书照片");
            return;
        }
        // The popup is attached to the activity AppManager reports as current; the same reference
        // is later used to dismiss it.
        loadingPopup = new XPopup.Builder(AppManager.getAppManager().currentActivity())
                .asLoading("正在加载中").show();
        // The presenter save call runs off the main thread; its result comes back through
        // saveInfoSucess or TogMsg.
        new Thread(new MyThread()).start();
    }
    /**
     * Each delete icon clears the path of its slot and hides both the preview and the icon. This
     * matches uploadSucess with an empty path. The view names are offset by one: ivPhotoOne
     * belongs to path2, up to ivImageFive for path6.
     */
    @OnClick(R2.id.iv_photo_one_del)
    public void onViewdelOneClicked(View view) {
        path2 = "";
        ivPhotoOne.setVisibility(View.GONE);
        ivPhotoOneDel.setVisibility(View.GONE);
    }
    @OnClick(R2.id.iv_photo_two_del)
    public void onViewdelTwoClicked(View view) {
        path3 = "";
        ivPhotoTwo.setVisibility(View.GONE);
        ivPhotoTwoDel.setVisibility(View.GONE);
    }
    @OnClick(R2.id.iv_photo_three_del)
    public void onViewdelThreeClicked(View view) {
        path4 = "";
        ivPhotoThree.setVisibility(View.GONE);
        ivPhotoThreeDel.setVisibility(View.GONE);
    }
    @OnClick(R2.id.iv_photo_four_del)
    public void onViewdelFourClicked(View view) {
        path5 = "";
        ivPhotoFour.setVisibility(View.GONE);
        ivPhotoFourDel.setVisibility(View.GONE);
    }
    @OnClick(R2.id.iv_photo_five_del)
    public void onViewFiveDelClicked(View view) {
        path6 = "";
        ivImageFive.setVisibility(View.GONE);
        ivPhotoFiveDel.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both managers. Camera capture for the document slots goes through
        // BaiduPhotoManager, while head capture and gallery picks go through QRPhotoManager.
        BaiduPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
        QRPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requested together as one group each time an image menu opens.
     */
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };
    private final int REQUEST_CODE_PERMISSIONS = 2;

    /**
     * 检查权限
     */
    public void checkCAMERA() {
        //检查多个权限
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            // Nothing further is needed when every permission is already granted.
            @Override
            public void onHasPermission() {
            }

            // The user refused before, so an explanation is shown first; pressing its button asks
            // for the whole group again.
            @Override
            public void onUserHasAlreadyTurnedDown(final String... permission) {
                //权限被拒绝
                showExplainDialog(permission, (dialog, which) -> PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS));
            }

            // Here the group is requested again directly, with no explanation dialog.
            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                //权限被拒绝且勾选了不再提醒
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * The message lists the raw permission names through Arrays.toString, e.g.
     * "[android.permission.CAMERA]".
     */
    private void showExplainDialog(final String[] permissions, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permissions) + "权限")
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * 上传成功后的回调
     */
    @Override
    public void uploadSucess(String type, String path) {
        // Called both after a pick and while loading saved info. An unknown type changes nothing.
        // Slot "1" loads straight into the round head view with a placeholder, with no empty
        // check. Slots "2" to "6" hide their preview and delete icon when the path is empty. For
        // example, uploadSucess("3", "") clears path3 and hides ivPhotoTwo and ivPhotoTwoDel.
        if ("1".equals(type)){
            path1 = path;
            GlideUtils.GloadCricle(getActivity(),driverHeadImages,path,R.mipmap.img_haed_photo);
        }else if ("2".equals(type)){
            path2 = path;
            if (TextUtils.isEmpty(path)){
                ivPhotoOne.setVisibility(View.GONE);
                ivPhotoOneDel.setVisibility(View.GONE);
            }else {
                ivPhotoOne.setVisibility(View.VISIBLE);
                ivPhotoOneDel.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(getActivity(),ivPhotoOne,path,R.mipmap.nodata);
            }
        }else if ("3".equals(type)){
            path3 = path;
            if (TextUtils.isEmpty(path)){
                ivPhotoTwo.setVisibility(View.GONE);
                ivPhotoTwoDel.setVisibility(View.GONE);
            }else {
                ivPhotoTwo.setVisibility(View.VISIBLE);
                ivPhotoTwoDel.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(getActivity(),ivPhotoTwo,path,R.mipmap.nodata);
            }
        }else if ("4".equals(type)){
            path4 = path;
            if (TextUtils.isEmpty(path)){
                ivPhotoThree.setVisibility(View.GONE);
                ivPhotoThreeDel.setVisibility(View.GONE);
            }else {
                ivPhotoThree.setVisibility(View.VISIBLE);
                ivPhotoThreeDel.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(getActivity(),ivPhotoThree,path,R.mipmap.nodata);
            }
        }else if ("5".equals(type)){
            path5 = path;
            if (TextUtils.isEmpty(path)){
                ivPhotoFour.setVisibility(View.GONE);
                ivPhotoFourDel.setVisibility(View.GONE);
            }else {
                ivPhotoFour.setVisibility(View.VISIBLE);
                ivPhotoFourDel.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(getActivity(),ivPhotoFour,path,R.mipmap.nodata);
            }
        }else if ("6".equals(type)){
            path6 = path;
            if (TextUtils.isEmpty(path)){
                ivImageFive.setVisibility(View.GONE);
                ivPhotoFiveDel.setVisibility(View.GONE);
            }else {
                ivImageFive.setVisibility(View.VISIBLE);
                ivPhotoFiveDel.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(getActivity(),ivImageFive,path,R.mipmap.nodata);
            }
        }
    }

    @Override
    public void getInfoSucess(DriverInfo info) {

        // Null server values become empty strings so the views never receive null.
        etName.setText(info.getName()==null?"":info.getName());
        etPhone.setText(info.getPhoneNum()==null?"":info.getPhoneNum());
        etCard.setText(info.getIdCard()==null?"":info.getIdCard());
        // A missing gender is treated as 0.
        Integer gender = info.getGender() == null?0:info.getGender();
        // The emptiness check always passes, since gender+"" has at least one digit. 0 shows 女 and
        // any other value shows 男, so 1 gives 男 and null gives 女.
        tvSex.setText(!TextUtils.isEmpty(gender+"") && gender==0?"女":"男");
        tvType.setText(info.getDriverLicenseLevel()==null?"":info.getDriverLicenseLevel());
        // The loaded URLs go through uploadSucess so they fill path1..path6 and count toward save
        // validation. A null URL leaves the matching document preview hidden.
        uploadSucess("1",info.getHeadPortraitUrl());
        uploadSucess("2",info.getIdCardUrl());
        uploadSucess("3",info.getIdCardBackUrl());
        uploadSucess("4",info.getDriverLicenseUrl());
        uploadSucess("5",info.getDriverLicenseBackUrl());
        uploadSucess("6",info.getPostCard());
    }

    @Override
    public void saveInfoSucess(BaseResponse data) {
        // Posted to the main-thread handler so the popup, finishing and the bus post run there,
        // whatever thread the presenter calls back on.
        handler.post(()->{
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            finshActivity();
            // Sends MessageBean(3) with an empty tag after the activity is told to finish.
            RxBus.get().post("", new MessageBean(3));
        });
    }



    @Override
    public void TogMsg(String msg) {
        // Dismisses the save popup only when it exists and is still visible, then shows the
        // message.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        msgTomst(msg);
    }

    /**
     * 选择图片
     */
    public void selectImage(String type) {
        // 检查相机等权限
        checkCAMERA();
        ArrayList<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册中选择");
        // Stays null when the slot is empty, and then no view option is added.
        String path = null;
        switch (type){
            case "1":
                if (!TextUtils.isEmpty(path1)){
                    list.add("查看");
                    path = path1;
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(path2)){
                    list.add("查看");
                    path = path2;
                }
                break;
            case "3":
                if (!TextUtils.isEmpty(path3)){
                    list.add("查看");
                    path = path3;
                }
                break;
            case "4":
                if (!TextUtils.isEmpty(path4)){
                    list.add("查看");
                    path = path4;
                }
                break;
            case "5":
                if (!TextUtils.isEmpty(path5)){
                    list.add("查看");
                    path = path5;
                }
                break;
            case "6":
                if (!TextUtils.isEmpty(path6)){
                    list.add("查看");
                    path = path6;
                }
                break;
        }
        list.add("取消");
        // An effectively final copy, so the menu lambda can capture the chosen path.
        String finalPath = path;
        new NewBottomMenuDialog.BottomMenuBuilder()
                .addItem(list, (item) -> {
                    switch (item) {
                        case "拍照":
                            takerPhotoNew(type);
                            break;
                        case "相册中选择":
                            takerPhotoList(type);
                            break;
                        case "查看":
                            // With no break it falls into default, which only breaks.
                            LookImageUtils.lookPhoto(getActivity(),imageview, finalPath,R.mipmap.img_haed_photo);
                        default:
                            break;
                    }
                }).build().show(getSupportFragmentManager());
    }
    /**
     * 相册中选择
     */
    public void takerPhotoList(String type) {
        // Gallery selection keeps the first returned path and reports it under the same slot type.
        QRPhotoManager.getInstance().with(getActivity())
                .setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                    @Override
                    public void onCompleted(ArrayList<String> array, boolean isCameraImage) {
                       // Runs when the picker completes, so the slot chosen at menu time decides
                       // where the image lands.
                       uploadSucess(type,array.get(0));
                    }
                })
                .takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 1, false);
    }

    /**
     * 拍照
     */
    public void takerPhotoNew(String type) {
        // Picks the camera overlay per slot: "2" ID front, "3" ID back, "4" and "5" the two
        // licence sides, "6" qualification certificate. Any other type, including "1", gets the
        // business mask.
        int maskTypeId = 0;
        switch (type){
            case "2":
                maskTypeId=BaiduPhotoManager.MASK_TYPE_ID_FRONT;
                break;
            case "3":
                maskTypeId=BaiduPhotoManager.MASK_TYPE_ID_BEHIND;
                break;
            case "4":
                maskTypeId=BaiduPhotoManager.MASK_TYPE_ID_DRIVERS_LEFT;
                break;
            case "5":
                maskTypeId=BaiduPhotoManager.MASK_TYPE_ID_DRIVERS_RIGHT;
                break;
            case "6":
                maskTypeId=BaiduPhotoManager.MASK_TYPE_ID_QUALIFICATION_CERTIFICATE;
                break;
            default:
                maskTypeId=BaiduPhotoManager.MASK_TYPE_ID_BUSINESS;
                break;
        }
        BaiduPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<String>() {
            @Override
            public void onCompleted(String result, boolean isCameraImage) {

                // The captured path is stored under the same slot type as the menu that started
                // it.
                uploadSucess(type,result);
            }
        }).startPhotograph(maskTypeId);
    }

    /**
     * Reads the views and paths when it runs, not when the save button was pressed. Phone and ID
     * number are passed through Utils.getReplace. Gender is "1" only when the sex text is exactly
     * 男, otherwise "0", so empty text also gives "0". The image arguments are passed in slot
     * order, path1 to path6.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            String name = etName.getText().toString().trim();
            String phone = Utils.getReplace(etPhone.getTextWithoutSpace().trim());
            String card = Utils.getReplace(etCard.getText().toString().trim());
            String sex = tvSex.getText().toString();
            String type = tvType.getText().toString();
            String gender = !TextUtils.isEmpty(sex) && "男".equals(sex) ? "1" : "0";
            mPresenter.saveInfoSucess(name,phone,card,gender,type,path1,path2,path3,path4,path5,path6);
        }
    }
}
