/*
 * Runs the registration screen. initViews asks for location permission and, once it is granted,
 * takes a single location fix whose coordinates are kept in static fields. The register button
 * checks the agreement flag and the three inputs in order, stopping with a toast at the first
 * failure. It then sends the account, password, stored coordinates and push registration id to the
 * server. Code "1" leads, one second later, to storing the token and driver info, finishing this
 * screen and opening the main route; any other code shows the server message.
 */
package com.ck.driver.login;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClientOption;
import com.ck.driver.R;
import com.ck.driver.bean.Login;
import com.ck.driver.map.rxlocation.RxLocation;
import com.jpush.JpushUtils;
import com.tool.component.activity.BaseActivity;
import com.tool.component.base.BaseApp;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.view.DownloadProgressButton;
import com.tool.component.view.xpopup.xpermission.XPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 类注释：注册
 *
 */
public class RegActivity extends BaseActivity {
    /**
     * These fields are static, so a fix survives into later instances. Both start at 0.0, and
     * registration sends whatever they hold at click time, whether or not a fix has arrived.
     */
    private static double lat, lng;

    /**
     * Passed to setInterval; read as milliseconds, it is ten minutes, although the builder also
     * asks for a single fix.
     */
    private static final int ALARM_INTERVAL = 600000;
 /**
     * 定位权限
     */
    private final String[] PERMISSIONS = {
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION};
    /**
     * 定位权限请求码
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;
    @BindView(R.id.reg_et_account)
    EditText regEtAccount;
    @BindView(R.id.reg_et_password)
    EditText regEtPassword;
    @BindView(R.id.reg_re_et_password)
    EditText regReEtPassword;
    @BindView(R.id.ch_agreement)
    CheckBox chAgreement;
    @BindView(R.id.reg_tx_xieyi)
    TextView regTxXieyi;
    @BindView(R.id.tv_bar_reg)
    DownloadProgressButton tvBarReg;

    public static void StartActivity(Activity activity) {
        Intent intent = new Intent(activity, RegActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reg;
    }

    @Override
    public void initViews() {
        tvBarReg.setShowBorder(true);
        tvBarReg.setCurrentText("免费注册");
        chAgreement.setActivated(true);
        // Location starts only from the granted callback. On denial a toast is shown and the
        // permissions are requested again with request code 2.
        XPermission.create(getActivity(), PERMISSIONS).callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                startLocation();
            }

            @Override
            public void onDenied() {
                ToastUtil.show("请打开定位，体验我们为您提供的定制化服务。");
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        }).request();
    }

    /**
     * Builds a one-shot, cached location request with a timeout of 5000 that also asks for the
     * address. The request runs on an io thread and delivers its result on the main thread.
     */
    public void startLocation(){
        BaseApp context = BaseApp.getInstance();
        //通过构建者模式配置单次定位，返回结果是Observable
        RxLocation.newBuilder(context)
                .mode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
                .setInterval(ALARM_INTERVAL)
                .setOnceLocation(true)
                .cache(true)
                .onceLocationLatest(true)
                .needAddress(true)
                .mockEnable(true)
                .wifiScan(true)
                .timeout(5000L)
                .build()
                .locate(context).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(aMapLocation -> {
                    // A fix is ignored when the network is unavailable or the location is null,
                    // which leaves lat and lng at their previous values.
                    if( BaseApp.getInstance().isNetworkAvailable()) {
                        if (aMapLocation != null) {
                            lat = aMapLocation.getLatitude();
                            lng = aMapLocation.getLongitude();
                        }
                    }
                },throwable -> {
                    // An error only shows its message, and the stored coordinates stay as they
                    // were.
                    ToastUtil.show(throwable.getMessage());
                });
    }

    @OnClick(R.id.tv_bar_reg)
    public void onViewRegClicked() {
        // The checks run in this order: agreement flag, account, password, confirmation, then
        // equality. Text is trimmed first, so input made only of spaces counts as empty.
        if (!chAgreement.isActivated()) {
            ToastUtil.show(getApplicationContext(), "请阅读并同意《用户使用协议》");
            return;
        }
        String account = regEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.show(getApplicationContext(), "请输入账号");
            return;
        }
        String password = regEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(getApplicationContext(), "请输入密码");
            return;
        }
        String rePassword = regReEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(rePassword)) {
            ToastUtil.show(getApplicationContext(), "请输入确认密码");
            return;
        }
        if (!password.equals(rePassword)) {
            ToastUtil.show(getApplicationContext(), "两次密码不一致");
            return;
        }
        // The account is stored before the request is sent, so it stays stored even when
        // registration fails.
        MmkvUtils.setAccout(account);
        tvBarReg.setState(3);
        tvBarReg.setCurrentText("注册中");
        // The coordinates are sent as text; for example, the default 0.0 is sent as "0.0".
        NetWork.getInstance().register(account, password,String.valueOf(lat) , String.valueOf(lng),JpushUtils.getInstance().getRegId(getApplicationContext()), (status, response) -> {
            // A null response returns the button to idle with a retry text.
            if (response == null) {
                tvBarReg.setState(0);
                tvBarReg.setCurrentText("注册失败请重试");
                return;
            }
            // On success the work runs 1000 ms later. The button shows completion, the data is
            // parsed as Login, and the token and driver info are stored before this screen
            // finishes and the main route opens with the driver info.
            if ("1".equals(response.getCode())) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvBarReg.setState(0);
                        tvBarReg.setCurrentText("注册完成");
                        Login login = GsonTools.fromJson(response.getData(), Login.class);
                        MmkvUtils.setTaken(login.getToken());
                        MmkvUtils.setUserInfo(login.getDriverInfo());
                        RegActivity.this.finish();
                        ARouter.getInstance().build("/main/activity")
                                .withSerializable("driverInfo", login.getDriverInfo())
                                .navigation();
                    }
                }, 1000L);
            } else {
                // Any other code puts the server message both on the button and in a toast.
                tvBarReg.setCurrentText(response.getMessage());
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @OnClick(R.id.reg_tx_xieyi)
    public void onViewXieClicked() {
        // Opens the web route with the agreement title and page address as extras.
        ARouter.getInstance().build("/web/activity")
                .withString("title", "用户使用协议")
                .withString("url", "http://static.example/app/driver_xieyi.html")
                .navigation();
    }


    @OnClick(R.id.ch_agreement)
    public void onViewClicked() {
        // Toggles the activated flag that onViewRegClicked reads as consent. The CheckBox's own
        // checked state is never read in this class.
        if( chAgreement.isActivated()){
            chAgreement.setActivated(false);
        }else{
            chAgreement.setActivated(true);
        }
    }
}
