/*
 * Lets the user add a bank card by entering the cardholder name and card number. That pair is
 * posted with the stored token through addDriverBank_new, and the screen closes once the response
 * parses into a BankName. A separate phone field controls the send-code button. Typing recolors
 * the button as the number becomes valid or invalid, and tapping it validates the number and calls
 * bankSendCode, which on success starts a 60-second countdown on the same button. Every request
 * shows the loading indicator and dismisses it again in its callback.
 */
package com.ck.drivier.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.drivier.wallet.bean.BankName;
import com.ck.drivier.wallet.bean.SendCode;
import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.CountDownTimerUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.KeyboardUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.utils.VerificationUtils;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

/**
 * 添加银行账号
 */
public class AddAccountActivity extends BaseActivity {
    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.stey_one)
    LinearLayout steyOne;
    @BindView(R.id.stey_two)
    LinearLayout steyTwo;
    @BindView(R.id.tv_go)
    TextView tvgo;
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.et_card_num)
    ContentWithSpaceEditText etCardNum;
    @BindView(R.id.tv_cad_type)
    TextView tvCadType;
    @BindView(R.id.et_cad_phone)
    ContentWithSpaceEditText etCadPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Opens this screen from the given activity with a plain explicit intent, passing no extras.
     */
    public static void StartActivity(Activity context){
        context.startActivity(new Intent(context,AddAccountActivity.class));
    }

    @Override
    public void initViews() {
        commonTitle.setText("添加账号");
        commonRight.setText("取消");


        // The screen starts on the first step container, and the second step container is removed
        // from layout with GONE.
        steyOne.setVisibility(View.VISIBLE);
        steyTwo.setVisibility(View.GONE);
        tvgo.setText("同意协议并绑卡");


        etCadPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit. The button color is only a visual hint, because the click
            // handler checks the number again before anything is sent.
            @Override
            public void afterTextChanged(Editable s) {
                String iphone = s.toString();
                // An emptied field returns early, so the button keeps its last color; deleting
                // every digit of a valid number leaves it in the blue_login color.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (VerificationUtils.isMobile(iphone)) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.blue_login));
                } else {
                    tvSendCode.setTextColor(getResources().getColor(R.color.code));
                }
            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_account;
    }

    /**
     * The back arrow and the right-hand cancel text both call finshActivity, so both just leave
     * the screen.
     */
    @OnClick(R.id.common_back)
    public void onViewBackClicked() {
        finshActivity();
    }

    @OnClick(R.id.common_right)
    public void onViewRightClicked() {
        finshActivity();
    }

    /**
     * Taps on the step containers and on ll_content only hide the soft keyboard, so the user can
     * dismiss it by touching outside a field.
     */
    @OnClick(R.id.stey_one)
    public void onViewStypeOneClicked() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick(R.id.ll_content)
    public void onViewStypeContentClicked() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick(R.id.stey_two)
    public void onViewStypeTwoClicked() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    /**
     * The cardholder is checked before the card number, so when both are empty the only toast asks
     * for the cardholder.
     */
    @OnClick(R.id.tv_go)
    public void onViewClicked() {
        // The card number is read through getTextWithoutSpace and then trimmed, while the
        // cardholder name is only trimmed.
        String card = etCardNum.getTextWithoutSpace().trim();
        String Cardholder = etCardholder.getText().toString().trim();
        if (TextUtils.isEmpty(Cardholder)) {
            ToastUtil.show("请输入持卡人");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        // The loading indicator shown here is dismissed first thing in the callback, on success
        // and on failure alike.
        showLoading();
        NetWork.getInstance().addDriverBank_new(
                card,
                Cardholder,
                MmkvUtils.getTaken(),
                new ResponseCallBack() {
                    @Override
                    public void OnMessageResponse(int what, BaseResponse message) {
                        dismissLoading();
                        if (message.isSuccess()) {
                            BankName model = GsonTools.fromJson(message.getData(), BankName.class);
                            // The screen finishes only when the data parses into a non-null
                            // BankName; a successful response whose data does not parse leaves the
                            // screen open with no toast.
                            if (model != null) {
                                finshActivity();
                            }
                        } else {
                            // On failure the response goes to Utils.Logou and its message is shown
                            // as a toast, and the form stays filled in so the user can retry.
                            Utils.Logou(message);
                            ToastUtil.show(message.getMessage());
                        }
                    }
                }
        );
    }

    @OnClick(R.id.tv_xieyi1)
    public void onViewXieyiClicked() {
        ARouter.getInstance().build("/web/activity")
                .withString("title","用户使用协议")
                .withString("url","http://image.agreement-host.example/app/serviceagreement_xieyi.html")
                .navigation();
    }

    /**
     * An empty field and an invalid number each get their own toast. Only a number that passes
     * isMobile reaches sendCode, and it is passed as the trimmed text.
     */
    @OnClick(R.id.tv_send_code)
    public void onViewSendCodeClicked() {
        String phoneStr = etCadPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.show(getApplicationContext(), "请输入手机号");
            return;
        }
        if (VerificationUtils.isMobile(phoneStr)) {
            sendCode(phoneStr);
        } else {
            ToastUtil.show(getApplicationContext(), "请输入正确手机号");
        }
    }


    /**
     *发送手机验证码
     */
    private void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        // Inner spaces are stripped before sending, so a value such as "12 34" goes out as "1234".
        String phoneNumber = phone.replaceAll(" ", "");
        showLoading();
        NetWork.getInstance().bankSendCode(
                phoneNumber,
                MmkvUtils.getTaken(),
                new ResponseCallBack() {
                    @Override
                    public void OnMessageResponse(int what, BaseResponse message) {
                        dismissLoading();
                        if (message.isSuccess()) {
                            SendCode model = GsonTools.fromJson(message.getData(), SendCode.class);
                            // The countdown runs on tvSendCode for 60000 ms in 1000 ms ticks, and
                            // it starts only after the server reports success.
                            new CountDownTimerUtils(tvSendCode, 60000L, 1000L).start();
                        } else {
                            Utils.Logou(message);
                            ToastUtil.show(message.getMessage());
                        }
                    }
                }
        );
    }

}
