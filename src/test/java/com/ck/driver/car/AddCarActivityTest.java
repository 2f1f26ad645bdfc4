/*
 * Edits the signed-in driver's own car from the profile tab and saves it. It then checks that the
 * backend record changed exactly the fields touched: plate, vehicle type, car image and
 * tractorDrivingLeft. tractorDrivingRight must stay as before.
 */
package com.ck.driver.car;

import static org.junit.Assert.*;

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

    @Test
    public void ownCarPrefilledChangedAndStored() throws Exception {
        Backend.reset();
        Ui.tap(Ui.start(Backend.DRIVER, "我的"), "我的车辆");
        AddCarActivity car = Device.until(AddCarActivity.class, 3000);
        // The record is read before editing so the image fields can be compared after the save.
        JSONObject before = Ui.data("/api/driverInfo", MmkvUtils.getTaken());
        assertTrue(Ui.texts().containsAll(java.util.List.of("添加车辆", "粤", "B67890", "中置轴轿运车")));
        Ui.tap(car, R.id.tv_chepai_qian);
        GridView provinces = car.findViewById(R.id.gv_province);
        // Choosing province entry 2 changes the plate prefix to the one asserted at the end.
        provinces.performItemClick(provinces, 2, 2);
        Ui.tap(car, R.id.tv_biaozhuna);
        Ui.pick("标准六位");
        Ui.photo(car, R.id.car_head_image, false);
        Ui.photo(car, R.id.ll_images_jia, true);
        Ui.tap(car, R.id.tv_save);
        Device.until(MainActivity.class, 8000);
        assertEquals("保存成功", Ui.toast());
        JSONObject after = Ui.data("/api/driverInfo", MmkvUtils.getTaken());
        assertEquals("沪B67890 标准六位", after.getString("carNumber") + " " + after.getString("vehicleType"));
        assertNotEquals(before.getString("carImg"), after.getString("carImg"));
        assertNotEquals(before.getString("tractorDrivingLeft"), after.getString("tractorDrivingLeft"));
        // No photo was taken for the right side, so its value must match the one read before
        // editing.
        assertEquals(before.getString("tractorDrivingRight"), after.getString("tractorDrivingRight"));
    }
}
