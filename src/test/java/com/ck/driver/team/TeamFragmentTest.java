package com.ck.driver.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ck.driver.app.R;
import com.ck.driver.driver.ManagementDriverActivity;
import com.ck.driver.login.LoginActivity;
import com.ck.driver.verification.VerificationActivity;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;
import com.tool.module_me.EditInfoActivity;

import host.Backend;
import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {

    /** The captain's 车队 tab, loaded. */
    public static MainActivity fleetTab() {
        Backend.reset();
        Backend.login(Backend.CAPTAIN);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Ui.tap(main, "车队");
        Device.until(() -> Ui.text(main, R.id.team_tv_tel).length() > 0, 5000);
        return main;
    }

    @Test
    public void captainSeesHisProfileRowsShareAndLogsOut() {
        MainActivity main = fleetTab();
        List<String> texts = Device.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("李强", "车队长", "13800000001", "陈晓-13900000000", "已是最新版本：1")));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.little_red_spot).getVisibility());
        assertEquals(ManagementDriverActivity.class.getName(), Ui.opens(main, "司机管理"));
        assertEquals(VerificationActivity.class.getName(), Ui.opens(main, "车队认证"));
        assertEquals("com.tool.module_main.system.SystemActivity", Ui.opens(main, "系统消息"));
        assertEquals("com.ck.drivier.wallet.ReceiptWalletActivity", Ui.opens(main, "收款账号"));
        assertEquals("com.ck.drivier.setting.FaceBackActivity", Ui.opens(main, "意见反馈"));
        assertEquals("com.ck.drivier.wallet.WalletActivity", Ui.opens(main, "我的钱包"));
        assertEquals("com.ck.drivier.wallet.WalletActivity", Ui.opens(main, "提现"));
        assertEquals(EditInfoActivity.class.getName(), Ui.opens(main, "李强"));

        Ui.tap(main, "分享");
        Ui.tapDialog("朋友圈");
        assertEquals("请先安装微信在分享", Ui.toast());
        Ui.tap(main, "退出登录");
        Ui.tapDialog("确定");
        Device.until(LoginActivity.class, 5000);
        assertEquals("退出成功", Ui.toast());
        assertEquals("", MmkvUtils.getTaken());
    }
}
