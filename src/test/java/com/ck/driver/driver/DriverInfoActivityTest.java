package com.ck.driver.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ck.driver.app.R;
import com.ck.driver.team.Ui;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import host.Backend;
import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class DriverInfoActivityTest {

    static List<String> texts() {
        return Device.texts(Device.front().getWindow().getDecorView());
    }

    @Test
    public void detailShowsTheDriverAndHisOrdersAndReleasesOnlyADriverWithoutOpenOrders() throws Exception {
        ManagementDriverActivity list = ManagementDriverActivityTest.drivers();
        Backend.call("POST", Backend.HOST + "/api/saveDriverSj", "{\"phone\":\"13900004444\",\"name\":\"钱进\",\"gender\":\"0\"}",
                ManagementDriverActivityTest.token(Backend.CAPTAIN));
        Ui.tap(list, "王磊");
        DriverInfoActivity detail = Device.until(DriverInfoActivity.class, 3000);
        assertTrue(Device.until(() -> texts().contains("南京市江宁区-合肥市蜀山区"), 5000));
        assertTrue(texts().toString(), texts().containsAll(List.of("个人信息", "删除", "王磊", "司机定位：上海市", "男", "13800000002",
                "310101198001000002", "A2", "进行中")));
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Device.until(() -> texts().contains("订单总数：1单"), 5000));
        assertEquals(1, texts().stream().filter("南京市江宁区-合肥市蜀山区"::equals).count());
        Ui.tap(detail, "查看全部信息");
        Device.until(DriverInfo2Activity.class, 3000);
        assertTrue(texts().toString(), texts().containsAll(List.of("王磊", "沪A12345", "中置轴轿运车", "310101198001000002")));
        Device.front().finish();
        Device.until(DriverInfoActivity.class, 3000);
        Ui.tap(detail, "删除");
        Ui.tapDialog("解除");
        assertTrue(Device.until(() -> "还有未完成的订单，不能解除车队关系".equals(Ui.toast()), 5000));
        assertTrue(Device.front() instanceof DriverInfoActivity);
        detail.finish();

        Device.until(() -> Ui.find(list.getWindow().getDecorView(), "钱进") != null, 5000);
        Device.run(1500);
        Ui.tap(list, "钱进");
        detail = Device.until(DriverInfoActivity.class, 3000);
        assertTrue(Device.until(() -> texts().contains("暂无订单"), 5000));
        assertTrue(texts().containsAll(List.of("女", "司机定位：暂无")));
        Ui.tap(detail, "删除");
        Ui.tapDialog("解除");
        Device.until(ManagementDriverActivity.class, 5000);
        assertEquals("解约成功", Ui.toast());
        assertTrue(Device.until(() -> Ui.find(list.getWindow().getDecorView(), "钱进") == null, 5000));
        assertFalse(Backend.call("GET", Backend.HOST + "/api/driverTeamList", null,
                ManagementDriverActivityTest.token(Backend.CAPTAIN)).contains("13900004444"));
    }
}
