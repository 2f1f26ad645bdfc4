/*
 * Drives the app as the captain under Robolectric through the fleet tab, using Ui's text-based
 * taps and the host Backend and Device helpers. The first test checks the profile header, which
 * screen each row leads to, the share sheet and logout. The second keeps the network off while the
 * tab opens and checks that the profile never fills in.
 */
package com.ck.driver.team;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;

import android.view.View;

import com.ck.driver.app.R;
import com.ck.driver.login.LoginActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    @Test
    public void fleetTabRowsShareAndLogout() {
        Backend.reset();
        MainActivity main = Ui.start(Backend.CAPTAIN, "车队");
        assertTrue(Ui.texts().containsAll(List.of("李强", "车队长", "13800000001", "陈晓-13900000000", "已是最新版本：1")));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.little_red_spot).getVisibility());
        // Ui.opens clicks each row and reads the name of the screen it asks for without starting
        // it, so main stays in front for the next row; 我的钱包 and 提现 both lead to WalletActivity.
        assertEquals(List.of("ManagementDriverActivity", "VerificationActivity", "SystemActivity", "ReceiptWalletActivity",
                "FaceBackActivity", "WalletActivity", "WalletActivity", "EditInfoActivity"), Stream.of("司机管理", "车队认证", "系统消息",
                "收款账号", "意见反馈", "我的钱包", "提现", "李强").map(r -> Ui.opens(main, r)).collect(toList()));
        Ui.tap(main, "分享");
        Ui.tapDialog("朋友圈");
        assertEquals("请先安装微信在分享", Ui.toast());
        Ui.tap(main, "退出登录");
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 5000);
        assertEquals("退出成功", Ui.toast());
        // After logout the stored token is empty.
        assertEquals("", MmkvUtils.getTaken());
    }

    @Test
    public void theAvatarWaitsForTheProfile() {
        Backend.reset();
        Backend.login(Backend.CAPTAIN);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        // The network goes off before the tab opens, so the profile request cannot complete;
        // turning the network back on afterwards does not fill the phone field.
        BaseApp.getInstance().setNetworkAvailable(false);
        Ui.tap(main, "车队");
        Ui.tap(main, R.id.team_head);
        BaseApp.getInstance().setNetworkAvailable(true);
        assertEquals("", Ui.text(main, R.id.team_tv_tel));
    }
}
