/*
 * Drives the app's launch path through the Device helper. The first launch goes through the guide
 * pages to login. Later launches go through the splash, either after its countdown or at once on
 * skip. A stored token and user info send the splash to the main screen instead of login.
 */
package com.ck.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ck.driver.app.R;
import com.ck.driver.login.LoginActivity;
import com.tool.component.model.DriverInfo;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageStartsTheLogin() {
        Device.launch();
        GuidActivity guide = Device.until(GuidActivity.class, 5000);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View start = guide.findViewById(R.id.btn_start);
        // There are four guide pages, and the start button stays hidden until the last one, index
        // 3, is shown.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(start.getVisibility() != View.VISIBLE);
        pager.setCurrentItem(3);
        Device.front();
        assertEquals(View.VISIBLE, start.getVisibility());
        // By the time the last page shows, the first-launch flag is already cleared.
        assertFalse(MmkvUtils.getFrist());
        start.performClick();
        Device.until(LoginActivity.class, 5000);
    }

    @Test
    public void laterLaunchesWaitOutTheCountdownThenGoByTheStoredToken() {
        // Marking the guide as seen makes launch open the splash directly.
        MmkvUtils.setFrist(false);
        Device.launch();
        assertTrue(Device.front() instanceof SplashActivity);
        Device.until(LoginActivity.class, 5000);

        // With a token and user info stored, the same launch ends on the main screen instead of
        // login.
        MmkvUtils.setTaken("stored-token");
        MmkvUtils.setUserInfo(new DriverInfo());
        Device.launch();
        Device.until(MainActivity.class, 5000);
    }

    @Test
    public void skipGoesAtOnce() {
        MmkvUtils.setFrist(false);
        SplashActivity splash = (SplashActivity) Device.launch();
        splash.findViewById(R.id.bt_ignore).performClick();
        assertTrue(Device.front() instanceof LoginActivity);
    }
}
