package com.ck.driver.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.ck.driver.app.R;
import com.ck.driver.team.Ui;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCarActivityTest {

    static JSONObject profile() throws Exception {
        return new JSONObject(Backend.call("GET", Backend.HOST + "/api/driverInfo", null, MmkvUtils.getTaken())).getJSONObject("data");
    }

    private static AddCarActivity open(String account) {
        Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Ui.tap(main, "我的");
        Device.until(() -> Ui.text(main, R.id.team_tv_tel).length() > 0, 5000);
        Ui.tap(main, "我的车辆");
        return Device.until(AddCarActivity.class, 3000);
    }

    static void photo(AddCarActivity a, int slot, boolean camera) {
        Ui.tap(a, slot);
        Ui.tapDialog(camera ? "拍照" : "相册中选择");
        if (camera) Ui.certificate(a);
        else Ui.album(a);
    }

    @Test
    public void ownCarIsPrefilledChangedAndStoredOnTheProfile() throws Exception {
        Backend.reset();
        AddCarActivity car = open(Backend.DRIVER);
        JSONObject before = profile();
        assertEquals("添加车辆", Ui.text(car, R.id.common_title));
        assertEquals("粤", Ui.text(car, R.id.tv_chepai_qian));
        assertEquals("B67890", Ui.text(car, R.id.et_chepai_qian));
        assertEquals("中置轴轿运车", Ui.text(car, R.id.tv_biaozhuna));
        Ui.tap(car, R.id.tv_chepai_qian);
        GridView provinces = car.findViewById(R.id.gv_province);
        provinces.performItemClick(provinces, 2, 2);
        Device.run(50);
        assertEquals("沪", Ui.text(car, R.id.tv_chepai_qian));
        Ui.tap(car, R.id.tv_biaozhuna);
        Ui.pick("标准六位");
        photo(car, R.id.car_head_image, false);
        photo(car, R.id.ll_images_jia, true);
        Ui.tap(car, R.id.tv_save);
        Device.until(MainActivity.class, 8000);
        assertEquals("保存成功", Ui.toast());

        JSONObject after = profile();
        assertEquals("沪B67890", after.getString("carNumber"));
        assertEquals("标准六位", after.getString("vehicleType"));
        assertNotEquals(before.getString("carImg"), after.getString("carImg"));
        assertNotEquals(before.getString("tractorDrivingLeft"), after.getString("tractorDrivingLeft"));
        assertEquals(before.getString("tractorDrivingRight"), after.getString("tractorDrivingRight"));
    }

    @Test
    public void withoutACarSavingAsksForPhotoPlateTypeAndLicenceInOrder() throws Exception {
        Backend.reset();
        Backend.call("POST", Backend.HOST + "/api/user/register", "{\"username\":\"zhou2024\",\"password\":\"123456\"}", null);
        AddCarActivity car = open("zhou2024");
        String[] asks = {"请选择车辆照片", "请输入车牌号", "请选择车辆类型", "请选择驾驶证照片"};
        Runnable[] fills = {() -> photo(car, R.id.car_head_image, false), () -> Ui.type(car, R.id.et_chepai_qian, "A54321"),
                () -> { Ui.tap(car, R.id.tv_biaozhuna); Ui.pick("救援车"); }, () -> photo(car, R.id.ll_images_jia, false)};
        for (int i = 0; i < asks.length; i++) {
            Ui.tap(car, R.id.tv_save);
            assertEquals(asks[i], Ui.toast());
            fills[i].run();
            Device.run(2000);
        }
        Ui.tap(car, R.id.tv_save);
        Device.until(MainActivity.class, 8000);
        JSONObject saved = profile();
        assertEquals("A54321", saved.getString("carNumber"));
        assertEquals("救援车", saved.getString("vehicleType"));
        assertTrue(saved.isNull("tractorDrivingRight"));
    }
}
