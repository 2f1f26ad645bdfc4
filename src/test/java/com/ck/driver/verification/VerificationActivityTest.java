/*
 * Walks the team verification screen through submission and the backend's audit states, once for
 * the driver and once for the captain. The /stub/audit call sets an account's auditStatus, which
 * the screen's toasts show as 0 pending, 1 approved and 2 rejected. open reaches the screen and
 * waits for its load, and application reads what the backend keeps for the stored session.
 */
package com.ck.driver.verification;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import com.ck.driver.app.R;
import com.ck.driver.login.LoginActivity;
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

    static VerificationActivity open(Activity tab) {
        Ui.tap(tab, "车队认证");
        VerificationActivity v = Device.until(VerificationActivity.class, 3000);
        // Waits up to 5000 for the latest dialog to close, so the screen's request has finished
        // before its toast or fields are read.
        assertTrue(Device.until(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        return v;
    }

    static JSONObject application() throws Exception {
        return Ui.data("/api/teamApplyInfo", MmkvUtils.getTaken());
    }

    @Test
    public void driverAppliesAfterChecksThenLogsInAgainOnceApproved() throws Exception {
        Backend.reset();
        VerificationActivity v = open(Ui.start(Backend.DRIVER, "我的"));
        assertEquals("验证消息", Ui.text(v, R.id.common_title));
        // Each press of tv_sure must show the next missing item's message, and the Runnable at the
        // same index then supplies it; the first upload slot is filled by camera and the other two
        // from the album.
        Ui.checks(v, R.id.tv_sure, new String[]{"请选择组织类型", "请输入公司名称", "请输入社会信用统一代码", "请输入联系人", "请输入手机",
                "道路运输经营许可证(盖章)", "道路运输经营许可证", "营业执照"},
                () -> { Ui.tap(v, R.id.tv_zuzhi); Ui.pick("公司"); }, () -> Ui.type(v, R.id.et_compose, "鹏程物流有限公司"),
                () -> Ui.type(v, R.id.et_code, "91440300MA5FXXXX1K"), () -> Ui.type(v, R.id.et_lin_name, "赵刚"),
                () -> Ui.type(v, R.id.et_phone, "13800000003"), () -> Ui.photo(v, R.id.ll_upload, true),
                () -> Ui.photo(v, R.id.ll_upload1, false), () -> Ui.photo(v, R.id.ll_upload2, false));
        Ui.tap(v, R.id.tv_sure);
        Device.until(MainActivity.class, 8000);
        assertEquals("提交成功，请等待审核", Ui.toast());
        JSONObject a = application();
        // A new application is stored as pending (0), with the chosen type and name.
        assertEquals("0 公司 鹏程物流有限公司", a.getInt("auditStatus") + " " + a.getString("type") + " " + a.getString("name"));
        assertTrue(a.getString("businessqualification").startsWith("http://"));

        Backend.call("POST", "/stub/audit", "{\"account\":\"13800000003\",\"auditStatus\":1}", null);
        Device.launch();
        Ui.tap(Device.until(MainActivity.class, 8000), "我的");
        // Once the application is approved, the 我的 tab asks for a new login, and confirming clears
        // the stored token.
        assertTrue(Device.until(() -> Ui.dialogTexts().contains("验证已通过，请重新登录账号."), 8000));
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 3000);
        assertEquals("", MmkvUtils.getTaken());
    }

    @Test
    public void pendingRejectedResentApproved() throws Exception {
        Backend.reset();
        MainActivity main = Ui.start(Backend.CAPTAIN, "车队");
        String stored = application().getString("transportation");
        Backend.call("POST", "/stub/audit", "{\"account\":\"13800000001\",\"auditStatus\":0}", null);
        // With status 0 the screen only toasts that the application awaits review; it is finished
        // at once so the next open starts fresh.
        open(main).finish();
        assertEquals("验证已提交,请等待审核。", Ui.toast());
        Backend.call("POST", "/stub/audit", "{\"account\":\"13800000001\",\"auditStatus\":2}", null);
        VerificationActivity v = open(Device.until(MainActivity.class, 3000));
        assertEquals("审核失败，请重新上传。", Ui.toast());
        // A rejected application refills the form, so only the changed name differs when it is
        // resent.
        assertEquals("顺达车队运输有限公司", Ui.text(v, R.id.et_compose));
        Ui.type(v, R.id.et_compose, "顺达物流有限公司");
        Ui.tap(v, R.id.tv_sure);
        Device.until(MainActivity.class, 8000);
        assertEquals("0 顺达物流有限公司", application().getInt("auditStatus") + " " + application().getString("name"));
        // The transportation image stored before the rejection comes back unchanged, since no new
        // photo was sent.
        assertEquals(stored, application().getString("transportation"));

        Backend.call("POST", "/stub/audit", "{\"account\":\"13800000001\",\"auditStatus\":1}", null);
        v = open(main);
        assertEquals("审核通过了。", Ui.toast());
        // Once approved, submit is hidden and the fields cannot take focus; tapping the delete
        // mark still leaves the photo visible.
        assertEquals(View.GONE, v.findViewById(R.id.tv_sure).getVisibility());
        assertFalse(v.findViewById(R.id.et_compose).isFocusable());
        Ui.tap(v, R.id.iv_photo_del);
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_photo).getVisibility());
    }
}
