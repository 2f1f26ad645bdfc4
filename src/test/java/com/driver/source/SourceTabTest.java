/*
 * Drives the offer tab end to end under Robolectric against a stubbed backend. Static helpers find
 * views by their exact visible text, click them, wait on conditions through Device, and call the
 * backend's HTTP API directly to arrange or check server state. Every test but the take-dialog one
 * calls Backend.reset() first, so each sees the same seeded offers. It then logs an account in
 * with start() and waits in settle() until the list is idle before touching it.
 * DataBottomPopupTest reuses click, and this class reuses its tap for the date filter.
 */
package com.driver.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.source.custom.DataBottomPopupTest;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseWebActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.model.MessageBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.module_main.activity.MainActivity;
import com.tool.module_me.EditInfoActivity;

import host.Backend;
import host.Device;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 货源 tab: offer list, filters, detail, taking an offer, share and the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SourceTabTest {

    /**
     * Depth-first search for the first visible TextView whose whole text equals the given text. A
     * hidden view skips its entire subtree, and a partial match never counts. The loop condition
     * rechecks instanceof, so a leaf view simply ends the search there.
     */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Clicks what a user taps to hit the text (its nearest ancestor that takes clicks), then lets a frame pass. */
    public static void click(View root, String text) {
        View v = find(root, text);
        // The failure message lists every text under the root, so a mistyped label can be spotted
        // from the test output.
        if (v == null) throw new AssertionError("no " + text + " in " + Device.texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Device.run(50);
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Reads the most recently created dialog, so after one closes this still returns it until
     * another dialog is shown.
     */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Gives null before any toast, otherwise every text of the toast's view joined with no
     * separator; a one-line toast yields exactly its message.
     */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : String.join("", Device.texts(t.getView()));
    }

    /**
     * The account is logged in at the backend before the app launches, then MainActivity is
     * awaited for up to 8000 ms and returned.
     */
    public static MainActivity start(String account) {
        Backend.login(account);
        Device.launch();
        return Device.until(MainActivity.class, 8000);
    }

    /**
     * Grants both location permissions to the application's shadow; the take tests call this
     * before pressing the take button.
     */
    public static void grantLocation(Activity a) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The path is appended to Backend.HOST; callers pass null json for GETs and a null token for
     * unauthenticated calls such as register.
     */
    public static String api(String method, String path, String json, String token) {
        return Backend.call(method, Backend.HOST + path, json, token);
    }

    /** The orders of the user of the token in the state of the type (1 to do, 2 in transit, 3 done). */
    public static JSONArray list(String token, int type) throws Exception {
        // Reads data.content of the first page, with ten orders per page, of the driver order list
        // for the given type.
        return new JSONObject(api("GET", "/api/driverOrderList?page=0&size=10&type=" + type, null, token))
                .getJSONObject("data").getJSONArray("content");
    }

    /** Takes the offer at the index of the first page's plain offers for the user of the token; its id. */
    public static String take(String token, int index) throws Exception {
        // Only data.allOrder.content is indexed, so an index past that page's plain offers throws
        // JSONException.
        String id = new JSONObject(api("GET", "/api/order?page=0&size=10", null, token)).getJSONObject("data")
                .getJSONObject("allOrder").getJSONArray("content").getJSONObject(index).getString("id");
        // The id is spliced in unquoted, so a numeric id goes out as a JSON number.
        api("POST", "/api/orderTaking", "{\"orderId\":" + id + "}", token);
        return id;
    }

    /** Runs until the list stopped refreshing and shows the text. */
    public static void settle(Activity a, String text) {
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Both conditions must hold within 10000 ms: the idle state alone could pass before the
        // first load begins, and the text alone could pass while a refresh is still replacing
        // rows.
        assertTrue(Device.until(() -> refresh.getState() == RefreshState.None && find(root(a), text) != null, 10000));
    }

    private static int rows(Activity a) {
        // The count includes the header row, as the 1 + 2 + 10 sums in the tests show.
        return a.<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount();
    }

    /**
     * Opens a filter by tapping its label and types into et_content. With no pick it submits
     * through the keyboard's search action; otherwise it waits up to 5000 ms for a suggestion
     * showing pick and taps it.
     */
    private static void search(MainActivity main, String label, String typed, String pick) {
        click(root(main), label);
        EditText et = main.findViewById(R.id.et_content);
        et.setText(typed);
        if (pick == null) et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        else {
            assertTrue(Device.until(() -> find(root(main), pick) != null, 5000));
            click(root(main), pick);
        }
    }

    /** The driver's settled offer list with ten more plain offers than the seed: 14 plain, 2 recommended. */
    private static MainActivity moreOffers() {
        // The stub adds ten plain offers to the seed of four plain and two recommended, so the
        // list needs a second page.
        Backend.reset();
        Backend.call("POST", "/stub/offers", "{\"count\":10}", null);
        MainActivity main = start(Backend.DRIVER);
        settle(main, "全部货源");
        return main;
    }

    @Test
    public void listShowsHeaderRecommendedThenTheRestAndPagesOn() {
        MainActivity main = moreOffers();
        List<String> texts = Device.texts(main.findViewById(R.id.recyclerview));
        assertEquals("全部货源", texts.get(0));
        // Recommended offers come first, and the "推荐" label is the text just before the first
        // recommended offer.
        assertTrue(texts.indexOf("杭州市西湖区") < texts.indexOf("广州市天河区"));
        assertEquals("推荐", texts.get(texts.indexOf("杭州市西湖区") - 1));
        // One header, two recommended, and the first page of ten of the fourteen plain offers.
        assertEquals(1 + 2 + 10, rows(main));
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading more appends the remaining four plain offers: 1 + 2 + 14 = 17 rows.
        assertTrue(Device.until(() -> rows(main) == 1 + 2 + 14 && refresh.getState() == RefreshState.None, 8000));
        refresh.autoRefresh();
        // A refresh reloads only the first page, so the list drops back to 1 + 2 + 10 = 13 rows.
        assertTrue(Device.until(() -> rows(main) == 13, 8000));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndALeftTabNoLongerReloads() {
        MainActivity main = moreOffers();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // With the network switched off, this load-more fails, and waiting for the None state
        // confirms the attempt has ended.
        BaseApp.getInstance().setNetworkAvailable(false);
        refresh.autoLoadMore();
        assertTrue(Device.until(() -> refresh.getState() == RefreshState.None, 8000));
        BaseApp.getInstance().setNetworkAvailable(true);
        refresh.autoLoadMore();
        // Reaching all fourteen plain offers shows that the failed page was requested again.
        assertTrue(Device.until(() -> rows(main) == 1 + 2 + 14, 8000));
        main.finish();
        Device.front();
        // The screen is already finished, so posting MessageBean(7) on the bus and running for
        // 1000 ms must not throw; the test asserts nothing after it.
        RxBus.get().post("", new MessageBean(7));
        Device.run(1000);
    }

    @Test
    public void filtersNarrowTheListAndClosingClearsThem() {
        Backend.reset();
        MainActivity main = start(Backend.DRIVER);
        settle(main, "全部货源");
        search(main, "出发地", "杭州", "杭州市");
        // Seven rows is the unfiltered seed (1 header, 2 recommended, 4 plain); picking the 杭州市
        // suggestion narrows it to two rows that include the 杭州市西湖区 offer.
        assertTrue(Device.until(() -> rows(main) == 2 && find(root(main), "杭州市西湖区") != null, 5000));
        click(root(main), "出发地");
        // Cancelling an open filter clears it, which brings the list back to all seven rows.
        click(root(main), "取消");
        assertTrue(Device.until(() -> rows(main) == 7, 5000));
        search(main, "目的地", "深圳", "深圳市");
        assertTrue(Device.until(() -> rows(main) == 2 && find(root(main), "广州市天河区") != null, 5000));
        click(root(main), "目的地");
        click(root(main), "取消");
        // The count filter has no suggestion list, so a null pick submits the typed number through
        // the keyboard search action.
        search(main, "数量", "3", null);
        assertTrue(Device.until(() -> rows(main) == 3 && find(root(main), "武汉市江汉区") != null, 5000));
        search(main, "数量", "9", null);
        // When no offer matches, only one row remains, and it shows the no-more-offers text.
        assertTrue(Device.until(() -> rows(main) == 1 && find(root(main), "没有更多货源了") != null, 5000));
        click(root(main), "数量");
        click(root(main), "取消");
        assertTrue(Device.until(() -> rows(main) == 7, 5000));

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        click(root(main), "发车日期");
        // Index 1 is used when adding two days crossed into the next month: on the 30th of a
        // 31-day month, the day becomes the 1st, so the next month's grid is tapped.
        int month = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? 0 : 1;
        DataBottomPopupTest.tap(root(main), month, day.get(Calendar.DAY_OF_MONTH));
        click(root(main), "确定");
        assertTrue(Device.until(() -> rows(main) == 2 && find(root(main), "广州市天河区") != null, 5000));
        click(root(main), "发车日期");
        // Clearing the date range removes the date filter, so all seven rows return.
        click(root(main), "清空");
        assertTrue(Device.until(() -> rows(main) == 7, 5000));
    }

    private static SourceDetailsActivity openDetail(String account, String row) {
        MainActivity main = start(account);
        settle(main, row);
        click(root(main), row);
        SourceDetailsActivity detail = Device.until(SourceDetailsActivity.class, 5000);
        // The detail fills in after its own request; waiting on a car's plate line makes sure the
        // offer and its cars are shown before callers assert.
        assertTrue(Device.until(() -> find(root(detail), "车架号/车牌号：LSVAU2180N2100004") != null, 5000));
        return detail;
    }

    @Test
    public void detailShowsTheOfferAndItsCars() {
        Backend.reset();
        SourceDetailsActivity detail = openDetail(Backend.DRIVER, "广州市天河区");
        List<String> texts = Device.texts(root(detail));
        // containsAll ignores order and extra texts, and the message prints everything shown when
        // the check fails.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("出发地：广州市天河区", "目的地：深圳市南山区",
                "数量： 1 辆", "总价：800.00元", "SUV", "大型")));
    }

    @Test
    public void takingAnOfferMakesItTheDriversOrder() throws Exception {
        Backend.reset();
        SourceDetailsActivity detail = openDetail(Backend.DRIVER, "广州市天河区");
        grantLocation(detail);
        detail.findViewById(R.id.tv_sure).performClick();
        // The take button first asks for confirmation in a dialog; only "确定" goes on to take the
        // offer.
        click(dialog(), "确定");
        MainActivity main = Device.until(MainActivity.class, 5000);
        assertEquals("接车完成，请到订单里面查看", toast());
        // The taken offer leaves the list, so the seven seed rows become six and its departure
        // text is gone.
        assertTrue(Device.until(() -> rows(main) == 6 && find(root(main), "广州市天河区") == null, 5000));
        // Checks at the backend, using the token from MmkvUtils.getTaken(), that the first of the
        // driver's to-do orders (type 1) is this offer.
        assertEquals("广州市天河区", list(MmkvUtils.getTaken(), 1).getJSONObject(0).getString("placeDeparture"));
        click(root(main), "订单");
        assertTrue(Device.until(() -> find(root(main), "接车") != null && find(root(main), "广州市天河区") != null, 8000));
    }

    @Test
    public void anOfferIsTakenOnlyWithTheAgreement() {
        Backend.reset();
        SourceDetailsActivity detail = openDetail(Backend.DRIVER, "广州市天河区");
        grantLocation(detail);
        // The take test needs no tap on the agreement, so it starts accepted; this tap unticks it.
        click(root(detail), "我已阅读并同意");
        detail.findViewById(R.id.tv_sure).performClick();
        Device.run(300);
        assertEquals("请先阅读并同意《运车合同》", toast());
        // Without the agreement, the detail screen stays in front.
        assertEquals(detail, Device.front());
    }

    @Test
    public void eachTakeDialogTakesItsOwnOfferOnlyWithTheAgreement() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> taken = new ArrayList<>();
        JieOrdersDialog first = new JieOrdersDialog.Builder(a).setOnViewOnclck((d, id) -> taken.add(id))
                .setBean(GsonTools.fromJson("{\"id\":1,\"placeDeparture\":\"杭州市\"}", SourceOrderBean.class)).build();
        // This second dialog is never shown; if builders shared state, the first dialog would show
        // 广州市 or record -2.
        new JieOrdersDialog.Builder(a).setOnViewOnclck((d, id) -> taken.add(-id))
                .setBean(GsonTools.fromJson("{\"id\":2,\"placeDeparture\":\"广州市\"}", SourceOrderBean.class)).build();
        first.show();
        assertNotNull(find(first.getWindow().getDecorView(), "出发地：杭州市"));
        // The first click unticks the agreement that starts ticked, so the take press is refused;
        // the second click ticks it again, and exactly one take with id 1 is recorded.
        first.findViewById(R.id.cb_tex).performClick();
        first.findViewById(R.id.tigs_left).performClick();
        assertEquals("请先阅读并同意《运车合同》", toast());
        first.findViewById(R.id.cb_tex).performClick();
        first.findViewById(R.id.tigs_left).performClick();
        assertEquals(java.util.Arrays.asList(1), taken);
    }

    @Test
    public void takingFailsForAnIncompleteProfileThenForAnOfferAlreadyTaken() throws Exception {
        Backend.reset();
        // A freshly registered account has no profile or vehicle details, so taking an offer must
        // be refused with the completion prompt.
        api("POST", "/api/user/register", "{\"username\":\"13800000009\",\"password\":\"123456\"}", null);
        SourceDetailsActivity detail = openDetail("13800000009", "广州市天河区");
        grantLocation(detail);
        detail.findViewById(R.id.tv_sure).performClick();
        click(dialog(), "确定");
        assertTrue(Device.until(() -> find(dialog(), "请到我的完善个人信息和车辆信息") != null, 5000));
        click(dialog(), "补全信息");
        Device.until(EditInfoActivity.class, 5000);
        // Device.run returns the activity in front; finishing the editor must land back on the
        // detail screen.
        Device.run(2000).finish();
        assertEquals(detail, Device.run(300));

        String mine = MmkvUtils.getTaken();
        // The captain's login and take run between saving and restoring the token in MmkvUtils, so
        // the screen keeps acting as the new account. The captain takes plain offer 0, so the new
        // account's attempt finds it already taken.
        take(Backend.login(Backend.CAPTAIN).getToken(), 0);
        MmkvUtils.setTaken(mine);
        detail.findViewById(R.id.tv_sure).performClick();
        click(dialog(), "确定");
        assertTrue(Device.until(() -> "其他司机已接单".equals(toast()), 5000));
        assertEquals(detail, Device.front());
    }

    @Test
    public void shareSaysWeChatIsMissingAndTheAgreementOpens() {
        Backend.reset();
        SourceDetailsActivity detail = openDetail(Backend.CAPTAIN, "广州市天河区");
        // Uses the captain account; the share dialog offers friends and moments options.
        click(root(detail), "分享");
        assertNotNull(find(dialog(), "朋友圈"));
        click(dialog(), "微信好友");
        // The test device has no share target app installed, so tapping the friends option ends in
        // this toast.
        assertEquals("请先安装微信在分享", toast());
        click(root(detail), "《运车合同》");
        BaseWebActivity web = Device.until(BaseWebActivity.class, 5000);
        assertNotNull(find(root(web), "运车合同"));
    }
}

