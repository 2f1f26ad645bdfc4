/*
 * Finds views by their exact visible text and taps them, answers dialogs, list pickers and photo
 * requests, and reads toasts and backend data for the screen tests. Every tap goes through a click
 * that first forces ButterKnife's debounce flag open, and most then let the device run 50 before
 * returning. A photo chains a slot tap, the source dialog, a file written with fixed bytes, a
 * faked activity result and the upload wait in loaded.
 */
package com.ck.driver.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.baidu.ocr.ui.camera.Camera2Activity;
import com.ck.driver.app.R;
import com.tool.component.utils.FileUtil;
import com.tool.module_main.activity.MainActivity;
import com.zenrarel.imageselector.QRPhotoManager;

import butterknife.internal.DebouncingOnClickListener;
import host.Backend;
import host.Device;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Taps, menus, pickers and photos on the 我的 and 车队 screens, and the backend's state. */
public final class Ui {
    /**
     * Fixed bytes written into every file that photo hands back to the app.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNwa9oCRwzEcQBi8hfByCZOrQAAAABJRU5ErkJggg==");

    /** Logs in (null: stored session), starts the app, opens the tab once its profile is in. */
    public static MainActivity start(String account, String tab) {
        if (account != null) Backend.login(account);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        tap(main, tab);
        // The profile counts as loaded once team_tv_tel has text; waits up to 5000.
        Device.until(() -> text(main, R.id.team_tv_tel).length() > 0, 5000);
        return main;
    }

    public static View find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so no match inside it is returned;
        // the search is depth-first and the first match in child order wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static List<String> texts() {
        return Device.texts(Device.front().getWindow().getDecorView());
    }

    public static List<String> dialogTexts() {
        return Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the text's nearest clickable view (ButterKnife's one click per frame let through). */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no '" + text + "' in " + Device.texts(root), v);
        while (!v.isClickable()) v = (View) v.getParent();
        // Setting the flag before each click keeps a debounce left by an earlier click from
        // swallowing this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    public static void tap(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
        Device.run(50);
    }

    public static void tap(Activity a, int id) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        a.findViewById(id).performClick();
        Device.run(50);
    }

    public static void tapDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        Device.run(50);
    }

    /** The simple name of the screen a row asks for, not opened. */
    public static String opens(Activity a, String row) {
        click(a.getWindow().getDecorView(), row);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // screen its own row asked for; "x.y.WalletActivity" gives "WalletActivity".
        String name = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void pick(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks every adapter entry whose toString equals the item, not just the first.
            if (item.equals(list.getAdapter().getItem(i).toString())) list.performItemClick(list, i, i);
        }
        Device.run(50);
    }

    public static String toast() {
        // Null when no toast has been shown; otherwise the text of the latest toast's view.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    public static boolean toasts(String text) {
        return Device.until(() -> text.equals(toast()), 8000);
    }

    /** Presses save, expecting each message in turn, each followed by its fix. */
    public static void checks(Activity a, int save, String[] asks, Runnable... fixes) {
        // Each asks entry needs a Runnable at the same index; the final save after the last one is
        // left to the caller.
        for (int i = 0; i < asks.length; i++) {
            tap(a, save);
            assertEquals(asks[i], toast());
            fixes[i].run();
        }
    }

    /** Fills a slot from the album or camera (certificate camera or camera app), waits for an upload. */
    public static void photo(Activity a, int slot, boolean camera) {
        // FileProvider keeps the first test's data folder; each test has its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        tap(a, slot);
        tapDialog(camera ? "拍照" : "相册中选择");
        // After the choice, the front screen is either the certificate camera (Camera2Activity) or
        // still the slot's own screen, which sent an outside request.
        Activity top = Device.front();
        // The newest request that nobody answered is the one this choice just sent.
        Intent asked = Device.unanswered.remove(Device.unanswered.size() - 1);
        boolean capture = MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction());
        // The file goes where the app will look: the certificate camera's save file, the
        // cameraFile QRPhotoManager gave the camera app, or a fresh cache file named by nanoTime
        // for an album pick.
        File file = write(top instanceof Camera2Activity ? FileUtil.getSaveFile(top) : capture
                ? (File) ReflectionHelpers.getField(QRPhotoManager.getInstance(), "cameraFile") : new File(a.getCacheDir(), System.nanoTime() + ".png"));
        // A capture answers with no data, since the app reads the file it named; an album pick
        // answers with the file's Uri.
        shadowOf(top).receiveResult(asked, Activity.RESULT_OK, capture ? null : new Intent().setData(Uri.fromFile(file)));
        if (top != a) {
            // Passes the certificate camera's result code and intent on to the slot's screen, as
            // if Camera2Activity had returned.
            shadowOf(a).receiveResult(new Intent(a, Camera2Activity.class), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        loaded(a);
    }

    public static void loaded(Activity a) {
        // Loading counts as over once no visible text starts with 正在加载中; waits up to 5000.
        Device.until(() -> Device.texts(a.getWindow().getDecorView()).stream().noneMatch(t -> t.startsWith("正在加载中")), 5000);
    }

    private static File write(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (java.io.IOException e) {
            // An I/O failure fails the test with its cause attached.
            throw new AssertionError(e);
        }
        return file;
    }

    public static JSONObject data(String path, String token) throws Exception {
        // Sends the token it is given rather than the stored one, and returns only the reply's
        // data object.
        return new JSONObject(Backend.call("GET", Backend.HOST + path, null, token)).getJSONObject("data");
    }

    /** A seed account's token, the app's session left alone. */
    public static String token(String account) throws Exception {
        // The password sent is 123456 for every account.
        return new JSONObject(Backend.call("POST", Backend.HOST + "/api/user/loginForPass",
                "{\"userName\":\"" + account + "\",\"password\":\"123456\"}", null)).getJSONObject("data").getString("token");
    }
}
