/*
 * Complaint form where the user toggles tag labels, types text and attaches up to three images
 * before sending them to the server. Selection state lives in each tag view's selected flag, and
 * image choices live in path1 to path3. setSelectImage sets the paths from the picker callback,
 * and the delete handlers clear them. Submitting checks the text, shows a loading popup and starts
 * MyThread. MyThread joins the selected tags into a title, adds the content, images and orderId,
 * and sends the result through NetWork.saveFeedback. The response closes the popup and finishes
 * the screen on success. orderId comes from ARouter injection in initViews.
 */
package com.ck.drivier.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.component.activity.BaseActivity;
import com.tool.component.model.Image;
import com.tool.component.net.NetWork;
import com.tool.component.utils.AppManager;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.BottomMenuDialog;
import com.tool.component.view.HintEditText;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.zenrarel.imageselector.OnQRPhotoListener;
import com.zenrarel.imageselector.QRPhotoManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter opens this screen by this path; a caller can pass an "orderId" string extra, which the
 * injector copies into orderId.
 */
@Route(path = "/complaint/activity")
public class ComplaintActivity extends BaseActivity {

    @BindView(com.ck.driver.app.R.id.common_back)
    RelativeLayout commonBack;
    @BindView(com.ck.driver.app.R.id.common_title)
    TextView commonTitle;
    @BindView(com.ck.driver.app.R.id.common_right)
    TextView commonRight;
    @BindView(R2.id.tv_error)
    TextView tvError;
    @BindView(R2.id.tv_error_app)
    TextView tvErrorApp;
    @BindView(R2.id.tv_tu_app)
    TextView tvTuApp;
    @BindView(R2.id.tv_zhangh)
    TextView tvZhangh;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.tv_pay_error)
    TextView tvPayError;
    /**
     * Free text of the complaint; submission is refused while its trimmed text is empty.
     */
    @BindView(R.id.hint_admin)
    HintEditText hintAdmin;
    /**
     * Filled by ARouter.inject in initViews; stays null when the extra is absent, and then no
     * order number is set on the feedback.
     */
    @Autowired
    public String orderId;
    @BindView(R.id.iv_photo_one)
    ImageView ivPhotoOne;
    @BindView(R.id.iv_photo_two)
    ImageView ivPhotoTwo;
    @BindView(R.id.iv_photo_three)
    ImageView ivPhotoThree;
    @BindView(R.id.iv_photo_one_add)
    ImageView ivPhotoOneAdd;
    @BindView(R.id.iv_photo_two_add)
    ImageView ivPhotoTwoAdd;
    @BindView(R.id.iv_photo_three_add)
    ImageView ivPhotoThreeAdd;
    @BindView(R.id.iv_photo_one_del)
    ImageView ivPhotoOneDel;
    @BindView(R.id.iv_photo_two_del)
    ImageView ivPhotoTwoDel;
    @BindView(R.id.iv_photo_three_del)
    ImageView ivPhotoThreeDel;

    @Override
    public void initViews() {
        // Must run before a submission reads orderId; doing it during view setup guarantees that
        // order.
        ARouter.getInstance().inject(this);
        commonTitle.setText("投诉");
        // INVISIBLE hides the back button but keeps its space in the title bar; the right-hand
        // text is the way out, via onViewClicked.
        commonBack.setVisibility(View.INVISIBLE);
        commonRight.setText("取消");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_complaint;
    }

    @OnClick(R2.id.common_right)
    public void onViewClicked() {
        finish();
    }

    /**
     * Only the text is validated; tags and images are optional. For example, input of only spaces
     * trims to empty, so a toast is shown and the method returns before any popup. The popup is
     * created before the worker starts so that the network callback has something to dismiss.
     */
    @OnClick(R2.id.tv_go)
    public void onViewGOClicked() {
        if (TextUtils.isEmpty(hintAdmin.getEditTxt().trim())) {
            ToastUtil.show("请输入内容，在提交");
            return;
        }

        loadingPopup = new XPopup.Builder(AppManager.getAppManager().currentActivity()).asLoading("正在加载中").show();
        new Thread(new MyThread()).start();
    }


    @OnClick(R2.id.tv_error)
    public void onViewErrorClicked() {
        setTagView(tvError);
    }

    @OnClick(R2.id.tv_error_app)
    public void onViewAppErrorClicked() {
        setTagView(tvErrorApp);

    }

    /**
     * Toggles a tag: the selected flag is what MyThread later reads to build the title, and the
     * text color switches between txt_color_9 when unselected and white when selected. The view
     * must be a TextView or the cast throws.
     */
    public void setTagView(View view) {
        TextView tvView = (TextView) view;
        if (tvView.isSelected()) {
            tvView.setSelected(false);
            tvView.setTextColor(getActivity().getResources().getColor(R.color.txt_color_9));
        } else {
            tvView.setSelected(true);
            tvView.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    @OnClick(R2.id.tv_other)
    public void onViewOtherClicked() {
        setTagView(tvOther);

    }

    @OnClick(R2.id.tv_zhangh)
    public void onViewZhangClicked() {
        setTagView(tvZhangh);

    }

    @OnClick(R2.id.tv_tu_app)
    public void onViewAppClicked() {
        setTagView(tvTuApp);
    }

    @OnClick(R2.id.tv_pay_error)
    public void onViewPayClicked() {
        setTagView(tvPayError);

    }

    /**
     * Each add button opens the picker for one slot; the string passed here comes back to
     * setSelectImage through the picker callback and picks which slot to fill.
     */
    @OnClick(2131427465)
    public void onViewOneClicked() {
        checkCAMERA("1");
    }

    @OnClick(2131427471)
    public void onViewTwoClicked() {
        checkCAMERA("2");
    }

    @OnClick(2131427468)
    public void onViewThreeClicked() {
        checkCAMERA("3");
    }


    /**
     * Forwards every result to QRPhotoManager so the camera or album result reaches the callback
     * registered in checkCAMERA.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QRPhotoManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }

    final static private int REQUEST_CODE = 17;

    /**
     * Lists the requested permissions in the message and runs listener when the user confirms;
     * used to ask again after a first refusal.
     */
    final void showExplainDialog(String[] permissions, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permissions) + "权限")
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * All three permissions are checked together by checkCAMERA before the picker menu is offered.
     */
    final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};
    private final int REQUEST_CODE_PERMISSIONS = 2;
    private final static int REQUEST_CAMERA_CODE_HEAD = 34;


    /**
     * Setting the path to "" makes MyThread skip this slot, since it attaches only non-empty
     * paths. The add button is shown again, and the preview and delete icons are hidden.
     */
    @OnClick(2131427466)
    public void onViewOneDelClicked(View view) {
        path1 = "";
        ivPhotoOneAdd.setVisibility(View.VISIBLE);
        ivPhotoOne.setVisibility(View.GONE);
        ivPhotoOneDel.setVisibility(View.GONE);
    }

    @OnClick(2131427472)
    public void onViewTwoDelClicked(View view) {
        path2 = "";
        ivPhotoTwoAdd.setVisibility(View.VISIBLE);
        ivPhotoTwo.setVisibility(View.GONE);
        ivPhotoTwoDel.setVisibility(View.GONE);
    }

    @OnClick(2131427469)
    public void onViewThreeDelClicked(View view) {
        path3 = "";
        ivPhotoThreeAdd.setVisibility(View.VISIBLE);
        ivPhotoThree.setVisibility(View.GONE);
        ivPhotoThreeDel.setVisibility(View.GONE);

    }

    /**
     * Stores the path for submission, loads a rounded-corner preview, shows the preview and delete
     * icons and hides the add button. Any which other than "1", "2" or "3" matches no case and
     * changes nothing.
     */
    public void setSelectImage(String which, String path) {
        switch (which) {
            case "1":
                path1 = path;
                GlideUtils.GloadCorners(ivPhotoOne, path);
                ivPhotoOne.setVisibility(View.VISIBLE);
                ivPhotoOneDel.setVisibility(View.VISIBLE);
                ivPhotoOneAdd.setVisibility(View.GONE);
                break;
            case "2":
                path2 = path;
                GlideUtils.GloadCorners(ivPhotoTwo, path);
                ivPhotoTwo.setVisibility(View.VISIBLE);
                ivPhotoTwoDel.setVisibility(View.VISIBLE);
                ivPhotoTwoAdd.setVisibility(View.GONE);
                break;
            case "3":
                path3 = path;
                GlideUtils.GloadCorners(ivPhotoThree, path);
                ivPhotoThree.setVisibility(View.VISIBLE);
                ivPhotoThreeDel.setVisibility(View.VISIBLE);
                ivPhotoThreeAdd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * which is captured by the picker callbacks and handed back to setSelectImage. When the
     * permissions are held, a bottom menu offers the camera or the album, both under the same
     * request code. After a first refusal, an explanation dialog asks again when confirmed. After
     * a refusal with "don't ask again", the request is made directly.
     */
    public void checkCAMERA(final String which) {
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                //授权成功之后的回调

                new BottomMenuDialog.BottomMenuBuilder()
                        .addItem("拍照", v -> {

                            QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                @Override
                                public void onCompleted(ArrayList<String> strings, boolean original) {
                                    // Only the first returned path is used, so each slot holds one
                                    // image; an empty list would make get(0) throw.
                                    String path = strings.get(0);
                                    setSelectImage(which, path);
                                }
                            }).takePhoto(REQUEST_CAMERA_CODE_HEAD, null, QRPhotoManager.MODE_CAMERA, true);
                        })
                        .addItem("相册中选择", v -> {
                            QRPhotoManager.getInstance().with(getActivity()).setCallback(new OnQRPhotoListener<ArrayList<String>>() {
                                @Override
                                public void onCompleted(ArrayList<String> strings, boolean original) {
                                    String path = strings.get(0);
                                    setSelectImage(which, path);
                                }
                            }).takePhoto(REQUEST_CAMERA_CODE_HEAD, null, QRPhotoManager.MODE_ALBUM, false);
                        })
                        .addItem("取消", null).build().show(getSupportFragmentManager());

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                //第一次拒绝权限申请时候的回调
                showExplainDialog(permission, (d, w) -> PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS));
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                //不在询问拒绝权限申请时候的回调
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * Created in onViewGOClicked and dismissed in the saveFeedback callback.
     */
    private BasePopupView loadingPopup;
    /**
     * Image slot paths: null until an image is chosen and "" after a delete; TextUtils.isEmpty
     * treats both as empty when submitting.
     */
    private String path1;
    private String path2;
    private String path3;
    private static Handler handler = new Handler();

    /**
     * Builds and sends the feedback off the main thread. The title joins the texts of selected
     * tags with commas in a fixed order: tvError, tvErrorApp, tvOther, tvZhangh, tvTuApp,
     * tvPayError. A comma is added only when the buffer already holds text, so there is no leading
     * comma. For example, with tvError and tvOther selected the title is the tvError text, a
     * comma, then the tvOther text. No selection gives an empty title.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {

            Feedback feedback = new Feedback();
            String content = hintAdmin.getEditTxt();
            StringBuffer stringBuffer = new StringBuffer();
            if (tvError.isSelected()) {
                if (stringBuffer.length() != 0)
                    stringBuffer.append(",");
                stringBuffer.append(tvError.getText().toString());
            }
            if (tvErrorApp.isSelected()) {
                if (stringBuffer.length() != 0)
                    stringBuffer.append(",");
                stringBuffer.append(tvErrorApp.getText().toString());

            }
            if (tvOther.isSelected()) {
                if (stringBuffer.length() != 0)
                    stringBuffer.append(",");
                stringBuffer.append(tvOther.getText().toString());

            }
            if (tvZhangh.isSelected()) {
                if (stringBuffer.length() != 0)
                    stringBuffer.append(",");
                stringBuffer.append(tvZhangh.getText().toString());

            }
            if (tvTuApp.isSelected()) {
                if (stringBuffer.length() != 0)
                    stringBuffer.append(",");
                stringBuffer.append(tvTuApp.getText().toString());

            }
            if (tvPayError.isSelected()) {
                if (stringBuffer.length() != 0)
                    stringBuffer.append(",");
                stringBuffer.append(tvPayError.getText().toString());

            }
            feedback.setContent(content);
            feedback.setTitle(stringBuffer.toString());

            // Each slot is converted with Image.getImage only when it has a path, so empty slots
            // leave that image unset on the feedback.
            if (!TextUtils.isEmpty(path1)) {
                feedback.setImgOne(Image.getImage(path1));
            }
            if (!TextUtils.isEmpty(path2)) {
                feedback.setImgTwo(Image.getImage(path2));
            }
            if (!TextUtils.isEmpty(path3)) {
                feedback.setImgThree(Image.getImage(path3));
            }
            if (!TextUtils.isEmpty(orderId)) {
                feedback.setOrderNum(orderId);
            }


            // If the conversion throws, jsonObject stays null and is still passed to saveFeedback.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(GsonTools.toJsons(feedback));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Sent with the stored token and the fixed type "2". The callback posts its UI work
            // through a Handler: dismiss the popup, show the server message, and close the screen
            // only when the response reports success.
            NetWork.getInstance().saveFeedback(MmkvUtils.getTaken(), jsonObject, "2", (type, response) -> {
                new Handler().post(() -> {
                    loadingPopup.dismiss();
                    ToastUtil.show(response.getMessage());
                    if (response.isSuccess()) {
                        finshActivity();
                    }
                    Utils.Logou(response);
                });

            });
        }
    }


}
