/*
 * Runs a two-page driver login screen and sends the chosen credentials to the NetWork login calls,
 * together with the last known coordinates and the push registration id. Page 0 takes a phone
 * number and SMS code, and page 1 takes an account and password. The DownloadProgressButton is the
 * submit control, and its state also serves as a busy flag: login sets it to 3 while a request is
 * out, and loginSucess puts it back to 0 on failure. Two location lookups start at launch and both
 * write lat, lng and BaseApp's location. The last mobile, account and login mode are saved through
 * MmkvUtils and read back in onResume.
 */
package com.ck.driver.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.ck.driver.R;
import com.ck.driver.R2;
import com.ck.driver.adapter.LoginPagerAdapter;
import com.ck.driver.bean.Login;
import com.ck.driver.map.rxlocation.RxLocation;
import com.jpush.JpushUtils;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tool.component.activity.BaseActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.model.Configuration;
import com.tool.component.net.NetWork;
import com.tool.component.utils.CountDownTimerUtils;
import com.tool.component.utils.DisplayUtil;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.KeyboardUtils;
import com.tool.component.utils.LocationUtil;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.UpdateManager;
import com.tool.component.utils.Utils;
import com.tool.component.utils.VerificationUtils;
import com.tool.component.view.ContentWithSpaceEditText;
import com.tool.component.view.DownloadProgressButton;
import com.tool.component.view.xpopup.xpermission.XPermission;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens open the login screen with
 * ARouter.getInstance().build("/login/activity").
 */
@Route(path = "/login/activity")
public class LoginActivity extends BaseActivity {
    @BindView(R2.id.login_tv_mobile)
    TextView loginTvMobile;
    @BindView(R2.id.login_tv_mobile_line)
    View loginTvMobileLine;
    @BindView(R2.id.login_tv_password)
    TextView loginTvPassword;
    @BindView(R2.id.login_tv_password_line)
    View loginTvPasswordLine;
    @BindView(R2.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R2.id.ll_password)
    LinearLayout llPassword;
    @BindView(R2.id.ch_agreement)
    CheckBox chAgreement;
    @BindView(R2.id.rlogo)
    TextView tvLogo;
    @BindView(R2.id.download)
    DownloadProgressButton mDownloadProgressButton;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    // 手机号
    private ContentWithSpaceEditText mMobileEt;
    // 验证码
    private EditText mCodeEt;
    /**
     * Send-code link on the mobile page; its colour follows whether the typed number passes
     * VerificationUtils.isMobile, and countDownTimer counts down on it after a code is sent.
     */
    private TextView mSendCodeTv;
    /**
     * A new timer is created for each successful code send and replaces the previous reference;
     * onDestroy cancels whichever one is current.
     */
    private CountDownTimerUtils countDownTimer;
    private LoginPagerAdapter loginPagerAdapter;


    // 账户
    private EditText mAccountEt;
    // 密码
    private EditText mPasswordEt;
    // 忘记密码 注册
    private TextView mForgetPasswordTv, mRegTv;

    /**
     * Both stay 0.0 until a location callback stores a fix, so a login sent before any fix reports
     * "0.0" for latitude and longitude.
     */
    private double lat, lng;
    /**
     * Requested through XPermission in initViews; on denial the same array is requested again
     * through PermissionUtils with REQUEST_CODE_PERMISSIONS.
     */
    private final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final int REQUEST_CODE_PERMISSIONS = 2;

    private int ALARM_INTERVAL = 600000;//10分钟（单位：ms）
    @Override
    public int getLayout() {
        return com.ck.driver.R.layout.activity_login;
    }

    /**
     * Both pages are inflated and wired by initViewMobile and initViewName before the adapter is
     * set, because login, onResume and the listeners read the EditText fields these methods
     * assign. Beta.checkUpgrade starts a Bugly upgrade check here, and loadUpgradeInfo reads
     * Beta.getUpgradeInfo in onStart.
     */
    @Override
    public void initViews() {
        Beta.checkUpgrade();
        loginTvMobileLine.setVisibility(View.VISIBLE);
        loginTvPasswordLine.setVisibility(View.INVISIBLE);
        // Both page views are inflated without a parent; the order they are added to the list sets
        // the page indices: 0 is mobile, 1 is username, which are the values login and onResume
        // compare getCurrentItem against.
        View viewMobile = LayoutInflater.from(getActivity()).inflate(com.ck.driver.R.layout.view_login_mobile, null);
        View viewUsername = LayoutInflater.from(getActivity()).inflate(com.ck.driver.R.layout.view_login_username, null);
        initViewMobile(viewMobile);
        initViewName(viewUsername);
        //几个子页面
        List<View> views = new ArrayList<>();
        views.add(viewMobile);
        views.add(viewUsername);
        loginPagerAdapter = new LoginPagerAdapter(views);
        viewpager.setAdapter(loginPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab underline in step with swipes; the tab click handlers set the same
                // visibilities, so a tap and a swipe leave the same result.
                switch (position) {
                    case 0:
                        loginTvMobileLine.setVisibility(View.VISIBLE);
                        loginTvPasswordLine.setVisibility(View.INVISIBLE);
                        break;

                    case 1:
                        loginTvMobileLine.setVisibility(View.INVISIBLE);
                        loginTvPasswordLine.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // State 0 is idle. The button is the real login trigger; a click goes through
        // login.
        mDownloadProgressButton.setShowBorder(true);
        mDownloadProgressButton.setCurrentText("登录");
        mDownloadProgressButton.setState(0);
        mDownloadProgressButton.setOnClickListener(v -> login());
        // Agreement acceptance is tracked with the activated flag rather than the checked state;
        // it starts as accepted and onViewAgreementClicked toggles it.
        chAgreement.setActivated(true);
        // Location starts whether or not permission is granted; a denial also shows a toast and
        // asks again for the same permissions.
        XPermission.create(getActivity(), PERMISSIONS).callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                //开启定位
                startLocation();
            }

            @Override
            public void onDenied() {
                startLocation();
                ToastUtil.show("请打开定位，体验我们为您提供的定制化服务。");
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }).request();
    }
    /**
     * Starts two independent lookups that both write to BaseApp's location and to lat and lng, so
     * the later callback overwrites the earlier one. The RxLocation stream subscribes on the io
     * scheduler, delivers on the main thread and turns any error into a toast of its message.
     */
    public void startLocation(){
        BaseApp baseApp = BaseApp.getInstance();
        RxLocation.newBuilder(baseApp)
                .mode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)//定位模式
                .setInterval(ALARM_INTERVAL)//间隔
                .setOnceLocation(true)//一次定位
                .cache(true)
                .onceLocationLatest(true)
                .needAddress(true)
                .mockEnable(true).wifiScan(true)
                .timeout(5000)
                .build()
                .locate(baseApp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aMapLocation -> {
                    // The Rx result is stored only when BaseApp reports the network as available
                    // and the fix is non-null; otherwise the previous coordinates stay.
                    if (BaseApp.getInstance().isNetworkAvailable() && aMapLocation != null) {
                        BaseApp.getInstance().location = aMapLocation;
                        this.lat = aMapLocation.getLatitude();
                        this.lng =aMapLocation.getLongitude();
                    }


                }, throwable -> ToastUtil.show(throwable.getMessage()));
        // The second lookup runs LocationUtil on a new plain thread, and its callback stores any
        // non-null fix with no network check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocationUtil.getInstance().startLocation("null", new LocationUtil.OnLocationBack() {
                    @Override
                    public void back(AMapLocation aMapLocation, String province) {
                        Log.e("定位結果", (aMapLocation != null ? aMapLocation.getAddress() : null) + "");
                        if (aMapLocation != null) {
                            BaseApp.getInstance().location = aMapLocation;
                            LoginActivity.this.lat = aMapLocation.getLatitude();
                            LoginActivity.this.lng =aMapLocation.getLongitude();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns immediately unless the button is idle (state 0), so taps while a request is out
     * (state 3) are ignored. It then checks agreement acceptance and the fields of whichever page
     * is showing, and stops with a toast at the first empty value.
     */
    private void login() {
        //手机号验证码
        if (mDownloadProgressButton.getState() != 0) {
            return;
        }
        if (!chAgreement.isActivated()) {
            ToastUtil.show(getApplicationContext(), "请阅读并同意《用户使用协议》");
            return;
        }
        if (viewpager.getCurrentItem() == 0) {
            // getTextWithoutSpace removes the spacing that ContentWithSpaceEditText shows, so the
            // emptiness check and the request see the bare number.
            String mobile = mMobileEt.getTextWithoutSpace().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show(getApplicationContext(), "请输入手机号");
                return;
            }
            String code = mCodeEt.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show(getApplicationContext(), "请输入验证码");
                return;
            }

            // The mobile number and mode "0" are stored before the request, so onResume reopens
            // this page with the number filled in even if the login fails.
            MmkvUtils.setMobile(mobile);
            MmkvUtils.setLoginMode("0");
            // State 3 blocks new login() calls until loginSucess resets it; on success it stays 3
            // through the 1000 ms delay until finish.
            mDownloadProgressButton.setState(3);
            mDownloadProgressButton.setCurrentText("登录中");
                // The callback ignores its numeric code and passes only the response to
                // loginSucess, which also handles a null response.
                NetWork.getInstance().LoginCode(Utils.getReplace(mobile), code,String.valueOf(lat),String.valueOf(lng),JpushUtils.getInstance().getRegId(getApplicationContext()), (code1, response) -> loginSucess(response));
        }
        if (viewpager.getCurrentItem() == 1) {
            String account = mAccountEt.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.show(getApplicationContext(), "请输入账号");
                return;
            }
            String password = mPasswordEt.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtil.show(getApplicationContext(), "请输入密码");
                return;
            }
            // Mirrors the mobile branch for page 1, storing the account and mode "1" so onResume
            // selects the password page next time.
            MmkvUtils.setAccout(account);
            MmkvUtils.setLoginMode("1");
            mDownloadProgressButton.setState(3);
            mDownloadProgressButton.setCurrentText("登录中");
                NetWork.getInstance().Login(Utils.getReplace(account), password, String.valueOf(lat),String.valueOf(lng), JpushUtils.getInstance().getRegId( getApplicationContext()),(code, response) -> loginSucess(response));
        }
    }

    /**
     * Handles every login response. A null response, an empty code or a non-success result each
     * reset the button to state 0 with a message, so the user can try again. Only a successful
     * response reaches the delayed path that parses the data.
     */
    public void loginSucess(BaseResponse login) {
        if (login == null) {
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setCurrentText("登录失败请重试");
            return;
        }
        if (TextUtils.isEmpty(login.getCode())) {
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setCurrentText(login.getMessage());
            ToastUtil.show(login.getMessage());
            return;
        }
        if (login.isSuccess()) {
            // Waits 1000 ms, then parses data into Login, stores the token and driver info,
            // finishes this screen and opens "/main/activity" with driverInfo as a serializable
            // extra.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Login loginBean = GsonTools.fromJson(login.getData(), Login.class);
                    MmkvUtils.setTaken(loginBean.getToken());
                    MmkvUtils.setUserInfo(loginBean.getDriverInfo());
                    // Closes the loading indicator that the password-field editor path shows; the
                    // button-driven login shows none.
                    dismissLoading();
                    mDownloadProgressButton.setState(0);
                    mDownloadProgressButton.setCurrentText("登录完成");
                    finish();
                    ARouter.getInstance().build("/main/activity").withSerializable("driverInfo", loginBean.getDriverInfo()).navigation();
                }
            }, 1000);
        } else {
            mDownloadProgressButton.setState(0);
            mDownloadProgressButton.setCurrentText("登录失败请重试");
            mDownloadProgressButton.setCurrentText(login.getMessage());
            ToastUtil.show(login.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the text fires each field's TextWatcher, so the clear icon and the send-code
        // colour match the restored values.
        mMobileEt.setText(MmkvUtils.getMobile());
        mAccountEt.setText(MmkvUtils.getAccount());
        // Only a stored mode of exactly "0" selects the mobile page; "1", any other value or no
        // stored value at all selects page 1.
        if ("0".equals(MmkvUtils.getLoginMode())) {
            viewpager.setCurrentItem(0);
        } else {
            viewpager.setCurrentItem(1);
        }
    }

    /**
     * 获取验证码
     */
    public void sendCode(String mobile) {
        // The send-code click listener validates the number first; this check covers other callers
        // that pass an empty string.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        showLoading();
        NetWork.getInstance().sendCode(Utils.getReplace(mobile), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code, BaseResponse response) {
                if (response != null && response.isSuccess()) {
                    ToastUtil.show("发送成功");
                    dismissLoading();
                    // A successful send starts a 60000 ms countdown on the send-code link that
                    // ticks every 1000 ms, which is 60 ticks.
                    countDownTimer = new CountDownTimerUtils(mSendCodeTv, 60000, 1000);
                    countDownTimer.start();
                } else {
                    dismissLoading();
                    ToastUtil.show("请求失败");
                }
            }
        });
    }

    /**
     * Wires the mobile page: the clear icon, the send-code colour, auto-hiding the keyboard, the
     * send-code click and a keyboard-visibility check that resizes the logo.
     */
    private void initViewMobile(View view) {
        mMobileEt = view.findViewById(com.ck.driver.R.id.et_mobile);
        mSendCodeTv = view.findViewById(com.ck.driver.R.id.tv_send_code);
        ImageView iv_clear = view.findViewById(com.ck.driver.R.id.iv_clear);
        // The clear icon starts hidden and onTextChanged shows it only while the field has text.
        iv_clear.setVisibility(View.GONE);
        iv_clear.setOnClickListener(v -> mMobileEt.getText().clear());
        mMobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Empty text returns early, so after clearing the field the send-code link keeps
                // whatever colour it last had.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (VerificationUtils.isMobile(code)) {
                    mSendCodeTv.setTextColor(getResources().getColor(com.ck.driver.R.color.blue_login));
                } else {
                    mSendCodeTv.setTextColor(getResources().getColor(com.ck.driver.R.color.code));
                }
            }
        });
        mCodeEt = view.findViewById(com.ck.driver.R.id.et_code);
        // Always returns true, so every editor action is consumed; only IME_ACTION_GO submits.
        mCodeEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                login();
            }
            return true;
        });


        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // The keyboard hides automatically once six characters are typed, and only while
                // the code field still has focus.
                if (code.length() == 6 && mCodeEt.isFocused()) {
                    KeyboardUtils.hideSoftInput(getActivity(), mCodeEt);
                }
            }
        });
        mSendCodeTv.setOnClickListener(v -> {
            String mobile = mMobileEt.getTextWithoutSpace().trim();
            // 手机号为空
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show(getApplicationContext(), "请输入手机号");
                return;
            }
            // 检查手机号是否正确
            if (VerificationUtils.isMobile(mobile)) {
                // Focus moves to the code field before the request, so the user can type the code
                // as soon as it arrives.
                mCodeEt.requestFocus();
                sendCode(mobile);
            } else {
                ToastUtil.show(getApplicationContext(), "请输入正确手机号");
            }
        });

        // Runs on every layout pass. If the visible frame ends more than a third of the root
        // height above the root bottom, the keyboard counts as shown and the logo shrinks to 46
        // dp; otherwise it is 92 dp. Example: a root of 1920 px with r.bottom at 1100 gives 820 >
        // 640, so the logo shrinks.
        mMobileEt.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            //r will be populated with the coordinates of your view that area still visible.
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int heightDiff = getActivity().getWindow().getDecorView().getRootView().getHeight() - r.bottom;
            boolean visible = heightDiff > getActivity().getWindow().getDecorView().getRootView().getHeight() / 3;

            if (visible) {
                ViewGroup.LayoutParams para = tvLogo.getLayoutParams();
                para.height = DisplayUtil.dp2px(46);
                tvLogo.setLayoutParams(para);
            } else {
                ViewGroup.LayoutParams para = tvLogo.getLayoutParams();
                para.height = DisplayUtil.dp2px(92);
                tvLogo.setLayoutParams(para);

            }
        });
    }

    /**
     * Wires the username page: the account clear icon, the forget-password and register links, and
     * submitting from the password field's GO action.
     */
    private void initViewName(View view) {
        mAccountEt = view.findViewById(com.ck.driver.R.id.et_account);
        mPasswordEt = view.findViewById(com.ck.driver.R.id.et_password);
        mForgetPasswordTv = view.findViewById(com.ck.driver.R.id.tv_forget_password);

        ImageView iv_clear = view.findViewById(com.ck.driver.R.id.iv_clear);
        iv_clear.setOnClickListener(v -> mAccountEt.getText().clear());
        mAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mForgetPasswordTv.setOnClickListener(v -> ARouter.getInstance().build("/forget/activity").navigation());

        mRegTv = view.findViewById(com.ck.driver.R.id.tv_reg);
        mRegTv.setOnClickListener(v -> RegActivity.StartActivity(getActivity()));
        // Repeats the page-1 checks and storage from login, and also hides the keyboard and shows
        // a loading indicator that is dismissed before loginSucess handles the response. Returning
        // true consumes every editor action.
        mPasswordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (!chAgreement.isActivated()) {
                    ToastUtil.show(getApplicationContext(), "请阅读并同意《用户使用协议》");
                    return true;
                }
                String account = mAccountEt.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.show(getApplicationContext(), "请输入账号");
                    return true;
                }
                String password = mPasswordEt.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(getApplicationContext(), "请输入密码");
                    return true;
                }
                KeyboardUtils.hideSoftInput(getActivity());
                showLoading();
                MmkvUtils.setAccout(account);
                MmkvUtils.setLoginMode("1");
                mDownloadProgressButton.setState(3);
                mDownloadProgressButton.setCurrentText("登录中");
                NetWork.getInstance().Login(Utils.getReplace(account), password, String.valueOf(lat),String.valueOf(lng), JpushUtils.getInstance().getRegId( getApplicationContext()), (code, response) -> {
                    dismissLoading();
                    loginSucess(response);
                });
            }
            return true;
        });

    }

    /**
     * Checks for upgrades on each start, so returning to this screen checks again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadUpgradeInfo();
    }

    /**
     * Cancels the countdown so it stops updating the send-code link of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Flips the activated flag that login and the password editor path require before they send a
     * request.
     */
    @OnClick(R2.id.ch_agreement)
    public void onViewAgreementClicked() {
        if (chAgreement.isActivated()) {
            chAgreement.setActivated(false);
        } else {
            chAgreement.setActivated(true);

        }
    }

    /**
     * Opens the user agreement in the web screen, passing the title and page address as string
     * extras.
     */
    @OnClick(R2.id.reg_tx_xieyi)
    public void onViewXieyiClicked() {
        ARouter.getInstance().build("/web/activity").withString("title", "用户使用协议").withString("url", "http://static.example/app/driver_xieyi.html").navigation();
    }

    /**
     * Selects the mobile page and its underline; onPageSelected sets the same visibilities again
     * when the page changes.
     */
    @OnClick(R2.id.ll_mobile)
    public void onViewMobileClicked() {
        loginTvMobileLine.setVisibility(View.VISIBLE);
        loginTvPasswordLine.setVisibility(View.INVISIBLE);
        viewpager.setCurrentItem(0);
    }

    @OnClick(R2.id.ll_password)
    public void onViewPasswordClicked() {
        loginTvMobileLine.setVisibility(View.INVISIBLE);
        loginTvPasswordLine.setVisibility(View.VISIBLE);
        viewpager.setCurrentItem(1);
    }

    /**
     * Tapping the background closes the soft keyboard.
     */
    @OnClick(R2.id.login_content)
    public void onViewContentClicked() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @OnClick(R2.id.tv_login)
    public void onViewLoginClicked() {
    }

    /**
     * Fetches the server configuration and stores it only when the parsed object is non-null; a
     * failed or empty result leaves the stored configuration unchanged.
     */
    public void getConfiguration() {
        NetWork.getInstance().getConfiguration((code, response) -> {
            if (response.isSuccess()) {
                Configuration configuration = GsonTools.fromJson(response.getData(), Configuration.class);
                if (configuration != null) {
                    MmkvUtils.setConfiguration(configuration);
                }
            }
        });
    }
    //蒲公英  检测更新
    public void getUpata() {
        PgyUpdateManager.setIsForced(true); //设置是否强制提示更新
        // When an update is reported, the result is parsed into an AppBean and a dialog shows its
        // version and release note, or a default note when that is empty; the dialog's one button
        // starts downloading the AppBean's URL.
        PgyUpdateManager.register(getActivity(),
                new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final String result) {
                        final AppBean appBean = getAppBeanFromString(result);
                        new AlertDialog.Builder(getActivity())
                                .setTitle("发现新版版" + appBean.getVersionName())
                                .setMessage(TextUtils.isEmpty(appBean.getReleaseNote())
                                        ? "修改已知bug" : appBean.getReleaseNote())
                                .setNegativeButton(
                                        "确定",
                                        (dialog, which) -> startDownloadTask(
                                                getActivity(),
                                                appBean.getDownloadURL()))
                                .show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                    }
                });
    }

    //腾讯bugly 检测更新
    private void loadUpgradeInfo() {
        // 获取升级信息
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // 如果没有，检测蒲公英平台的更新
        if (upgradeInfo == null) {
            getUpata();
        } else {
            // Only publishType 1 leads to a prompt: a non-cancelable forced-update dialog built
            // from the Bugly info. Any other type shows nothing and also skips the fallback check.
            if (upgradeInfo.publishType == 1) {
                // 强制更新弹窗
                new UpdateManager.Builder(getActivity()).setCancelFlag(false).setForceUpdate(true).setDownloadurl(upgradeInfo.apkUrl).setVersionName(upgradeInfo.versionName).setMessage(upgradeInfo.newFeature).show();
            }
        }
    }

}
