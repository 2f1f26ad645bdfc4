/*
 * Onboarding screen shown on first launch. It checks storage, location and calendar permissions
 * and pages through four full-screen images. A start button appears only on the last page and
 * routes to login or main depending on whether a token is stored. During setup it writes false to
 * the first-run flag that SplashActivity reads. It also checks for an upgrade through Bugly,
 * falling back to a Pgyer update check when Bugly has no upgrade info yet.
 */
package com.ck.driver;

import android.Manifest;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.ck.driver.app.R;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tool.component.activity.BaseActivity;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.UpdateManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opened by SplashActivity through this router path while the first-run flag is set.
 */
@Route(path = "/guid/activity")
public class GuidActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_start)
    Button btnStart;
    /**
     * Checked and re-requested as one batch under request code 2.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final int REQUEST_CODE_PERMISSIONS = 2;
    /**
     * Page backgrounds in order. getCount reads this length, so it must match the four ImageViews
     * built in initViews or list.get throws.
     */
    public int[] arr = {R.mipmap.ug_bg1, R.mipmap.ug_bg2, R.mipmap.ug_bg3, R.mipmap.ug_bg4};

    @Override
    public int getLayout() {
        return R.layout.activity_guid;
    }

    @Override
    public void initViews() {

        // Starts a Bugly upgrade check. loadUpgradeInfo at the end of this method reads whatever
        // info Bugly holds by then.
        Beta.checkUpgrade();

        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // Previously refused: explain first, then request the whole batch again
                        // when the user confirms.
                        showExplainDialog(permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                            }
                        });
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // Refused with don't-ask-again: the batch is requested again straight
                        // away, without a dialog.
                        PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });

        // One view per page, created once and reused. instantiateItem adds the view at its index
        // and destroyItem removes that same view, so a view is never in the pager twice.
        final List<ImageView> list = new ArrayList<>();
        ImageView iv1 = new ImageView(getActivity());
        iv1.setBackgroundResource(arr[0]);
        ImageView iv2 = new ImageView(getActivity());
        iv2.setBackgroundResource(arr[1]);
        ImageView iv3 = new ImageView(getActivity());
        iv3.setBackgroundResource(arr[2]);
        ImageView iv4 = new ImageView(getActivity());
        iv4.setBackgroundResource(arr[3]);
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        list.add(iv4);
        // Hidden until the last page is selected; onPageSelected switches it on and off after
        // that.
        btnStart.setVisibility(View.GONE);
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return arr.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = list.get(position);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view == object;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages, selecting position 3 shows the button with a 500 ms fade-in.
                // Any other page sets it INVISIBLE rather than GONE, so after the first reveal it
                // keeps its layout space.
                if (position == list.size() - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                    fadeIn.setDuration(500);
                    btnStart.setAnimation(fadeIn);
                } else {
                    btnStart.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        // Cleared as soon as the views are set up, whether or not the user reaches the start
        // button.
        MmkvUtils.setFrist(false);
        loadUpgradeInfo();
    }

    /**
     * 申请权限被拒绝后需要进行解释说明
     */
    private void showExplainDialog(String[] permissions, DialogInterface.OnClickListener okListener) {

        // Lists the refused permissions in brackets via Arrays.toString. The only button runs
        // okListener.
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要" + Arrays.toString(permissions) + "权限")
                .setPositiveButton("确定", okListener)
                .show();
    }

    @OnClick({R.id.btn_start})
    public void onViewClicked() {
        // An empty stored token sends the user to login; otherwise to the main screen with a null
        // driverInfo extra.
        if (TextUtils.isEmpty(MmkvUtils.getTaken())) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            ARouter.getInstance().build("/main/activity").withSerializable("driverInfo", null).navigation();
        }
        finshActivity();
    }

    private void loadUpgradeInfo() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // No Bugly info yet, for instance when the check started in initViews has not returned,
        // falls back to the Pgyer check.
        if (upgradeInfo == null) {
            getUpata();
        } else {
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
            // Only publishType 1, labelled a formal release in the log above, opens the forced,
            // non-cancelable update dialog. upgradeType is logged but not consulted here.
            if (upgradeInfo.publishType == 1) {
                new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(true).setDownloadurl(upgradeInfo.apkUrl).setVersionName(upgradeInfo.versionName).setMessage(upgradeInfo.newFeature).show();
            }

        }
    }

    public void getUpata() {
        // Forced mode is set before register, so the check that register starts runs with it.
        PgyUpdateManager.setIsForced(true);
        PgyUpdateManager.register(this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(String result) {
                // The dialog cannot be cancelled, and its single button starts a download from the
                // reported URL. An empty release note is replaced with a fixed message.
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog.Builder(GuidActivity.this)
                        .setTitle("发现新版版" + appBean.getVersionName())
                        .setCancelable(false)
                        .setMessage(android.text.TextUtils.isEmpty(appBean.getReleaseNote()) ? "修改已知bug" : appBean.getReleaseNote())
                        .setNegativeButton(
                                "确定",
                                (dialog, which) -> startDownloadTask(
                                        GuidActivity.this,
                                        appBean.getDownloadURL())).show();
            }

            @Override
            public void onNoUpdateAvailable() {

            }
        });
    }
}
