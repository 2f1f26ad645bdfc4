/*
 * Hosts the main screen: a bottom tab bar whose tabs depend on the driver type, plus app-wide
 * startup work. initViews injects driverInfo, subscribes to RxBus messages, resolves the driver
 * (Intent extra, then stored user info, else the login route), then builds the tabs and starts the
 * background service, push receiver, location and polling. Bus messages can switch tabs, rebuild
 * them, force a logout dialog, finish the screen or show a pushed message. Each onStart checks for
 * an app upgrade, and the back key sends the app to the home screen instead of finishing. The
 * subscription is dropped in onDestroy.
 */
package com.tool.module_main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jpush.JpushUtils;
import com.jpush.bean.Message;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tool.component.activity.BaseActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.dialog.MessageDialog;
import com.tool.component.dialog.QuitBlueDialog;
import com.tool.component.gpermisson.PermissionUtils_new;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.push.MessageReceiver;
import com.tool.component.slidebacklib.SlideBack;
import com.tool.component.slidebacklib.callback.SlideCallBack;
import com.tool.component.utils.LocationUtil;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.UpdateManager;
import com.tool.component.utils.Utils;
import com.tool.module_main.R;
import com.tool.module_main.R2;
import com.tool.module_main.bean.ItemBar;
import com.tool.module_main.service.MyJobService;
import com.tool.module_main.service.OrdinaryLocalJobService;
import com.tool.module_main.view.BottomTabBar;
import com.tool.net.network.TANetWorkUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

@Route(path = "/main/activity")
public class MainActivity extends BaseActivity {
    @BindView(R2.id.bottom_bar)
    BottomTabBar mBottomBar;
    /**
     * Kept so onDestroy can unregister the same stream from RxBus under the same key.
     */
    private Observable<MessageBean> observable;
    /**
     * Filled by ARouter.inject in initViews from the extra named driverInfo; stays null if the
     * launcher did not pass it.
     */
    @Autowired
    public DriverInfo driverInfo;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }


    @Override
    public void initViews() {
        // isImmersionBarEnabled returns true in this class, so the status bar is always set up
        // here.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Enables the slide-back gesture from both screen edges; the slide callback does nothing
        // with the percentage.
        SlideBack.with(this)
                .edgeMode(SlideBack.EDGE_BOTH)
                .haveScroll(true)
                .callBack(new SlideCallBack() {
                    @Override
                    public void onSlide(int percent) {
                    }
                })
                .register();
        // Must run before the driverInfo check below, because this call is what reads the Intent
        // extra into driverInfo.
        ARouter.getInstance().inject(this);
        Beta.checkUpgrade();
        observable = RxBus.get().register("", MessageBean.class);
        observable.subscribe(message -> {
            // Each status code maps to one action; codes not listed here are ignored.
            switch (message.getStatus()) {
                case 1:
                    mBottomBar.setCurrentTab(0);
                    break;
                // Rebuilds the whole tab bar using the message text as the driver type, for
                // example text "2" gives order, source and team tabs.
                case 66:
                    initData(message.getMessage());
                    break;
                case 44:
                    String text = message.getMessage();
                    // A null or empty message falls back to the built-in default text.
                    if (TextUtils.isEmpty(text))
                        text = "账号已失效请重新登录";
                    // The dialog cannot be cancelled, so the only way out is the button, which
                    // ends the session.
                    new QuitBlueDialog.Builder(getActivity()).setTitle("系统提示").setCancelable(false).setContent(text).setLeftBut("确定").setOnViewOnclck(quitDialog -> {
                        // Finishes this screen, clears the stored token, then opens login, so the
                        // old session is not reused.
                        getActivity().finish();
                        MmkvUtils.removeTaken();
                        ARouter.getInstance().build("/login/activity").navigation();
                    }).show();

                    break;
                case 2:
                    finish();
                    break;
                case 4:
                    Message pushed = message.getMessageObj();
                    new MessageDialog.Builder(getActivity()).setTitle(pushed.getTitle()).setContent(pushed.getMsg()).setBtStr("知道了").show();
                    break;
            }
        });
        // Adds the app's common network request headers before any tab starts loading data.
        BaseApp.getInstance().addOkGoHeader();
        // Lookup order: injected extra, then the user info saved in MMKV; only if both are null
        // does the user go to login.
        if (driverInfo == null) {
            driverInfo = MmkvUtils.getUserInfo();
            if (driverInfo == null) {
                ARouter.getInstance().build("/login/activity").navigation();
                // Returning here skips tabs, service start, push registration, location and
                // polling, all of which need a driver.
                return;
            }
        }
        initData(driverInfo.getType());
        startApp();
        JpushUtils.getInstance().registerMessageReceiver(getActivity(), new MessageReceiver());
        // Both branches end in startLocation; when location is off the user is only prompted to
        // turn it on first.
        if (Utils.isOPen(getApplicationContext())) {
            startLocation();
        } else {
            ToastUtil.show("请开启定位！！！");
            Utils.openGPS(getApplicationContext());
            startLocation();
        }
        // Starts the periodic MyJobService with the value 2000 and the given action string.
        Utils.startPollingService(this, 2000, MyJobService.class, "com.hdsx.service.PollingService");
    }

    /**
     * On API 26 and higher two start requests are sent, one by action string limited to this
     * package and one by class; older versions send only the class-based one.
     */
    public void startApp() {
        //这个是8.0以上的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 隐式启动服务
            Intent implicitIntent = new Intent("com.tool.module_main.service.OrdinaryLocalJobService");
            implicitIntent.setPackage(this.getPackageName());
            startService(implicitIntent);
              // 显式启动服务
              Intent explicitIntent = new Intent(this, OrdinaryLocalJobService.class);
              explicitIntent.setPackage(this.getPackageName());
              startService(explicitIntent);
        } else {
            Intent intent = new Intent(this, OrdinaryLocalJobService.class);
            startService(intent);
        }
    }

    /**
     * Builds the tab list for a driver type and hands it to initBar; calling it again replaces the
     * tabs.
     */
    public void initData(String type) {
        ArrayList<ItemBar> mlist = new ArrayList<>();
        // All four fragments are created through the router on every call, even ones the chosen
        // type will not show; only their classes go into the tab items.
        Fragment home = (Fragment) ARouter.getInstance().build("/order/fragment").navigation();
        Fragment source = (Fragment) ARouter.getInstance().build("/source/fragment").navigation();
        Fragment team = (Fragment) ARouter.getInstance().build("/team/fragment").navigation();
        Fragment my = (Fragment) ARouter.getInstance().build("/me/fragment").navigation();
        ItemBar orderTab = new ItemBar("订单", R.mipmap.icon_sel_order, R.mipmap.icon_order, home.getClass());
        ItemBar sourceTab = new ItemBar("货源", R.mipmap.icon_sel_source_of_supply, R.mipmap.icon_source_of_supply, source.getClass());
        ItemBar meTab = new ItemBar("我的", R.mipmap.icon_sel_my, R.mipmap.icon_my, my.getClass());
        ItemBar teamTab = new ItemBar("车队", R.mipmap.icon_sel_team, R.mipmap.icon_team, team.getClass());

        // Type "1" or empty gives order, source, me; "2" gives order, source, team; "3" or any
        // other non-empty value gives order, me.
        if (!TextUtils.isEmpty(type)) {
            if ("1".equals(type)) {
                mlist.clear();
                mlist.add(orderTab);
                mlist.add(sourceTab);
                mlist.add(meTab);
            } else if ("2".equals(type)) {
                mlist.clear();
                mlist.add(orderTab);
                mlist.add(sourceTab);
                mlist.add(teamTab);
            } else if ("3".equals(type)) {
                mlist.clear();
                mlist.add(orderTab);
                mlist.add(meTab);
            } else {
                mlist.clear();
                mlist.add(orderTab);
                mlist.add(meTab);
            }
        } else {
            mlist.clear();
            mlist.add(orderTab);
            mlist.add(sourceTab);
            mlist.add(meTab);
        }
        initBar(mlist);
    }

    /**
     * Sets sizes, colors, divider and background on the tab bar, then loads the given tabs into
     * it.
     */
    public void initBar(ArrayList<ItemBar> mlist) {
        mBottomBar.init(getSupportFragmentManager(), 750, 1334)
                .setImgSize(44, 44)
                .setFontSize(22)
                .setTabPadding(16, 8, 8)
                .setChangeColor(Color.parseColor("#2879B8"), Color.parseColor("#666666"))
                .addListTabItem(mlist)
                .isShowDivider(true)
                .setDividerColor(Color.parseColor("#20000000"))
                .setTabBarBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // Index 1 is the second tab in list order: source for types 1, 2 and empty, but me for
        // type 3 and other values.
        mBottomBar.setCurrentTab(1);
    }

    /**
     * Shorthand that shows the spot on the tab at the given position.
     */
    public void setSpot(int postion) {
        setSpot(postion, true);
    }

    public void setSpot(int postion, boolean show) {
        mBottomBar.setSpot(postion, show);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the RxBus subscription would outlive the activity and keep calling into it.
        if (observable != null)
            RxBus.get().unregister("", observable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and the home screen is opened, so this activity is kept rather than
        // finished; isBackground records this for other code.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            BaseApp.getInstance().isBackground = true;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        BaseApp.getInstance().setNetworkAvailable(true);
    }

    @Override
    public void onDisConnect() {
        BaseApp.getInstance().setNetworkAvailable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the flag set by the back key handler once the screen is visible again.
        BaseApp.getInstance().isBackground = false;
        loadUpgradeInfo();
    }

    /**
     * Runs on every onStart; if Beta has no upgrade info, the other update check in getUpata is
     * used instead.
     */
    private void loadUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo == null) {
            getUpata();
            return;
        }
        // Only publishType 1 shows a dialog, and it is forced and not cancellable; other types do
        // nothing here.
        if (upgradeInfo.publishType == 1) {
            new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(true).setDownloadurl(upgradeInfo.apkUrl).setOldversion(1L).setVersionName(upgradeInfo.versionName).setMessage(upgradeInfo.newFeature).show();

        }
    }


    public void getUpata() {

        // Registers an update listener; when an update exists a dialog shows the version and
        // notes, or a default note if empty, and its button starts the download.
        PgyUpdateManager.register(MainActivity.this,
                new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final String result) {
                        final AppBean appBean = getAppBeanFromString(result);
                        new AlertDialog.Builder(MainActivity.this.getActivity())
                                .setTitle("发现新版版" + appBean.getVersionName())
                                .setMessage(TextUtils.isEmpty(appBean.getReleaseNote()) ? "修改已知bug" : appBean.getReleaseNote())
                                .setNegativeButton(
                                        "确定",
                                        (dialog, which) -> startDownloadTask(
                                                MainActivity.this.getActivity(),
                                                appBean.getDownloadURL()))
                                .show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                    }
                });
    }


    public void startLocation() {

        // Location is requested only after permissions are granted; a denial shows a toast and
        // nothing else.
        requestPermissins(new PermissionUtils_new.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

                // The location request runs on a new thread; only a non-null result is saved to
                // BaseApp.location, and the address argument is not used.
                new Thread(() -> {
                    LocationUtil.getInstance().startLocation("null", (location, address) -> {
                        Log.e("定位結果", "" + (location != null ? location.getAddress() : null));
                        if (location != null) {
                            BaseApp.getInstance().location = location;
                        }
                    });

                }).start();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                ToastUtil.show("权限不够");
            }
        });
    }
}
