package com.ck.driver.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ck.driver.app.R;
import com.ck.driver.car.AddCarActivity;
import com.ck.driver.team.Ui;

import host.Backend;
import host.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddDriverActivityTest {

    static void photo(android.app.Activity a, int slot, String how) {
        Ui.tap(a, slot);
        Ui.tapDialog(how);
        if ("拍照".equals(how) && slot != R.id.driver_head_images && slot != R.id.car_head_image) Ui.certificate(a);
        else Ui.album(a);
        Device.until(() -> Device.texts(a.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("正在加载中")), 5000);
    }

    /** The add-driver form, opened by looking up an unknown account. */
    static AddDriverActivity addDriver(String account) {
        ManagementDriverActivityTest.drivers();
        ManagementDriverActivityTest.lookUp(account);
        return Device.until(AddDriverActivity.class, 5000);
    }

    /** Fills the driver's form (checks in order) and goes on to his car. */
    static AddCarActivity fill(AddDriverActivity add, String phone, boolean photos) {
        String[] asks = {"请输入姓名", "请输入账号", "请输入身份证号", "请选择性别", "请选择驾驶证类别", "请选择身份证正面", "请选择身份证反面"};
        Runnable[] fills = {() -> Ui.type(add, R.id.et_name, "孙涛"), () -> Ui.type(add, R.id.et_phone, phone),
                () -> Ui.type(add, R.id.et_card, "310101199202023456"), () -> { Ui.tap(add, R.id.te_sex); Ui.pick("男"); },
                () -> { Ui.tap(add, R.id.tv_j_code); Ui.pick("A2"); }, () -> photo(add, R.id.ll_image_sf_z, "相册中选择"),
                () -> photo(add, R.id.ll_image_sf_f, "拍照")};
        for (int i = 0; i < asks.length; i++) {
            if (photos) {
                Ui.tap(add, R.id.tv_save);
                assertEquals(asks[i], Ui.toast());
            }
            fills[i].run();
        }
        if (photos) photo(add, R.id.driver_head_images, "拍照");
        Ui.tap(add, R.id.tv_save);
        return Device.until(AddCarActivity.class, 3000);
    }

    @Test
    public void captainAddsADriverWithHisCarToTheFleet() throws Exception {
        AddCarActivity car = fill(addDriver("13900002222"), "13900002222", true);
        Ui.tap(car, R.id.tv_chepai_qian);
        android.widget.GridView provinces = car.findViewById(R.id.gv_province);
        provinces.performItemClick(provinces, 0, 0);
        Ui.type(car, R.id.et_chepai_qian, "C24680");
        Ui.tap(car, R.id.tv_biaozhuna);
        Ui.pick("标准七位");
        photo(car, R.id.car_head_image, "相册中选择");
        photo(car, R.id.ll_images_jia_y, "拍照");
        Ui.tap(car, R.id.tv_save);
        ManagementDriverActivity list = Device.until(ManagementDriverActivity.class, 8000);
        assertEquals("添加成功", Ui.toast());
        assertTrue(Device.until(() -> Ui.find(list.getWindow().getDecorView(), "孙涛") != null, 5000));

        JSONArray fleet = new JSONObject(Backend.call("GET", Backend.HOST + "/api/driverTeamList", null,
                ManagementDriverActivityTest.token(Backend.CAPTAIN))).getJSONArray("data");
        JSONObject added = fleet.getJSONObject(1);
        assertEquals("13900002222", added.getString("phoneNum"));
        assertEquals("3", added.getString("type"));
        assertEquals(1, added.getInt("gender"));
        assertEquals("京C24680", added.getString("carNumber"));
        assertEquals("标准七位", added.getString("vehicleType"));
        for (String image : new String[]{"headPortraitUrl", "idCardUrl", "idCardBackUrl", "carImg", "transportCertificate"}) {
            assertTrue(image, added.getString(image).startsWith("http://image.freight.example/files/"));
        }
        assertTrue(added.isNull("tractorDrivingLeft"));
    }

    @Test
    public void aTakenPhoneIsRefusedAndTheCarFormStays() {
        AddCarActivity car = fill(addDriver("13900003333"), Backend.DRIVER, false);
        Ui.type(car, R.id.et_chepai_qian, "B13579");
        Ui.tap(car, R.id.tv_biaozhuna);
        Ui.pick("救援车");
        Ui.tap(car, R.id.tv_save);
        assertTrue(Device.until(() -> "手机号已经存在了".equals(Ui.toast()), 5000));
        assertTrue(Device.front() instanceof AddCarActivity);
    }
}
