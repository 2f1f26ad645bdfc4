/*
 * Tests BaiduPhotoManager's camera flow. From the profile editor, an ID image slot opens
 * Camera2Activity with the front-ID mask. The camera's answered result is handed back to the
 * editor, which must store the save file's path, show a delete button and broadcast a media scan
 * for that file. The second test drives the manager directly on a bare activity and records its
 * callbacks in a Screen.Noted list.
 */
package com.tool.component.baidu;

import static com.zenrarel.imageselector.Screen.answerCamera;
import static com.zenrarel.imageselector.Screen.await;
import static com.zenrarel.imageselector.Screen.id;
import static com.zenrarel.imageselector.Screen.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.baidu.ocr.ui.camera.Camera2Activity;
import com.ck.driver.app.R;
import com.tool.component.utils.FileUtil;
import com.tool.module_me.EditInfoActivity;
import com.zenrarel.imageselector.Screen;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduPhotoManagerTest {

    @Test
    public void anIdCardPhotoIsTakenWithTheCertificateCamera() throws Exception {
        EditInfoActivity edit = Screen.editProfile();
        Device.run(500);
        edit.findViewById(R.id.ll_image_sf_z).performClick();
        // The slot offers a choice dialog; "拍照" opens the camera rather than the gallery.
        tapInDialog("拍照");
        Camera2Activity camera = Device.until(Camera2Activity.class, 5000);
        assertEquals(BaiduPhotoManager.MASK_TYPE_ID_FRONT, camera.getIntent().getIntExtra(Camera2Activity.KEY_MASK_TYPE, 0));
        answerCamera(camera, true);
        // The host resumes the screen below; the camera screen's result, which a phone hands back, is handed back here.
        shadowOf(edit).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        File picture = FileUtil.getSaveFile(edit);
        // The editor keeps the picture path in its private path2 field, read reflectively, and it
        // must equal the save file.
        assertEquals(picture.getAbsolutePath(), ReflectionHelpers.getField(edit, "path2"));
        await(edit, id(R.id.iv_photo_one_del));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The media scan must be the last broadcast sent, and it must carry the save file's URI.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(picture), scan.getData());
    }

    @Test
    public void aCancelledOrFailedCameraIsNoPhotoAndAMissingPathIsTheSaveFile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen.Noted<String> noted = new Screen.Noted<>();
        BaiduPhotoManager photos = BaiduPhotoManager.getInstance().with(activity).setCallback(noted);
        // Each result code gets a fresh start and two deliveries, yet exactly three notes are
        // expected, so only the first delivery after each start is reported. Cancelled gives
        // "cancel", RESULT_FIRST_USER gives "error", and OK with an intent carrying no path
        // reports the save file's path.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER, Activity.RESULT_OK}) {
            photos.startPhotograph(BaiduPhotoManager.MASK_TYPE_ID_FRONT);
            photos.onActivityResult(1, result, new Intent());
            photos.onActivityResult(1, result, new Intent());
        }
        assertEquals(Arrays.asList("cancel", "error", FileUtil.getSaveFile(activity).getAbsolutePath() + " true"), noted.got);
    }
}
