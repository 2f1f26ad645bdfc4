/*
 * Application subclass that sets up app-wide libraries at startup and holds a few global flags.
 * attachBaseContext runs before onCreate and attaches plugin support, multidex and the hot-patch
 * installer. onCreate then stores the static app reference and initialises routing, MMKV, the
 * network client with its common header, push, sharing and stat tracing. BaseMVPActivity writes
 * networkAvailable from its network callbacks, and other screens can read it through
 * isNetworkAvailable. Memory and configuration callbacks are passed on to RePlugin after the
 * framework's own handling.
 */
package com.tool.component.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.baidu.mobstat.StatService;
import com.jpush.JpushUtils;
import com.kotlin.shareutils.ShareConfig;
import com.kotlin.shareutils.ShareManager;
import com.lzy.okgo.model.HttpHeaders;
import com.qihoo360.replugin.RePlugin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;
import com.tool.component.R;
import com.tool.component.utils.MmkvUtils;
import com.tool.net.work.NetUtils;

public class BaseApp extends Application {

    static {
        // The static block runs when the class loads, so every SmartRefreshLayout created later
        // gets a ClassicsHeader using the white and txt_color_5 colours and a ClassicsFooter with
        // a drawable size of 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.white, R.color.txt_color_5);
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setDrawableSize(20);
        });
    }

    public Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        RePlugin.App.attachBaseContext(this);
        // The base context kept here is the one later passed to MMKV.initialize and
        // JpushUtils.initUtils.
        this.context = base;
        MultiDex.install(base);
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RePlugin.App.onCreate();
        // Must be assigned before addOkGoHeader, because that method passes getInstance(), which
        // returns this field, to NetUtils.init.
        app = this;
        initARouter();
        MMKV.initialize(context);
        addOkGoHeader();
        JpushUtils.initUtils(context);
        initShare();
        StatService.autoTrace(this, true, false);
    }

    public void initShare() {
        if (!TextUtils.isEmpty("YOUR_WX_APP_ID")) {
            ShareManager.init(ShareConfig
                    .instance()
                    .wxId("YOUR_WX_APP_ID")
                    .wxSecret("YOUR_WX_APP_SECRET")
                    .debug(true));
        }
    }

    /**
     * 添加okhttp 的公共请求头
     */
    public void addOkGoHeader() {
        // The token is read once when this runs, so a token saved later reaches requests only if
        // addOkGoHeader is called again.
        String token = MmkvUtils.getTaken();
        HttpHeaders headers = new HttpHeaders();
        // The token header is added only when a non-empty token is stored; otherwise the client is
        // set up with empty headers.
        if (!TextUtils.isEmpty(token)) headers.put("token", token);
        NetUtils.init(getInstance(), headers);
    }

    public static BaseApp getInstance() {
        return app;
    }

    public static BaseApp app;

    public AMapLocation location;
    /**
     * Starts as true and is changed by BaseMVPActivity's onConnect and onDisConnect.
     */
    public boolean networkAvailable = true;

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public boolean isBackground = false;

    public void setBackground(boolean background) {
        isBackground = background;
    }

    public void initARouter() {
        ARouter.init(this);
    }

    /**
     * Allows every thread-policy violation, while the VM policy detects all checks and only logs
     * them.
     */
    protected void setStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll().penaltyLog().build());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        RePlugin.App.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        RePlugin.App.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        RePlugin.App.onConfigurationChanged(newConfig);
    }

}
