/*
 * Covers the login module with Robolectric, the Device helper and a reset test backend. The tests
 * cover the update check at launch, sending codes, code and password login, and the agreement
 * check. They also cover retrying after a lost network, registration, password recovery, the
 * agreement web page, and the position sent with a login. Most tests reach the login screen
 * through login(), which marks the guide as seen and skips the splash. click and toast are the
 * shared helpers for tapping and reading messages.
 */
package com.ck.driver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.ck.driver.R;
import com.ck.driver.SplashActivity;
import com.tool.component.activity.BaseWebActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.utils.MmkvUtils;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void seed() {
        // Every test starts from a freshly seeded backend, so accounts and codes made by one test
        // do not reach another.
        Backend.reset();
    }

    /** Starts the app as after an earlier start without a session and skips the splash. */
    static LoginActivity login() {
        MmkvUtils.setFrist(false);
        click(((SplashActivity) Device.launch()).findViewById(R.id.bt_ignore));
        Device.until(LoginActivity.class, 5000);
        // 100 ms more pass so the login screen has settled before the caller touches it.
        return (LoginActivity) Device.run(100);
    }

    /** A tap, and the moment a user takes before the next one (ButterKnife drops a tap within a frame). */
    static void click(View view) {
        view.performClick();
        Device.run(50);
    }

    static String toast() {
        Device.front();
        // A toast with a custom view carries its text in that view, read as a TextView. A plain
        // toast, or none at all, is read through getTextOfLatestToast.
        return ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null
                ? ShadowToast.getTextOfLatestToast()
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static boolean toasted(String text) {
        // Polls for up to 5000 ms, for toasts that follow a network reply rather than the tap
        // itself.
        return Device.until(() -> text.equals(toast()), 5000);
    }

    @Test
    public void anOfferedUpdateShowsTheDialogAndItsDownloadArrives() throws Exception {
        // The offer is posted before launch. versionCode 2 shows the dialog here, while
        // versionCode 1 in the next test does not.
        Backend.call("POST", "/stub/update", "{\"versionName\":\"1.1.0\",\"versionCode\":2,\"releaseNote\":\"新功能\"}", null);
        Device.launch();
        assertTrue(Device.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 8000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("发现新版版1.1.0"));
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("新功能"));
        // In this dialog the negative button starts the download. The file lands in the cache
        // folder, named after the offered version.
        click(dialog.getButton(Dialog.BUTTON_NEGATIVE));
        assertTrue(toasted("下载完成：driver-1.1.0.apk"));
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "driver-1.1.0.apk");
        // A non-empty file shows that bytes arrived, not just the toast.
        assertTrue(apk.length() > 0);
    }

    @Test
    public void withNoNewerUpdateNothingShows() {
        // With no update posted, no dialog appears even 1500 ms after login.
        login();
        Device.run(1500);
        assertNull(ShadowDialog.getLatestDialog());
        // An offer with versionCode 1 is not newer, so again nothing shows.
        Backend.call("POST", "/stub/update", "{\"versionName\":\"1.0.0\",\"versionCode\":1}", null);
        login();
        Device.run(1500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sendCodeChecksTheNumberThenTheBackendSendsAndTheCountdownRuns() {
        LoginActivity login = login();
        EditText mobile = login.findViewById(R.id.et_mobile);
        TextView send = login.findViewById(R.id.tv_send_code);
        click(send);
        assertEquals("请输入手机号", toast());
        // Seven digits fail the number check before any request is sent.
        mobile.setText("1390000");
        click(send);
        assertEquals("请输入正确手机号", toast());
        mobile.setText("13900000009");
        click(send);
        // An 11-digit number passes. Afterwards the backend holds a code for it, and the button
        // counts down in seconds and stops taking taps.
        assertTrue(toasted("发送成功"));
        Device.run(100);
        assertNotNull(Backend.code("13900000009"));
        assertTrue(send.getText().toString().endsWith("秒"));
        assertTrue(!send.isClickable());
    }

    @Test
    public void codeLoginOfANewNumberOpensTheMainScreenWithItsNewDriver() throws Exception {
        LoginActivity login = login();
        click(login.findViewById(R.id.download));
        assertEquals("请输入手机号", toast());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000009");
        click(login.findViewById(R.id.download));
        assertEquals("请输入验证码", toast());
        click(login.findViewById(R.id.tv_send_code));
        assertTrue(toasted("发送成功"));
        EditText code = login.findViewById(R.id.et_code);
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.setText("000000".equals(Backend.code("13900000009")) ? "111111" : "000000");
        click(login.findViewById(R.id.download));
        assertTrue(toasted("验证码错误或已过期"));
        code.setText(Backend.code("13900000009"));
        // Submitting through the keyboard's Go action logs in just as the button does.
        code.onEditorAction(EditorInfo.IME_ACTION_GO);
        MainActivity main = Device.until(MainActivity.class, 8000);
        // A number never seen before logs straight in, as a driver whose phone is that number.
        assertEquals("13900000009", main.driverInfo.getPhoneNum());
        // no position was known, so none went out
        assertEquals("null", new JSONObject(Backend.call("GET", "/stub/position?account=13900000009", null, null)).getString("data"));
        // The stored token works against the API and names the same driver.
        JSONObject me = new JSONObject(Backend.call("GET", Backend.HOST + "/api/driverInfo", null, MmkvUtils.getTaken()));
        assertEquals("13900000009", me.getJSONObject("data").getString("phoneNum"));
    }

    @Test
    public void passwordLoginGivesTheBackendsMessageOrTheMainScreen() {
        LoginActivity login = login();
        // Switches the form from code login to account and password.
        click(login.findViewById(R.id.ll_password));
        click(login.findViewById(R.id.download));
        assertEquals("请输入账号", toast());
        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.CAPTAIN);
        click(login.findViewById(R.id.download));
        assertEquals("请输入密码", toast());
        EditText password = login.findViewById(R.id.et_password);
        password.setText("654321");
        click(login.findViewById(R.id.download));
        // A wrong password shows the backend's own message.
        assertTrue(toasted("账号或密码错误"));
        password.setText("123456");
        click(login.findViewById(R.id.download));
        MainActivity main = Device.until(MainActivity.class, 8000);
        // The captain's account has type 2, both on the main screen and in the stored user info.
        assertEquals("2", main.driverInfo.getType());
        assertEquals("2", MmkvUtils.getUserInfo().getType());
    }

    @Test
    public void loginWaitsForTheAgreementAndCanBeTriedAgainAfterNoNetwork() {
        LoginActivity login = login();
        click(login.findViewById(R.id.ll_password));
        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.CAPTAIN);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The first tap unticks the agreement, which starts ticked, and login is refused until it
        // is ticked again.
        click(login.findViewById(R.id.ch_agreement));
        click(login.findViewById(R.id.download));
        assertEquals("请阅读并同意《用户使用协议》", toast());
        click(login.findViewById(R.id.ch_agreement));
        // With the app told there is no network, login shows the no-network toast. Restoring the
        // network lets the same button succeed.
        BaseApp.getInstance().setNetworkAvailable(false);
        click(login.findViewById(R.id.download));
        assertEquals("没有网络", toast());
        BaseApp.getInstance().setNetworkAvailable(true);
        click(login.findViewById(R.id.download));
        Device.until(MainActivity.class, 8000);
    }

    @Test
    public void registerChecksItsFieldsThenMakesAnAccountThatLogsIn() throws Exception {
        click(login().findViewById(R.id.tv_reg));
        RegActivity reg = Device.until(RegActivity.class, 3000);
        EditText account = reg.findViewById(R.id.reg_et_account), password = reg.findViewById(R.id.reg_et_password),
                again = reg.findViewById(R.id.reg_re_et_password);
        TextView button = reg.findViewById(R.id.tv_bar_reg);
        // Each row is account, password, repeat and the expected toast. The rows cover an empty
        // account, empty password, empty repeat, mismatched repeat, and an account that already
        // exists.
        String[][] steps = {{"", "", "", "请输入账号"}, {"newdriver", "", "", "请输入密码"},
                {"newdriver", "abcdef", "", "请输入确认密码"}, {"newdriver", "abcdef", "abcdeg", "两次密码不一致"},
                {Backend.DRIVER, "abcdef", "abcdef", "账号已存在"}};
        for (String[] step : steps) {
            account.setText(step[0]);
            password.setText(step[1]);
            again.setText(step[2]);
            click(button);
            assertTrue(step[3], toasted(step[3]));
        }
        // Only the account changes. Password and repeat still hold abcdef from the last row.
        account.setText("newdriver");
        click(reg.findViewById(R.id.ch_agreement));
        click(button);
        assertEquals("请阅读并同意《用户使用协议》", toast());
        click(reg.findViewById(R.id.ch_agreement));
        click(button);
        MainActivity main = Device.until(MainActivity.class, 8000);
        // A self-registered account has type 1 and can log in by password straight away.
        assertEquals("1", main.driverInfo.getType());
        JSONObject relogin = new JSONObject(Backend.call("POST", Backend.HOST + "/api/user/loginForPass",
                "{\"userName\":\"newdriver\",\"password\":\"abcdef\"}", null));
        assertEquals("1", relogin.getString("code"));
    }

    @Test
    public void forgottenPasswordCountsDownAndReturnsToLogin() {
        click(login().findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = Device.until(ForgetPasswordActivity.class, 3000);
        TextView send = forget.findViewById(R.id.tv_send_code);
        click(send);
        assertEquals("请输入手机号", toast());
        ((EditText) forget.findViewById(R.id.et_mobile)).setText("13900000009");
        click(send);
        // 100 ms pass so the countdown has started.
        Device.run(100);
        assertTrue(send.getText().toString().endsWith("秒"));
        // On this screen tv_bar_reg returns to login and finishes the recovery screen.
        click(forget.findViewById(R.id.tv_bar_reg));
        Device.until(LoginActivity.class, 3000);
        assertTrue(forget.isFinishing() || forget.isDestroyed());
    }

    @Test
    public void theAgreementOpensInTheWebPageFromLoginAndRegister() {
        LoginActivity login = login();
        click(login.findViewById(R.id.reg_tx_xieyi));
        BaseWebActivity web = Device.until(BaseWebActivity.class, 3000);
        assertTrue(Device.texts(web.getWindow().getDecorView()).contains("用户使用协议"));
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.web_content)).getChildAt(0);
        // The agreement loads a fixed page into the WebView, which the activity adds as the first
        // child of web_content.
        assertEquals("http://static.example/app/driver_xieyi.html", shadowOf(view).getLastLoadedUrl());
        click(web.findViewById(R.id.common_back));
        click(Device.until(LoginActivity.class, 3000).findViewById(R.id.tv_reg));
        RegActivity reg = Device.until(RegActivity.class, 3000);
        click(reg.findViewById(R.id.reg_tx_xieyi));
        // The register screen opens the same page under the same title.
        assertEquals("用户使用协议", Device.until(BaseWebActivity.class, 3000).title);
    }

    @Test
    public void theLoginSendsThePositionThatLocationGave() throws Exception {
        // Grants both location permissions and feeds the same position, 31.23 and 121.47, through
        // the network and GPS providers. Whichever provider the app asks gives that answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(31.23);
            fix.setLongitude(121.47);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
        }
        LoginActivity login = login();
        click(login.findViewById(R.id.ll_password));
        ((EditText) login.findViewById(R.id.et_account)).setText(Backend.DRIVER);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // 500 ms pass so the position has arrived before login is pressed.
        Device.run(500);
        click(login.findViewById(R.id.download));
        Device.until(MainActivity.class, 8000);
        JSONObject position = new JSONObject(Backend.call("GET", "/stub/position?account=" + Backend.DRIVER, null, null))
                .getJSONObject("data");
        assertEquals(31.23, position.getDouble("lat"), 1e-9);
        // The backend stores longitude under the key lnt.
        assertEquals(121.47, position.getDouble("lnt"), 1e-9);
    }
}
