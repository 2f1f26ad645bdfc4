/*
 * Drives the app's order tab under Robolectric against the host backend. Most tests reset the
 * backend, seed orders through its API as one user, then open the tab as some user via orders(),
 * and check the lists, the screens opened from them and what the backend holds afterwards. page()
 * and rows() reach the pager's fragments and their row counts. slide() plays a finished swipe on
 * the slide bar, and sendFleetOrderOnItsWay() leaves the fleet driver with a dispatched order in
 * transit. The tests share process-wide state (backend, stored login, RxJava error hook), so a
 * test resets it first or restores it before it asserts.
 */
package com.tool.module_order;

import static com.driver.source.SourceTabTest.api;
import static com.driver.source.SourceTabTest.click;
import static com.driver.source.SourceTabTest.dialog;
import static com.driver.source.SourceTabTest.find;
import static com.driver.source.SourceTabTest.grantLocation;
import static com.driver.source.SourceTabTest.list;
import static com.driver.source.SourceTabTest.root;
import static com.driver.source.SourceTabTest.start;
import static com.driver.source.SourceTabTest.take;
import static com.driver.source.SourceTabTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.navi.AmapRouteActivity;
import com.ck.driver.order.FinishOrderFragme;
import com.ck.driver.order.TeamPagerAdapter;
import com.ck.driver.order.jie.DriverIngOrderFragme;
import com.ck.driver.order.jie.DriverOrderFragment;
import com.ck.driver.order.pai.TeamOrdersFragment;
import com.ck.driver.order.pai.TeamOrdersIngFragme;
import com.ck.driver.order.view.GradientPowerView;
import com.ck.drivier.setting.ComplaintActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.base.BaseApp;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The 订单 tab: lists by user type, detail, dispatch, pick-up and delivery, slide to navigate, complaint. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrderTabTest {
    /**
     * Base64 picture content: sent as "a.png" in the upload bodies below, and decoded into the
     * file the complaint test hands back as the album's choice.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNwa9oCRwzEcQBi8hfByCZOrQAAAABJRU5ErkJggg==";

    /**
     * Logs in as the account through start(), taps the "订单" label, and returns only once the first
     * list has settled, so row counts read afterwards are final.
     */
    private static MainActivity orders(String account, String shown) {
        MainActivity main = start(account);
        click(root(main), "订单");
        // Three conditions are needed together: the first page's view exists, its refresh layout
        // is idle (no refresh or load-more still running), and the expected text is on screen.
        // Waiting for text alone could return while a load is still in progress.
        assertTrue(Device.until(() -> page(main, 0).getView() != null && page(main, 0).getView().<SmartRefreshLayout>findViewById(
                R.id.refreshLayout).getState() == RefreshState.None && find(root(main), shown) != null, 10000));
        return main;
    }

    /**
     * Asks the pager's TeamPagerAdapter for the fragment at index i; in these tests 0 is the
     * waiting list, 1 the "运输中" list and 2 the "已完成" list.
     */
    private static Fragment page(MainActivity main, int i) {
        return ((TeamPagerAdapter) main.<ViewPager>findViewById(R.id.view_parten_content).getAdapter()).getItem(i);
    }

    /**
     * Needs the fragment's view to exist; callers first wait for it, as a page the pager has
     * dropped returns a null view.
     */
    private static int rows(Fragment page) {
        return page.getView().<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount();
    }

    /**
     * setProgress alone does not end a drag, so the listener Robolectric recorded is given
     * onStopTrackingTouch by hand, as a real release at 90 would.
     */
    private static void slide(MainActivity main) {
        SeekBar seek = main.findViewById(R.id.seekbar);
        seek.setProgress(90);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
    }

    /** The backend's count of the navigations started, after this call counted one more. */
    private static int navigationCount() throws Exception {
        // Uses the token the app stored at login (MmkvUtils.getTaken()), not a fresh login.
        return new JSONObject(api("PUT", "/api/navigationCount", "{}", MmkvUtils.getTaken())).getInt("data");
    }

    /** The fleet driver hands in the inspection sheets of his dispatched order: it is in transit. His token. */
    private static String sendFleetOrderOnItsWay() throws Exception {
        // The fleet driver's token is reused for all the calls below and returned, so callers can
        // act as the same driver.
        String me = Backend.login(Backend.FLEET_DRIVER).getToken();
        // The first order of the driver's type-1 list is the one handled here.
        String sent = list(me, 1).getJSONObject(0).getString("id");
        JSONArray cars = new JSONObject(api("GET", "/api/carInfoList?orderId=" + sent, null, me)).getJSONArray("data");
        // Every car of that order gets a photo of type 9, uploaded in the same body shape the
        // other tests use.
        for (int i = 0; i < cars.length(); i++) {
            api("POST", "/api/uploadCheckImg/" + cars.getJSONObject(i).getString("id") + "/9",
                    "{\"content\":\"" + PNG + "\",\"filename\":\"a.png\",\"type\":\"png\"}", me);
        }
        return me;
    }

    @Test
    public void listsFollowTheUserTypeAndTheLabelsSwitchPages() throws Exception {
        Backend.reset();
        // Eleven offers is one more than the first page shows, so the load-more step below has
        // exactly one row to add (10, then 11).
        Backend.call("POST", "/stub/offers", "{\"count\":11}", null);
        sendFleetOrderOnItsWay();
        String captain = Backend.login(Backend.CAPTAIN).getToken();
        // Taking offer 0 eleven times takes every one of the eleven offers, since each take leaves
        // the list shorter by one.
        for (int i = 0; i < 11; i++) take(captain, 0);
        // "派单" appears only on the captain's waiting rows, so seeing it means the captain's first
        // list has loaded.
        MainActivity main = orders(Backend.CAPTAIN, "派单");
        assertTrue(page(main, 0) instanceof TeamOrdersFragment && page(main, 1) instanceof TeamOrdersIngFragme
                && page(main, 2) instanceof FinishOrderFragme);
        // The first page holds 10 of the 11 taken orders.
        assertEquals(10, rows(page(main, 0)));
        // Triggering load-more by code fetches the next page, which is expected to add the
        // eleventh row.
        page(main, 0).getView().<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoLoadMore();
        assertTrue(Device.until(() -> rows(page(main, 0)) == 11, 8000));
        // The in-transit page shows the fleet driver's name and phone, set up by
        // sendFleetOrderOnItsWay() above.
        assertTrue(Device.texts(page(main, 1).getView()).containsAll(java.util.Arrays.asList("王磊", "13800000002")));

        ViewPager pager = main.findViewById(R.id.view_parten_content);
        TextView dai = main.findViewById(R.id.order_dai_yun), finish = main.findViewById(R.id.order_finish_yun);
        int blue = main.getResources().getColor(R.color.blue_order), grey = main.getResources().getColor(R.color.txt_color_9);
        // A tap on a label moves the pager and recolours the labels: the chosen one blue, the
        // others grey.
        click(root(main), "已完成");
        assertEquals(2, pager.getCurrentItem());
        assertEquals(blue, finish.getCurrentTextColor());
        assertEquals(grey, dai.getCurrentTextColor());
        // Nothing is finished yet, so the done page shows its empty-list placeholder.
        assertTrue(Device.until(() -> find(page(main, 2).getView(), "暂无数据") != null, 5000));
        click(root(main), "运输中");
        assertEquals(1, pager.getCurrentItem());
        assertEquals(grey, finish.getCurrentTextColor());
    }

    @Test
    public void detailShowsTheOrderAndItsDepartureTimeOpensNavigation() {
        Backend.reset();
        // The pick-up address appears on the captain's waiting row; tapping it opens the order's
        // detail.
        MainActivity main = orders(Backend.CAPTAIN, "南京市江宁区");
        click(root(main), "南京市江宁区");
        OrderDettailsActivity detail = Device.until(OrderDettailsActivity.class, 5000);
        // The footer text shows once the detail has loaded; the count of rows is then compared
        // with 1 + 2 + 1.
        assertTrue(Device.until(() -> find(root(detail), "以上为本单全部车辆") != null, 5000));
        assertEquals(1 + 2 + 1, detail.<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount());
        assertNotNull(find(root(detail), "目的地：合肥市蜀山区"));
        // Tapping the departure time opens the route screen, which must name the pick-up address
        // as start and the destination as end.
        detail.findViewById(R.id.tv_time).performClick();
        String route = String.join(" ", Device.texts(root(Device.until(AmapRouteActivity.class, 5000))));
        assertTrue(route, route.contains("起点：南京市江宁区") && route.contains("终点：合肥市蜀山区"));
        // Started with no extras at all, the detail screen must still come up rather than crash.
        main.startActivity(new Intent(main, OrderDettailsActivity.class));
        Device.until(OrderDettailsActivity.class, 5000);
    }

    @Test
    public void dispatchHandsTheOrderToTheChosenFleetDriver() throws Exception {
        Backend.reset();
        // The captain takes the first offer; its id is later expected in the fleet driver's list.
        String id = take(Backend.login(Backend.CAPTAIN).getToken(), 0);
        MainActivity main = orders(Backend.CAPTAIN, "派单");
        click(root(main), "派单");
        PaiOrderActivity pai = Device.until(PaiOrderActivity.class, 5000);
        assertTrue(Device.until(() -> find(root(pai), "王磊") != null, 5000));
        // Starting from what the screen shows, +, -, - is expected to leave a 0, so the count does
        // not go below it.
        for (String tap : new String[]{"+", "-", "-"}) click(root(pai), tap);
        assertNotNull(find(root(pai), "0"));
        // Confirming with no driver chosen only shows the "请选择司机" toast and stays on the screen.
        click(root(pai), "确认派单");
        assertEquals("请选择司机", toast());
        // The driver row is tapped twice, and the selected image must still show afterwards, so a
        // repeat tap keeps the choice.
        click(root(pai), "王磊");
        click(root(pai), "王磊");
        assertEquals(pai.getDrawable(R.mipmap.button_sel).getConstantState(),
                pai.findViewById(R.id.iv_wallet_select).getBackground().getConstantState());
        click(root(pai), "确认派单");
        // After a successful dispatch the screen closes, the main screen is in front again and the
        // "派单成功" toast is shown.
        assertEquals(main, Device.until(MainActivity.class, 5000));
        assertEquals("派单成功", toast());
        // The reloaded list no longer offers "派单" for that order.
        assertTrue(Device.until(() -> find(root(main), "派单") == null, 8000));
        RecyclerView rows = page(main, 0).getView().findViewById(R.id.recyclerview);
        // Any dispatch label still on a row is tapped; after 300 ms the main screen must still be
        // in front, so no second dispatch screen opens.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View label = rows.getChildAt(i).findViewById(R.id.tv_pai_order);
            if (label != null) label.performClick();
        }
        assertEquals(main, Device.run(300));
        // The backend now lists the dispatched order first in the fleet driver's type-1 list.
        assertEquals(id, list(Backend.login(Backend.FLEET_DRIVER).getToken(), 1).getJSONObject(0).getString("id"));
        // A reload asked for while the list's view is gone reaches no view.
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that nothing handles go to this list instead of crashing the test, so one
        // can be asserted on.
        RxJavaPlugins.setErrorHandler(crashes::add);
        click(root(main), "运输中");
        click(root(main), "已完成");
        assertTrue(Device.until(() -> page(main, 0).getView() == null, 5000));
        RxBus.get().post("", new MessageBean(11));
        // The hook is reset before the assertion, so a failure here does not leave it in place for
        // later tests.
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void pickUpAndDeliveryConfirmationsOpenTheirScreens() throws Exception {
        Backend.reset();
        // The fleet driver also takes an offer, so the driver has one waiting order (with "接车")
        // and one in transit (with "送达").
        take(sendFleetOrderOnItsWay(), 0);
        MainActivity main = orders(Backend.FLEET_DRIVER, "接车");
        click(root(main), "接车");
        // Choosing "上传验车单" in the pick-up dialog opens the car list; closing it must return to the
        // main screen.
        click(dialog(), "上传验车单");
        Device.until(ListCarOrderActivity.class, 5000).finish();
        assertEquals(main, Device.until(MainActivity.class, 5000));
        click(root(main), "运输中");
        assertTrue(Device.until(() -> find(root(main), "送达") != null, 8000));
        // The delivery dialog asks "确认到达" and its "上传收车单" choice opens the receipt upload screen.
        click(root(main), "送达");
        assertNotNull(find(dialog(), "确认到达"));
        click(dialog(), "上传收车单");
        Device.until(UploadClosedActivity.class, 5000);
    }

    @Test
    public void slideLocatesFirstWhenNoPositionIsKnownThenNavigatesToThePickUp() throws Exception {
        Backend.reset();
        MainActivity main = orders(Backend.FLEET_DRIVER, "接车");
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off there is no position yet, so the first slide must not start navigation: the
        // main screen is still in front 1500 ms later.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        grantLocation(main);
        slide(main);
        assertEquals(main, Device.run(1500));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With GPS back on, the slide now waits for a fix; the location simulated after 500 ms
        // lets the route screen open.
        slide(main);
        Device.run(500);
        shadowOf(lm).simulateLocation(new Location(LocationManager.GPS_PROVIDER) {{
            setLatitude(31.95);
            setLongitude(118.84);
            setTime(System.currentTimeMillis());
        }});
        Activity route = Device.until(AmapRouteActivity.class, 5000);
        String text = String.join(" ", Device.texts(root(route)));
        // The start is the simulated position, the end the order's pick-up address, and the car's
        // plate is shown too.
        assertTrue(text, text.contains("起点：我的位置（31.95,118.84）") && text.contains("终点：南京市江宁区")
                && text.contains("车牌：沪A12345"));
        route.finish();
        Device.until(MainActivity.class, 5000);
        // The position is now known, so this slide opens the route screen without a new fix.
        slide(main);
        Device.until(AmapRouteActivity.class, 5000);
        // Two navigations started (the slide with GPS off started none), and the call itself adds
        // one: 2 + 1 = 3.
        assertEquals(3, navigationCount());
    }

    @Test
    public void aFailedLoadMoreOfTheDoneListIsAskedForAgain() throws Exception {
        Backend.reset();
        Backend.call("POST", "/stub/offers", "{\"count\":11}", null);
        // The plain driver takes all 11 offers; each gets type-9 photos for every car and a
        // receipt, leaving 11 finished orders.
        String me = Backend.login(Backend.DRIVER).getToken(), png = "{\"content\":\"" + PNG + "\",\"filename\":\"a.png\",\"type\":\"png\"}";
        for (int i = 0; i < 11; i++) {
            String id = take(me, 0);
            JSONArray cars = new JSONObject(api("GET", "/api/carInfoList?orderId=" + id, null, me)).getJSONArray("data");
            for (int c = 0; c < cars.length(); c++) api("POST", "/api/uploadCheckImg/" + cars.getJSONObject(c).getString("id") + "/9", png, me);
            api("POST", "/api/uploadCollectImg/" + id, "{\"carReceiptImg\":" + png + "}", me);
        }
        // Every offer has been taken, so the waiting list shows its empty placeholder.
        MainActivity main = orders(Backend.DRIVER, "暂无数据");
        click(root(main), "已完成");
        assertTrue(Device.until(() -> page(main, 2).getView() != null, 8000));
        SmartRefreshLayout refresh = page(main, 2).getView().findViewById(R.id.refreshLayout);
        // The done page first shows 10 of the 11 finished orders, and its refresh layout must be
        // idle before load-more is triggered.
        assertTrue(Device.until(() -> rows(page(main, 2)) == 10 && refresh.getState() == RefreshState.None, 8000));
        // With the network marked unavailable, load-more must show the "没有网络" toast and return the
        // layout to idle, not leave it loading.
        BaseApp.getInstance().setNetworkAvailable(false);
        refresh.autoLoadMore();
        assertTrue(Device.until(() -> "没有网络".equals(toast()) && refresh.getState() == RefreshState.None, 8000));
        BaseApp.getInstance().setNetworkAvailable(true);
        // Once the network is back, a second load-more is accepted and adds the eleventh row.
        refresh.autoLoadMore();
        assertTrue(Device.until(() -> rows(page(main, 2)) > 10, 8000));
    }

    @Test
    public void aStoredUserWithoutATypeGetsTheDriverLists() {
        Backend.reset();
        DriverInfo info = Backend.login(Backend.DRIVER).getDriverInfo();
        // The stored user's type is made empty through reflection and saved, then the app is
        // launched from that stored user instead of through start().
        ReflectionHelpers.setField(info, "type", "");
        MmkvUtils.setUserInfo(info);
        Device.launch();
        MainActivity main = Device.until(MainActivity.class, 8000);
        click(root(main), "订单");
        // With no type, the tab builds the plain driver's fragments.
        assertTrue(page(main, 0) instanceof DriverOrderFragment && page(main, 1) instanceof DriverIngOrderFragme);
    }

    @Test
    public void theSlideLabelBuiltInCodeDrawsAndItsSweepPausesOffTheWindow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Created from code with no layout attributes, the view must still draw onto an 8x8 bitmap
        // without failing.
        GradientPowerView label = new GradientPowerView(activity);
        activity.setContentView(label);
        label.draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The sweep animator is read from the view's private "animator" field.
        ValueAnimator sweep = ReflectionHelpers.getField(label, "animator");
        ((ViewGroup) label.getParent()).removeView(label);
        // Removing the view from its window must pause the sweep, and stopping it afterwards must
        // not throw.
        assertTrue(sweep.isPaused());
        label.stopAnimatorAndChangeColor();
    }

    @Test
    public void complaintSendsTagsTextAndAPhotoForTheOrder() throws IOException {
        Backend.reset();
        MainActivity main = orders(Backend.DRIVER, "暂无数据");
        // The plain driver gets the driver fragments; the complaint button is on the "已完成" page.
        assertTrue(page(main, 0) instanceof DriverOrderFragment && page(main, 1) instanceof DriverIngOrderFragme);
        click(root(main), "已完成");
        assertTrue(Device.until(() -> find(root(main), "投诉") != null, 8000));
        click(root(main), "投诉");
        ComplaintActivity complaint = Device.until(ComplaintActivity.class, 5000);
        // Submitting with nothing entered only shows "请输入内容，在提交".
        click(root(complaint), "提交");
        assertEquals("请输入内容，在提交", toast());
        click(root(complaint), "功能异常");
        // The text field is searched for under the hint_admin view, since hint_admin itself may be
        // a container.
        edit(complaint.findViewById(R.id.hint_admin)).setText("车辆交接时少了一把钥匙");
        shadowOf(complaint.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // With the permissions granted, the add-photo tap opens the chooser dialog; Device.run(50)
        // lets it show before its item is tapped.
        complaint.findViewById(R.id.iv_photo_one_add).performClick();
        Device.run(50);
        click(dialog(), "相册中选择");
        File photo = new File(complaint.getCacheDir(), "key.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // The newest intent the app sent that nobody answered is the album pick; it is answered
        // with a file URI to the picture written above.
        Intent pick = Device.unanswered.get(Device.unanswered.size() - 1);
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked picture fills the first photo slot.
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.iv_photo_one).getVisibility());
        click(root(complaint), "提交");
        // With tag, text and photo, submitting shows "投诉已提交" and returns to the main screen.
        assertTrue(Device.until(() -> "投诉已提交".equals(toast()), 8000));
        assertEquals(main, Device.until(MainActivity.class, 5000));
    }

    /**
     * Depth-first search for the first EditText: returns v itself when it is one, else the first
     * one found among its children in order.
     */
    private static EditText edit(View v) {
        for (int i = 0; !(v instanceof EditText) && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return v instanceof EditText ? (EditText) v : null;
    }
}
