/*
 * Launch screen that routes onward. On first run it goes straight to the guide screen; otherwise
 * it counts down two seconds and then opens login or main, depending on whether a token is stored.
 * The skip button routes at once. The countdown's end message and the skip click share isGo: a
 * skip or a forced Bugly upgrade sets it, and the handler then ignores the message. The Bugly
 * upgrade check runs before routing starts.
 */
package com.ck.driver;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.driver.app.R;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tool.component.activity.BaseActivity;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.UpdateManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.bt_ignore)
    Button btIgnore;
    @BindView(R.id.tv_logo)
    TextView tvLogo;
    /**
     * True once the countdown must no longer navigate: after a skip, or while a forced upgrade
     * dialog is up.
     */
    private boolean isGo = false;
    /**
     * Seconds left. take(recLen) reads it as 2 when the chain is built, before the subscriber
     * starts decrementing it.
     */
    private int recLen = 2;
    /**
     * Message 2000 marks the end of the countdown and navigates only while isGo is false.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2000) {
                if (isGo) {
                    return;
                } else {
                    if (TextUtils.isEmpty(MmkvUtils.getTaken())) {
                        ARouter.getInstance().build("/login/activity").navigation();
                    } else {
                        ARouter.getInstance().build("/main/activity").withSerializable("driverInfo", null).navigation();
                    }
                    finshActivity();
                }
            }
        }
    };

    @Override
    public void initViews() {
        Beta.checkUpgrade();
        loadUpgradeInfo();
        getConfiguration();
    }

    @OnClick({R.id.bt_ignore})
    public void onViewClicked() {
        // Set first, so an already queued countdown message does nothing.
        isGo = true;
        finshActivity();
        if (TextUtils.isEmpty(MmkvUtils.getTaken())) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            ARouter.getInstance().build("/main/activity").withSerializable("driverInfo", null).navigation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a queued end-of-countdown message once the screen stops.
        handler.removeMessages(2000);
    }

    public void getUpata() {
        // Unlike the guide screen's version, forced mode is not set here and the dialog stays
        // cancelable.
        PgyUpdateManager.register(this, new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(String result) {
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog.Builder(SplashActivity.this)
                        .setTitle("发现新版版" + appBean.getVersionName())
                        .setMessage(android.text.TextUtils.isEmpty(appBean.getReleaseNote()) ? "修改已知bug" : appBean.getReleaseNote())
                        .setNegativeButton(
                                "确定",
                                (dialog, which) -> startDownloadTask(
                                        SplashActivity.this,
                                        appBean.getDownloadURL())).show();
            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    private void loadUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // Bugly has nothing yet, so no prompt is shown and the countdown runs as usual.
        if (upgradeInfo == null) {
            return;
        }
            Log.d("ssss", "id: " + upgradeInfo.id + "\n标题: "
                    + upgradeInfo.title + "\n升级说明: "
                    + upgradeInfo.newFeature + "\nversionCode: "
                    + upgradeInfo.versionCode + "\nversionName: "
                    + upgradeInfo.versionName + "\n发布时间: "
                    + upgradeInfo.publishTime + "\n安装包Md5: "
                    + upgradeInfo.apkMd5 + "\n安装包下载地址: "
                    + upgradeInfo.apkUrl + "\n安装包大小: "
                    + upgradeInfo.fileSize + "\n弹窗间隔（ms）: "
                    + upgradeInfo.popInterval + "\n弹窗次数: "
                    + upgradeInfo.popTimes + "\n发布类型（0:测试 1:正式）: "
                    + upgradeInfo.publishType + "\n弹窗类型（1:建议 2:强制 3:手工）: "
                    + upgradeInfo.upgradeType + "\n图片地址：" + upgradeInfo.imageUrl);
            // A formal release (publishType 1) always opens the forced, non-cancelable dialog.
            // Only upgradeType 2 also sets isGo, which keeps the countdown from navigating away
            // from it.
            if (upgradeInfo.publishType == 1) {
                if (upgradeInfo.upgradeType == 2) {
                    isGo = true;
                }
                new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(true).setDownloadurl(upgradeInfo.apkUrl).setOldversion(1).setVersionName(upgradeInfo.versionName).setMessage(upgradeInfo.newFeature).show();
            }
    }

    public void upload() {
        isGo=true;
        new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(true).setDownloadurl("").setOldversion(1).setServerversion(1).setMessage("hhh").show();
    }

    public void getConfiguration() {
        initData();
    }

    public void initData() {
        // First run goes to the guide instead of counting down; GuidActivity clears this flag.
        if (MmkvUtils.getFrist()) {
            finshActivity();
            ARouter.getInstance().build("/guid/activity").navigation();
        } else {
            // Ticks at 1 s and 2 s: take sees recLen as 2, so exactly two items arrive. The mapped
            // value is ignored. The subscriber decrements recLen to 1 and then 0, and at 0 posts
            // message 2000.
            Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .take(recLen)
                    .map(aLong -> recLen - aLong)
                    .doOnSubscribe(disposable -> {
                    })
                    .doOnComplete(() -> {
                    })
                    .subscribe((aLong) -> {
                        // observeOn puts each tick on the main thread, so recLen and the handler
                        // are only touched there.
                        recLen--;
                        if (recLen < 1) {
                            handler.sendEmptyMessage(2000);
                        }
                    });
        }
    }

}
