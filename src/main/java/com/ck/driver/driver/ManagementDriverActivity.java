/*
 * Shows the driver-team list for the current token in a pull-to-refresh list, and lets the user
 * start adding a driver by phone number. Each onResume triggers autoRefresh, whose refresh
 * listener calls getData; getData replaces the adapter rows after a successful parse and finishes
 * the refresh as failed otherwise. Rows are drawn by the anonymous adapter's bindView, and tapping
 * a row opens DriverInfoActivity with that DriverInfo. The right title button opens
 * AddDriverDialog, checks the entered phone with queryDriverAccount behind a loading popup, and on
 * success routes to the add-driver screen carrying that phone.
 */
package com.ck.driver.driver;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.driver.team.R;
import com.ck.driver.team.R2;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.dialog.AddDriverDialog;
import com.tool.component.model.DriverInfo;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.KeyboardUtils;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;

import java.util.ArrayList;

@Route(path = "/managementdriver/activity")
public class ManagementDriverActivity extends BaseActivity {

    @BindView(R2.id.common_back)
    RelativeLayout commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SuperAdapter<DriverInfo> adapter;
    private int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_management_driver;
    }

    @Override
    public void initViews() {

        commonRight.setText("添加");
        commonTitle.setText("司机管理");
        // Each row is bound from one DriverInfo with the view_management_driver_list layout.
        adapter = new SuperAdapter<DriverInfo>(R.layout.view_management_driver_list) {
            @Override
            public void bindView(ViewHolder viewHolder, DriverInfo item, int position) {

                ImageView ivHead = viewHolder.getView(R.id.iv_car_head);//头像
                TextView teamName = viewHolder.getView(R.id.tv_car_name);//姓名
                ImageView ivSex = viewHolder.getView(R.id.iv_car_sex);
                // A null gender is treated as 0. For example, null or 0 shows icon_captain, and
                // any other value, such as 1, shows icon_driver.
                int gender = item.getGender() == null ? 0 : item.getGender();
                if (gender == 0) {
                    ivSex.setBackgroundResource(R.mipmap.icon_captain);
                } else {
                    ivSex.setBackgroundResource(R.mipmap.icon_driver);
                }
                TextView tvTeamTel = viewHolder.getView(R.id.team_tv_tel);//手机
                TextView tvTegName = viewHolder.getView(R.id.team_tv_teg);//标签
                TextView tvIntegral = viewHolder.getView(R.id.tv_car_xin);//信誉

                teamName.setText(TextUtils.isEmpty(item.getName()) ? "暂无" : item.getName());

                // TextUtils.isEmpty covers both null and "". In either case the account name is
                // shown in place of the phone number.
                tvTeamTel.setText(TextUtils.isEmpty(item.getPhoneNum()) ? item.getDriverUserAccount() : item.getPhoneNum());
                // The tag text and the credit value 100 are the same for every row and do not come
                // from the item.
                tvTegName.setText("司机");
                // String.valueOf turns the int into the text "100".
                tvIntegral.setText(String.valueOf(100));

                TextView tvXian = viewHolder.getView(R.id.tv_xian);
                TextView tvJie = viewHolder.getView(R.id.tv_jie);
                TextView tvShenhe = viewHolder.getView(R.id.tv_shenhe);
                // The head image is loaded as a circle, with img_haed_photo as the placeholder.
                // Tapping it opens a full view of the same URL with the same placeholder.
                GlideUtils.GloadCricle(getActivity(), ivHead, item.getHeadPortraitUrl(), R.mipmap.img_haed_photo);
                ivHead.setOnClickListener(v -> LookImageUtils.lookPhoto(getActivity(), ivHead, item.getHeadPortraitUrl(), R.mipmap.img_haed_photo));

                // All three status labels are hidden on every bind, so a recycled row never shows
                // them.
                tvXian.setVisibility(View.GONE);
                tvJie.setVisibility(View.GONE);
                tvShenhe.setVisibility(View.GONE);
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // The clicked DriverInfo object is passed straight to the detail screen.
        adapter.setOnItemClickListener((position, driver) -> DriverInfoActivity.StartActivity(getActivity(), driver));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });
        // Load-more is off because getData fetches the whole list in a single call.
        refreshLayout.setEnableLoadMore(false);
        adapter.setEmptyDataView(R.layout.view_no_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen returns to the foreground, including after coming back
        // from the detail or add-driver screen, so the list is reloaded each time.
        refreshLayout.autoRefresh();
    }

    public void getData() {

        // The request is authorised with the token stored in MMKV.
        NetWork.getInstance().driverTeamList(MmkvUtils.getTaken(), (code, baseResponse) -> {
            if (baseResponse.isSuccess()) {
                ArrayList<DriverInfo> list = GsonTools.fromJson(baseResponse.getData(), new TypeToken<ArrayList<DriverInfo>>() {
                });
                // A null parse result keeps the current rows and marks the refresh as failed.
                if (list == null) {
                    adapter.setEmptyDataView(R.layout.view_no_data);
                    refreshLayout.finishRefresh(false);
                } else {
                    // Old rows are cleared before the new list is set, so repeated refreshes do
                    // not append duplicates.
                    adapter.clearData();
                    adapter.setDatas(list);
                    refreshLayout.finishRefresh();
                }
            } else {
                // A failed response is passed to Utils.Logou. The refresh is then closed as
                // failed, and the adapter is redrawn.
                Utils.Logou(baseResponse);
                adapter.setEmptyDataView(R.layout.view_no_data);
                refreshLayout.finishRefresh(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R2.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }

    @OnClick(R2.id.common_right)
    public void onViewAddClicked() {
        // The soft keyboard is raised first so the dialog's phone field can be typed into at once.
        KeyboardUtils.showSoftInput(getActivity());
        new AddDriverDialog.Builder(getActivity())
                .setTitle("验证号码")
                .setOnViewOnclck((dialog, phone) -> {

                    // The popup is shown before the query and dismissed first thing in the
                    // callback, so it closes on both outcomes.
                    BasePopupView loadingPopup = new XPopup.Builder(getActivity())
                            .asLoading("正在查询中")
                            .show();

                    NetWork.getInstance().queryDriverAccount(MmkvUtils.getTaken(), phone, (code, baseResponse) -> {
                        loadingPopup.dismiss();

                        // On success the user is routed to the add-driver screen, with the phone
                        // passed as phone_account. On failure the server message is shown and the
                        // response is logged.
                        if (baseResponse.isSuccess()) {
                            ToastUtil.show("没有该司机请手动添加");
                            ARouter.getInstance()
                                    .build("/adddriver/activity")
                                    .withString("phone_account", phone)
                                    .navigation();

                        } else {
                            ToastUtil.show(baseResponse.getMessage());
                            Utils.Logou(baseResponse);
                        }
                    });
                })
                .show();

    }
}
