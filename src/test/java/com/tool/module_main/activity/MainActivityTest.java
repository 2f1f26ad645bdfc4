/*
 * Drives the main screen end to end against the stub Backend and the simulated Device. It covers
 * tabs chosen by user type, routing of opened pushes, a forced re-login on a rejected token,
 * logout and the back key. It also covers location reporting by MyJobService and
 * OrdinaryLocalJobService. Each test starts from a reset backend, logs an account in, and reaches
 * MainActivity through start(). Results are checked mostly by reading what the backend stored,
 * such as positions and token validity, not only what the screen shows.
 */
package com.tool.module_main.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;


import cn.jpush.android.api.JPushInterface;

import com.ck.driver.R;
import com.ck.driver.SplashActivity;
import com.ck.driver.login.LoginActivity;
import com.tool.module_order.OrderFragment;
import com.ck.driver.team.TeamFragment;
import com.ck.driver.verification.VerificationActivity;
import com.driver.source.SourceDetailsActivity;
import com.driver.source.SourceFragment;
import com.tool.component.base.BaseApp;
import com.tool.component.dialog.MessageDialog;
import com.tool.component.dialog.QuitBlueDialog;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.service.MyJobService;
import com.tool.module_main.service.OrdinaryLocalJobService;
import com.tool.module_main.system.SystemActivity;
import com.tool.module_me.MeFragment;

import host.Backend;
import host.Device;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void seed() {
        // Resetting before every test keeps accounts, tokens and stored positions from one test
        // out of the next.
        Backend.reset();
    }

    /** The app's start with a stored session, past the splash. */
    static MainActivity start() {
        // The flag is stored before launch so the splash sees it. The splash is then left through
        // its bt_ignore button.
        MmkvUtils.setFrist(false);
        click(Device.launch().findViewById(R.id.bt_ignore));
        // Waits up to 8000 ms for MainActivity. The extra 300 ms lets its start-up requests and
        // tab setup run before callers inspect it.
        MainActivity main = Device.until(MainActivity.class, 8000);
        Device.run(300);
        return main;
    }

    static void click(View view) {
        view.performClick();
        // Running 50 ms after each click lets posted work finish, so assertions made right after
        // see its effect.
        Device.run(50);
    }

    static ViewGroup tabRow(MainActivity main) {
        // The tab buttons are expected in the bottom bar's third child. This index follows the
        // bar's layout and must change with it.
        return (ViewGroup) main.mBottomBar.getChildAt(2);
    }

    static List<String> tabs(MainActivity main) {
        return Device.texts(tabRow(main));
    }

    static Fragment shown(MainActivity main) {
        // Returns the first visible fragment, or null if none is. Tests treat it as the current
        // tab, which assumes only one tab fragment is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /**
     * Sends the broadcast with a fixed message text and the given JSON extras. The type field
     * inside the extras selects the route under test.
     */
    static void push(String action, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "推送").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        Device.run(100);
    }

    static JSONObject position(String account) throws Exception {
        // optJSONObject returns null when data is absent, so before any report this yields null
        // instead of throwing.
        return new JSONObject(Backend.call("GET", "/stub/position?account=" + account, null, null)).optJSONObject("data");
    }

    static void fix(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled and given the same fix, stamped with the current time, so the
        // app gets it from whichever provider it listens to.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    @Test
    public void theTabsFollowTheUserTypeAndEachShowsItsFragment() {
        Backend.login(Backend.CAPTAIN);
        MainActivity main = start();
        assertEquals(asList("订单", "货源", "车队"), tabs(main));
        assertTrue(shown(main) instanceof SourceFragment);
        Class<?>[] fragments = {OrderFragment.class, SourceFragment.class, TeamFragment.class};
        // The source tab at index 1 is shown at start. Visiting 0, 2, then 1 makes every click
        // change the visible fragment.
        for (int i : new int[]{0, 2, 1}) {
            click(tabRow(main).getChildAt(i));
            assertTrue(fragments[i].isInstance(shown(main)));
        }
        // A driver gets 我的 in place of 车队, and a fleet driver has only two tabs.
        Backend.login(Backend.DRIVER);
        main = start();
        assertEquals(asList("订单", "货源", "我的"), tabs(main));
        click(tabRow(main).getChildAt(2));
        assertTrue(shown(main) instanceof MeFragment);
        Backend.login(Backend.FLEET_DRIVER);
        assertEquals(asList("订单", "我的"), tabs(start()));
    }

    @Test
    public void aStoredUserWithoutTypeGetsTheDriverTabsAndNoUserGoesToLogin() {
        // A token plus a DriverInfo with no type still gets the driver's three tabs. Once the user
        // info is cleared, a new launch ends on LoginActivity even though the token is still
        // stored.
        MmkvUtils.setTaken("stored-token");
        MmkvUtils.setUserInfo(new DriverInfo());
        assertEquals(asList("订单", "货源", "我的"), tabs(start()));
        MmkvUtils.setUserInfo(null);
        click(Device.launch().findViewById(R.id.bt_ignore));
        Device.until(LoginActivity.class, 8000);
    }

    @Test
    public void theServiceAndThePollingJobReportThePosition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the main screen asks for location settings and the job finds no
        // fix to send.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Backend.login(Backend.DRIVER);
        start();
        // location is off: the main screen opens its settings, and the job has nothing to report
        assertTrue(Device.unanswered.stream().anyMatch(i -> Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(i.getAction())));
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Opening the main screen schedules the polling job, and its first pending job must target
        // MyJobService.
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(MyJobService.class.getName(), job.getService().getClassName());
        // The job is started by hand with null parameters. After 300 ms the backend must still
        // hold no position.
        Robolectric.setupService(MyJobService.class).onStartJob(null);
        Device.run(300);
        assertEquals(null, position(Backend.DRIVER));

        fix(31.23, 121.47);
        Robolectric.setupService(MyJobService.class).onStartJob(null);
        // Reporting is asynchronous, so the stored latitude is polled for up to 5000 ms.
        assertTrue(Device.until(() -> lat(Backend.DRIVER) == 31.23, 5000));

        fix(22.54, 114.06);
        Intent started;
        // Skips started-service intents that have no explicit component. The first one that names
        // a class must be OrdinaryLocalJobService.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && started.getComponent() == null) ;
        assertEquals(OrdinaryLocalJobService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(OrdinaryLocalJobService.class, started).create().startCommand(0, 1);
        assertTrue(Device.until(() -> lat(Backend.DRIVER) == 22.54, 5000));
        // The backend keeps longitude under the key lnt. The test matches that key as it is.
        assertEquals(114.06, position(Backend.DRIVER).getDouble("lnt"), 1e-9);
    }

    @Test
    public void theServiceStartedTwiceReportsUntilDestroyedThenStartsAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Backend.login(Backend.DRIVER);
        fix(31.23, 121.47);
        // The service is started twice, with start ids 1 and 2, to show a repeated start still
        // reports the position.
        ServiceController<OrdinaryLocalJobService> service = Robolectric.buildService(OrdinaryLocalJobService.class)
                .create().startCommand(0, 1).startCommand(0, 2);
        assertTrue(Device.until(() -> lat(Backend.DRIVER) == 31.23, 5000));
        service.destroy();
        fix(22.54, 114.06);
        // After destroy, the new fix must not be sent. The latitude stays 31.23 even after 500 ms.
        Device.run(500);
        assertEquals(31.23, lat(Backend.DRIVER), 1e-9);
        // Destroying the service is followed by a start request for the same service.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OrdinaryLocalJobService.class.getName(), again.getComponent().getClassName());
    }

    static double lat(String account) {
        try {
            JSONObject p = position(account);
            // Returns 0 while nothing is stored, so polling conditions just compare false. Checked
            // exceptions become AssertionError so the helper can be used inside lambdas.
            return p == null ? 0 : p.getDouble("lat");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openedNotificationsRouteByTypeAndACustomMessageShowsItsDialog() throws Exception {
        Backend.login(Backend.CAPTAIN);
        MainActivity main = start();
        assertTrue(shown(main) instanceof SourceFragment);
        // Type 1 switches the existing MainActivity to the order tab without opening another
        // activity. Types 2, 3 and 5 each open their own screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\"}");
        assertEquals(asList(main), Device.activities());
        assertTrue(shown(main) instanceof OrderFragment);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"2\"}");
        Device.until(VerificationActivity.class, 5000);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"3\"}");
        Device.until(SystemActivity.class, 5000);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"5\",\"id\":\"12\"}");
        SourceDetailsActivity detail = Device.until(SourceDetailsActivity.class, 5000);
        // Type 5 passes a SourceOrderBean whose numeric id comes from the push's id string, here
        // 12.
        assertEquals(12, ((SourceOrderBean) detail.getIntent().getSerializableExtra("id")).getId());

        // Type 4 returns to MainActivity alone and shows a MessageDialog carrying the push's title
        // and msg.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"4\",\"title\":\"接单成功\",\"msg\":\"订单已派给您\"}");
        Device.until(MainActivity.class, 5000);
        assertEquals(asList(main), Device.activities());
        assertDialog(MessageDialog.class, "接单成功", "订单已派给您");
        // Dismissing this dialog keeps the next assertDialog from passing on the old one.
        ShadowDialog.getLatestDialog().dismiss();

        // A custom message of type 4 shows the same dialog without anything being opened.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":\"4\",\"title\":\"新订单\",\"msg\":\"请查看\"}");
        assertDialog(MessageDialog.class, "新订单", "请查看");
    }

    static Dialog assertDialog(Class<? extends Dialog> type, String... texts) {
        // Waits up to 8000 ms until the latest dialog is of the given type and showing. It then
        // requires all the texts in its decor view and returns the dialog so callers can press its
        // buttons.
        assertTrue(Device.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 8000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).containsAll(asList(texts)));
        return dialog;
    }

    @Test
    public void aRejectedTokenForcesTheReLogin() {
        String token = Backend.login(Backend.CAPTAIN).getToken();
        // Logging the token out on the backend makes the app's requests at start-up fail with it.
        Backend.call("PUT", Backend.HOST + "/api/user/loginOut", null, token);
        MainActivity main = start();
        Dialog dialog = assertDialog(QuitBlueDialog.class, "系统提示", "登录超时,请重新登录");
        // Confirming with tigs_left must open LoginActivity, finish the main screen and leave no
        // stored token.
        click(dialog.findViewById(R.id.tigs_left));
        Device.until(LoginActivity.class, 5000);
        assertTrue(main.isFinishing() || main.isDestroyed());
        assertEquals(null, MmkvUtils.getTaken());
    }

    @Test
    public void logoutFromTheFleetTabClosesTheMainScreen() throws Exception {
        String token = Backend.login(Backend.CAPTAIN).getToken();
        MainActivity main = start();
        click(tabRow(main).getChildAt(2));
        // The fleet tab's tv_quit opens an AlertDialog, and its positive button confirms the
        // logout.
        click(shown(main).getView().findViewById(R.id.tv_quit));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(Dialog.BUTTON_POSITIVE));
        Device.until(LoginActivity.class, 5000);
        assertTrue(main.isFinishing() || main.isDestroyed());
        // A 403 for the old token shows the logout also ended the session on the backend.
        assertEquals("403", new JSONObject(Backend.call("GET", Backend.HOST + "/api/driverInfo", null, token)).getString("code"));
    }

    @Test
    public void backSendsTheAppHomeWhereAPushOnlySelectsTheFirstTab() {
        Backend.login(Backend.DRIVER);
        MainActivity main = start();
        // Back on the main screen sends the home intent instead of finishing. The activity stays
        // alive and the app is flagged as in the background.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Device.front();
        assertTrue(BaseApp.getInstance().isBackground);
        assertFalse(main.isFinishing());
        assertTrue(Device.unanswered.get(Device.unanswered.size() - 1).hasCategory(Intent.CATEGORY_HOME));
        // A type 1 push then brings the same activity back to the front with the order tab
        // selected.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\"}");
        assertTrue(Device.front() == main);
        assertTrue(shown(main) instanceof OrderFragment);
    }
}
