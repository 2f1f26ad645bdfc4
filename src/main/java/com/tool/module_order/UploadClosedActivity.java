/*
 * Shows, picks and uploads one receipt image for the order whose id arrives in the launch intent.
 * initViews reads the id and calls getData, which asks the server for an image URL; if one comes
 * back it is stored in url and shown through setImage. The picker menu opens only after the
 * permission check passes and stores the chosen local file in path. On submit, an empty url with a
 * chosen path starts UploadTask on a new thread, which compresses, Base64-encodes and posts the
 * file, then returns to the UI through handler. A non-empty url just closes the screen, and
 * deleting clears both path and url so the flow starts over.
 */
package com.tool.module_order;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.bean.CheckOrder;
import com.tool.bean.UploadImage;
import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.FilesUtils;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.Luban;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.NewBottomMenuDialog;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.zenrarel.imageselector.OnQRPhotoListener;
import com.zenrarel.imageselector.QRPhotoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadClosedActivity extends BaseActivity {
    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_photo_del)
    ImageView ivPhotoDel;
    @BindView(R.id.rl_add_image)
    ImageView ivAddImage;
    @BindView(R.id.imageview_path)
    ImageView imageview_path;


    /**
     * Order id from the "id" extra put by StartActivity; it is sent with both the lookup in
     * getData and the upload in UploadTask.
     */
    private String id;

    /**
     * Local file path of the newly picked image, where empty means nothing is picked; UploadTask
     * reads it on its worker thread.
     */
    String path = "";
    /**
     * URL of an image the server already holds, set by getData; while it is non-empty the submit
     * button closes the screen instead of uploading.
     */
    private String url = "";


    /**
     * The picker menu opens only when all of these are granted at once.
     */
    final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,

    };
    private final int REQUEST_CODE_PERMISSIONS = 2;
    private static final int REQUEST_CAMERA_CODE_HEAD = 34;

    /**
     * The id extra put here is the value initViews reads back.
     */
    public static void StartActivity(Activity context, String id) {
        Intent intent = new Intent(context, UploadClosedActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        commonTitle.setText("上传收车单");
        commonRight.setText("取消");
        // The back arrow is hidden, so the right-hand text bound to onViewBackClicked is the
        // on-screen way out.
        commonBack.setVisibility(View.INVISIBLE);

        id = getIntent().getStringExtra("id");

        // The popup must exist before getData runs, because getData calls show on it again and
        // dismisses it when the response arrives.
        loadingPopup = new XPopup.Builder(getActivity()).asLoading("加载中..").show();

        getData();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_upload_close;
    }


    @OnClick(R.id.common_right)
    public void onViewBackClicked() {
        finish();
    }

    @OnClick(R.id.rl_add_image)
    public void onViewSelectPicClicked() {
        checkCAMERA();
    }

    @OnClick(R.id.tv_go)
    public void onViewGoClicked() {
        // url takes priority: once the server has an image, a new local pick is not uploaded
        // unless the delete button has cleared url first.
        if (TextUtils.isEmpty(url)){
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show("请选择要上传的图片");
                return;
            }

            loadingPopup = new XPopup.Builder(getActivity()).asLoading("正在上传中").show();
            // Compression and encoding run off the UI thread, and the popup stays up until the
            // network callback in UploadTask dismisses it.
            new Thread(new UploadTask()).start();

        }else {
            finshActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so that the QRPhotoManager callbacks set in checkCAMERA fire; without
        // this a taken or chosen photo never reaches path.
        QRPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }

    public void checkCAMERA() {
//------申请拍照权限
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            //已经全部允许
            @Override
            public void onHasPermission() {
                // The menu labels double as the switch keys below, so a label must be changed in
                // both places.
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add("拍照");
                stringList.add("相册中选择");

                String imagePath = null;
                // The view entry appears only when a local pick exists; a server image is viewed
                // by tapping ivPhoto instead.
                if (!TextUtils.isEmpty(path)) {
                    stringList.add("查看");
                    imagePath = path;
                }

                stringList.add("取消");

                // The lambda needs an effectively final copy, so it sees the path as it was when
                // the menu opened.
                String finalImagePath = imagePath;
                new NewBottomMenuDialog.BottomMenuBuilder().addItem(stringList, (item) -> {
                    switch (item) {
                        case "拍照":
                            QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                @Override
                                public void onCompleted(ArrayList<String> result, boolean isCancel) {

                                    // Only the first returned path is kept, so the screen holds
                                    // one image at a time.
                                    path = result.get(0);

                                    ivAddImage.setVisibility(View.GONE);
                                    ivPhoto.setVisibility(View.VISIBLE);
                                    ivPhotoDel.setVisibility(View.VISIBLE);

                                    GlideUtils.GloadCorners(ivPhoto, path, 24);
                                }
                            }).takePhoto(REQUEST_CAMERA_CODE_HEAD, null,0,true);
                            break;
                        case "相册中选择":
                            QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                @Override
                                public void onCompleted(ArrayList<String> result, boolean isCancel) {

                                    path = result.get(0);

                                    ivAddImage.setVisibility(View.GONE);
                                    ivPhoto.setVisibility(View.VISIBLE);
                                    ivPhotoDel.setVisibility(View.VISIBLE);

                                    GlideUtils.GloadCorners(ivPhoto, path, 24);
                                }
                            }).takePhoto(REQUEST_CAMERA_CODE_HEAD, null,1,false);
                            break;
                        case "查看":
                            LookImageUtils.lookPhoto(getActivity(), imageview_path, finalImagePath,R.mipmap.nodata);
                            break;
                        case "取消":

                            break;
                    }
                }).build().show(getSupportFragmentManager());


            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // After an earlier refusal, a dialog explaining the need is shown first, and its
                // confirm button asks again.
                showExplainDialog(permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Here the request is repeated directly, with no explanation dialog.
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * 解释权限的弹窗
     */
    final void showExplainDialog(String[] permission, DialogInterface.OnClickListener listener) {
        // Permission names appear as Arrays.toString renders them, for example
        // "[android.permission.CAMERA]".
        new AlertDialog.Builder(getActivity()).setTitle("申请权限").setMessage("我们需要" + Arrays.toString(permission) + "权限").setPositiveButton("确定", listener).show();
    }


    /**
     * Started by onViewGoClicked on its own thread; it reads path and id from the activity when it
     * runs.
     */
    public class UploadTask implements Runnable {
        @Override
        public void run() {
            UploadImage uploadImage = new UploadImage();
            File file = new File(path);
            File lubanFile = Luban.get(getApplicationContext())
                    .load(file)
                    .launch();

            String fileName = lubanFile.getName();
            // Takes the text after the last dot, so "a.jpg" gives "jpg"; a name with no dot gives
            // the whole name, since lastIndexOf returns -1 and substring starts at 0.
            String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);

            String fileBase64 = FilesUtils.fileToBase64(lubanFile);

            uploadImage.setContent(fileBase64);
            uploadImage.setFilename(fileName);
            uploadImage.setType(fileType);

            CheckOrder info = new CheckOrder();
            info.setCarReceiptImg(uploadImage);

            // If serialization fails, the stack trace is printed and jsonObject stays null when it
            // is passed on to the request.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(GsonTools.toJsons(info));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetWork.getInstance().uploadCollectImg(id, jsonObject, MmkvUtils.getTaken(), new ResponseCallBack() {
                @Override
                public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {
                    // Posting moves the popup, toast and finish work onto the handler's looper
                    // instead of whatever thread delivers the callback.
                    handler.post(() -> {
                        loadingPopup.dismiss();
                        ToastUtil.show(baseResponse.getMessage());
                        if (baseResponse.isSuccess()) {
                            // Only a success closes the screen; on failure the toast shows the
                            // message and the user can submit again.
                            finshActivity();
                        }
                        Utils.Logou(baseResponse);
                    });
                }
            });
        }
    }


    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * initializes the class; being static, it is shared by every instance.
     */
    private static Handler handler = new Handler();

    private BasePopupView loadingPopup;

    @OnClick(R.id.iv_photo_del)
    public void onViewDelClicked() {
        path = "";
        // Clearing url as well makes the next submit upload a fresh pick rather than close the
        // screen.
        url = "";

        ivAddImage.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.GONE);
        ivPhotoDel.setVisibility(View.GONE);
    }

    /**
     * 查看
     */
    @OnClick(R.id.iv_photo)
    public void onViewClicked() {
        // A local pick takes precedence over the server URL.
        LookImageUtils.lookPhoto(getActivity(), imageview_path, TextUtils.isEmpty(path) ? url:path,R.mipmap.nodata);
    }

    public void getData() {
        // This shows the popup built in initViews, so getData depends on initViews having run
        // first.
        loadingPopup.show();

        NetWork.getInstance().checkCollectImg(MmkvUtils.getTaken(), id, (requestCode, response) -> {
            if (response.isSuccess()) {
                // A successful response counts as carrying an image only when its code is
                // non-empty, and its data is then taken as the URL.
                if (response.getCode() != null && !TextUtils.isEmpty(response.getCode())) {
                    url = response.getData();

                    if (url!= null && !TextUtils.isEmpty(url)){
                        setImage(url);
                    }

                }
                // The popup is dismissed on both branches, so a failed lookup does not leave it
                // up.
                loadingPopup.dismiss();
            } else {
                loadingPopup.dismiss();
                Utils.Logou(response);
                ToastUtil.show(response.getMessage());
            }

        });
    }

    /**
     * This replaces the bound click listener on ivPhoto with one that goes through onViewClicked,
     * so a photo picked after deleting this one is what a tap opens.
     */
    public void setImage(String url){
        ivPhoto.setVisibility(View.VISIBLE);
        ivPhotoDel.setVisibility(View.VISIBLE);
        ivAddImage.setVisibility(View.GONE);

        // The remote URL loads with the nodata image as placeholder.
        GlideUtils.loadImageView(getActivity(), ivPhoto, url,R.mipmap.nodata);
        ivPhoto.setOnClickListener(v -> {
            onViewClicked();
        });
    }

}
