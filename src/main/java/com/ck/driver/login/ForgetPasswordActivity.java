/*
 * Forgot-password screen. It checks that a mobile number has been entered, then starts a 60-second
 * countdown on the send-code view, and it offers navigation back or to the login route. The timer
 * is kept in a field so onDestroy can cancel it. Network connect and disconnect callbacks update
 * BaseApp's availability flag.
 */
package com.ck.driver.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.driver.R;
import com.ck.driver.R2;
import com.tool.component.activity.BaseActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.utils.CountDownTimerUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.net.network.TANetWorkUtil;

@Route(path = "/forget/activity")
public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.et_mobile)
    ContentWithSpaceEditText etMobile;
    @BindView(R2.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.et_r_password)
    EditText etRPassword;
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initViews() {

    }


    @OnClick(R2.id.tv_send_code)
    public void onViewGetCodeClicked() {
        // The text is trimmed, so input made only of spaces counts as empty and stops here.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), "请输入手机号");
            return;
        }
        // 60000 ms in total with a 1000 ms tick gives 60 ticks. Each valid tap creates a new
        // timer, and the field keeps only the latest one.
        mCountDownTimerUtils = new CountDownTimerUtils(tvSendCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @OnClick(R2.id.tv_bar_reg)
    public void onViewRegClicked() {
        // Opens the login route and closes this screen, so it is not left on the back stack.
        ARouter.getInstance().build("/login/activity").navigation();
        finish();
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if the send-code check never passed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        // The flag is set to true whatever network type is reported.
        BaseApp.getInstance().setNetworkAvailable(true);
    }

    @Override
    public void onDisConnect() {
        BaseApp.getInstance().setNetworkAvailable(false);

    }
}
