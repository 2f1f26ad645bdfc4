/*
 * Tests the Me tab and the profile editor through the Ui helpers, against a stub backend that is
 * reset before each test. It covers the header, the unread badge and where each row leads, leaving
 * a fleet, logout, sharing and update download. It also covers saving the profile and the order of
 * the editor's input checks. Many assertions read the backend after the UI action, such as type,
 * gender, licence level, photo URLs or a 403 for an ended token, so local app state alone cannot
 * satisfy them.
 */
package com.tool.module_me;

import static org.junit.Assert.*;
import static java.util.stream.Collectors.toList;

import android.view.View;

import com.ck.driver.login.LoginActivity;
import com.ck.driver.team.Ui;
import com.tool.component.net.NetWork;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;
import com.tool.net.network.TANetworkStateReceiver;

import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private static final String HOST = Backend.HOST;

    @Before
    public void seed() {
        Backend.reset();
    }

    @Test
    public void profileBadgeAndRows() {
        MainActivity main = Ui.start(Backend.FLEET_DRIVER, "我的");
        assertTrue(Ui.texts().containsAll(List.of("王磊", "车队司机", "13800000002", "陈晓-13900000000", "退出车队")));
        assertEquals("1", Ui.text(main, R.id.little_red_spot));
        // A fleet driver's page has no 车队认证 row.
        assertNull(Ui.find(main.getWindow().getDecorView(), "车队认证"));
        assertEquals(List.of("EditInfoActivity", "AddCarActivity", "WalletActivity", "ReceiptWalletActivity", "FaceBackActivity",
                "SystemActivity"), Stream.of("资料管理", "我的车辆", "我的钱包", "收款账号", "意见反馈", "系统消息").map(r -> Ui.opens(main, r)).collect(toList()));
        // Once the rows, including 系统消息, have been opened, the badge that showed 1 is INVISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.little_red_spot).getVisibility());
    }

    @Test
    public void theProfileRequestAnswersOnce() throws Exception {
        AtomicInteger answers = new AtomicInteger();
        NetWork.getInstance().driverInfoNew(Ui.token(Backend.DRIVER), (code, response) -> answers.incrementAndGet());
        assertTrue(Device.until(() -> answers.get() > 0, 5000));
        Device.run(300);
        // The 300 ms wait after the first answer catches a second callback, which would raise the
        // count above 1.
        assertEquals(1, answers.get());
    }

    @Test
    public void leaveFleetUnlessAnOrderIsOpen() throws Exception {
        // This fleet driver has an unfinished order, so leaving is refused with a toast.
        Ui.tap(Ui.start(Backend.FLEET_DRIVER, "我的"), "退出车队");
        Ui.tapDialog("退出");
        assertTrue(Ui.toasts("还有未完成的订单，不能解除车队关系"));

        String phone = "13900001111";
        // A new fleet driver is created by the captain and logged in with the backend's SMS code.
        // Its token is stored directly so Ui.start(null, ...) uses it, and with no open orders it
        // can leave.
        Backend.call("POST", HOST + "/api/saveDriverSj", "{\"phone\":\"" + phone + "\",\"name\":\"周明\"}", Ui.token(Backend.CAPTAIN));
        Backend.call("POST", HOST + "/api/user/sendCode", "{\"mobile\":\"" + phone + "\"}", null);
        String token = new JSONObject(Backend.call("POST", HOST + "/api/user/loginForCode", "{\"phoneNum\":\"" + phone
                + "\",\"code\":\"" + Backend.code(phone) + "\"}", null)).getJSONObject("data").getString("token");
        MmkvUtils.setTaken(token);
        Ui.tap(Ui.start(null, "我的"), "退出车队");
        Ui.tapDialog("退出");
        assertTrue(Ui.toasts("已退出车队"));
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 3000);
        // Confirming ends on LoginActivity with the stored token emptied. The backend then shows
        // the driver's type as 1.
        assertEquals("", MmkvUtils.getTaken());
        assertEquals("1", Ui.data("/api/driverInfo", token).getString("type"));
    }

    @Test
    public void logoutEndsTheToken() {
        Ui.tap(Ui.start(Backend.FLEET_DRIVER, "我的"), "退出登录");
        // The token is read before confirming because logout clears it, and it is needed
        // afterwards to expect the 403.
        String token = MmkvUtils.getTaken();
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 5000);
        assertEquals("退出成功", Ui.toast());
        assertEquals("", MmkvUtils.getTaken());
        assertTrue(Backend.call("GET", HOST + "/api/driverInfo", null, token).contains("\"403\""));
    }

    @Test
    public void shareWithoutWechat() {
        Ui.tap(Ui.start(Backend.FLEET_DRIVER, "我的"), "分享");
        assertTrue(Ui.dialogTexts().containsAll(List.of("分享到", "朋友圈", "微信好友", "二维码")));
        // In this environment the 二维码 choice ends in the install-first toast.
        Ui.tapDialog("二维码");
        assertEquals("请先安装微信在分享", Ui.toast());
    }

    @Test
    public void updateRowDownloadsANewRelease() {
        // The stubbed release makes the row show v2.0.0. Confirming the download reports a file
        // name built from versionName.
        Backend.call("POST", "/stub/update", "{\"versionName\":\"2.0.0\",\"versionCode\":99,\"releaseNote\":\"新功能\"}", null);
        MainActivity main = Ui.start(Backend.FLEET_DRIVER, "我的");
        assertTrue(Device.until(() -> Ui.find(main.getWindow().getDecorView(), "发现新版本 v2.0.0") != null, 5000));
        Ui.tap(main, "版本更新");
        Ui.tapDialog("确定");
        assertTrue(Device.until(() -> "下载完成：driver-2.0.0.apk".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void editProfileWithNewPhotos() throws Exception {
        Ui.tap(Ui.start(Backend.DRIVER, "我的"), "资料管理");
        EditInfoActivity edit = Device.until(EditInfoActivity.class, 3000);
        Ui.loaded(edit);
        JSONObject before = Ui.data("/api/driverInfo", MmkvUtils.getTaken());
        assertTrue(Ui.texts().containsAll(List.of("修改个人信息", "赵刚", "男", "A2")));
        Ui.type(edit, R.id.et_name, "赵刚强");
        Ui.tap(edit, R.id.tv_sex);
        Ui.pick("女");
        Ui.tap(edit, R.id.tv_type);
        Ui.pick("B2");
        Ui.photo(edit, R.id.ll_head_top, true);
        Ui.photo(edit, R.id.ll_image_sf_z, true);
        Ui.tap(edit, R.id.tv_save);
        MainActivity main = Device.until(MainActivity.class, 8000);
        // The saved editor must be gone from TANetworkStateReceiver's static observers list, which
        // is read through ReflectionHelpers.
        assertFalse(ReflectionHelpers.<List<?>>getStaticField(TANetworkStateReceiver.class, "observers").contains(edit));
        assertTrue(Device.until(() -> Ui.find(main.getWindow().getDecorView(), "赵刚强") != null, 5000));
        JSONObject after = Ui.data("/api/driverInfo", MmkvUtils.getTaken());
        // Choosing 女 is stored as gender 0.
        assertEquals(0, after.getInt("gender"));
        assertEquals("B2", after.getString("driverLicenseLevel"));
        assertNotEquals(before.getString("headPortraitUrl"), after.getString("headPortraitUrl"));
        assertNotEquals(before.getString("idCardUrl"), after.getString("idCardUrl"));
    }

    @Test
    public void editProfileChecksInOrderAndBackendRefusal() throws Exception {
        // A bare username registration leaves the profile unfilled, which the page shows as 未填写.
        Backend.call("POST", HOST + "/api/user/register", "{\"username\":\"zhou2024\",\"password\":\"123456\"}", null);
        MainActivity main = Ui.start("zhou2024", "我的");
        assertTrue(Ui.texts().containsAll(List.of("未填写", "zhou2024")));
        Ui.tap(main, "资料管理");
        EditInfoActivity e = Device.until(EditInfoActivity.class, 3000);
        Ui.loaded(e);
        // Ui.checks expects these toasts in order from tv_save, with one fixing step after each.
        // Every field is therefore validated in exactly this sequence.
        Ui.checks(e, R.id.tv_save, new String[]{"请输入用户名", "请输入手机号", "请输入正确的手机号", "请输入身份证", "请选择驾驶证类型",
                "请上传头像", "请添加身份证正面", "请添加身份证反面", "请添加驾驶证人像", "请添加驾驶证副本", "请添加就业资格证书照片"},
                () -> Ui.type(e, R.id.et_name, "周明"), () -> Ui.type(e, R.id.et_phone, "1380000"),
                () -> Ui.type(e, R.id.et_phone, Backend.CAPTAIN), () -> Ui.type(e, R.id.et_card, "310101199001011234"),
                () -> { Ui.tap(e, R.id.tv_type); Ui.pick("A1"); }, () -> Ui.photo(e, R.id.ll_head_top, false),
                () -> Ui.photo(e, R.id.ll_image_sf_z, false), () -> Ui.photo(e, R.id.ll_image_sf_f, false),
                () -> Ui.photo(e, R.id.ll_image_jia, false), () -> Ui.photo(e, R.id.ll_image_yyzz, false),
                () -> Ui.photo(e, R.id.ll_image_maver, false));
        // Removing the second photo brings back only the 身份证反面 check.
        Ui.tap(e, R.id.iv_photo_two_del);
        Ui.checks(e, R.id.tv_save, new String[]{"请添加身份证反面"}, () -> Ui.photo(e, R.id.ll_image_sf_f, false));
        Ui.tap(e, R.id.tv_save);
        // The captain's phone number is already in use, so the backend refuses the save. A free
        // number then saves and returns to MainActivity.
        assertTrue(Ui.toasts("手机号已被其他账号使用"));
        Ui.type(e, R.id.et_phone, "13900000077");
        Ui.tap(e, R.id.tv_save);
        Device.until(MainActivity.class, 8000);
        JSONObject saved = Ui.data("/api/driverInfo", MmkvUtils.getTaken());
        assertEquals("周明 13900000077 A1", saved.getString("name") + " " + saved.getString("phoneNum") + " " + saved.getString("driverLicenseLevel"));
        // After upload, postCard holds an http URL.
        assertTrue(saved.getString("postCard").startsWith("http://"));
    }
}
