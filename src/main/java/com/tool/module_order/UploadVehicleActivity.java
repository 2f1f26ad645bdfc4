/*
 * Drives the screen where inspection photos for one order are uploaded: nine fixed photo slots
 * plus a three-column grid of extra Quality images. initView reads the order id and carJiaNum from
 * the intent and asks the presenter for existing data. The InitLoad callback fills the slots from
 * the InsImg JSON and the grid from the Quality JSON. Slot taps and the grid's add cell both go
 * through takeCam, which uploads the picked image with a type code; uploadSucess then sends codes
 * 1 to 9 to a slot and "10" to the grid. Grid deletions either drop a local item or ask the
 * presenter to delete it, and delFileSucess updates the shared list.
 */
package com.tool.module_order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.order.adapter.UploadAdapter;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.bean.InsImg;
import com.tool.bean.Quality;
import com.tool.bean.Vehicle;
import com.tool.component.base.mvp.BaseMVPActivity;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.view.NewBottomMenuDialog;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.component.view.xpopup.xpermission.XPermission;
import com.tool.mvp.UploadVehicleContract;
import com.tool.mvp.UploadVehicleModel;
import com.tool.mvp.UploadVehiclePresenter;
import com.tool.net.BaseResponse;
import com.tool.utils.UploadUtils;
import com.zenrarel.imageselector.OnQRPhotoListener;
import com.zenrarel.imageselector.QRPhotoManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 上传车况
 */
public class UploadVehicleActivity extends BaseMVPActivity<UploadVehiclePresenter, UploadVehicleModel> implements UploadVehicleContract.View {
    /**
     * Request code handed to QRPhotoManager.takePhoto for both the camera and the album path;
     * onActivityResult passes every result on to the manager.
     */
    private static final int REQUEST_CAMERA_CODE_HEAD = 34;

    @BindView(R2.id.common_back)
    RelativeLayout commonBack;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.tv_go)
    TextView tvGo;

    @BindView(R2.id.imageview_path)
    ImageView imageview_path;


    /**
     * Parsed from the InitLoad response and only read inside that callback.
     */
    private Vehicle vehicle;
    /**
     * Holds the slot paths as loaded from the server. Uploads never write back here, so takeCam
     * receives the server path even after a slot shows a new photo.
     */
    private InsImg insImg;
    //车况
    @BindView(R2.id.iv_add_one)
    ImageView ivAddOne;
    @BindView(R2.id.iv_photo_one)
    ImageView ivPhotoOne;
    @BindView(R2.id.iv_photo_one_del)
    ImageView ivPhotoOneDel;
    @BindView(R2.id.tv_add_two)
    ImageView tvAddTwo;
    @BindView(R2.id.iv_photo_two)
    ImageView ivPhotoTwo;
    @BindView(R2.id.iv_photo_two_del)
    ImageView ivPhotoTwoDel;
    @BindView(R2.id.iv_add_three)
    ImageView ivAddThree;
    @BindView(R2.id.iv_photo_three)
    ImageView ivPhotoThree;
    @BindView(R2.id.iv_photo_three_del)
    ImageView ivPhotoThreeDel;
    @BindView(R2.id.iv_add_four)
    ImageView ivAddFour;
    @BindView(R2.id.iv_photo_four)
    ImageView ivPhotoFour;
    @BindView(R2.id.iv_photo_four_del)
    ImageView ivPhotoFourDel;
    @BindView(R2.id.iv_add_five)
    ImageView ivAddFive;
    @BindView(R2.id.iv_photo_five)
    ImageView ivPhotoFive;
    @BindView(R2.id.iv_photo_five_del)
    ImageView ivPhotoFiveDel;
    @BindView(R2.id.iv_add_sex)
    ImageView ivAddSex;
    @BindView(R2.id.iv_photo_sex)
    ImageView ivPhotoSex;
    @BindView(R2.id.iv_photo_sex_del)
    ImageView ivPhotoSexDel;
    @BindView(R2.id.iv_add_server)
    ImageView ivAddServer;
    @BindView(R2.id.iv_photo_server)
    ImageView ivPhotoServer;
    @BindView(R2.id.iv_photo_server_del)
    ImageView ivPhotoServerDel;
    @BindView(R2.id.iv_add_eight)
    ImageView ivAddEight;
    @BindView(R2.id.iv_photo_eight)
    ImageView ivPhotoEight;
    @BindView(R2.id.iv_photo_eight_del)
    ImageView ivPhotoEightDel;
    @BindView(R2.id.iv_add_nine)
    ImageView ivAddNine;
    @BindView(R2.id.iv_photo_nine)
    ImageView ivPhotoNine;
    @BindView(R2.id.iv_photo_nine_del)
    ImageView ivPhotoNineDel;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView with onItemClick, so grid taps on delete, add and view reach the
     * handlers at the end of this class.
     */
    private SuperAdapter adapter;
    /**
     * Backing data for the grid. It starts with the Quality.getAddImage() placeholder, and delete
     * handlers index into it by adapter position, so its order must stay in step with the adapter.
     */
    private ArrayList<Quality> list = new ArrayList<>();
    /**
     * Order id from the launching intent, sent with InitLoad and with every UploadFile call.
     */
    String id;
    /**
     * Only used when slot one receives a photo, where it goes to MmkvUtils together with the image
     * path.
     */
    private String carJiaNum;
    /**
     * Replaced on each loadingPopup call, so dissPopup can only reach the most recently shown
     * popup.
     */
    private BasePopupView loadingPopup;
    /**
     * All three permissions are checked together, both by checkCAMERA and by the XPermission
     * request in takeCam before the photo menu opens.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };
    /**
     * Request code passed with the repeated permission request in checkCAMERA.
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;

    /**
     * The extra keys "id" and "carJiaNum" must match the keys initView reads back; a missing extra
     * leaves the field null.
     */
    public static void StartActivity(Activity activity, String id, String car) {
        Intent intent = new Intent(activity, UploadVehicleActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("carJiaNum", car);
        activity.startActivity(intent);
    }


    @Override
    public void initView() {
        commonRight.setVisibility(View.INVISIBLE);
        commonTitle.setText("上传验车单");
        // Only starts the permission prompt; initView keeps going whatever the answer, and takeCam
        // checks the permissions again before each photo.
        checkCAMERA();
        id = getIntent().getStringExtra("id");
        carJiaNum = getIntent().getStringExtra("carJiaNum");
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new UploadAdapter(R.layout.activity_upload_vehicle_loss, onItemClick);
        recyclerview.setAdapter(adapter);
        // The add-image placeholder goes in before any server data arrives, so an empty order
        // still shows one cell for adding photos.
        list.add(Quality.getAddImage());
        adapter.setData(list);
        // Both pull gestures are turned off; the layout is only a container here.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The rest of the setup continues in the InitLoad callback below, once the presenter has a
        // response.
        mPresenter.InitLoad(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_vehicle;
    }


    @OnClick(R2.id.common_right)
    public void onViewRClicked() {
        finshActivity();
    }

    @OnClick(R2.id.tv_go)
    public void onViewClicked() {
        // Closes the screen without sending anything; each photo was already uploaded when it was
        // picked.
        finshActivity();
    }

    @Override
    public void InitLoad(BaseResponse baseResponse) {
        String data = baseResponse.getData();
        // With no data nothing is filled in, but the popup is still dismissed at the end.
        if (!TextUtils.isEmpty(data)) {
            vehicle = UploadUtils.fromCommJson(data);
            String insImgJson = vehicle.getInsImg();
            if (insImgJson != null && !TextUtils.isEmpty(insImgJson)) {
                // insImg stays null when the field is absent. The slot click handlers then pass
                // "" as the current path.
                insImg = GsonTools.fromJson(insImgJson, InsImg.class);
                // Codes 1 to 9 follow the getters in this order: getCarPositiveImg is 1,
                // getCarBehindImg 2, getCarLeftImg 3, getCarRightImg 4, getCarMileageImg 5,
                // getCarGoodsImg 6, getCarTyreImg 7, getCarVinImg 8, getInspectionSheetImg 9. The
                // click handlers and setImage use the same mapping.
                if (insImg != null) {
                    if (!TextUtils.isEmpty(insImg.getCarPositiveImg())) {
                        setImage(insImg.getCarPositiveImg(), "1");
                    }
                    if (!TextUtils.isEmpty(insImg.getCarBehindImg())) {
                        setImage(insImg.getCarBehindImg(), "2");
                    }
                    if (!TextUtils.isEmpty(insImg.getCarLeftImg())) {
                        setImage(insImg.getCarLeftImg(), "3");
                    }
                    String carRightImg = insImg.getCarRightImg();
                    if (!TextUtils.isEmpty(carRightImg)) {
                        setImage(carRightImg, "4");
                    }
                    String carMileageImg = insImg.getCarMileageImg();
                    if (!TextUtils.isEmpty(carMileageImg)) {
                        setImage(carMileageImg, "5");
                    }
                    String carGoodsImg = insImg.getCarGoodsImg();
                    if (!TextUtils.isEmpty(carGoodsImg)) {
                        setImage(carGoodsImg, "6");
                    }
                    String carTyreImg = insImg.getCarTyreImg();
                    if (!TextUtils.isEmpty(carTyreImg)) {
                        setImage(carTyreImg, "7");
                    }
                    String carVinImg = insImg.getCarVinImg();
                    if (!TextUtils.isEmpty(carVinImg)) {
                        setImage(carVinImg, "8");
                    }
                    String inspectionSheetImg = insImg.getInspectionSheetImg();
                    if (!TextUtils.isEmpty(inspectionSheetImg)) {
                        setImage(inspectionSheetImg, "9");
                    }
                }
            }
            // Quality holds a JSON array of grid images, separate from the nine fixed slots.
            String quality = vehicle.getQuality();
            if (quality != null && !TextUtils.isEmpty(quality)) {
                ArrayList<Quality> qualities = GsonTools.fromJson(quality, new TypeToken<ArrayList<Quality>>() {
                });
                if (qualities != null && !qualities.isEmpty()) {
                    list.addAll(qualities);
                    // Appending and then reversing moves the placeholder from the front to the
                    // end. For example, [add] plus [a, b] is [add, a, b], which becomes [b, a,
                    // add].
                    Collections.reverse(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        dissPopup();
    }

    @Override
    public void uploadSucess(String type, String imagePath, Quality quality) {
        // For the grid the presenter supplies the new Quality object, and imagePath is not used.
        // Every other code is a slot number whose view shows imagePath directly.
        if ("10".equals(type)) {
            setImage(imagePath, quality);
        } else {
            setImage(imagePath, type);
        }
        dissPopup();
    }

    @Override
    public void delFileSucess(Quality quality) {
        // The item is removed by object, not by position, so the presenter must pass back the same
        // Quality it was given.
        list.remove(quality);
        // When UploadUtils.getEmplay returns false, the placeholder is put back at the front. The
        // reverse, add, reverse steps turn [x, y] into [y, x], then [y, x, add], then [add, x, y].
        if (!UploadUtils.getEmplay(list)) {
            Collections.reverse(list);
            list.add(Quality.getAddImage());
            Collections.reverse(list);
        }
        adapter.notifyDataSetChanged();
        dissPopup();
    }

    @Override
    public void TogMsg(String msg) {
        ToastUtil.show(msg);
        dissPopup();
    }

    @Override
    public void loadingPopup(String content) {
        if (TextUtils.isEmpty(content)) {
            content = "加载中...";
        }
        // Falls back to the default loading text for a null or empty argument. Every presenter
        // callback in this class ends with dissPopup.
        loadingPopup = new XPopup.Builder(getActivity()).asLoading(content).show();
    }

    @Override
    public void dissPopup() {
        // Null until the first loadingPopup call, so a callback that arrives before any popup was
        // shown skips the dismiss.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    @OnClick(R2.id.iv_photo_one)
    public void onViewOneClicked() {
        // When insImg was never parsed, an empty path is passed; takeCam then has no current
        // image.
        takeCam("1", insImg != null ? insImg.getCarPositiveImg() : "");
    }

    /**
     * Slot two is bound on its add icon, while the other slots are bound on their photo views.
     */
    @OnClick(R2.id.tv_add_two)
    public void onViewTwoClicked() {
        takeCam("2", insImg != null ? insImg.getCarBehindImg() : "");
    }

    @OnClick(R2.id.iv_photo_three)
    public void onViewThreeClicked() {
        takeCam("3", insImg != null ? insImg.getCarLeftImg() : "");
    }

    @OnClick(R2.id.iv_photo_four)
    public void onViewFourClicked() {
        takeCam("4", insImg != null ? insImg.getCarRightImg() : "");
    }

    @OnClick(R2.id.iv_photo_five)
    public void onViewFiveClicked() {
        takeCam("5", insImg != null ? insImg.getCarMileageImg() : "");
    }

    @OnClick(R2.id.iv_photo_sex)
    public void onViewSixClicked() {
        takeCam("6", insImg != null ? insImg.getCarGoodsImg() : "");
    }

    @OnClick(R2.id.iv_photo_server)
    public void onViewSevenClicked() {
        takeCam("7", insImg != null ? insImg.getCarTyreImg() : "");
    }

    @OnClick(R2.id.iv_photo_eight)
    public void onViewEightClicked() {
        takeCam("8", insImg != null ? insImg.getCarVinImg() : "");
    }

    @OnClick(R2.id.iv_photo_nine)
    public void onViewImageNineClicked() {
        takeCam("9", insImg != null ? insImg.getInspectionSheetImg() : "");
    }


    /**
     * Only the views change here. No presenter call is made and insImg keeps the old path.
     */
    @OnClick(R2.id.iv_photo_one_del)
    public void onViewOneDelClicked() {
        ivAddOne.setVisibility(View.VISIBLE);
        ivPhotoOne.setVisibility(View.GONE);
        ivPhotoOneDel.setVisibility(View.GONE);
        ivPhotoOne.setOnClickListener(null);
    }

    @OnClick(R2.id.iv_photo_two_del)
    public void onViewTwoDelClicked() {
        tvAddTwo.setVisibility(View.VISIBLE);
        ivPhotoTwo.setVisibility(View.GONE);
        ivPhotoTwoDel.setVisibility(View.GONE);
        ivPhotoTwo.setOnClickListener(null);
    }

    @OnClick(R2.id.iv_photo_three_del)
    public void onViewThreeDelClicked() {
        // From slot three on, the photo view's viewer listener set by setImage is not cleared
        // here, unlike slots one and two.
        ivAddThree.setVisibility(View.VISIBLE);
        ivPhotoThree.setVisibility(View.GONE);
        ivPhotoThreeDel.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_photo_four_del)
    public void onViewFourDelClicked() {
        ivAddFour.setVisibility(View.VISIBLE);
        ivPhotoFour.setVisibility(View.GONE);
        ivPhotoFourDel.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_photo_five_del)
    public void onViewFiveDelClicked() {
        ivAddFive.setVisibility(View.VISIBLE);
        ivPhotoFive.setVisibility(View.GONE);
        ivPhotoFiveDel.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_photo_sex_del)
    public void onViewSixDelClicked() {
        ivAddSex.setVisibility(View.VISIBLE);
        ivPhotoSex.setVisibility(View.GONE);
        ivPhotoSexDel.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_photo_server_del)
    public void onViewSevenDelClicked() {
        ivAddServer.setVisibility(View.VISIBLE);
        ivPhotoServer.setVisibility(View.GONE);
        ivPhotoServerDel.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_photo_eight_del)
    public void onViewEightDelClicked() {
        ivAddEight.setVisibility(View.VISIBLE);
        ivPhotoEight.setVisibility(View.GONE);
        ivPhotoEightDel.setVisibility(View.GONE);
    }

    @OnClick(R2.id.iv_photo_nine_del)
    public void onViewNineDelClicked() {
        ivAddNine.setVisibility(View.VISIBLE);
        ivPhotoNine.setVisibility(View.GONE);
        ivPhotoNineDel.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handing the result to QRPhotoManager lets it finish the takePhoto request started in
        // takeCam, including the request for code 34.
        QRPhotoManager.getInstance()
                .with(this)
                .onActivityResult(requestCode, resultCode, data);
    }

    public void checkCAMERA() {
        // Runs once from initView. When the permissions are already granted, nothing further
        // happens.
        PermissionUtils.checkMorePermissions(getActivity(),
                PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
                    //权限通过
                    @Override
                    public void onHasPermission() {

                    }

                    //用户已经拒绝过一次
                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // After an earlier refusal, an explanation dialog comes first and the
                        // request is only repeated when the user confirms.
                        showExplainDialog(permission, (dialog, which) -> {
                            //用户同意   再次请求相关权限
                            PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                        });
                    }

                    //用户拒绝并不再提醒
                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // When the user asked not to be asked again, the request is sent straight
                        // away with no explanation.
                        PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
    }

    private void showExplainDialog(String[] permission, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permission) + "权限")
                .setPositiveButton("确定", okListener)
                .show();
    }

    public void delImage(Quality quality) {
        // Code "11" tells the presenter this is a grid image delete; its success comes back
        // through delFileSucess.
        mPresenter.delFile("11", quality);
    }

    public void takeCam(String typeImg, String imgPath) {
        // All of PERMISSIONS must be granted before the menu opens. If any is refused, onDenied
        // only shows a toast.
        XPermission.create(getActivity(), PERMISSIONS).callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                ArrayList<String> stringArrayList = new ArrayList<>();
                stringArrayList.add("拍照");
                stringArrayList.add("相册中选择");
                String lookPath = !TextUtils.isEmpty(imgPath) ? imgPath : null;
                stringArrayList.add("取消");
                new NewBottomMenuDialog
                        .BottomMenuBuilder().addItem(stringArrayList,
                        item -> {
                            switch (item) {

                                case "拍照":
                                    // 0: 从相机拍照并裁剪
                                    QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                        @Override
                                        public void onCompleted(ArrayList<String> data, boolean isCrop) {
                                            // Only the first returned path is uploaded. typeImg
                                            // tells the presenter which slot, or "10" for the
                                            // grid, the upload belongs to.
                                            mPresenter.UploadFile(typeImg, id, data.get(0));
                                        }
                                    }).takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 0, true);
                                    break;
                                case "相册中选择":
                                    // 1: 从相册选择
                                    QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                        @Override
                                        public void onCompleted(ArrayList<String> data, boolean isCrop) {
                                            mPresenter.UploadFile(typeImg, id, data.get(0));
                                        }
                                    }).takePhoto(REQUEST_CAMERA_CODE_HEAD, null, 1, false);
                                    break;
                                case "查看":
                                    LookImageUtils.lookPhoto(getActivity(), imageview_path, lookPath, R.mipmap.img_haed_photo);
                                    break;
                                case "取消":
                                    break;
                            }
                        }).build().show(getSupportFragmentManager());
            }

            @Override
            public void onDenied() {
                msgTomst("没有照相机权限，侧功能无法使用");
            }
        }).request();
    }


    public void setImage(String imagePath, Quality quality) {
        ArrayList<Quality> arrayList = new ArrayList<>();
        arrayList.add(quality);
        // The list is reversed before the new item is added at the end. Starting from [b, a, add],
        // this gives [add, a, b, q].
        Collections.reverse(list);
        list.addAll(arrayList);
        // Once more than nine entries are held, for example eight photos plus the placeholder and
        // then one more, UploadUtils.delEmpty is applied to the list.
        if (list.size() > 9) {
            UploadUtils.delEmpty(list);
        }
        adapter.setDatas(list);
    }

    /**
     * type selects one of nine fixed slots, or "10" for the grid, where imagePath is parsed by
     * UploadUtils.String2Quality. An unknown code does nothing.
     */
    public void setImage(String imagePath, String type) {
        // Each slot case hides the add icon, shows the photo and its delete icon, and installs a
        // viewer for that path. The path each viewer shows is captured when the photo is set.
        switch (type) {
            case "1":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoOne, imagePath);
                ivAddOne.setVisibility(View.GONE);
                ivPhotoOne.setVisibility(View.VISIBLE);
                ivPhotoOneDel.setVisibility(View.VISIBLE);
                MmkvUtils.getCarNum(carJiaNum);
                // Slot one is the only slot that also records carJiaNum and the image path through
                // MmkvUtils.
                MmkvUtils.setCarNum(carJiaNum, imagePath);
                // This listener replaces any earlier one on the view, including the @OnClick
                // binding for this id, so once a photo is shown a tap opens the full-size viewer.
                ivPhotoOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "2":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoTwo, imagePath);
                tvAddTwo.setVisibility(View.GONE);
                ivPhotoTwo.setVisibility(View.VISIBLE);
                ivPhotoTwoDel.setVisibility(View.VISIBLE);
                ivPhotoTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "3":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoThree, imagePath);
                ivAddThree.setVisibility(View.GONE);
                ivPhotoThree.setVisibility(View.VISIBLE);
                ivPhotoThreeDel.setVisibility(View.VISIBLE);
                ivPhotoThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "4":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoFour, imagePath);
                ivAddFour.setVisibility(View.GONE);
                ivPhotoFour.setVisibility(View.VISIBLE);
                ivPhotoFourDel.setVisibility(View.VISIBLE);
                ivPhotoFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "5":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoFive, imagePath);
                ivAddFive.setVisibility(View.GONE);
                ivPhotoFive.setVisibility(View.VISIBLE);
                ivPhotoFiveDel.setVisibility(View.VISIBLE);
                ivPhotoFive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "6":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoSex, imagePath);
                ivAddSex.setVisibility(View.GONE);
                ivPhotoSex.setVisibility(View.VISIBLE);
                ivPhotoSexDel.setVisibility(View.VISIBLE);
                ivPhotoSex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "7":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoServer, imagePath);
                ivAddServer.setVisibility(View.GONE);
                ivPhotoServer.setVisibility(View.VISIBLE);
                ivPhotoServerDel.setVisibility(View.VISIBLE);
                ivPhotoServer.setOnClickListener(view -> LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata));
                break;
            case "8":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoEight, imagePath);
                ivAddEight.setVisibility(View.GONE);
                ivPhotoEight.setVisibility(View.VISIBLE);
                ivPhotoEightDel.setVisibility(View.VISIBLE);
                ivPhotoEight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "9":
                //图片
                GlideUtils.loadImageView(getActivity(), ivPhotoNine, imagePath);
                ivAddNine.setVisibility(View.GONE);
                ivPhotoNine.setVisibility(View.VISIBLE);
                ivPhotoNineDel.setVisibility(View.VISIBLE);
                ivPhotoNine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookImageUtils.lookPhoto(getActivity(), imageview_path, imagePath, R.mipmap.nodata);
                    }
                });
                break;
            case "10":
                // Here the path string is turned into Quality items by UploadUtils.String2Quality,
                // and several items can be added at once.
                ArrayList<Quality> qualities = UploadUtils.String2Quality(imagePath);
                // The list is reversed and grown the same way as in setImage(String, Quality), and
                // the same size limit above nine applies.
                Collections.reverse(list);
                list.addAll(qualities);
                if (list.size() > 9) {
                    UploadUtils.delEmpty(list);
                }
                adapter.setDatas(list);
                break;


        }
    }

    /**
     * Public field, so UploadAdapter can call back for delete, add and view taps on grid cells.
     */
    public UploadAdapter.OnItemClick onItemClick = new UploadAdapter.OnItemClick() {
        @Override
        public void delOnClick(Quality o, int position) {
            new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定是否删除")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads list at the adapter position instead of using the tapped item
                            // o, so the adapter must still be showing this same list in the same
                            // order.
                            Quality quality = list.get(position);
                            // A negative id marks an item the server has no record of, so it is
                            // only removed here. Other items go to the presenter, and the list
                            // changes only after delFileSucess.
                            if (quality.getId() < 0) {
                                list.remove(position);
                                if (!UploadUtils.getEmplay(list)) {
                                    Collections.reverse(list);
                                    list.add(Quality.getAddImage());
                                    Collections.reverse(list);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                delImage(quality);
                            }

                        }
                    }).setNegativeButton("取消", null).show();
        }

        @Override
        public void UploadOnClick(Quality o, int position) {
            // Counts every cell the adapter holds. Ten or more cells block the add; otherwise the
            // grid upload starts with type "10" and no current path.
            if (adapter.getItemCount() > 9) {
                ToastUtil.show("抱歉，最多上传9张图");
            } else {
                takeCam("10", "");
            }
        }

        @Override
        public void UploadOnClick(String path, int position) {
            // Opens the tapped grid image in the viewer, with img_haed_photo as the fallback
            // image.
            LookImageUtils.lookPhoto(getActivity(), imageview_path, path, R.mipmap.img_haed_photo);
        }
    };
}
