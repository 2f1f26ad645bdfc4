/*
 * Lets the driver withdraw money from the wallet to a bank card. The balance comes from the
 * WalletBean passed in by StartActivity, and the receiving card comes from that bean's JSON bank
 * info. The card is replaced whenever a status-3 MessageBean arrives on the RxBus, which
 * ReceiptWalletActivity posts after a new default card is set. tiGO checks the typed amount
 * against the balance and the chosen card, then sends the withdrawal request and closes the screen
 * on success. The RxBus subscription made in initViews is released in onDestroy.
 */
package com.ck.drivier.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.drivier.wallet.bean.ReceipWallet;
import com.ck.drivier.wallet.bean.WalletBean;
import com.ck.drivier.wallet.utils.CashierInputFilter;
import com.tool.component.activity.BaseActivity;
import com.tool.component.model.MessageBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.KeyboardUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import io.reactivex.Observable;

public class CashMoneyActivity extends BaseActivity {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.bank_head)
    ImageView bankImage;
    //银行名称
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    //银行卡号
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Subscription to RxBus under the empty tag; kept so onDestroy can unregister the same
     * observable.
     */
    private Observable<MessageBean> observable;
    /**
     * Receiving account currently shown; stays null until setData gets a non-null value, and tiGO
     * refuses to withdraw while it is null. Its id is what the withdrawal request sends.
     */
    ReceipWallet wallet;
    /**
     * Wallet data from the launching intent; its money value is in fen, since setData shows it
     * through Utils.fenToYuan and tiGO compares it with the amount times 100.
     */
    private WalletBean walletBean;

    /**
     * The WalletBean goes in as a Serializable extra under "bean"; initViews reads it back with
     * the same key, so both sides must change together.
     */
    public static void StartActivity(Activity activity, WalletBean  walletBean) {
        Intent intent = new Intent(activity, CashMoneyActivity.class);
        intent.putExtra("bean",walletBean);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        commonTitle.setText("钱包提现");
        // With the back icon hidden, the "取消" text on the right (onViewClicked) is the on-screen
        // way out.
        commonBack.setVisibility(View.INVISIBLE);//不显示返回键
        commonRight.setText("取消");
        walletBean = (WalletBean) getIntent().getSerializableExtra("bean");

        // Preselects the card from the wallet's stored bank info when there is some; otherwise the
        // card area stays unset until a bus event arrives.
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getBankInfo())) {
            setData(GsonTools.fromJson(walletBean.getBankInfo(),ReceipWallet.class));
        }
        //定义过滤器
        InputFilter[] filters = {new CashierInputFilter()};
        et_price.setFilters(filters);

        // Returning true consumes every editor action, not only GO, so the keyboard's default
        // handling for other actions is skipped; only GO starts a withdrawal.
        et_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_GO){
                    tiGO();
                }
                return true;
            }
        });
        //订阅接收
        observable = RxBus.get().register("", MessageBean.class);
        // Status 3 carries the JSON of the account chosen in ReceiptWalletActivity.defaultBank, so
        // returning from that screen shows the new card. An empty message is ignored.
        observable.subscribe(messageEvents -> {
            if (messageEvents.getStatus() == 3) {
                String message = messageEvents.getMessage();
                if (!TextUtils.isEmpty(message)){
                    setData(GsonTools.fromJson(message,ReceipWallet.class));
                }
            }
        });
    }
    //提现
    public void tiGO(){
        String price = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("请输入提现金额");
            return;
        }
        Long money = walletBean.getMoney();
        Double amount = Double.valueOf(price);
        // Only the integer part is compared, so "9.99" becomes 9 and is rejected, while "10" and
        // "10.5" pass.
        int wholeYuan = amount.intValue();
        if (wholeYuan < 10){
            ToastUtil.show("请输入大于10元的金额");
            return;
        }
        // Converts yuan to fen for the balance check; for example, "12.5" becomes 1250.0, and with
        // a balance of 1000 fen the check fails and "请输入正确金额" is shown.
        double fen = Double.parseDouble(price)*100;//转为分

        if (money < fen) {
            ToastUtil.show("请输入正确金额");
            return;
        }
        if (wallet == null) {
            ToastUtil.show("请绑定银行信息再去提现。");
            return;
        }
        showLoading();
        // The amount goes to the server as the typed yuan string, not in fen. The callback always
        // hides the loading dialog and shows the server message, and the screen closes only on
        // success.
        NetWork.getInstance().cashWithdrawal(price, MmkvUtils.getTaken(), String.valueOf(wallet.getId()), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int Method, BaseResponse baseResponse) {
                dismissLoading();
                ToastUtil.show(baseResponse.getMessage());
                if (baseResponse.isSuccess()) {
                    finshActivity();
                }
                Utils.Logou(baseResponse);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_money;
    }


    @OnClick(R.id.common_right)
    public void onViewClicked() {
        finshActivity();
    }

    @OnClick(R.id.ll_content)
    public void onViewContentClicked() {
        KeyboardUtils.hideSoftInput(getActivity());

    }

    @OnClick(R.id.ll_change_yh)
    public void onViewYhClicked() {
        ReceiptWalletActivity.StartActivity(getActivity());
    }

    @OnClick(R.id.tv_tixian)
    public void onViewTxClicked() {
        tiGO();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, RxBus would keep delivering events to a destroyed activity.
        if (observable != null) {//解绑订阅
            RxBus.get().unregister("", observable);
        }
    }

    /**
     * Stores the account and fills the card views; a null account leaves the previous card in
     * place.
     */
    public void setData(ReceipWallet data) {
        if (data == null) {
            return;
        }
        wallet = data;
        //专户图片
        GlideUtils.loadImageView(getActivity(), bankImage, "http://image.test.wallet.example/bankImg/" + data.getBankName() + ".jpg", R.mipmap.bank_demo);
        tvBankName.setText(data.getBankName());
        String bankNumber = data.getBankNumber();
        // Numbers longer than 7 characters are cut to their last 4, so "6222021234567890" shows
        // "尾号:7890"; shorter numbers are shown in full.
        if (bankNumber.length() > 7) {
            bankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
        }
        tvBankNumber.setText("尾号:" +bankNumber);

        // The balance shown always comes from walletBean, not from the account passed in.
        tvMoney.setText("可用余额 " + Utils.fenToYuan(walletBean.getMoney()) + " 元");
    }
}
