package com.ck.driver.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ck.driver.app.R;
import com.ck.driver.team.TeamFragmentTest;
import com.ck.driver.team.Ui;

import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagementDriverActivityTest {

    /** The captain's driver list, loaded. */
    static ManagementDriverActivity drivers() {
        Ui.tap(TeamFragmentTest.fleetTab(), "司机管理");
        ManagementDriverActivity list = Device.until(ManagementDriverActivity.class, 3000);
        Device.until(() -> Ui.find(list.getWindow().getDecorView(), "王磊") != null, 5000);
        Device.run(1500);
        return list;
    }

    /** A session token of a seed account, without touching the app's stored session. */
    static String token(String account) throws Exception {
        return new JSONObject(Backend.call("POST", Backend.HOST + "/api/user/loginForPass",
                "{\"userName\":\"" + account + "\",\"password\":\"123456\"}", null)).getJSONObject("data").getString("token");
    }

    static void lookUp(String account) {
        Ui.tap(Device.front(), "添加");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tigs_content)).setText(account);
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void listsTheFleetOpensADriverAndLooksUpAccounts() throws Exception {
        ManagementDriverActivity list = drivers();
        assertEquals("司机管理", Ui.text(list, R.id.common_title));
        assertTrue(Device.texts(list.getWindow().getDecorView()).containsAll(List.of("王磊", "13800000002", "司机", "100")));
        Ui.tap(list, "王磊");
        DriverInfoActivity detail = Device.until(DriverInfoActivity.class, 3000);
        assertTrue(Device.texts(detail.getWindow().getDecorView()).contains("王磊"));
        detail.finish();
        Device.until(ManagementDriverActivity.class, 3000);

        lookUp("");
        assertEquals("请输入手机号或者账号", Ui.toast());
        ShadowDialog.getLatestDialog().dismiss();
        lookUp(Backend.DRIVER);
        assertTrue(Device.until(() -> "该司机已注册，已向其发送入队邀请".equals(Ui.toast()), 5000));
        assertTrue(Backend.call("GET", Backend.HOST + "/api/messageList?page=0&size=10", null, token(Backend.DRIVER)).contains("车队邀请"));
        lookUp("13900002222");
        AddDriverActivity add = Device.until(AddDriverActivity.class, 5000);
        assertEquals("没有该司机请手动添加", Ui.toast());
        assertEquals("13900002222", add.phone_account);
    }
}
