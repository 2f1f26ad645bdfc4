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

    /** What the 我的 tab showed before the edit screen opened. */
    private static java.util.List<String> tab;

    private static EditInfoActivity edit(String account) {
        Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Ui.tap(main, "我的");
        Device.until(() -> Ui.text(main, R.id.team_tv_tel).length() > 0, 5000);
        tab = Device.texts(main.getWindow().getDecorView());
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
        Backend.reset();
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

    @Test
    public void savingChecksTheFieldsThenEachPhotoInOrderAndShowsTheBackendsRefusal() throws Exception {
        Backend.reset();
        Backend.call("POST", Backend.HOST + "/api/user/register", "{\"username\":\"zhou2024\",\"password\":\"123456\"}", null);
        EditInfoActivity edit = edit("zhou2024");
        assertTrue(tab.toString(), tab.containsAll(java.util.List.of("未填写", "zhou2024")));
        String[] asks = {"请输入用户名", "请输入手机号", "请输入正确的手机号", "请输入身份证", "请选择驾驶证类型"};
        Runnable[] fills = {() -> Ui.type(edit, R.id.et_name, "周明"), () -> Ui.type(edit, R.id.et_phone, "1380000"),
                () -> Ui.type(edit, R.id.et_phone, Backend.CAPTAIN), () -> Ui.type(edit, R.id.et_card, "310101199001011234"),
                () -> { Ui.tap(edit, R.id.tv_type); Ui.pick("A1"); }};
        for (int i = 0; i < asks.length; i++) {
            Ui.tap(edit, R.id.tv_save);
            assertEquals(asks[i], Ui.toast());
            fills[i].run();
        }
        String[] photos = {"请上传头像", "请添加身份证正面", "请添加身份证反面", "请添加驾驶证人像", "请添加驾驶证副本", "请添加就业资格证书照片"};
        int[] slots = {R.id.ll_head_top, R.id.ll_image_sf_z, R.id.ll_image_sf_f, R.id.ll_image_jia, R.id.ll_image_yyzz, R.id.ll_image_maver};
        for (int i = 0; i < photos.length; i++) {
            Ui.tap(edit, R.id.tv_save);
            assertEquals(photos[i], Ui.toast());
            photo(edit, slots[i], false);
        }
        Ui.tap(edit, R.id.iv_photo_two_del);
        Ui.tap(edit, R.id.tv_save);
        assertEquals("请添加身份证反面", Ui.toast());
        photo(edit, R.id.ll_image_sf_f, false);

        Ui.tap(edit, R.id.tv_save);
        assertTrue(Device.until(() -> "手机号已被其他账号使用".equals(Ui.toast()), 8000));
        assertTrue(Device.front() instanceof EditInfoActivity);
        Ui.type(edit, R.id.et_phone, "13900000077");
        Ui.tap(edit, R.id.tv_save);
        Device.until(MainActivity.class, 8000);
        JSONObject saved = profile(com.tool.component.utils.MmkvUtils.getTaken());
        assertEquals("周明", saved.getString("name"));
        assertEquals("13900000077", saved.getString("phoneNum"));
        assertEquals("A1", saved.getString("driverLicenseLevel"));
        assertTrue(saved.getString("postCard").startsWith("http://"));
    }
}
