/*
 * Shows the signed-in driver's profile screen and its account actions. initView hides the
 * leave-fleet row, loads driver info with the stored token and fills the name, phone, avatar,
 * fleet-manager and unread-badge views. Those views reload whenever a status-3 MessageBean arrives
 * on the RxBus "" tag, and that subscription is unregistered in onDestroy. The update row asks
 * Bugly Beta first and falls back to a Pgyer check, each rebinding the row's click listener. The
 * remaining handlers open other screens through ARouter, leave the fleet, log out by clearing the
 * token, or share an invite link or its QR code.
 */
package com.tool.module_me;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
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
import com.kotlin.shareutils.ShareUtil;
import com.kotlin.shareutils.share.ShareListener;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tool.component.buttom.BottomDialog;
import com.tool.component.buttom.Item;
import com.tool.component.buttom.OnItemClickListener;
import com.tool.component.dialog.QuitBlueDialog;
import com.tool.component.dialog.TipsBlueDialog;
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
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.tool.style.base.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ARouter builds this fragment from this path string, so callers that navigate by path depend on
 * it staying unchanged.
 */
@Route(path = "/me/fragment")
public class MeFragment extends BaseFragment {

    @BindView(R2.id.ll_team)
    LinearLayout llTeam;
    @BindView(R2.id.view_line)
    View view_line;

    /**
     * Unread-message badge, set by setMessage after each successful driver-info response and
     * hidden as soon as the system-message screen is opened.
     */
    @BindView(R2.id.little_red_spot)
    TextView little_red_spot;

    @BindView(R2.id.team_tv_name)
    TextView teamTvName;
    @BindView(R2.id.team_head)
    ImageView teamHead;
    @BindView(R2.id.team_tv_teg)
    TextView teamTvTeg;
    @BindView(R2.id.team_tv_tel)
    TextView teamTvTel;
    /**
     * Starts as the up-to-date label in grey and is rewritten in red by loadUpgradeInfo or the
     * Pgyer callback when a newer build is found.
     */
    @BindView(R2.id.tv_version)
    TextView tvVersion;

    @BindView(R2.id.tv_xin_num)
    TextView tvXinNum;
    @BindView(R2.id.tv_team_yun_name)
    TextView tvTeamYunName;
    @BindView(R2.id.tv_path)
    TextView tv_path;
    /**
     * Kept so onDestroy can unregister the same subscription under the same empty tag it was
     * registered with.
     */
    private Observable<MessageBean> observable;

    /**
     * Null until the first driver-info response parses, which is why onViewHeaderClicked checks it
     * before opening the viewer.
     */
    private DriverInfo driverInfo;

    @BindView(R2.id.ll_zhuanshu)
    LinearLayout llZhuanshu;

    @BindView(R2.id.ll_set_zhanghao)
    LinearLayout llSetZhanghao;

    @BindView(R2.id.team_ll_car_mange)
    LinearLayout teamLlCarMange;
    @BindView(R2.id.team_ll_waller)
    LinearLayout teamLlWaller;
    @BindView(R2.id.team_ll_info_mange)
    LinearLayout teamLlInfoMange;

    /**
     * Leave-fleet row, hidden in initView and shown again only by getData for type "3" accounts.
     */
    @BindView(R2.id.ll_icon_me_esc)
    LinearLayout llIconMeEsc;
    @BindView(R2.id.ll_faceback)
    LinearLayout llFaceback;
    /**
     * Its click listener is replaced by whichever update path runs last: a recheck, the Pgyer
     * dialog or the Beta dialog.
     */
    @BindView(R2.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R2.id.view_line1)
    View viewLine1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_me;
    }

    @Override
    public void initView() {
        tvVersion.setText("已是最新版本：" + Utils.packageCode());
        tvVersion.setTextColor(getResources().getColor(R.color.txt_color_9));


        // The empty tag is shared with onViewQuitClicked, which posts status 0x2 on it, and with
        // onDestroy.
        observable = RxBus.get().register("", MessageBean.class);
        observable.subscribe(bean -> {
            // Only status 3 triggers a reload; other statuses on the same tag, such as the 0x2
            // posted at logout, are ignored here.
            if (bean.getStatus() == 0x3) {
                getData();
            }
        });

        // Hidden before the request, so any account whose type is not "3" never sees the
        // leave-fleet row.
        llIconMeEsc.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);

        getData();

        loadUpgradeInfo();
    }

    private void getData() {
        // The callback reads the response without checking isSuccess first, so driverInfo is
        // replaced with whatever the data field parses to.
        NetWork.getInstance().driverInfoNew(MmkvUtils.getTaken(), (code, response) -> {
            driverInfo = GsonTools.fromJson(response.getData(), DriverInfo.class);
            if (driverInfo != null) {
                // Only the unread badge depends on success; the response message carries the count
                // string that setMessage parses.
                if (response.isSuccess()) {
                    setMessage(response.getMessage());
                }

                // Cached so other code can read it later, for example ShareAction, which takes the
                // invite account from this cache.
                MmkvUtils.setUserInfo(driverInfo);
                String type = driverInfo.getType();
                // Type "2" forces a fresh login through a dialog that cannot be cancelled. The
                // return skips filling the profile views.
                if ("2".equals(type)) {
                    new QuitBlueDialog.Builder(getActivity()).setTitle("系统提示").setCancelable(false)
                            .setContent("验证已通过，请重新登录账号.").setLeftBut("确定").setOnViewOnclck(new QuitBlueDialog.onViewOnclck() {
                        @Override
                        public void leftOnClick(Dialog dialog) {
                            // Finishing the activity, clearing the token and then opening login
                            // ensures the old session is not reused when the user comes back.
                            getActivity().finish();
                            MmkvUtils.setTaken("");
                            ARouter.getInstance().build("/login/activity").navigation();
                        }
                    }).show();
                    return;
                } else if ("3".equals(type)) {//3为车队司机
                    teamTvTeg.setText("车队司机");
                    llTeam.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);

                    llIconMeEsc.setVisibility(View.VISIBLE);
                    viewLine1.setVisibility(View.VISIBLE);
                }
                // A null name shows the "not filled" placeholder, and a null phone number falls
                // back to the account name.
                teamTvName.setText(driverInfo.getName() == null ? "未填写" : driverInfo.getName());
                teamTvTel.setText(driverInfo.getPhoneNum() == null ? driverInfo.getDriverUserAccount() : driverInfo.getPhoneNum());
                // GlideUtils loads the avatar as a circle and uses the default head image as its
                // placeholder.
                if (teamHead != null) {
                    GlideUtils.GloadCricle(getActivity(), teamHead, driverInfo.getHeadPortraitUrl(), R.mipmap.img_haed_photo);
                }
                Administrators administrators = driverInfo.getAdministrators();
                // The fleet manager appears as "name-phone". When there is none, the label keeps
                // its previous text.
                if (administrators != null) {
                    tvTeamYunName.setText(administrators.getName() + "-" + administrators.getPhoneNum());

                }
            }
        });
    }

    /**
     * 设置是否有新的系统消息
     */
    public void setMessage(String count) {
        // Examples: null or "" hides the badge, "0" hides it, "5" shows "5", "12" shows "9+", and
        // a non-numeric string leaves the badge unchanged.
        if (TextUtils.isEmpty(count)) {
            little_red_spot.setVisibility(View.INVISIBLE);
        } else if (Utils.isNumeric(count)) {
            int unread = Integer.parseInt(count);

            if (unread == 0) {
                little_red_spot.setVisibility(View.INVISIBLE);
            } else {
                little_red_spot.setVisibility(View.VISIBLE);
                if (unread > 9) {
                    little_red_spot.setText("9+");
                } else {
                    little_red_spot.setText(count);
                }
            }
        }
    }


    /**
     * Pgyer fallback, reached only when Beta has no upgrade info. The row first rechecks on click,
     * and the listener is replaced only if Pgyer reports an update.
     */
    public void getUpata() {
        //蒲公英升级检测
        llUpload.setOnClickListener(view -> loadUpgradeInfo());
        PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                // The callback's JSON result string is parsed into the version name, release note
                // and download URL used below.
                final AppBean appBean = getAppBeanFromString(result);
                tvVersion.setText("发现新版本 v" + appBean.getVersionName());
                tvVersion.setTextColor(getResources().getColor(R.color.txt_color_red));
                llUpload.setOnClickListener(view ->
                        new AlertDialog.Builder(getActivity())
                                .setTitle("发现新版版" + appBean.getVersionName())
                                .setMessage(TextUtils.isEmpty(appBean.getReleaseNote()) ? "修改已知bug" : appBean.getReleaseNote())
                                .setNegativeButton("确定",
                                        (dialogInterface, i) -> startDownloadTask(getActivity(), appBean.getDownloadURL()))
                                .show());


            }

            // With no update, the grey label from initView and the recheck listener set above stay
            // in place.
            @Override
            public void onNoUpdateAvailable() {

            }
        });
    }


    @OnClick(R2.id.ll_people)
    public void onViewPeopleClicked() {
        // Opens the same route and title as onViewInfoClicked, so both entries lead to the same
        // edit screen.
        ARouter.getInstance().build("/editinfo/activity").withString("title", "修改个人信息").navigation();
    }

    @OnClick(R2.id.ll_set_zhanghao)
    public void onViewZhuanhaoClicked() {
        ARouter.getInstance().build("/receipt_wallet/activity").navigation();
    }

    @OnClick(R2.id.ll_faceback)
    public void onViewFaceClicked() {
        ARouter.getInstance().build("/faceback/activity").navigation();
    }

    @OnClick(R2.id.team_head)
    public void onViewHeaderClicked() {
        // 用户信息尚未加载时无头像可看
        if (driverInfo == null) {
            return;
        }
        // The viewer gets a one-item list at position 0. updateSrcView keeps the open and close
        // animation anchored on teamHead, and the placeholder is used if the URL does not load.
        String url = driverInfo.getHeadPortraitUrl();
        ArrayList<Object> urls = new ArrayList<>();
        urls.add(url);
        new XPopup.Builder(getContext())
                .asImageViewer(teamHead, 0, urls,
                        (popupView, position) -> popupView.updateSrcView(teamHead), new ImageLoader(R.mipmap.img_haed_photo))
                .show();
    }


    @OnClick(R2.id.ll_team)
    public void onViewTeamClicked() {
        ARouter.getInstance().build("/verification/activity").navigation();
    }

    @OnClick(R2.id.team_ll_system_mange)
    public void onViewSysClicked() {
        // Hidden immediately on entry; it only reappears after the next getData call, either from
        // initView or a status-3 bus message.
        little_red_spot.setVisibility(View.INVISIBLE);
        ARouter.getInstance().build("/system/activity").navigation();
    }

    @OnClick(R2.id.team_ll_waller)
    public void onViewWallerClicked() {
        ARouter.getInstance().build("/wallet/activity").navigation();
    }

    @OnClick(R2.id.team_ll_car_mange)
    public void onViewCarClicked() {
        ARouter.getInstance().build("/addcar/activity").navigation();
    }

    @OnClick(R2.id.team_ll_info_mange)
    public void onViewInfoClicked() {
        ARouter.getInstance().build("/editinfo/activity").withString("title", "修改个人信息").navigation();
    }

    @OnClick({R2.id.ll_icon_me_esc})
    public void onViewEscClicked() {
        // The left "leave" button sends leaveTeam with the stored token, and the server message is
        // shown as a toast whatever the outcome.
        new TipsBlueDialog.Builder(getActivity()).setTitle("系统提示").setContent("您确认退出该车队？").setLeftBut("退出")
                .setRightBut("取消").setColor(0).setOnViewOnclck(new TipsBlueDialog.onViewOnclck() {
            @Override
            public void leftOnClick(Dialog dialog) {
                //加载请求
                NetWork.getInstance().leaveTeam(MmkvUtils.getTaken(), new ResponseCallBack() {
                    @Override
                    public void OnMessageResponse(int code, BaseResponse response) {
                        ToastUtil.show(response.getMessage());
                        if (response.isSuccess()) {
                            // After leaving, the session must restart, so this dialog cannot be
                            // cancelled and it clears the token before opening login.
                            new QuitBlueDialog.Builder(getActivity()).setTitle("系统提示").setCancelable(false)
                                    .setContent("退出已成功,请重新登录").setLeftBut("确定").setOnViewOnclck(new QuitBlueDialog.onViewOnclck() {
                                @Override
                                public void leftOnClick(Dialog dialog) {
                                    getActivity().finish();
                                    MmkvUtils.setTaken("");
                                    ARouter.getInstance().build("/login/activity").navigation();
                                }
                            }).show();
                        }
                    }
                });
            }
        }).show();


    }


    @OnClick(R2.id.tv_quit)
    public void onViewQuitClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否退出账号");
        builder.setCancelable(false);  //default is true，设置点击Dialog以外的区域Dialog不消失
        // Both branches clear the token, post status 0x2 on the bus and open login. The "logged
        // out" toast is shown before the result is checked.
        builder.setPositiveButton("确定", (dialog, which) -> new NetWork().quitApp((code, response) -> {
            ToastUtil.show("退出成功");
            if (response.isSuccess()) {
                MmkvUtils.setTaken("");
                RxBus.get().post("", new MessageBean(0x2));
                ARouter.getInstance().build("/login/activity").navigation();
            } else {
                MmkvUtils.setTaken("");
                RxBus.get().post("", new MessageBean(0x2));
                ARouter.getInstance().build("/login/activity").navigation();
            }
        }));
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Rechecks each time the fragment becomes visible, so an upgrade that Beta fetched after
        // initView still reaches the label.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUpgradeInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same tag and Observable as at registration are required for RxBus to drop this
        // subscriber.
        RxBus.get().unregister("", observable);
    }

    @OnClick({R2.id.ll_share})
    public void onViewRightClicked() {
        // Menu items are matched by their literal titles with no default case. Renaming an item in
        // menu_share makes its tap do nothing.
        new BottomDialog(getActivity()).title(R.string.share_title).orientation(LinearLayout.HORIZONTAL).inflateMenu(R.menu.menu_share, new OnItemClickListener() {
            @Override
            public void click(Item item) {
                switch (item.getTitle()) {
                    case "朋友圈":
                        // The share types are Moments as 4, friend as 3 and QR code as -1, and
                        // ShareAction branches on whether the value is positive.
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
        // The invite link carries the cached account with all spaces removed. The QR bitmap is
        // always generated at 400×400, even for link shares that do not use it.
        String url = "http://image.app.example/app/activity/form.html?inviter=" + MmkvUtils.getUserInfo().getDriverUserAccount().replaceAll(" ", "");
        Bitmap qrImage = ZXingUtils.createQRImage(url, 400, 400);

        // Nothing is shared unless the package checked here is installed; otherwise only a toast
        // asks the user to install it.
        if (ShareUtil.isInstallApp(getActivity(), "com.tencent.mm")) {


            if (type > 0) {
                // Positive types share a web page with the logo bitmap as its thumbnail.
                Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.logo_share));
                ShareUtil.shareMedia(getActivity(), type, "闯客行新版本上线啦！",
                        "随时随地接单，接单神器！", url, bitmap, new ShareListener() {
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

                // type + 4 turns the QR case's -1 into 3, the same value the friend option passes
                // to shareMedia.
                ShareUtil.shareImage(getActivity(), type + 4, qrImage, new ShareListener() {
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

    //获取更新信息和强更
    private void loadUpgradeInfo() {
        // Bugly Beta info takes priority. Only when it is null does the Pgyer check run, and the
        // method returns so the two paths never both bind the row.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            getUpata();
            return;
        }
        String versionName = upgradeInfo.versionName;
        tvVersion.setText("发现新版本 v" + versionName);
        tvVersion.setTextColor(getResources().getColor(R.color.txt_color_red));
        // Tapping the row opens a dialog that can be dismissed and carries the Beta download URL,
        // version and feature notes.
        llUpload.setOnClickListener(view ->
                new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(false)
                        .setDownloadurl(upgradeInfo.apkUrl).setVersionName(versionName).setMessage(upgradeInfo.newFeature).show());


        //检查到强更后马上提示更新
        if (upgradeInfo.publishType == 1) {
            new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(true)
                    .setDownloadurl(upgradeInfo.apkUrl).setVersionName(versionName).setMessage(upgradeInfo.newFeature).show();
        }
    }


    /**
     * 测试界面
     */

    @OnClick(R2.id.tv_path)
    public void Test() {
        ARouter.getInstance().build("/test/activity").navigation();
    }

    /**
     * Bound to ll_zhuanshu but does nothing, so tapping that row has no effect.
     */
    @OnClick(R2.id.ll_zhuanshu)
    public void onViewZhuanshuClicked() {
    }
}
