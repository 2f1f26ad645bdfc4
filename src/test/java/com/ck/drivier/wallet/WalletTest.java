/*
 * Tests the driver's wallet, withdrawal, bill list and bank card screens against the host backend,
 * and supplies helpers the feedback test also uses. startAs logs in and keeps the token in the
 * static token field, which api sends with every call, so card and withdraw need a login first.
 * Amounts go to the backend as yuan strings but come back in fen: the driver's 60000 fen balance
 * shows as 600.00. Taps wait for visible text, climb to a clickable view and force ButterKnife's
 * debounce flag open first.
 */
package com.ck.drivier.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ck.drivier.wallet.bean.WalletBean;
import com.ck.drivier.wallet.view.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.base.BaseApp;
import com.tool.component.utils.Utils;
import com.tool.module_main.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import host.Backend;
import host.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Set by startAs or by a test's own login, and sent by api; each new login replaces it.
     */
    public static String token;
    /**
     * The app shows ICBC with tail 0123 and ABC with tail 7890.
     */
    static final String ICBC = "6222021234567890123", ABC = "6228481234567890";

    /** Logs the driver in, gives him the cards (by number) and starts the app at the 我的 tab. */
    public static MainActivity start(String... cards) {
        Backend.reset();
        MainActivity main = startAs(Backend.DRIVER, cards);
        tap(main, "我的");
        return main;
    }

    /** Logs the account in, gives it the cards (by number) and starts the app. */
    public static MainActivity startAs(String account, String... cards) {
        token = Backend.login(account).getToken();
        // Cards are added through the API before launch, so the first screen load already includes
        // them.
        for (String card : cards) card(card);
        Device.launch();
        return Device.until(MainActivity.class, 8000);
    }

    static String card(String number) {
        // Adds the card for holder 赵刚; the returned id is what withdraw takes as bid.
        return api("POST", "/api/addDriverBanks", "{\"cardNum\":\"" + number + "\",\"cardholder\":\"赵刚\"}").optJSONObject("data").optString("id");
    }

    static void withdraw(String bid, String yuan) {
        // price is a yuan string such as "20.5", and bid is an id returned by card.
        api("POST", "/api/cashWithdrawal", "{\"price\":\"" + yuan + "\",\"bid\":\"" + bid + "\"}");
    }

    /** The row's view at the position, scrolled into sight. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets layout bind the row after scrolling; without this, findViewHolderForAdapterPosition
        // can return null.
        Device.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the refresh layout to come to rest, as a user's next pull does. */
    public static SmartRefreshLayout rest(SmartRefreshLayout refresh) {
        // Waits up to 3000 for RefreshState.None, then returns the same layout so the next load or
        // refresh can be chained.
        Device.until(() -> refresh.getState() == RefreshState.None, 3000);
        return refresh;
    }

    public static JSONObject api(String method, String path, String json) {
        try {
            return new JSONObject(Backend.call(method, Backend.HOST + path, json, token));
        } catch (org.json.JSONException e) {
            // A reply that is not valid JSON fails the test.
            throw new AssertionError(e);
        }
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the visible text. */
    public static void tap(View root, String text) {
        // Waits up to 10000 for the text to show, then climbs to its first clickable ancestor.
        Device.until(() -> find(root, text) != null, 10000);
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    public static void click(View v) {
        // ButterKnife's debounce re-enables clicks through a Handler made on the first test's main looper.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        Device.front();
    }

    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static View find(View view, String text) {
        // Unlike Ui.find, the root matches even when hidden, while a match found in a child is
        // returned only if isShown.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    public static List<String> texts(Activity activity) {
        return Device.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void walletShowsBalanceCardAndWithdrawalsAndLoadsMore() throws Exception {
        Backend.reset();
        token = Backend.login(Backend.DRIVER).getToken();
        String bid = card(ICBC);
        withdraw(bid, "20.5");
        // The stub pays out this first withdrawal before the other ten are made, so its row later
        // reads 提现成功.
        Backend.call("POST", "/stub/payout", "{\"account\":\"" + Backend.DRIVER + "\"}", null);
        for (int i = 0; i < 10; i++) withdraw(bid, "10");
        Device.launch();
        tap(Device.until(MainActivity.class, 8000), "我的");
        tap(Device.front(), "我的钱包");
        WalletActivity wallet = Device.until(WalletActivity.class, 5000);
        // 600.00 less 20.50 and ten withdrawals of 10.00 leaves 479.50.
        assertTrue(Device.until(() -> texts(wallet).contains("¥ 479.50"), 5000));
        assertTrue(texts(wallet).contains("您已绑定工商银行卡尾号0123"));
        RecyclerView list = wallet.findViewById(R.id.recyclerview);
        // The adapter holds one item more than the ten records on the first page.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        assertTrue(Device.until(() -> texts(wallet).contains("-10.00") && !texts(wallet).contains("暂无记录"), 3000));

        rest(wallet.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more adds the eleventh and oldest record, the paid 20.50 withdrawal, at position
        // 11.
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 1 + 11, 5000));
        List<String> last = Device.texts(row(list, 11));
        assertTrue(last.toString(), last.contains("提现成功") && last.contains("-20.50"));
    }

    @Test
    public void withdrawLeadsToTheCardsWithoutOneAndWithOneTakesTheAmountToTheChosenCard() throws Exception {
        tap(start(), "我的钱包");
        WalletActivity wallet = Device.until(WalletActivity.class, 5000);
        assertTrue(Device.until(() -> texts(wallet).contains("您未绑定任何银行信息"), 5000));
        tap(wallet, "提现");
        // With no card, 提现 opens a dialog that leads to the card list.
        tap(dialog(), "绑定收款账号");
        ReceiptWalletActivity cards = Device.until(ReceiptWalletActivity.class, 3000);
        // Cards are added through the API while the card list is open; going back makes the wallet
        // show the first one.
        card(ICBC);
        card(ABC);
        tap(cards, "返回");
        assertTrue(Device.until(() -> texts(wallet).contains("您已绑定工商银行卡尾号0123"), 5000));

        tap(wallet, "提现");
        CashMoneyActivity cash = Device.until(CashMoneyActivity.class, 3000);
        // The first card is chosen by default; 600.00 is the 60000 fen balance.
        assertTrue(texts(cash).containsAll(Arrays.asList("工商银行", "尾号:0123", "可用余额 600.00 元")));
        tap(cash, "更换");
        tap(Device.until(ReceiptWalletActivity.class, 3000), ABC);
        assertTrue(Device.until(() -> texts(cash).contains("尾号:7890"), 5000));
        tap(Device.front(), "返回");
        ((EditText) cash.findViewById(R.id.et_price)).setText("100");
        tap(Device.until(CashMoneyActivity.class, 3000), "提现");
        // 600.00 less the 100 typed leaves 500.00.
        assertTrue(Device.until(() -> Device.front() == wallet && texts(wallet).contains("¥ 500.00"), 5000));
        assertEquals("提现申请已提交", toast());
        assertTrue(Device.until(() -> texts(wallet).contains("-100.00"), 3000));
        JSONObject record = new JSONObject(api("GET", "/api/walletInfo?page=0&size=10", null).getJSONObject("data")
                .getString("withdrawalRecord")).getJSONArray("content").getJSONObject(0);
        // The record goes to the card picked through 更换 and holds 100 yuan as 10000 fen.
        assertEquals(ABC + " 10000", record.getString("bankNumber") + " " + record.getInt("withdrawalPrice"));
    }

    @Test
    public void billDetailsListIncomeAndWithdrawalsPageByPage() throws Exception {
        tap(start(), "我的钱包");
        String bid = card(ICBC);
        for (int i = 0; i < 10; i++) withdraw(bid, "10");
        tap(Device.until(WalletActivity.class, 5000), "账单明细");
        BillingDetailsActivity bills = Device.until(BillingDetailsActivity.class, 3000);
        RecyclerView list = bills.findViewById(R.id.recyclerview);
        // The ten withdrawals fill the whole first page of ten.
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 10 && texts(bills).contains("提现到工商银行(0123)"), 5000));
        assertTrue(texts(bills).contains("-10.00"));
        rest(bills.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 11, 5000));
        List<String> income = Device.texts(row(list, 10));
        // The next page holds the earlier income of +600.00 for 运费.
        assertTrue(income.toString(), income.contains("+600.00") && income.contains("运费"));
        rest(bills.findViewById(R.id.refreshLayout)).autoRefresh();
        // A refresh drops the list back to the first page of ten.
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 10, 5000));
    }

    @Test
    public void bankCardsMarkTheDefaultTakeAnotherAndDeleteBySwiping() throws Exception {
        tap(start(ICBC, ABC), "收款账号");
        ReceiptWalletActivity cards = Device.until(ReceiptWalletActivity.class, 5000);
        RecyclerView list = cards.findViewById(R.id.recyclerview);
        assertTrue(Device.until(() -> texts(cards).contains(ABC), 5000));
        // At the start the first card is the default.
        assertTrue(marked(list, 0) && !marked(list, 1));
        tap(cards, ABC);
        assertTrue(Device.until(() -> marked(list, 1) && !marked(list, 0), 5000));
        JSONArray mine = api("GET", "/api/driverBankList", null).getJSONArray("data");
        // Tapping the second card makes it the default: it gets status 1 and the first card gets
        // 0.
        assertEquals("0 1", mine.getJSONObject(0).getInt("status") + " " + mine.getJSONObject(1).getInt("status"));

        SwipeMenuLayout row = (SwipeMenuLayout) list.findViewHolderForAdapterPosition(0).itemView;
        int y = row.getHeight() / 2, x = row.getWidth() - 10;
        // The touch starts 10 px inside the right edge at mid height and drags 600 px left; a
        // scrollX above 0 shows the row's menu opened.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, x}, {MotionEvent.ACTION_MOVE, x - 40}, {MotionEvent.ACTION_MOVE, x - 600},
                {MotionEvent.ACTION_UP, x - 600}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], y, 0));
        }
        assertTrue(row.getScrollX() > 0);
        row.findViewById(R.id.tv_del).performClick();
        tap(dialog(), "确定");
        assertTrue(Device.until(() -> list.getAdapter().getItemCount() == 1 && !texts(cards).contains(ICBC), 5000));
        mine = api("GET", "/api/driverBankList", null).getJSONArray("data");
        // An int plus a string concatenates, so the expected text is "1" followed by ABC: one card
        // left, and it is ABC.
        assertEquals(1 + ABC, mine.length() + mine.getJSONObject(0).getString("bankNumber"));
    }

    static boolean marked(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row with no view holder counts as unmarked; a marked row is one whose iv_wallet_select
        // has a background.
        return row != null && row.itemView.findViewById(R.id.iv_wallet_select).getBackground() != null;
    }

    @Test
    public void addACardThatTheBackendNamesByItsNumber() throws Exception {
        tap(start(), "收款账号");
        ReceiptWalletActivity cards = Device.until(ReceiptWalletActivity.class, 5000);
        tap(cards, "添加");
        AddAccountActivity add = Device.until(AddAccountActivity.class, 3000);
        tap(add, "《用户使用协议》");
        Activity web = Device.front();
        // The agreement link opens a screen whose title extra is 用户使用协议; finishing it returns to
        // the add screen.
        assertEquals("用户使用协议", web.getIntent().getStringExtra("title"));
        web.finish();
        assertEquals(add, Device.front());
        ((EditText) add.findViewById(R.id.et_cardholder)).setText("赵刚");
        ((EditText) add.findViewById(R.id.et_card_num)).setText("6217 0012 3456 7890");
        tap(add, "同意协议并绑卡");
        assertTrue(Device.until(() -> Device.front() == cards && texts(cards).contains("建设银行"), 5000));
        JSONObject card = api("GET", "/api/driverBankList", null).getJSONArray("data").getJSONObject(0);
        // The spaces typed in the number are dropped, the only card comes back with status 1, and
        // the backend names it 建设银行.
        assertEquals("6217001234567890 1", card.getString("bankNumber") + " " + card.getInt("status"));
    }

    @Test
    public void withdrawalAmountsAreCheckedInYuanAgainstTheBalanceInFen() throws Exception {
        tap(start(ICBC), "我的钱包");
        WalletActivity wallet = Device.until(WalletActivity.class, 5000);
        assertTrue(Device.until(() -> texts(wallet).contains("您已绑定工商银行卡尾号0123"), 5000));
        tap(wallet, "提现");
        CashMoneyActivity cash = Device.until(CashMoneyActivity.class, 3000);
        EditText price = cash.findViewById(R.id.et_price);
        price.setText("0");
        price.append("5");
        // The price input refuses a digit after a lone leading 0, refuses a third decimal, and
        // refuses the whole "1.5" append after "12.3".
        assertEquals("0", price.getText().toString());
        price.setText("12.34");
        price.append("5");
        assertEquals("12.34", price.getText().toString());
        price.setText("12.3");
        price.append("1.5");
        assertEquals("12.3", price.getText().toString());
        // Empty input, 9.99 (below the 10 minimum) and 600.01 (above the 600.00 balance) each give
        // their message when sent as the editor's GO action.
        String[][] cases = {{"", "请输入提现金额"}, {"9.99", "请输入大于10元的金额"}, {"600.01", "请输入正确金额"}};
        for (String[] c : cases) {
            price.setText(c[0]);
            price.onEditorAction(EditorInfo.IME_ACTION_GO);
            assertEquals(c[1], toast());
        }
        assertEquals(60000, api("GET", "/api/walletInfo?page=0&size=10", null).getJSONObject("data").getInt("money"));
        price.setText("600");
        click(cash.findViewById(R.id.tv_tixian));
        assertTrue(Device.until(() -> Device.front() == wallet && texts(wallet).contains("¥ 0.00"), 5000));
        // fenToYuan keeps two decimals and the sign: 60000 gives 600.00, 5 gives 0.05, -1050 gives
        // -10.50.
        assertEquals("600.00 0.05 -10.50", Utils.fenToYuan(60000) + " " + Utils.fenToYuan(5) + " " + Utils.fenToYuan(-1050));
    }

    @Test
    public void withdrawBeforeTheWalletHasLoadedStaysOnTheWallet() throws Exception {
        MainActivity main = start();
        // With the network off the wallet's data never loads, and 提现 must then leave the wallet in
        // front.
        BaseApp.getInstance().setNetworkAvailable(false);
        tap(main, "我的钱包");
        WalletActivity wallet = Device.until(WalletActivity.class, 5000);
        tap(wallet, "提现");
        assertEquals(wallet, Device.front());
    }

    @Test
    public void withdrawScreenWithoutACardAsksForOneAndTakesTheCardChosenThen() throws Exception {
        tap(start(), "我的钱包");
        WalletActivity wallet = Device.until(WalletActivity.class, 5000);
        // A bean holding only the money and no card is used to open CashMoneyActivity directly.
        WalletBean bean = wallet.json2data("{\"money\":60000}");
        CashMoneyActivity.StartActivity(wallet, bean);
        CashMoneyActivity cash = Device.until(CashMoneyActivity.class, 3000);
        ((EditText) cash.findViewById(R.id.et_price)).setText("100");
        click(cash.findViewById(R.id.tv_tixian));
        // Without a card the amount is refused; a card added afterwards can be picked through 更换.
        assertEquals("请绑定银行信息再去提现。", toast());
        card(ICBC);
        tap(cash, "更换");
        tap(Device.until(ReceiptWalletActivity.class, 3000), ICBC);
        assertTrue(Device.until(() -> texts(cash).contains("尾号:0123"), 5000));
    }

    @Test
    public void cardAndSmsCodeChecksAndTheBackendsRefusals() throws Exception {
        tap(start(ICBC), "收款账号");
        tap(Device.until(ReceiptWalletActivity.class, 5000), "添加");
        AddAccountActivity add = Device.until(AddAccountActivity.class, 3000);
        EditText holder = add.findViewById(R.id.et_cardholder), number = add.findViewById(R.id.et_card_num);
        // Each case is holder, number and expected toast; an unknown number is refused, and ICBC,
        // added by start, is already bound.
        String[][] cases = {{"", "", "请输入持卡人"}, {"赵刚", "", "请输入银行卡号"}, {"赵刚", "1234567890123456", "无法识别该银行卡"},
                {"赵刚", ICBC, "该银行卡已绑定"}};
        for (String[] c : cases) {
            holder.setText(c[0]);
            number.setText(c[1]);
            click(add.findViewById(R.id.tv_go));
            assertTrue(c[2], Device.until(() -> c[2].equals(toast()), 5000));
        }
        assertEquals(add, Device.front());
        // None of the refused cases added a card, so only ICBC remains.
        assertEquals(1, api("GET", "/api/driverBankList", null).getJSONArray("data").length());

        TextView send = add.findViewById(R.id.tv_send_code);
        EditText phone = add.findViewById(R.id.et_cad_phone);
        for (String[] c : new String[][]{{"", "请输入手机号"}, {"1380000", "请输入正确手机号"}}) {
            phone.setText(c[0]);
            click(send);
            assertEquals(c[1], toast());
        }
        phone.setText("13900000009");
        click(send);
        // A valid phone number starts a countdown ending in 秒, makes the button unclickable, and
        // leaves a code on the backend for that phone.
        assertTrue(Device.until(() -> send.getText().toString().endsWith("秒"), 5000));
        assertTrue(!send.isClickable() && Backend.code("13900000009") != null);
    }
}
