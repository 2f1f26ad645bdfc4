package com.ck.driver.team;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.baidu.ocr.ui.camera.Camera2Activity;
import com.tool.component.utils.FileUtil;
import com.zenrarel.imageselector.QRPhotoManager;

import butterknife.internal.DebouncingOnClickListener;

import host.Device;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/** What a user's finger does on these screens: taps by visible text, menus, pickers, photos. */
public final class Ui {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNwa9oCRwzEcQBi8hfByCZOrQAAAABJRU5ErkJggg==");

    private Ui() {
    }

    /** The visible view showing exactly this text under root, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text (or its nearest clickable parent) on the screen or, if given, in the dialog. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no '" + text + "' in " + Device.texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
        Device.run(50);
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * A tap, as a finger gives it some time later: ButterKnife takes one click per frame and the
     * frame that allows the next one may have been dropped with the previous test's looper.
     */
    public static void click(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
    }

    /** Taps a row and returns the class of the screen it asked for, without opening it. */
    public static String opens(Activity activity, String row) {
        View v = find(activity.getWindow().getDecorView(), row);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the view with this id. */
    public static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
        Device.run(50);
    }

    /** Types into the field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps an entry of the newest dialog (menus, tips dialogs). */
    public static void tapDialog(String text) {
        // FileProvider keeps the folders of the first test's data directory; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Chooses an item of the newest picker (a single-choice list). */
    public static void pick(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(list, i, i);
        }
        Device.run(50);
    }

    /** The text of the newest toast (the app's toasts carry their text in a view). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView()).getText().toString();
    }

    public static File image(String name) {
        return write(new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
    }

    private static File write(File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(PNG);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Answers the album (or camera) the activity opened last: picks a small image. */
    public static void album(Activity activity) {
        Device.front();
        Intent asked = Device.unanswered.remove(Device.unanswered.size() - 1);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            write((File) ReflectionHelpers.getField(QRPhotoManager.getInstance(), "cameraFile"));
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        } else {
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(image("album" + System.nanoTime() + ".png"))));
        }
        Device.front();
    }

    /** Takes a picture with the certificate camera the caller opened and hands it back to the caller. */
    public static void certificate(Activity caller) {
        Camera2Activity camera = Device.until(Camera2Activity.class, 3000);
        Intent capture = Device.unanswered.remove(Device.unanswered.size() - 1);
        write(FileUtil.getSaveFile(camera));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(caller).receiveResult(new Intent(caller, Camera2Activity.class), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Device.front();
    }
}
