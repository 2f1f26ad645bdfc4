package com.tool.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ck.driver.team.Ui;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {

    static JSONObject profile(String token) throws Exception {
        return new JSONObject(Backend.call("GET", Backend.HOST + "/api/driverInfo", null, token)).getJSONObject("data");
    }

    private static EditInfoActivity edit(String account) {
        Backend.reset();
        Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Ui.tap(main, "我的");
        Device.until(() -> Ui.find(main.getWindow().getDecorView(), "资料管理") != null, 5000);
        Ui.tap(main, "资料管理");
        EditInfoActivity edit = Device.until(EditInfoActivity.class, 3000);
        Device.until(() -> Ui.text(edit, R.id.et_phone).length() > 0 || Ui.toast() != null, 5000);
        return edit;
    }

    /** Opens a photo slot's menu and picks from the album, or takes a picture with the certificate camera. */
    static void photo(Activity a, int slot, boolean camera) {
        Ui.tap(a, slot);
        Ui.tapDialog(camera ? "拍照" : "相册中选择");
        if (camera) Ui.certificate(a);
        else Ui.album(a);
    }

    @Test
    public void editsTheProfileWithNewPhotosAndTheTabShowsIt() throws Exception {
        EditInfoActivity edit = edit(Backend.DRIVER);
        String token = com.tool.component.utils.MmkvUtils.getTaken();
        JSONObject before = profile(token);
        assertEquals("修改个人信息", Ui.text(edit, R.id.common_title));
        assertEquals("赵刚", Ui.text(edit, R.id.et_name));
        assertEquals("男", Ui.text(edit, R.id.tv_sex));
        assertEquals("A2", Ui.text(edit, R.id.tv_type));
        Ui.type(edit, R.id.et_name, "赵刚强");
        Ui.tap(edit, R.id.tv_sex);
        Ui.pick("女");
        Ui.tap(edit, R.id.tv_type);
        Ui.pick("B2");
        photo(edit, R.id.ll_head_top, false);
        photo(edit, R.id.ll_image_sf_z, true);
        Ui.tap(edit, R.id.tv_save);
        MainActivity main = Device.until(MainActivity.class, 8000);
        assertTrue(Device.until(() -> Ui.find(main.getWindow().getDecorView(), "赵刚强") != null, 5000));

        JSONObject after = profile(token);
        assertEquals(0, after.getInt("gender"));
        assertEquals("B2", after.getString("driverLicenseLevel"));
        assertNotEquals(before.getString("headPortraitUrl"), after.getString("headPortraitUrl"));
        assertNotEquals(before.getString("idCardUrl"), after.getString("idCardUrl"));
        assertEquals(before.getString("idCardBackUrl"), after.getString("idCardBackUrl"));
    }
}
