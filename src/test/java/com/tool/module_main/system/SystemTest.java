/*
 * Covers the system message list, the message detail and fleet invitations against the stub
 * backend, using WalletTest's helpers for start-up, taps and API calls. Messages are produced on
 * the backend side: audit stubs add captain messages, and a captain's account lookup invites the
 * driver. Tests check what the screens show, such as read text and colour, the empty state and
 * pages of 10. They also check what the backend then records: readStatus, the unread count and the
 * user's type.
 */
package com.tool.module_main.system;

import static com.ck.drivier.wallet.WalletTest.api;
import static com.ck.drivier.wallet.WalletTest.click;
import static com.ck.drivier.wallet.WalletTest.dialog;
import static com.ck.drivier.wallet.WalletTest.rest;
import static com.ck.drivier.wallet.WalletTest.row;
import static com.ck.drivier.wallet.WalletTest.startAs;
import static com.ck.drivier.wallet.WalletTest.tap;
import static com.ck.drivier.wallet.WalletTest.texts;
import static com.ck.drivier.wallet.WalletTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ck.drivier.wallet.WalletTest;
import com.tool.component.utils.TimerUitls;
import com.tool.module_main.R;
import com.tool.module_main.activity.MainActivity;

import host.Backend;
import host.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemTest {

    static JSONArray messages() throws Exception {
        // Reads page 0, size 10, with whatever token WalletTest.token currently holds.
        return api("GET", "/api/messageList?page=0&size=10", null).getJSONObject("data").getJSONArray("content");
    }

    static int unread() throws Exception {
        // Reads the messageNumber field of driverInfo as the unread count.
        return api("GET", "/api/driverInfo", null).getInt("messageNumber");
    }

    /** The captain looks the driver up, which sends the driver an invitation; the stored session stays the driver's. */
    static void invite() {
        Backend.call("GET", Backend.HOST + "/api/queryDriverAccount?account=" + Backend.DRIVER, null, Backend.login(Backend.CAPTAIN).getToken());
        // The captain's login replaces the shared token, so the driver's token is fetched again
        // for later api calls.
        WalletTest.token = Backend.login(Backend.DRIVER).getToken();
    }

    static int color(View row, int colorId) {
        // The result is 0 exactly when tv_read's text colour equals the resource colour, so
        // asserting 0 checks the colour.
        return row.getResources().getColor(colorId) - ((TextView) row.findViewById(R.id.tv_read)).getCurrentTextColor();
    }

    @Test
    public void captainsMessagesListUnreadInRedReadInGreyAndPageByPage() throws Exception {
        Backend.reset();
        // Eleven audit events give one message more than a page of 10. Loading more then adds a
        // single row, and refreshing drops back to 10.
        for (int i = 0; i < 11; i++) Backend.call("POST", "/stub/audit", "{\"account\":\"" + Backend.CAPTAIN + "\",\"auditStatus\":1}", null);
        MainActivity main = startAs(Backend.CAPTAIN);
        JSONObject newest = messages().getJSONObject(0);
        // Opening the second message's detail through the API marks it read. Row 1 then shows 已读
        // in grey while row 0 stays 未读 in red.
        api("GET", "/api/messageDetail?id=" + messages().getJSONObject(1).getLong("id"), null);
        tap(main, "车队");
        tap(main, "系统消息");
        SystemActivity system = Device.until(SystemActivity.class, 3000);
        RecyclerView list = system.findViewById(R.id.recyclerview);
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 10, 5000));
        List<String> first = Device.texts(row(list, 0));
        assertEquals(first.toString(), List.of("车队长申请", "未读", "您的车队长申请已通过审核",
                TimerUitls.getDateToStrings(newest.getLong("insertTime"))), first);
        assertEquals(0, color(row(list, 0), R.color.red));
        assertEquals("已读", ((TextView) row(list, 1).findViewById(R.id.tv_read)).getText().toString());
        assertEquals(0, color(row(list, 1), R.color.txt_color_6));

        SmartRefreshLayout refresh = system.findViewById(R.id.refreshLayout);
        rest(refresh).autoLoadMore();
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 11, 5000));
        rest(refresh).autoRefresh();
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 10, 5000));
    }

    @Test
    public void aNoticeOpensItsDetailAndIsReadThen() throws Exception {
        Backend.reset();
        MainActivity main = startAs(Backend.FLEET_DRIVER);
        JSONObject notice = messages().getJSONObject(0);
        String text = notice.getString("message");
        // The fleet driver starts with one unread notice. Opening its detail must bring the count
        // to 0.
        assertEquals(1, unread());
        tap(main, "系统消息");
        SystemActivity system = Device.until(SystemActivity.class, 3000);
        tap(system, "新的派单");
        SystemDetailsActivity detail = Device.until(SystemDetailsActivity.class, 3000);
        assertTrue(Device.until(() -> texts(detail).contains(text), 5000));
        // The detail formats the time with getNextDayToString, not with the list's formatter.
        assertTrue(texts(detail).containsAll(List.of("新的派单", TimerUitls.getNextDayToString(notice.getLong("insertTime")))));
        assertEquals(0, unread());
        click(detail.findViewById(R.id.common_back));
        // Going back must show the list again with the notice now read.
        assertTrue(Device.until(() -> Device.front() == system && texts(system).contains("已读"), 3000));
    }

    @Test
    public void anInvitationIsAcceptedIntoTheCaptainsFleetAndAsksForANewLogin() throws Exception {
        Backend.reset();
        // The invitation is created before start-up so the list already contains it.
        invite();
        MainActivity main = startAs(Backend.DRIVER);
        tap(main, "我的");
        tap(main, "系统消息");
        SystemActivity system = Device.until(SystemActivity.class, 3000);
        tap(system, "车队邀请");
        SystemAddDriverActivity open = Device.until(SystemAddDriverActivity.class, 3000);
        assertTrue(Device.until(() -> texts(open).containsAll(List.of("李强", "车队长李强邀请您加入他的车队", "拒绝", "同意")), 5000));
        // An unanswered invitation shows accept and refuse buttons and no 已处理 label.
        assertFalse(texts(open).contains("已处理"));
        tap(open, "同意");
        assertTrue(Device.until(() -> Device.front() == system, 5000));
        assertEquals("已加入车队", toast());
        assertTrue(Device.texts(dialog()).contains("账号已通过，请重新登录"));
        // Accepting returns to the list, shows a toast and asks for a new login. The backend then
        // reports type 3.
        assertEquals("3", api("GET", "/api/driverInfo", null).getJSONObject("data").getString("type"));

        tap(system, "车队邀请");
        SystemAddDriverActivity again = Device.until(SystemAddDriverActivity.class, 3000);
        // Reopening a handled invitation shows 已处理 and neither button.
        assertTrue(Device.until(() -> texts(again).contains("已处理"), 5000));
        assertFalse(texts(again).contains("同意") || texts(again).contains("拒绝"));
    }

    @Test
    public void anEmptyListThenAnInvitationReadEarlierIsRefusedWithoutANewLogin() throws Exception {
        Backend.reset();
        MainActivity main = startAs(Backend.DRIVER);
        tap(main, "我的");
        tap(main, "系统消息");
        SystemActivity system = Device.until(SystemActivity.class, 3000);
        // A driver with no messages sees the empty placeholder. An invitation sent afterwards only
        // appears after a refresh.
        assertTrue(Device.until(() -> texts(system).contains("暂无数据"), 5000));

        invite();
        rest(system.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(Device.until(() -> texts(system).containsAll(List.of("车队邀请", "未读")), 5000));
        tap(system, "车队邀请");
        SystemAddDriverActivity open = Device.until(SystemAddDriverActivity.class, 3000);
        assertTrue(Device.until(() -> texts(open).contains("李强"), 5000));
        // Leaving with back without answering still marks the invitation read, with readStatus 1
        // on the backend.
        click(open.findViewById(R.id.common_back));
        assertTrue(Device.until(() -> Device.front() == system && texts(system).contains("已读"), 3000));
        assertEquals(1, messages().getJSONObject(0).getInt("readStatus"));

        tap(system, "车队邀请");
        SystemAddDriverActivity again = Device.until(SystemAddDriverActivity.class, 3000);
        assertTrue(Device.until(() -> texts(again).contains("李强"), 5000));
        tap(again, "拒绝");
        assertTrue(Device.until(() -> Device.front() == system, 5000));
        assertEquals("已拒绝邀请", toast());
        // Refusing must not raise the re-login prompt in any shown dialog, and the backend type
        // stays 1.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(Device.texts(d.getWindow().getDecorView()).contains("账号已通过，请重新登录"));
        }
        assertEquals("1", api("GET", "/api/driverInfo", null).getJSONObject("data").getString("type"));
    }
}
