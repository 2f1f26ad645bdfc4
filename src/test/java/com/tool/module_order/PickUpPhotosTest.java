/*
 * Drives the fleet driver's pick-up inspection and delivery receipt photo screens from the app's
 * start. @Before resets the backend and logs in, and order() uploads photos for the dispatched
 * order's cars through the API. start() launches the app and walks the orders tab to a row button
 * and a dialog choice. Screen's answerCamera and answerAlbum then play the camera and album apps,
 * and get() and car() read back from the backend what the screens sent.
 */
package com.tool.module_order;

import static com.zenrarel.imageselector.Screen.answerAlbum;
import static com.zenrarel.imageselector.Screen.answerCamera;
import static com.zenrarel.imageselector.Screen.await;
import static com.zenrarel.imageselector.Screen.id;
import static com.zenrarel.imageselector.Screen.tap;
import static com.zenrarel.imageselector.Screen.tapInDialog;
import static com.zenrarel.imageselector.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.driver.bean.Login;
import com.tool.component.view.xpopup.core.ImageViewerPopupView;
import com.tool.module_main.activity.MainActivity;
import com.zenrarel.imageselector.Screen;

import host.Backend;
import host.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickUpPhotosTest {
    private Login login;

    @Before
    public void logIn() {
        Backend.reset();
        login = Backend.login(Backend.FLEET_DRIVER);
    }

    private JSONObject get(String path) throws Exception {
        // Paths are relative; Backend.HOST is put in front, and the reply is parsed as one JSON
        // object.
        return new JSONObject(Backend.call("GET", Backend.HOST + path, null, login.getToken()));
    }

    /** The dispatched order's id and its cars, with the given photo type uploaded through the backend for each car. */
    private String order(int type, int times) throws Exception {
        // The first order of page 0 of the type-1 list is the dispatched order.
        String id = get("/api/driverOrderList?page=0&type=1").getJSONObject("data").getJSONArray("content").getJSONObject(0).getString("id");
        JSONArray cars = get("/api/carInfoList?orderId=" + id).getJSONArray("data");
        // Uploads run over cars.length() * times, with i % cars.length() cycling the cars; with 2
        // cars and times 9 that is 18 uploads, 9 per car.
        for (int i = 0; i < cars.length() * times; i++) {
            Backend.call("POST", Backend.HOST + "/api/uploadCheckImg/" + cars.getJSONObject(i % cars.length()).getInt("id")
                    + "/" + type, Screen.PNG_JSON, login.getToken());
        }
        return id;
    }

    private JSONObject car(UploadVehicleActivity screen) throws Exception {
        // The car shown is the one whose id the screen received in its "id" extra.
        return get("/api/checkImgInfo?carId=" + screen.getIntent().getStringExtra("id")).getJSONObject("data");
    }

    /** From the app's start: the orders tab (and one of its pages), then the row's button and its confirm dialog. */
    private MainActivity start(String page, int button, String label, String choice) {
        // Prepared before launch, so the permissions and reset caches are in place for the first
        // screen.
        Screen.prepare();
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        tap(await(main, text("订单")));
        // A null page keeps the tab's first page.
        if (page != null) tap(await(main, text(page)));
        // The button must match both id and label, and the dialog choice is then tapped.
        await(main, v -> v.getId() == button && text(label).test(v)).performClick();
        tapInDialog(choice);
        return main;
    }

    private UploadVehicleActivity firstCar(ListCarOrderActivity list) {
        RecyclerView tiles = list.findViewById(R.id.recyclerview);
        // The dispatched order is expected to show two car tiles; the first one is opened.
        assertTrue(Device.until(() -> tiles.getChildCount() == 2, 5000));
        tiles.getChildAt(0).performClick();
        return Device.until(UploadVehicleActivity.class, 5000);
    }

    @Test
    public void inspectionPhotosAreUploadedAtOnceAndShownAgain() throws Exception {
        start(null, R.id.tv_pai_order, "接车", "上传验车单");
        ListCarOrderActivity list = Device.until(ListCarOrderActivity.class, 5000);
        UploadVehicleActivity upload = firstCar(list);
        // Gives the screen 300 ms to load what the backend holds before the slot is tapped.
        Device.run(300);
        // A fixed slot: the camera's picture is uploaded and shown in its slot.
        upload.findViewById(R.id.iv_photo_one).performClick();
        tapInDialog("拍照");
        answerCamera(upload, true);
        await(upload, id(R.id.iv_photo_one_del));
        // The upload happens as soon as the picture is taken: the backend already holds a URL for
        // that slot.
        assertTrue(car(upload).getJSONObject("insImg").getString("carPositiveImg").startsWith("http://"));
        // The damage grid: a picture from the album is added, then deleted.
        RecyclerView grid = upload.findViewById(R.id.recyclerview);
        grid.getChildAt(0).performClick();
        tapInDialog("相册中选择");
        answerAlbum(upload);
        // The grid keeps one tile besides the photos: 1 child before, 2 after the album picture, 1
        // again after deleting it.
        assertTrue(Device.until(() -> grid.getChildCount() == 2, 5000));
        assertEquals(1, car(upload).getJSONArray("quality").length());
        await(upload, id(R.id.iv_photo_nine_del)).performClick();
        tapInDialog("确定");
        assertTrue(Device.until(() -> grid.getChildCount() == 1, 5000));
        assertEquals(0, car(upload).getJSONArray("quality").length());
        // Back on the list the car's tile shows its photo; reopened, the screen shows what the backend holds.
        upload.onBackPressed();
        // Back closes the upload screen, leaving the same list activity in front.
        assertSame(list, Device.front());
        View tile = ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(0);
        assertTrue(Device.until(() -> tile.findViewById(R.id.iv_photo).getVisibility() == View.VISIBLE, 5000));
        tile.performClick();
        UploadVehicleActivity again = Device.until(UploadVehicleActivity.class, 5000);
        await(again, id(R.id.iv_photo_one_del));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_add_two).getVisibility());
    }

    @Test
    public void theDeliveryReceiptPhotoCompletesTheOrder() throws Exception {
        // Type-9 photos for each car bring the order to the "送达" step on the "运输中" page.
        String orderId = order(9, 1);
        MainActivity main = start("运输中", R.id.tv_zhuan_finish, "送达", "上传收车单");
        UploadClosedActivity receipt = Device.until(UploadClosedActivity.class, 5000);
        Device.run(300);
        receipt.findViewById(R.id.rl_add_image).performClick();
        tapInDialog("拍照");
        answerCamera(receipt, true);
        await(receipt, id(R.id.iv_photo_del));
        receipt.findViewById(R.id.tv_go).performClick();
        // Sending the receipt returns to the main screen.
        assertTrue(Device.until(() -> Device.front() == main, 8000));
        // The backend now holds the receipt URL, and the order heads the type-3 list with
        // documentStatus "2".
        assertTrue(get("/api/checkCollectImg?orderId=" + orderId).getString("data").startsWith("http://"));
        JSONObject done = get("/api/driverOrderList?page=0&type=3").getJSONObject("data").getJSONArray("content").getJSONObject(0);
        assertEquals(orderId, done.getString("id"));
        assertEquals("2", done.getString("documentStatus"));
    }

    @Test
    public void aReceiptPickedAfterDeletingTheSentOneIsTheOneViewed() throws Exception {
        String orderId = order(9, 1);
        // A receipt is already on the backend; the screen is opened directly for that order.
        Backend.call("POST", Backend.HOST + "/api/uploadCollectImg/" + orderId, "{\"carReceiptImg\":" + Screen.PNG_JSON + "}", login.getToken());
        Screen.prepare();
        Device.launch();
        UploadClosedActivity.StartActivity(Device.until(MainActivity.class, 8000), orderId);
        UploadClosedActivity receipt = Device.until(UploadClosedActivity.class, 5000);
        // The sent receipt is deleted on screen, then a new picture is picked from the album.
        tap(await(receipt, id(R.id.iv_photo_del)));
        Device.run(100);
        tap(receipt.findViewById(R.id.rl_add_image));
        tapInDialog("相册中选择");
        File picked = answerAlbum(receipt);
        receipt.findViewById(R.id.iv_photo).performClick();
        View viewer = await(receipt, v -> v instanceof ImageViewerPopupView);
        // The viewer opened from the photo must show the newly picked local file, not the receipt
        // deleted before.
        assertEquals(picked.getPath(), ReflectionHelpers.<List<Object>>getField(viewer, "urls").get(0));
    }

    @Test
    public void theDamageGridStopsAtNinePhotos() throws Exception {
        // Nine type-10 photos per car fill the grid: 9 photos plus the extra tile make 10
        // children.
        order(10, 9);
        start(null, R.id.tv_pai_order, "接车", "上传验车单");
        UploadVehicleActivity upload = firstCar(Device.until(ListCarOrderActivity.class, 5000));
        RecyclerView grid = upload.findViewById(R.id.recyclerview);
        assertTrue(Device.until(() -> grid.getChildCount() == 10, 5000));
        // Tapping the tenth tile only shows "抱歉，最多上传9张图".
        grid.getChildAt(9).performClick();
        assertEquals("抱歉，最多上传9张图", Screen.toast());
        await(upload, id(R.id.iv_photo_nine_del)).performClick();
        tapInDialog("确定");
        // Deleting one leaves 8 photos plus the tile, 9 children, and the backend also holds 8.
        assertTrue(Device.until(() -> grid.getChildCount() == 9, 5000));
        assertEquals(8, car(upload).getJSONArray("quality").length());
    }

    @Test
    public void aReceiptIsNotSentWithoutAPicture() throws Exception {
        String orderId = order(9, 1);
        start("运输中", R.id.tv_zhuan_finish, "送达", "上传收车单");
        UploadClosedActivity receipt = Device.until(UploadClosedActivity.class, 5000);
        receipt.findViewById(R.id.rl_add_image).performClick();
        tapInDialog("拍照");
        // The camera is cancelled, so there is still no picture when sending.
        answerCamera(receipt, false);
        receipt.findViewById(R.id.tv_go).performClick();
        assertEquals("请选择要上传的图片", Screen.toast());
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.rl_add_image).getVisibility());
        // No receipt was stored: opt gives null or JSONObject.NULL, and both print as "null".
        assertEquals("null", String.valueOf(get("/api/checkCollectImg?orderId=" + orderId).opt("data")));
    }
}
