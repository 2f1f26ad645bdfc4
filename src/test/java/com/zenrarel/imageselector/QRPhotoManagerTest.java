/*
 * Tests QRPhotoManager twice: once through the complaint screen, where Screen plays the camera and
 * album apps, and once directly with a Noted callback. The direct test notes what each activity
 * result leads to: which request code is answered, when cancel or error is reported, and how an
 * album picture reachable only through a content provider reaches the callback.
 */
package com.zenrarel.imageselector;

import static com.zenrarel.imageselector.Screen.answerAlbum;
import static com.zenrarel.imageselector.Screen.answerCamera;
import static com.zenrarel.imageselector.Screen.await;
import static com.zenrarel.imageselector.Screen.id;
import static com.zenrarel.imageselector.Screen.tap;
import static com.zenrarel.imageselector.Screen.tapInDialog;
import static com.zenrarel.imageselector.Screen.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ck.driver.app.R;
import com.ck.drivier.setting.ComplaintActivity;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QRPhotoManagerTest {

    @Test
    public void aComplaintTakesItsPicturesFromTheCameraAndTheAlbum() throws Exception {
        Backend.reset();
        Backend.login(Backend.FLEET_DRIVER);
        Screen.prepare();
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        tap(await(main, text("订单")));
        await(main, v -> v.getId() == R.id.tv_complaint && text("投诉").test(v)).performClick();
        ComplaintActivity complaint = Device.until(ComplaintActivity.class, 5000);
        complaint.findViewById(R.id.iv_photo_one_add).performClick();
        tapInDialog("拍照");
        answerCamera(complaint, true);
        await(complaint, id(R.id.iv_photo_one_del));
        // The camera's picture is the file at the screen's "path1": its bytes equal what the
        // camera answer wrote.
        assertArrayEquals(Screen.PNG, Files.readAllBytes(new File((String) ReflectionHelpers.getField(complaint, "path1")).toPath()));
        complaint.findViewById(R.id.iv_photo_two_add).performClick();
        tapInDialog("相册中选择");
        File chosen = answerAlbum(complaint);
        await(complaint, id(R.id.iv_photo_two_del));
        // An album file URI is kept as the chosen file's own path, with no copy.
        assertEquals(chosen.getAbsolutePath(), ReflectionHelpers.getField(complaint, "path2"));
    }

    @Test
    public void onlyItsRequestIsAnsweredOnceAndProviderPicturesAreCopied() throws Exception {
        Screen.prepare();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen.Noted<ArrayList<String>> noted = new Screen.Noted<>();
        QRPhotoManager photos = QRPhotoManager.getInstance().with(activity).setCallback(noted);
        // Request code 7 is awaited; a result for code 8 adds nothing, the cancelled 7 adds
        // "cancel", and the repeated 7 adds nothing, as the request was already answered.
        photos.takePhoto(7, null, QRPhotoManager.MODE_CAMERA, true);
        photos.onActivityResult(8, Activity.RESULT_OK, null);
        photos.onActivityResult(7, Activity.RESULT_CANCELED, null);
        photos.onActivityResult(7, Activity.RESULT_OK, null);
        // A new request 7 answered OK with no picture written adds "error".
        photos.takePhoto(7, null, QRPhotoManager.MODE_CAMERA, true);
        photos.onActivityResult(7, Activity.RESULT_OK, null);
        // An album picture that only a content provider can read is copied; earlier choices lead the list.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(Screen.PNG));
        // The earlier choice "/a.jpg" is passed in, and the content URI is answered; the third
        // note must list "/a.jpg" first, then a new .jpg copy, with flag false.
        photos.takePhoto(9, new ArrayList<>(Arrays.asList("/a.jpg")), QRPhotoManager.MODE_ALBUM, false);
        photos.onActivityResult(9, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Arrays.asList("cancel", "error"), noted.got.subList(0, 2));
        assertTrue(noted.got.get(2), noted.got.get(2).matches("\\[/a.jpg, .*\\.jpg\\] false"));
        // The copy's path is cut out of the note's text, and its bytes must equal what the
        // provider served.
        String copy = noted.got.get(2).replaceAll(".*, (.*)\\] false", "$1");
        assertArrayEquals(Screen.PNG, Files.readAllBytes(new File(copy).toPath()));
    }
}
