/*
 * Shows the details of one system message. A caller launches the screen with a message id passed
 * as an intent extra. initViews reads that id back and hands it to getData, which requests the
 * message detail over the network. The parsed response then fills the time, title and content
 * views. The views are bound through annotations, and the back button finishes the screen.
 */
package com.tool.module_main.system;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.Utils;
import com.tool.module_main.R;
import com.tool.module_main.R2;
import com.tool.module_main.bean.Systems;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

/**
 * 系统消息详情
 */
public class SystemDetailsActivity extends BaseActivity {
    @BindView(R2.id.common_back)
    RelativeLayout commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    /**
     * Static launcher; the "id" extra key here must match the key read back in initViews, or the
     * screen loads with a null id.
     */
    public static void StartActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, SystemDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {

        //设置右边是否透明
        commonRight.setVisibility(View.INVISIBLE);
        commonTitle.setText("详情");

        // If the screen was started without the "id" extra this is null, and it is still passed on
        // to getData unchanged.
        id = getIntent().getStringExtra("id");
        getData(id);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_system_details;
    }

    /**
     * Message id taken from the launching intent in initViews and used for the detail request.
     */
    String id;

    @OnClick({R2.id.common_back})
    public void onViewClicked() {
            finshActivity();
    }

    public void getData(String id) {
        NetWork.getInstance().messageDetail(MmkvUtils.getTaken(), id, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code,BaseResponse baseResponse) {
                // On failure the response is handed to Utils.Logou and the views keep whatever
                // text they already had.
                if (baseResponse.isSuccess()) {
                    Systems systems = GsonTools.fromJson(baseResponse.getData(), Systems.class);
                    // A null parse result leaves all three views untouched rather than showing
                    // partial data.
                    if (systems != null) {
                        // The raw insert time is passed through TimerUitls.getNextDayToString
                        // before it is shown.
                        tvTime.setText(TimerUitls.getNextDayToString(systems.getInsertTime()));
                        tvTitle.setText(systems.getTitle());
                        tvContent.setText(systems.getMessage());
                    }

                } else {
                    Utils.Logou(baseResponse);
                }
            }
        });
    }


}
