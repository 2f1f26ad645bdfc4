/*
 * Shows the signed-in driver's profile, unread badge and app version, with rows that navigate to
 * other routed screens. Profile data comes from getData, run once in initView and again whenever
 * an RxBus MessageBean with status 3 arrives; the result is stored through MmkvUtils and later
 * read by ShareAction. The version row depends on loadUpgradeInfo: Bugly's upgrade info is used
 * when present, otherwise getUpata registers with Pgyer, and either path may rewire the row's
 * click handler. Logout clears the stored token, posts a status 2 message and opens the login
 * route; sharing sends an invite link or QR code through the com.tencent.mm app.
 */
package com.ck.driver.team;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.kotlin.shareutils.ShareUtil;
import com.kotlin.shareutils.share.ShareListener;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tool.component.buttom.BottomDialog;
import com.tool.component.buttom.Item;
import com.tool.component.buttom.OnItemClickListener;
import com.tool.component.model.Administrators;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.UpdateManager;
import com.tool.component.utils.Utils;
import com.tool.component.utils.ZXingUtils;
import com.tool.component.view.ImageLoader;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.ImageViewerPopupView;
import com.tool.style.base.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

@Route(path = "/team/fragment")
public class TeamFragment extends BaseFragment {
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
    @BindView(R.id.tv_team_yun_name)
    TextView tvTeamYunName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.little_red_spot)
    TextView little_red_spot;
    /**
     * Subscription registered under the empty tag in initView; onDestroy unregisters it under the
     * same tag.
     */
    private Observable<MessageBean> observable;
    /**
     * Null until getData parses a response; the head-image viewer checks it.
     */
    public DriverInfo driverInfo;
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_team;
    }

    @Override
    public void initView() {
        // Order matters for the version label: it is first set to the up-to-date text in grey,
        // then loadUpgradeInfo may overwrite it in red once upgrade info is known.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        tvVersion.setText("已是最新版本："+Utils.packageCode());
        tvVersion.setTextColor(getResources().getColor(R.color.txt_color_9));
        observable = RxBus.get().register("", MessageBean.class);
        // Only status 3 reloads the profile; other statuses, such as the 2 posted on logout, are
        // ignored here.
        observable.subscribe(messageBean -> {
            if(messageBean.getStatus()==3){
                getData();
            }

        });
        getData();
        loadUpgradeInfo();

    }

    /**
     * Fetches the profile with the stored token. A response whose data does not parse leaves every
     * view unchanged, and the badge count is taken from the message only when the response reports
     * success.
     */
    private void getData() {
        NetWork.getInstance()
                .driverInfoNew(MmkvUtils.getTaken(), (code, response) -> {
                    driverInfo = GsonTools.fromJson(response.getData(),DriverInfo.class);
                    if(driverInfo!=null){

                        if (response.isSuccess()) {
                            setMessage(response.getMessage());
                        }
                        // Saved before the views are filled, so ShareAction can read the account
                        // back later.
                        MmkvUtils.setUserInfo(driverInfo);
                        // A missing name shows a placeholder, and a missing phone number falls
                        // back to the account.
                        teamTvName.setText(driverInfo.getName() == null ? "未填写" : driverInfo.getName());
                        teamTvTel.setText(driverInfo.getPhoneNum() == null ? driverInfo.getDriverUserAccount() : driverInfo.getPhoneNum());
                        // Passes an empty string for a missing URL, with img_haed_photo given as
                        // the fallback resource.
                        GlideUtils.GloadCricle(getActivity(), teamHead, TextUtils.isEmpty(driverInfo.getHeadPortraitUrl()) ? "" : driverInfo.getHeadPortraitUrl() , R.mipmap.img_haed_photo);
                        Administrators administrators =driverInfo.getAdministrators();
                        // The manager line is only filled when present, shown as name and phone
                        // joined by a hyphen.
                        if(administrators!=null){
                            tvTeamYunName.setText(administrators.getName()+"-"+administrators.getPhoneNum());
                        }
                    }

                });
    }
    /**
     * Maps the message to the badge: empty or 0 hides it, 1 to 9 show the message itself, anything
     * above 9 shows 9+. Text that is not numeric leaves the badge as it was. Because the raw text
     * is shown, 05 displays as 05 and 12 as 9+.
     */
    public void setMessage(String mess) {
        if (TextUtils.isEmpty(mess)) {
            little_red_spot.setVisibility(View.INVISIBLE);
        } else if (Utils.isNumeric(mess)) {
            int unread = Integer.parseInt(mess);
            if (unread == 0) {
                little_red_spot.setVisibility(View.INVISIBLE);
            }else{
                little_red_spot.setVisibility(View.VISIBLE);
                if (unread > 9) {
                    little_red_spot.setText("9+");
                } else {
                    little_red_spot.setText(mess);
                }
            }
        }
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @OnClick(R.id.team_ll_car_mange)
    public void onViewCarClicked(View view) {
        ARouter.getInstance().build("/wallet/activity").navigation();
    }
    @OnClick(R.id.ll_header)
    public void onViewHeaderClicked(View view) {
        ARouter.getInstance().build("/editinfo/activity").withString("title","修改个人信息").navigation();
    }
    @OnClick(R.id.team_ll_drivier_mange)
    public void onViewDriverClicked(View view) {
        ARouter.getInstance().build("/managementdriver/activity").navigation();
    }
    /**
     * Opening the system screen hides the badge locally; the next getData can show it again.
     */
    @OnClick(R.id.team_ll_system_mange)
    public void onViewSystemClicked(View view) {
        little_red_spot.setVisibility(View.INVISIBLE);
        ARouter.getInstance().build("/system/activity").navigation();
    }
    @OnClick(R.id.team_ll_verification_mange)
    public void onViewVerificationClicked(View view) {
        ARouter.getInstance().build("/verification/activity").navigation();
    }

    @OnClick(R.id.ll_set_zhanghao)
    public void onViewSetClicked(View view) {
        ARouter.getInstance().build("/receipt_wallet/activity").navigation();
    }
    @OnClick(R.id.ll_faceback)
    public void onViewFacebackClicked(View view) {
        ARouter.getInstance().build("/faceback/activity").navigation();
    }
    @OnClick(R.id.ll_tixian)
    public void onViewTiClicked(View view) {
        ARouter.getInstance().build("/wallet/activity").navigation();
    }

    /**
     * Bound to the head image, unlike the overload of the same name bound to ll_header.
     */
    @OnClick(R.id.team_head)
    public void onViewHeaderClicked() {
        // Nothing to show until a completed getData has set driverInfo.
        if (driverInfo == null) {
            return;
        }
        String image = driverInfo.getHeadPortraitUrl();
        // A one-item list, so the viewer opens at position 0 on the head URL; the callback keeps
        // teamHead as the viewer's source view.
        ArrayList list = new ArrayList();
        list.add(image);

        new XPopup.Builder(getContext())
                .asImageViewer(teamHead, 0,list, (ImageViewerPopupView popupView, int position) -> {

                        popupView.updateSrcView(teamHead);
                }, new ImageLoader(R.mipmap.img_haed_photo))
                .show();
    }

    @OnClick(R.id.ll_zhuanshu)
    public void onViewZhuanshuClicked(View view) {
    }


    /**
     * Pgyer fallback check. The row first retries loadUpgradeInfo on click; if Pgyer reports an
     * update, the label turns red with the new version and the click instead opens a dialog, with
     * a fixed message when the release note is empty, whose button starts the download from the
     * bean's URL. With no update the retry handler stays.
     */
    public void getUpata(){
        llUpload.setOnClickListener(view -> {
            loadUpgradeInfo();
        });
        PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(String appBeanJson) {
                AppBean appBean = getAppBeanFromString(appBeanJson);

                tvVersion.setText("发现新版本 v"+appBean.getVersionName());
                tvVersion.setTextColor(getResources().getColor(R.color.txt_color_red));

                llUpload.setOnClickListener(view -> {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("发现新版版"+appBean.getVersionName())
                            .setMessage(TextUtils.isEmpty(appBean.getReleaseNote())?"修改已知bug":appBean.getReleaseNote())
                            .setNegativeButton(
                                    "确定",
                                    (dialog, which) -> {
                                        // 开始更新
                                        startDownloadTask(
                                                getActivity(),
                                                appBean.getDownloadURL()
                                        );
                                    })
                            .show();
                });
            }

            @Override
            public void onNoUpdateAvailable() {
            }
        });
    }
    /**
     * Asks for confirmation; on confirm the server logout runs and its message is toasted whatever
     * the outcome. Only a successful response clears the token to the empty string, posts
     * MessageBean(2) under the empty tag and opens the login route.
     */
    @OnClick(R.id.tv_quit)
    public void onViewQuitClicked(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否退出账号");
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> new NetWork()
                        .quitApp((code, response) -> {
                            ToastUtil.show(response.getMessage());
                            if(response.isSuccess()){
                                MmkvUtils.setTaken("");
                                RxBus.get().post("", new MessageBean(2));
                                ARouter.getInstance().build("/login/activity").navigation();
                            }
                        }));
        normalDialog.setNegativeButton("取消",
                (dialog, which) -> {
                });
        // 显示
        normalDialog.show();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("", observable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again rechecks for upgrades; hiding does nothing.
        if(!hidden){
            loadUpgradeInfo();
        }

    }

    @OnClick(R.id.ll_share)
    public void onViewRightClicked() {
        new BottomDialog(getActivity())
                .title(R.string.share_title)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        // Menu items are matched by their titles and mapped to share types 4, 3
                        // and -1; a title matching none does nothing.
                        switch (item.getTitle()) {
                            case "朋友圈":
                                ShareAction(4);
                                break;

                            case "微信好友":
                                ShareAction(3);
                                break;

                            case "二维码":
                                ShareAction(-1);
                                break;
                        }
                    }
                }).show();
    }
    public void ShareAction(int type) {
        // The invite link carries the stored account with its spaces removed; the 400x400 QR image
        // of it is built on every call, though only the image share uses it.
        String shareUrl = "http://image.app.example/app/activity/form.html?inviter=" + MmkvUtils.getUserInfo().getDriverUserAccount().replaceAll(" ", "");
        Bitmap bitmap = ZXingUtils.createQRImage(shareUrl, 400, 400);
        // Both kinds of share need the com.tencent.mm package installed; otherwise only a toast
        // appears.
        if (ShareUtil.isInstallApp(getActivity(), "com.tencent.mm")) {
            // Positive types share the link as a web page with the logo and a fixed title and
            // description.
            if (type > 0) {
                Bitmap logo = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.logo_share));
                ShareUtil.shareMedia(getActivity(), type,"闯客行新版本上线啦！",
                        "随时随地接单，接单神器！",
                        shareUrl, logo,  new ShareListener() {
                            @Override
                            public void shareSuccess() {
                                Log.i("TAG", "分享成功");
                                ToastUtil.show("分享成功");
                            }
                            @Override
                            public void shareFailure(Exception e) {
                                Log.i("TAG", "分享失败");
                                ToastUtil.show("分享失败");
                            }
                            @Override
                            public void shareCancel() {
                                Log.i("TAG", "分享取消");
                                ToastUtil.show("分享取消");
                            }
                        });
            } else {
                // Here type is -1, so the image goes out with type 3, the same number the second
                // menu entry passes for a link share.
                ShareUtil.shareImage(getActivity(), type + 4, bitmap, new ShareListener() {
                    @Override
                    public void shareSuccess() {
                        Log.i("TAG", "分享成功");
                        ToastUtil.show("分享成功");
                    }
                    @Override
                    public void shareFailure(Exception e) {
                        Log.i("TAG", "分享失败");
                        ToastUtil.show("分享失败");
                    }
                    @Override
                    public void shareCancel() {
                        Log.i("TAG", "分享取消");
                        ToastUtil.show("分享取消");
                    }
                });
            }
        } else {
            ToastUtil.show("请先安装微信在分享");
        }

    }

    /**
     * Bugly's upgrade info comes first; without it the Pgyer check in getUpata runs instead and
     * this returns.
     */
    private void loadUpgradeInfo() {
        //获取升级信息
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if(upgradeInfo==null){
            getUpata();
            return;
        }
        // With info present the label turns red and the row opens a non-forced update dialog for
        // the new apk.
        String versionName = upgradeInfo.versionName;
        tvVersion.setText("发现新版本 v"+versionName);
        tvVersion.setTextColor(getResources().getColor(R.color.txt_color_red));
        llUpload.setOnClickListener(view -> {
            new UpdateManager.Builder(getActivity())
                    .setCancelFlag(false)
                    .setForceUpdate(false)
                    .setDownloadurl(upgradeInfo.apkUrl)
                    .setVersionName(versionName)
                    .setMessage(upgradeInfo.newFeature)
                    .show();
        });

        // publishType 1 additionally shows a forced update dialog at once, passing 1 as the old
        // version and the server's versionCode.
        if(upgradeInfo.publishType == 1){
            new UpdateManager.Builder(getActivity())
                    .setCancelFlag(false)
                    .setForceUpdate(true)
                    .setDownloadurl(upgradeInfo.apkUrl)
                    .setOldversion(1)
                    .setServerversion(upgradeInfo.versionCode)
                    .setMessage(upgradeInfo.newFeature)
                    .show();
        }
    }
}
