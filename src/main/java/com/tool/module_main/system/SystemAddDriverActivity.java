/*
 * Shows one team invitation and lets the driver accept or refuse it. StartActivity packs the
 * message id, the sender id, the time and the first-read flag into the intent. initViews reads
 * them back, shows the agree and refuse buttons and calls getData. getData loads the inviter's
 * details; a successful response swaps the two buttons for the agree-all label, and a failure
 * keeps them. The agree and refuse buttons call trueAddTeam with status "1" or "2". On success it
 * may post a re-login message on RxBus, then closes the screen.
 */
package com.tool.module_main.system;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.app.R;
import com.tool.component.activity.BaseActivity;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

public class SystemAddDriverActivity extends BaseActivity {
    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_agree_all)
    TextView tvAgreeAll;

    /**
     * id, sendId, time and frist are filled from the intent in initViews; sendId is sent with both
     * network requests.
     */
    String id;
    String sendId;
    long time;
    boolean frist;

    public static void StartActivity(Activity activity, String systemId, String sendId, Long time,boolean frist) {
        Intent intent = new Intent(activity, SystemAddDriverActivity.class);
        intent.putExtra("id", systemId);
        intent.putExtra("sendId", sendId);
        intent.putExtra("time", time);
        intent.putExtra("frist", frist);
        activity.startActivity(intent);
    }


    @Override
    public void initViews() {
        commonRight.setVisibility(View.INVISIBLE);
        commonTitle.setText("详情");
        id = getIntent().getStringExtra("id");
        sendId = getIntent().getStringExtra("sendId");
        // The time defaults to 0 when the extra is absent. frist defaults to true, the value that
        // triggers the re-login message.
        time = getIntent().getLongExtra("time", 0);
        frist=getIntent().getBooleanExtra("frist",true);
        // The agree and refuse buttons show until getData's response decides which controls stay
        // visible.
        tvAgree.setVisibility(View.VISIBLE);
        tvRefuse.setVisibility(View.VISIBLE);
        tvAgreeAll.setVisibility(View.GONE);
        getData(id);
    }

    @Override
    public int getLayout() {
        return com.tool.module_main.R.layout.activity_system_add_details;
    }

    @OnClick(com.tool.module_main.R.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }

    public void getData(String id) {
        showLoading();
        // The detail request sends the token, the sender id and the message id; the parameter id
        // shadows the field of the same name.
        NetWork.getInstance().messageDetailYq(MmkvUtils.getTaken(), sendId, id, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code, BaseResponse response) {
                dismissLoading();
                if (response.isSuccess()) {
                    tvAgree.setVisibility(View.GONE);
                    tvAgreeAll.setVisibility(View.VISIBLE);
                    tvRefuse.setVisibility(View.GONE);
                }else {
                    Utils.Logou(response);
                    tvAgree.setVisibility(View.VISIBLE);
                    tvAgreeAll.setVisibility(View.GONE);
                    tvRefuse.setVisibility(View.VISIBLE);
                }
                // The inviter is parsed whatever the success flag is. A null parse leaves the
                // time, avatar and name unset.
                DriverInfo inviter = GsonTools.fromJson(response.getData(), DriverInfo.class);
                if (inviter != null) {
                    // The time shown comes from the intent, not from the response.
                    tvTime.setText(TimerUitls.getDateToStrings(time));
                    GlideUtils.GloadCricle(getActivity(), ivCamera, inviter.getHeadPortraitUrl(), com.tool.module_main.R.mipmap.img_haed_photo);
                    teamName.setText(inviter.getName());
                    content.setText("车队长" + inviter.getName() + "邀请您加入他的车队");
                }

            }
        });

    }

    public void trueAddTeam(String status) {
        // The loading popup stays up until the callback dismisses it, so the outcome is reported
        // before any further tap is handled.
        BasePopupView loadingPopup = new XPopup.Builder(getActivity())
                .asLoading("正在查询中").show();

        NetWork.getInstance().trueAddTeam(MmkvUtils.getTaken(), sendId, status, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code, BaseResponse response) {
                loadingPopup.dismiss();
                // The server's message is shown as a toast on success and on failure.
                ToastUtil.show(response.getMessage());
                if (response.isSuccess()) {
                    // When the message was unread on opening, a MessageBean with code 44 and a
                    // re-login text is posted to RxBus subscribers before the screen closes.
                    if (frist){
                        RxBus.get().post("", new MessageBean(44, "账号已通过，请重新登录"));
                    }

                    finshActivity();
                }
                // Utils.Logou runs on every response, after the success branch has already closed
                // the screen.
                Utils.Logou(response);


            }
        });
    }

    @OnClick(R.id.tv_agree)
    public void onViewAgreeClicked() {
        // Agree sends status "1".
        trueAddTeam("1");
    }

    @OnClick(R.id.tv_refuse)
    public void onViewRefuseClicked() {
        // Refuse sends status "2".
        trueAddTeam("2");
    }
}
