package com.zenrarel.imageselector;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.ck.driver.app.R;
import com.tool.module_main.activity.MainActivity;
import com.tool.module_me.EditInfoActivity;
import host.Backend;
import host.Device;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

/** What the photo tests do on the phone: find and tap what a user taps, and play the camera and album apps. */
public final class Screen {
    public static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNwa9oCRwzEcQBi8hfByCZOrQAAAABJRU5ErkJggg==", 0);
    public static final String PNG_JSON = "{\"content\":\"" + Base64.encodeToString(PNG, Base64.NO_WRAP)
            + "\",\"filename\":\"a.png\",\"type\":\"png\"}";

    private Screen() {
    }

    /** A photo callback that notes what it got: the result, "cancel" or "error". */
    public static class Noted<T> extends OnQRPhotoListener<T> {
        public final List<String> got = new ArrayList<>();

        @Override
        public void onCompleted(T result, boolean flag) {
            got.add(result + " " + flag);
        }

        @Override
        public void onCancel() {
            got.add("cancel");
        }

        @Override
        public void onError(Throwable e) {
            got.add("error");
        }
    }

    /**
     * Grants the photo screens' permissions, and clears what outlives a test here but not an app's life on a
     * phone: FileProvider's cache of (per-test) folders, ButterKnife's debouncing flag awaiting an unrun task.
     */
    public static void prepare() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The driver's edit-profile screen, reached from the app's start through 我的. */
    public static EditInfoActivity editProfile() {
        Backend.reset();
        Backend.login(Backend.DRIVER);
        prepare();
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        tap(await(main, text("我的")));
        tap(await(main, id(R.id.ll_people)));
        return Device.until(EditInfoActivity.class, 5000);
    }

    public static View find(View root, Predicate<View> p) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (p.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), p);
            if (v != null) return v;
        }
        return null;
    }

    public static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    public static Predicate<View> id(int id) {
        return v -> v.getId() == id;
    }

    /** Runs the device until the activity shows a view that matches, and returns it. */
    public static View await(Activity a, Predicate<View> p) {
        View[] found = new View[1];
        assertTrue(Device.until(() -> (found[0] = find(a.getWindow().getDecorView(), p)) != null, 8000));
        return found[0];
    }

    /** Taps the view, or the nearest parent that takes taps. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Device.front();
    }

    /** Taps the item of that text in a showing dialog (menus, confirmations). */
    public static void tapInDialog(String text) {
        View[] item = new View[1];
        assertTrue("no dialog shows " + text, Device.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View v = d.isShowing() ? find(d.getWindow().getDecorView(), text(text)) : null;
                if (v != null) item[0] = v;
            }
            return item[0] != null;
        }, 3000));
        item[0].performClick();
        Device.front();
    }

    /** The text of the newest toast (the app's toasts carry their text in a view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : find(t.getView(), tv -> tv instanceof TextView);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static Intent unanswered(String... actions) {
        for (int i = Device.unanswered.size() - 1; i >= 0; i--) {
            if (java.util.Arrays.asList(actions).contains(Device.unanswered.get(i).getAction())) return Device.unanswered.remove(i);
        }
        throw new AssertionError("no " + actions[0] + " asked for ");
    }

    /** The camera app takes a picture into the place the intent names, or is cancelled. */
    public static void answerCamera(Activity a, boolean take) throws Exception {
        Intent cam = unanswered(MediaStore.ACTION_IMAGE_CAPTURE);
        // Through the app's file provider; the JVM closes the descriptor (the host's close needs java.io opened).
        if (take) {
            try (OutputStream out = new FileOutputStream(a.getContentResolver()
                    .openFileDescriptor(cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT), "w").getFileDescriptor())) {
                out.write(PNG);
            }
        }
        shadowOf(a).receiveResult(cam, take ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        Device.front();
    }

    /** The album app hands back a picture the user chose. */
    public static File answerAlbum(Activity a) throws Exception {
        Intent pick = unanswered(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT);
        File file = new File(a.getCacheDir(), "album.png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Device.front();
        return file;
    }
}
