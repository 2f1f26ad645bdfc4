package com.tool.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ck.driver.car.AddCarActivity;
import com.ck.driver.login.LoginActivity;
import com.ck.driver.team.Ui;
import com.ck.driver.verification.VerificationActivity;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static MainActivity open(String account) {
        Backend.reset();
        Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        Device.until(() -> Device.texts(main.getWindow().getDecorView()).contains("信誉分")
                && Ui.find(main.getWindow().getDecorView(), "未填写") == null, 5000);
        return main;
    }

    /** Taps a row and returns the class of the screen it asked for, without opening it. */
    private static String opens(MainActivity main, String row) {
        Device.run(50);
        View v = Ui.find(main.getWindow().getDecorView(), row);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void fleetDriverSeesHisProfileBadgeAndRows() {
        MainActivity main = open(Backend.FLEET_DRIVER);
        List<String> texts = Device.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("王磊", "车队司机", "13800000002", "陈晓-13900000000", "退出车队")));
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.little_red_spot)).getText().toString());
        assertNull(Ui.find(main.getWindow().getDecorView(), "车队认证"));
        assertEquals(EditInfoActivity.class.getName(), opens(main, "资料管理"));
        assertEquals(AddCarActivity.class.getName(), opens(main, "我的车辆"));
        assertEquals("com.ck.drivier.wallet.WalletActivity", opens(main, "我的钱包"));
        assertEquals("com.ck.drivier.wallet.ReceiptWalletActivity", opens(main, "收款账号"));
        assertEquals("com.tool.module_main.system.SystemActivity", opens(main, "系统消息"));
        assertEquals("com.ck.drivier.setting.FaceBackActivity", opens(main, "意见反馈"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.little_red_spot).getVisibility());
    }
}
