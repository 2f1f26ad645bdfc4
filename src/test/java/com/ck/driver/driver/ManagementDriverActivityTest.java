/*
 * Exercises the captain's driver-management screen against a reset test backend. It covers the
 * list, lookup by phone or account, adding a new driver with a car, and the detail screen with its
 * orders and release from the fleet. Each test starts with the captain's driver list loaded.
 * Assertions combine on-screen texts and toasts with records read back through the backend under
 * the captain's or driver's token.
 */
package com.ck.driver.driver;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.ck.driver.app.R;
import com.ck.driver.car.AddCarActivity;
import com.ck.driver.team.Ui;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.component.base.BaseApp;
import com.tool.component.utils.RxBus;

import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ManagementDriverActivityTest {
    private ManagementDriverActivity list;

    @Before
    public void drivers() {
        Backend.reset();
        Ui.tap(Ui.start(Backend.CAPTAIN, "车队"), "司机管理");
        list = Device.until(ManagementDriverActivity.class, 3000);
        // Waits until the seeded driver is listed, then lets 1500 ms more pass before the test
        // body starts.
        Device.until(() -> Ui.texts().contains("王磊"), 5000);
        Device.run(1500);
    }

    /**
     * Opens the add dialog, types the account into its input and confirms. The input is found in
     * the most recent dialog Robolectric has seen.
     */
    private void lookUp(String account) {
        Ui.tap(list, "添加");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tigs_content)).setText(account);
        Ui.tapDialog("确定");
    }

    /** Screens listening on the app's message bus. */
    private static int listeners() {
        // Reads the bus's private maps field by reflection and counts the subjects under the key
        // ""; a missing key counts as 0.
        List<?> subjects = ((Map<?, List<?>>) ReflectionHelpers.getField(RxBus.get(), "maps")).get("");
        return subjects == null ? 0 : subjects.size();
    }

    private static String fleet() throws Exception {
        // Returns the captain's fleet list as raw JSON text.
        return Backend.call("GET", Backend.HOST + "/api/driverTeamList", null, Ui.token(Backend.CAPTAIN));
    }

    @Test
    public void listAndLookUp() throws Exception {
        assertTrue(Ui.texts().containsAll(List.of("司机管理", "王磊", "13800000002", "司机", "100")));
        // An empty entry is rejected before any request. The dialog stays open, so it is dismissed
        // before the next lookup.
        lookUp("");
        assertEquals("请输入手机号或者账号", Ui.toast());
        ShadowDialog.getLatestDialog().dismiss();
        // Looking up a registered driver sends a fleet invitation, which then appears in that
        // driver's own message list.
        lookUp(Backend.DRIVER);
        assertTrue(Ui.toasts("该司机已注册，已向其发送入队邀请"));
        assertTrue(Backend.call("GET", Backend.HOST + "/api/messageList?page=0&size=10", null, Ui.token(Backend.DRIVER)).contains("车队邀请"));
        // The listener count taken before opening the add-driver form must be the same after
        // leaving it. That shows the form removes its bus subscription.
        int bus = listeners();
        lookUp("13900002222");
        // An unknown number opens the add-driver form with the number carried over in
        // phone_account.
        assertEquals("13900002222", Device.until(AddDriverActivity.class, 5000).phone_account);
        assertEquals("没有该司机请手动添加", Ui.toast());
        Ui.tap(Device.front(), R.id.common_back);
        Device.until(ManagementDriverActivity.class, 3000);
        assertEquals(bus, listeners());
    }

    @Test
    public void addDriverAndCarUnlessPhoneTaken() throws Exception {
        lookUp("13900002222");
        AddDriverActivity a = Device.until(AddDriverActivity.class, 5000);
        // Seven expected messages stand against seven fill steps in the same order: name, account,
        // ID number, sex, licence class, and the two ID-card photos.
        Ui.checks(a, R.id.tv_save, new String[]{"请输入姓名", "请输入账号", "请输入身份证号", "请选择性别", "请选择驾驶证类别",
                "请选择身份证正面", "请选择身份证反面"}, () -> Ui.type(a, R.id.et_name, "孙涛"), () -> Ui.type(a, R.id.et_phone, Backend.DRIVER),
                () -> Ui.type(a, R.id.et_card, "310101199202023456"), () -> { Ui.tap(a, R.id.te_sex); Ui.pick("男"); },
                () -> { Ui.tap(a, R.id.tv_j_code); Ui.pick("A2"); }, () -> Ui.photo(a, R.id.ll_image_sf_z, false),
                () -> Ui.photo(a, R.id.ll_image_sf_f, true));
        Ui.photo(a, R.id.driver_head_images, true);
        Ui.tap(a, R.id.tv_save);
        AddCarActivity car = Device.until(AddCarActivity.class, 3000);
        Ui.type(car, R.id.et_chepai_qian, "C24680");
        Ui.tap(car, R.id.tv_biaozhuna);
        Ui.pick("标准七位");
        // The first attempt uses the existing driver's account as the phone, so the car save is
        // refused as a duplicate phone.
        Ui.tap(car, R.id.tv_save);
        assertTrue(Ui.toasts("手机号已经存在了"));
        // Closing the car screen returns to the driver form. Its phone is changed to the new
        // number, and the driver is saved again.
        car.finish();
        Ui.type(Device.until(AddDriverActivity.class, 3000), R.id.et_phone, "13900002222");
        Ui.tap(a, R.id.tv_save);
        car = Device.until(AddCarActivity.class, 3000);
        Ui.type(car, R.id.et_chepai_qian, "C24680");
        Ui.tap(car, R.id.tv_biaozhuna);
        Ui.pick("标准七位");
        Ui.photo(car, R.id.car_head_image, false);
        BaseApp.getInstance().setNetworkAvailable(false); // a second car photo fails to upload
        Ui.photo(car, R.id.car_head_image, false);
        BaseApp.getInstance().setNetworkAvailable(true);
        Ui.photo(car, R.id.ll_images_jia_y, true);
        Device.run(2000); // save takes one press per two seconds
        Ui.tap(car, R.id.tv_save);
        Device.until(ManagementDriverActivity.class, 8000);
        assertEquals("添加成功", Ui.toast());
        assertTrue(Device.until(() -> Ui.texts().contains("孙涛"), 5000));
        // Index 1, because the new driver follows the seeded one in the fleet list.
        JSONObject added = new JSONObject(fleet()).getJSONArray("data").getJSONObject(1);
        assertEquals("13900002222 3 1 C24680 标准七位", added.getString("phoneNum") + " " + added.getString("type") + " "
                + added.getInt("gender") + " " + added.getString("carNumber") + " " + added.getString("vehicleType"));
        assertTrue(added.getString("idCardBackUrl").startsWith("http://") && added.getString("transportCertificate").startsWith("http://"));
        // Even after the failed second upload, carImg still holds an http address.
        assertTrue(added.getString("carImg").startsWith("http://"));
        // No photo was picked for tractorDrivingLeft, so it stays null.
        assertTrue(added.isNull("tractorDrivingLeft"));
    }

    @Test
    public void detailOrdersAndReleaseWithoutOpenOrders() throws Exception {
        Ui.tap(list, "王磊");
        DriverInfoActivity detail = Device.until(DriverInfoActivity.class, 3000);
        assertTrue(Device.until(() -> Ui.texts().contains("南京市江宁区-合肥市蜀山区"), 5000));
        assertTrue(Ui.texts().containsAll(List.of("个人信息", "王磊", "司机定位：上海市", "男", "13800000002", "310101198001000002", "A2", "进行中")));
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more must not repeat the single seeded order: the total stays 1 and the route
        // text appears once.
        assertTrue(Device.until(() -> Ui.texts().contains("订单总数：1单"), 5000));
        assertEquals(1, Ui.texts().stream().filter("南京市江宁区-合肥市蜀山区"::equals).count());
        Ui.tap(detail, "查看全部信息");
        Device.until(DriverInfo2Activity.class, 3000);
        assertTrue(Ui.texts().containsAll(List.of("王磊", "沪A12345", "中置轴轿运车")));
        // Closing the full-info page leads back to the driver detail.
        Device.front().finish();
        Ui.tap(Device.until(DriverInfoActivity.class, 3000), "删除");
        Ui.tapDialog("解除");
        // Release is refused while the driver still has an open order.
        assertTrue(Ui.toasts("还有未完成的订单，不能解除车队关系"));
        // Adds a second driver straight through the backend, with no orders. The list shows that
        // driver once the detail is closed.
        Backend.call("POST", Backend.HOST + "/api/saveDriverSj", "{\"phone\":\"13900004444\",\"name\":\"钱进\",\"gender\":\"0\"}",
                Ui.token(Backend.CAPTAIN));
        detail.finish();
        Device.until(() -> Ui.texts().contains("钱进"), 5000);
        Device.run(1500);
        Ui.tap(list, "钱进");
        detail = Device.until(DriverInfoActivity.class, 3000);
        // A driver saved with gender "0", no orders and no position shows the no-order text, 女,
        // and no location.
        assertTrue(Device.until(() -> Ui.texts().containsAll(List.of("暂无订单", "女", "司机定位：暂无")), 5000));
        Ui.tap(detail, "删除");
        Ui.tapDialog("解除");
        Device.until(ManagementDriverActivity.class, 5000);
        assertEquals("解约成功", Ui.toast());
        assertTrue(Device.until(() -> !Ui.texts().contains("钱进"), 5000));
        // The released driver is gone from the screen and from the backend's fleet list.
        assertFalse(fleet().contains("13900004444"));
    }
}
