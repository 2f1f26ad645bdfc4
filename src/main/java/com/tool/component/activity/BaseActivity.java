/*
 * Base activity. In initView it enables the immersive bar if allowed, registers crash reporting
 * and AppManager tracking, and sets up edge swipe-to-close. It then calls the subclass's
 * initViews, requests location and storage permissions, and takes a partial wake lock. onDestroy
 * releases that lock and undoes the swipe and AppManager registration. Network callbacks write an
 * availability flag on BaseApp.
 */
package com.tool.component.activity;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.gyf.immersionbar.ImmersionBar;
import com.pgyersdk.crash.PgyCrashManager;
import com.tool.component.base.BaseApp;
import com.tool.component.gpermisson.PermissionUtils_new;
import com.tool.component.slidebacklib.SlideBack;
import com.tool.component.slidebacklib.callback.SlideCallBack;
import com.tool.component.utils.AppManager;
import com.tool.component.utils.ToastUtil;
import com.tool.net.network.TANetChangeObserver;
import com.tool.net.network.TANetWorkUtil;

public abstract class BaseActivity extends com.tool.style.base.BaseActivity implements TANetChangeObserver {

    /**
     * Called after swipe-back setup and before the permission request, so subclasses look up their
     * views and route injection here.
     */
    public abstract void initViews();
    private PowerManager pm;
    /**
     * Acquired in initView with no timeout and held until onDestroy releases it.
     */
    private PowerManager.WakeLock wakeLock;
    @Override
    public void initView() {
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        PgyCrashManager.register(this);
        AppManager.getAppManager().addActivity(this);
        //侧滑关闭页面
        SlideBack.with(this)
                .edgeMode(SlideBack.EDGE_BOTH)
                .haveScroll(true)
                .callBack(new SlideCallBack() {
                    //滑动完成
                    @Override
                    public void onSlide(int slidInt) {
                        // A completed swipe from either edge closes the activity.
                        finish();
                    }
                }).register();
        initViews();

        //权限申请
        requestPermissins(new PermissionUtils_new.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }
            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                ToastUtil.show("未获取相关权限");
            }
        });
        // PARTIAL_WAKE_LOCK keeps the CPU running even when the screen turns off.
        pm= (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock=pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "CPUKeepRunning");
        //获取锁，保持CPU运行
        wakeLock.acquire();//在onDestroy中释放锁.

    }

    /**
     * Defaults to true and is only read in initView, so setImmersionBar(false) has effect only if
     * called before initView runs.
     */
    private boolean isImmersionBar = true;

    public void setImmersionBar(boolean immersionBar) {
        isImmersionBar = immersionBar;
    }

    protected boolean isImmersionBarEnabled() {

        return isImmersionBar;
    }
    protected void initImmersionBar() {
        // 在BaseActivity里初始化Bular
        ImmersionBar.with(this).init();

    }
    @Override
    protected void onDestroy() {
        //释放锁
        wakeLock.release();//在activity离开时释放锁.
        super.onDestroy();
        SlideBack.unregister(this);
        // Pairs with the addActivity call in initView.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * Closes the activity through AppManager rather than calling finish directly.
     */
    public void finshActivity(){
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        // Marks the network available on the app-wide BaseApp whatever the connection type.
        BaseApp.getInstance().setNetworkAvailable(true);
    }

    @Override
    public void onDisConnect() {
        BaseApp.getInstance().setNetworkAvailable(false);
    }

    /**
     * 申请系统相关权限
     *
     * @param onPermissionListener 请求结果回调
     *
     */
    public void requestPermissins(PermissionUtils_new.OnPermissionListener onPermissionListener) {
        // Below API 23 permissions are granted at install, so the listener is told granted at once
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onPermissionListener.onPermissionGranted();
            return;
        }
        // Results reach PermissionUtils_new only because onRequestPermissionsResult below forwards
        // them.
        PermissionUtils_new.requestPermissions(
                this,
                0,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                onPermissionListener
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Subclasses overriding this must call super, or the permission listener is never reached.
        PermissionUtils_new.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
