package com.tool.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ck.driver.car.AddCarActivity;
import com.ck.driver.login.LoginActivity;
import com.ck.driver.team.Ui;
import com.ck.driver.verification.VerificationActivity;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import android.content.pm.PackageInfo;

import androidx.appcompat.app.AlertDialog;

import com.tool.component.model.DriverInfo;
import com.tool.component.utils.GsonTools;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static MainActivity open(String account) {
        if (account != null) Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Device.until(() -> Device.texts(main.getWindow().getDecorView()).contains("信誉分")
                && Ui.find(main.getWindow().getDecorView(), "未填写") == null, 5000);
        return main;
    }

    @Test
    public void fleetDriverSeesHisProfileBadgeAndRows() {
        Backend.reset();
        MainActivity main = open(Backend.FLEET_DRIVER);
        List<String> texts = Device.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("王磊", "车队司机", "13800000002", "陈晓-13900000000", "退出车队")));
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.little_red_spot)).getText().toString());
        assertNull(Ui.find(main.getWindow().getDecorView(), "车队认证"));
        assertEquals(EditInfoActivity.class.getName(), Ui.opens(main, "资料管理"));
        assertEquals(AddCarActivity.class.getName(), Ui.opens(main, "我的车辆"));
        assertEquals("com.ck.drivier.wallet.WalletActivity", Ui.opens(main, "我的钱包"));
        assertEquals("com.ck.drivier.wallet.ReceiptWalletActivity", Ui.opens(main, "收款账号"));
        assertEquals("com.tool.module_main.system.SystemActivity", Ui.opens(main, "系统消息"));
        assertEquals("com.ck.drivier.setting.FaceBackActivity", Ui.opens(main, "意见反馈"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.little_red_spot).getVisibility());
    }

    /** A new driver of the captain's fleet, logged in by SMS code as after an earlier start. */
    static void newFleetDriver(String phone) throws Exception {
        String captain = Backend.login(Backend.CAPTAIN).getToken();
        Backend.call("POST", Backend.HOST + "/api/saveDriverSj", "{\"phone\":\"" + phone + "\",\"name\":\"周明\"}", captain);
        Backend.call("POST", Backend.HOST + "/api/user/sendCode", "{\"mobile\":\"" + phone + "\"}", null);
        JSONObject data = new JSONObject(Backend.call("POST", Backend.HOST + "/api/user/loginForCode",
                "{\"phoneNum\":\"" + phone + "\",\"code\":\"" + Backend.code(phone) + "\"}", null)).getJSONObject("data");
        MmkvUtils.setTaken(data.getString("token"));
        MmkvUtils.setUserInfo(GsonTools.fromJson(data.getJSONObject("driverInfo").toString(), DriverInfo.class));
    }

    static String driverType(String token) throws Exception {
        return new JSONObject(Backend.call("GET", Backend.HOST + "/api/driverInfo", null, token)).getJSONObject("data").getString("type");
    }

    @Test
    public void aFleetDriverLeavesTheFleetUnlessAnOrderIsOpenThenLogsInAgain() throws Exception {
        Backend.reset();
        MainActivity main = open(Backend.FLEET_DRIVER);
        Ui.tap(main, "退出车队");
        Ui.tapDialog("退出");
        assertTrue(Device.until(() -> "还有未完成的订单，不能解除车队关系".equals(Ui.toast()), 5000));
        assertEquals("3", driverType(MmkvUtils.getTaken()));

        newFleetDriver("13900001111");
        String token = MmkvUtils.getTaken();
        main = open(null);
        Ui.tap(main, "退出车队");
        Ui.tapDialog("退出");
        assertTrue(Device.until(() -> "已退出车队".equals(Ui.toast()), 5000));
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 3000);
        assertEquals("", MmkvUtils.getTaken());
        assertEquals("1", driverType(token));
        String captain = Backend.login(Backend.CAPTAIN).getToken();
        assertFalse(Backend.call("GET", Backend.HOST + "/api/driverTeamList", null, captain).contains("13900001111"));
    }

    @Test
    public void logoutEndsTheTokenAndShowsTheLogin() throws Exception {
        Backend.reset();
        MainActivity main = open(Backend.FLEET_DRIVER);
        String token = MmkvUtils.getTaken();
        Ui.tap(main, "退出登录");
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 5000);
        assertEquals("退出成功", Ui.toast());
        assertEquals("", MmkvUtils.getTaken());
        assertTrue(Backend.call("GET", Backend.HOST + "/api/driverInfo", null, token).contains("\"code\":\"403\""));
    }

    @Test
    public void shareNeedsWechatThenSendsTheInvitationLink() {
        Backend.reset();
        MainActivity main = open(Backend.FLEET_DRIVER);
        Ui.tap(main, "分享");
        Ui.tapDialog("二维码");
        assertEquals("请先安装微信在分享", Ui.toast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(wechat);
        Ui.tap(main, "分享");
        assertTrue(Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("分享到", "朋友圈", "二维码")));
        Ui.tapDialog("微信好友");
        assertEquals("分享成功", Ui.toast());
        Intent sent = Device.unanswered.get(Device.unanswered.size() - 1);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("form.html?inviter=13800000002"));
    }

    @Test
    public void updateRowShowsANewReleaseAndDownloadsIt() {
        Backend.reset();
        Backend.call("POST", "/stub/update", "{\"versionName\":\"2.0.0\",\"versionCode\":99,\"releaseNote\":\"新功能\"}", null);
        MainActivity main = open(Backend.FLEET_DRIVER);
        assertTrue(Device.texts(main.getWindow().getDecorView()).toString(), Device.until(() -> Ui.find(main.getWindow().getDecorView(), "发现新版本 v2.0.0") != null, 5000));
        Ui.tap(main, "版本更新");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("新功能", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Ui.tapDialog("确定");
        assertTrue(Device.until(() -> "下载完成：driver-2.0.0.apk".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
