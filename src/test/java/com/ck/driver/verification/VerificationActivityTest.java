package com.ck.driver.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ck.driver.app.R;
import com.ck.driver.login.LoginActivity;
import com.ck.driver.team.TeamFragmentTest;
import com.ck.driver.team.Ui;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    static MainActivity me(String account) {
        Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Ui.tap(main, "我的");
        Device.until(() -> Ui.text(main, R.id.team_tv_tel).length() > 0, 5000);
        return main;
    }

    /** Opens the verification screen from the tab and waits for the earlier application (if any). */
    static VerificationActivity open(Activity main, String row) {
        Ui.tap(main, row);
        VerificationActivity v = Device.until(VerificationActivity.class, 3000);
        assertTrue(Device.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        return v;
    }

    static JSONObject application() throws Exception {
        return new JSONObject(Backend.call("GET", Backend.HOST + "/api/teamApplyInfo", null, MmkvUtils.getTaken()));
    }

    static void photo(Activity a, int slot, boolean camera) {
        Ui.tap(a, slot);
        Ui.tapDialog(camera ? "拍照" : "相册中选择");
        if (camera) Ui.certificate(a);
        else Ui.album(a);
    }

    @Test
    public void aDriverAppliesAfterTheChecksAndTheApplicationIsPending() throws Exception {
        Backend.reset();
        VerificationActivity v = open(me(Backend.DRIVER), "车队认证");
        assertEquals("验证消息", Ui.text(v, R.id.common_title));
        String[] asks = {"请选择组织类型", "请输入公司名称", "请输入社会信用统一代码", "请输入联系人", "请输入手机",
                "道路运输经营许可证(盖章)", "道路运输经营许可证", "营业执照"};
        Runnable[] fills = {() -> { Ui.tap(v, R.id.tv_zuzhi); Ui.pick("公司"); }, () -> Ui.type(v, R.id.et_compose, "鹏程物流有限公司"),
                () -> Ui.type(v, R.id.et_code, "91440300MA5FXXXX1K"), () -> Ui.type(v, R.id.et_lin_name, "赵刚"),
                () -> Ui.type(v, R.id.et_phone, "13800000003"), () -> photo(v, R.id.ll_upload, true),
                () -> photo(v, R.id.ll_upload1, false), () -> photo(v, R.id.ll_upload2, false)};
        for (int i = 0; i < asks.length; i++) {
            Ui.tap(v, R.id.tv_sure);
            assertEquals(asks[i], Ui.toast());
            fills[i].run();
        }
        Ui.tap(v, R.id.tv_sure);
        Device.until(MainActivity.class, 8000);
        assertEquals("提交成功，请等待审核", Ui.toast());
        JSONObject a = application().getJSONObject("data");
        assertEquals(0, a.getInt("auditStatus"));
        assertEquals("公司", a.getString("type"));
        assertEquals("鹏程物流有限公司", a.getString("name"));
        assertTrue(a.getString("businessqualification").startsWith("http://"));
    }

    @Test
    public void pendingRejectedAndApprovedApplications() throws Exception {
        Backend.reset();
        MainActivity main = me(Backend.DRIVER);
        assertEquals("暂无申请记录", application().getString("message"));
        String apply = "{\"type\":\"车队\",\"companyName\":\"鹏程车队\",\"socialCode\":\"91440300MA5FXXXX1K\",\"contact\":\"赵刚\","
                + "\"phone\":\"13800000003\",\"transportationRoad\":%s,\"transportation\":%s,\"businessLicense\":%s}";
        String img = "{\"content\":\"iVBORw0KGgo=\",\"filename\":\"a.png\",\"type\":\"png\"}";
        Backend.call("POST", Backend.HOST + "/api/applyCaptain", String.format(apply, img, img, img), MmkvUtils.getTaken());
        String stored = application().getJSONObject("data").getString("transportation");

        VerificationActivity v = open(main, "车队认证");
        assertEquals("验证已提交,请等待审核。", Ui.toast());
        assertEquals("鹏程车队", Ui.text(v, R.id.et_compose));
        v.finish();
        Backend.call("POST", "/stub/audit", "{\"account\":\"13800000003\",\"auditStatus\":2}", null);
        v = open(Device.until(MainActivity.class, 3000), "车队认证");
        assertEquals("审核失败，请重新上传。", Ui.toast());
        Ui.type(v, R.id.et_compose, "鹏程物流有限公司");
        Ui.tap(v, R.id.tv_sure);
        Device.until(MainActivity.class, 8000);
        JSONObject again = application().getJSONObject("data");
        assertEquals(0, again.getInt("auditStatus"));
        assertEquals("鹏程物流有限公司", again.getString("name"));
        assertEquals(stored, again.getString("transportation"));

        Backend.call("POST", "/stub/audit", "{\"account\":\"13800000003\",\"auditStatus\":1}", null);
        Device.launch();
        Ui.tap(Device.until(MainActivity.class, 8000), "我的");
        assertTrue(Device.until(() -> ShadowDialog.getLatestDialog() != null
                && Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证已通过，请重新登录账号."), 8000));
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 3000);
        assertEquals("", MmkvUtils.getTaken());

        v = open(TeamFragmentTest.fleetTab(), "车队认证");
        assertEquals("审核通过了。", Ui.toast());
        assertEquals("顺达车队运输有限公司", Ui.text(v, R.id.et_compose));
        assertEquals(View.GONE, v.findViewById(R.id.tv_sure).getVisibility());
        assertFalse(v.findViewById(R.id.et_compose).isFocusable());
        Ui.tap(v, R.id.tv_zuzhi);
        Ui.tap(v, R.id.iv_photo_del);
        assertEquals("企业", Ui.text(v, R.id.tv_zuzhi));
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_photo).getVisibility());
    }
}
