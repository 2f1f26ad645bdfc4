/*
 * Shows one driver's details above a paged list of that driver's orders, and lets the user release
 * the driver. StartActivity passes the DriverInfo as the serialized "data" extra. initViews reads
 * it back, builds a list adapter whose header fills the profile views, and requests page 0. Each
 * load-more raises the shared page counter and calls getData, whose callback sets the order total
 * and then appends orders or shows an empty footer. The delete button asks for confirmation, and
 * DelDriver then sends the release request and closes the screen if it succeeds.
 */
package com.ck.driver.driver;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.team.R;
import com.ck.driver.team.R2;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.FooterNewBuilder;
import com.jessewu.library.builder.HeaderBuilder;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.dialog.TipsBlueDialog;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.Page;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

public class DriverInfoActivity extends BaseActivity {

    /**
     * Read from the intent in initViews. getData and DelDriver both read its id, so they need
     * initViews to have run first.
     */
    private DriverInfo driverInfo;
    private SuperAdapter<SourceOrderBean> adapter;
    /**
     * Header views are assigned only when the adapter binds its header, so they stay null until
     * then.
     */
    private ImageView mHeadTeam;
    private TextView mNameTv;
    private TextView mOrderNumTv;
    private TextView mLocationTv;
    private ImageView mSexIv;
    private TextView mSexTv;
    private TextView mTelTv;
    private TextView mShengfenTv;
    private TextView mCardTv;
    private TextView tv_all_info;
    /**
     * Empty-state footer. It is added at startup and again when page 0 returns no orders, and
     * removed as soon as any orders arrive.
     */
    private FooterNewBuilder footerBuilder;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Stores driverInfo under "data", the same key initViews reads back with getSerializableExtra.
     */
    public static void StartActivity(Activity activity, DriverInfo driverInfo) {
        Intent intent = new Intent(activity, DriverInfoActivity.class);
        intent.putExtra("data", driverInfo);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        commonRight.setText("删除");
        commonTitle.setText("个人信息");
        driverInfo = (DriverInfo) getIntent().getSerializableExtra("data");
        adapter = new SuperAdapter<SourceOrderBean>(R.layout.view_driver_info_list) {
            @Override
            public void bindView(ViewHolder holder, SourceOrderBean model, int position) {
                LinearLayout ll_leading = holder.getView(R.id.ll_leading);
                LinearLayout ll_finish = holder.getView(R.id.ll_finish);
                // Both blocks are hidden first because holders are reused. Status 3 then shows
                // only the ll_finish block, and every other status shows only the ll_leading
                // block.
                ll_finish.setVisibility(View.GONE);
                ll_leading.setVisibility(View.GONE);
                if (model.getStatus() == 3) {
                    ll_finish.setVisibility(View.VISIBLE);
                } else {
                    ll_leading.setVisibility(View.VISIBLE);
                }
                ((TextView) holder.getView(R.id.tv_city)).setText(model.getPlaceDeparture() + "-" + model.getDestination());
                ((TextView) holder.getView(R.id.tv_status)).setText("数量：" + model.getCarNum() + "       " + model.getType());
                ((TextView) holder.getView(R.id.tv_time)).setText("发车日期：" + TimerUitls.getDateToString(model.getDepartureTime()));
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        HeaderBuilder headerBuilder = new HeaderBuilder() {
            @Override
            public int getHeaderLayoutId() {
                return R.layout.activity_driver_info_header;
            }

            @Override
            public void bindHeaderView(ViewHolder holder) {
                // Views are looked up again on every header bind, so the fields always refer to
                // the header currently bound.
                initView(holder);
                // Without a driver, the header keeps its layout defaults.
                if (driverInfo != null) {
                    GlideUtils.GloadCricle(getActivity(), mHeadTeam, driverInfo.getHeadPortraitUrl(), R.mipmap.img_haed_photo);
                    mHeadTeam.setOnClickListener(view -> {
                        LookImageUtils.lookPhoto(getActivity(), mHeadTeam, driverInfo.getHeadPortraitUrl(), R.mipmap.img_haed_photo);
                    });
                    mNameTv.setText(TextUtils.isEmpty(driverInfo.getName()) ? "暂无" : driverInfo.getName());
                    // When the phone number is empty, the driver's account is shown in its place.
                    mTelTv.setText(TextUtils.isEmpty(driverInfo.getPhoneNum()) ? driverInfo.getDriverUserAccount() : driverInfo.getPhoneNum());
                    mLocationTv.setText("司机定位：" + (TextUtils.isEmpty(driverInfo.getCity()) ? "暂无" : driverInfo.getCity()));
                    int gender;
                    // A missing gender counts as 0 and shows the woman icon. Values other than 0
                    // and 1 leave the icon and the text as the layout set them.
                    if (driverInfo.getGender() == null) {
                        gender = 0;
                    } else {
                        gender = driverInfo.getGender();
                    }
                    if (gender == 0) {
                        mSexIv.setBackgroundResource(R.mipmap.icon_woman);
                        mSexTv.setText("女");
                    } else if (gender == 1) {
                        mSexIv.setBackgroundResource(R.mipmap.icon_man);
                        mSexTv.setText("男");
                    }
                    mShengfenTv.setText(TextUtils.isEmpty(driverInfo.getIdCard()) ? "暂无" : driverInfo.getIdCard());
                    mCardTv.setText(TextUtils.isEmpty(driverInfo.getDriverLicenseLevel()) ? "暂无" : driverInfo.getDriverLicenseLevel());
                    tv_all_info.setOnClickListener(view -> {
                        // Opens the detailed driver screen for the same driver object.
                        DriverInfo2Activity.StartActivity(getActivity(), driverInfo);
                    });

                }

            }

            private void initView(ViewHolder view) {
                mHeadTeam = view.getView(R.id.team_head);
                mNameTv = view.getView(R.id.tv_name);
                mOrderNumTv = view.getView(R.id.tv_order_num);
                mLocationTv = view.getView(R.id.tv_location);
                mSexIv = view.getView(R.id.iv_sex_);
                mSexTv = view.getView(R.id.tv_sex);
                mTelTv = view.getView(R.id.tv_tel);
                mShengfenTv = view.getView(R.id.tv_shengfen);
                mCardTv = view.getView(R.id.tv_card);
                tv_all_info = view.getView(R.id.tv_all_info);
            }
        };
        recyclerview.setAdapter(adapter);
        adapter.addHeader(headerBuilder);
        // Only load-more is enabled. Page 0 is loaded once below rather than by pull-to-refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves ahead before the request, and the failure branch of getData moves
            // it back.
            page++;
            //更新下一页数据
            getData(page);
            //加载完成
            refreshLayout.finishLoadMore();
        });
        // Starts from page 0, which getData treats as the initial load.
        page = 0;
        getData(page);
        footerBuilder = () -> R.layout.view_no_data1;
        adapter.addFooter(footerBuilder);
    }

    /**
     * Zero-based index of the last requested page, shared by the load-more listener and the
     * getData failure branch.
     */
    private int page = 0;

    /**
     * Requests one page of the driver's orders using the stored token. The parameter hides the
     * field, so the callback tests the page that was requested, not the current counter.
     */
    public void getData(int page) {
        Long id = driverInfo.getId();
        NetWork.getInstance().teamDriverInfo(MmkvUtils.getTaken(), String.valueOf(id), String.valueOf(page), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int what, BaseResponse response) {
                if (response.isSuccess()) {
                    Page orderPage = GsonTools.fromCommJson(response.getData());
                    // A body that cannot be parsed as a Page ends the callback without changing
                    // the list or the counter.
                    if (orderPage == null) return;
                    // The total is shown only if the header has already been bound; otherwise this
                    // response's count is not displayed.
                    if (mOrderNumTv != null)
                        mOrderNumTv.setText("订单总数：" + orderPage.getTotalElements() + "单");
                    ArrayList<SourceOrderBean> list = GsonTools.fromJson(orderPage.getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                    });
                    // An empty later page just stops; an empty page 0 adds the empty-state footer
                    // again.
                    if (list == null || list.isEmpty()) {
                        if (page == 0) {
                            adapter.addFooter(footerBuilder);
                        }
                        return;
                    }
                    // Orders are appended, so each page extends the list built from earlier pages.
                    adapter.removeFooter();
                    adapter.addData(list);
                } else {
                    Utils.Logou(response);
                    // A failed first page shows the empty state and ends the refresh as failed. A
                    // failed later page ends the load-more and steps the counter back, so the next
                    // load-more asks for it again.
                    if (page == 0) {
                        adapter.addFooter(footerBuilder);
                        refreshLayout.finishRefresh(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // For example, a failure on page 2 sets the counter back to 1, so the next
                        // load-more asks for page 2 again.
                        DriverInfoActivity.this.page = page - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_driver_info;
    }

    /**
     * Back closes the screen.
     */
    @OnClick(R2.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }

    @OnClick(R2.id.common_right)
    public void onViewDelClicked() {
        // The confirm callback closes the dialog first and then calls DelDriver.
        TipsBlueDialog.Builder builder = new TipsBlueDialog.Builder(getActivity());
        builder.setTitle("系统消息").setContent("您是否确认解除与该司机的从属关系")
                .setLeftBut("解除").setRightBut("取消").setOnViewOnclck(dialog -> {
            dialog.dismiss();
            DelDriver();
        }).show();
    }

    /**
     * Shows a loading indicator and sends the release request for this driver's id. The callback
     * always hides the indicator and shows the server message, and only a successful response
     * closes the screen.
     */
    public void DelDriver() {
        showLoading();
        Long id = driverInfo.getId();
        NetWork.getInstance().relieveDriver(MmkvUtils.getTaken(), String.valueOf(id), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int what, BaseResponse response) {
                dismissLoading();
                ToastUtil.show(response.getMessage());
                if (response.isSuccess()) {
                    finshActivity();
                }
                // Every response is passed to Utils.Logou, whether it succeeded or not.
                Utils.Logou(response);
            }
        });
    }
}
