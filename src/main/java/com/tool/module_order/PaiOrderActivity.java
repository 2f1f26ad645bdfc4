/*
 * Lets the user pick one driver from their own team and dispatch an order to that driver. The
 * order arrives as a serialized extra and is shown in the list header, and the team list is
 * fetched once from the network into the adapter. Tapping a row records that driver's id in the
 * shared map and moves the tick image. The confirm button sends the order id and the chosen driver
 * id, and on success it posts a bus message and closes the screen.
 */
package com.tool.module_order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.order.view.AddSubView;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.HeaderBuilder;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择司机派单
 */
public class PaiOrderActivity extends BaseActivity {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    /**
     * Read from the "bean" extra in initViews. It fills the header and supplies the order id for
     * dispatch.
     */
    private SourceOrderBean sourceOrderBean;
    private SuperAdapter adapter;
    /**
     * Holds the selection: empty when no driver is picked, otherwise one entry under "orderid"
     * with the driver id as a string.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * The tick image of the row currently shown as selected, so that a new tap can reset it.
     */
    ImageView selectedTick;

    /**
     * The extra key must match the one read in initViews, and the bean travels as a Serializable.
     */
    public static void StartActivity(Activity activity, SourceOrderBean sourceOrderBean) {
        Intent intent = new Intent(activity, PaiOrderActivity.class);
        intent.putExtra("bean", sourceOrderBean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pai_order;
    }

    @Override
    public void initViews() {
        sourceOrderBean = (SourceOrderBean) getIntent().getSerializableExtra("bean");
        adapter = new SuperAdapter<DriverInfo>(R.layout.view_pai_order_list) {
            @Override
            public void bindView(ViewHolder holder, final DriverInfo driver, int position) {
                ImageView ivHeader = holder.getView(R.id.iv_header);
                GlideUtils.GloadCricle(getActivity(), ivHeader, driver.getHeadPortraitUrl(), R.mipmap.img_haed_photo);

                ((TextView) holder.getView(R.id.tv_name)).setText(TextUtils.isEmpty(driver.getName()) ? "暂无" : driver.getName());
                ((TextView) holder.getView(R.id.tv_tel)).setText(TextUtils.isEmpty(driver.getPhoneNum()) ? driver.getDriverUserAccount() : driver.getPhoneNum());
                ((TextView) holder.getView(R.id.tv_xin)).setText(String.valueOf(Double.valueOf(driver.getGoodAdvicePer() == null ? 0.0 : driver.getGoodAdvicePer().doubleValue())));
                ImageView iv_wallet_select = holder.getView(R.id.iv_wallet_select);
                // Rows are recycled, so each bind first resets the image to unselected and only
                // then ticks it if this driver's id equals the stored one.
                iv_wallet_select.setBackgroundResource(R.mipmap.button_waiting);
                if (map.size() != 0) {
                    // A non-empty map always holds "orderid", since the click handler is its only
                    // writer and always puts that key.
                    if (map.get("orderid").equals(String.valueOf(driver.getId()))) {
                        selectedTick = iv_wallet_select;
                        iv_wallet_select.setBackgroundResource(R.mipmap.button_sel);
                    } else {
                        iv_wallet_select.setBackgroundResource(R.mipmap.button_waiting);
                    }
                } else {
                    iv_wallet_select.setBackgroundResource(R.mipmap.button_waiting);
                }

                // Clearing before putting keeps the selection to one driver. The new row is ticked
                // and the previously ticked image, if another, is switched back.
                holder.itemView.setOnClickListener(v -> {
                    if (map.size() != 0) {
                        map.clear();
                    }
                    map.put("orderid", String.valueOf(driver.getId()));
                    iv_wallet_select.setBackgroundResource(R.mipmap.button_sel);
                    if (selectedTick != null && selectedTick != iv_wallet_select) {
                        selectedTick.setBackgroundResource(R.mipmap.button_waiting);
                    }
                    selectedTick = iv_wallet_select;
                });
                // The counter's text must stay an integer string, because parseInt throws on
                // anything else.
                AddSubView addSubView = holder.getView(R.id.add_sub_view);
                addSubView.setAddOnclickListener(view -> {

                    // Adds one to the shown value, so "3" becomes "4".
                    Integer count = Integer.parseInt(addSubView.getNum()) + 1;
                    addSubView.setNum(String.valueOf(count));
                });
                addSubView.setSubOnclickListener(view -> {
                    Integer count = Integer.parseInt(addSubView.getNum());
                    // The count stops at zero: "0" stays "0", while "2" becomes "1".
                    if (count == 0) {
                        addSubView.setNum("0");
                    } else {
                        addSubView.setNum(String.valueOf(count - 1));
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header shows the order summary and is filled from sourceOrderBean each time it
        // binds.
        HeaderBuilder headerBuilder = new HeaderBuilder() {
            private TextView mBeginCityTv;
            private TextView mEndCityTv;
            private TextView mNameTv;
            private TextView mCarPhoneTv;
            private TextView mTypeTv;
            private TextView mStpeTv;
            private TextView mNumberTv;
            private LinearLayout mTegLl;
            private TextView mYuTimerTv;

            @Override
            public int getHeaderLayoutId() {
                return R.layout.activity_pai_order_header;
            }

            private void initView(ViewHolder holder) {
                mBeginCityTv = holder.getView(R.id.tv_begin_city);
                mEndCityTv = holder.getView(R.id.tv_end_city);
                mNameTv = holder.getView(R.id.tv_name);
                mCarPhoneTv = holder.getView(R.id.tv_car_phone);
                mTypeTv = holder.getView(R.id.tv_type);
                mStpeTv = holder.getView(R.id.tv_stpe);
                mNumberTv = holder.getView(R.id.tv_number);
                mTegLl = holder.getView(R.id.ll_teg);
                mYuTimerTv = holder.getView(R.id.tv_yu_timer);
            }

            @Override
            public void bindHeaderView(ViewHolder holder) {
                // Views are looked up on every bind, so the fields always point at the current
                // holder's views.
                initView(holder);
                if (sourceOrderBean != null) {
                    mBeginCityTv.setText(sourceOrderBean.getPlaceDeparture());
                    mEndCityTv.setText(sourceOrderBean.getDestination());
                    mNameTv.setText( sourceOrderBean.getDriver().getName());
                    mCarPhoneTv.setText(sourceOrderBean.getDriver().getPhoneNum());
                    mTypeTv.setText(sourceOrderBean.getType());
                    mStpeTv.setText(sourceOrderBean.getCarSize());
                    mNumberTv.setText("数量： " + sourceOrderBean.getCarNum() + "  辆");
                    String carOldNew = sourceOrderBean.getCarOldNew();
                    // A null or empty old/new value hides the tag row. Otherwise a single tag
                    // showing that value is placed in it.
                    if (carOldNew == null || TextUtils.isEmpty(carOldNew)) {
                        mTegLl.setVisibility(View.GONE);
                    } else {
                        mTegLl.setVisibility(View.VISIBLE);
                        View inflate = LinearLayoutCompat.inflate(getActivity(), R.layout.view_source_list_teg, null);
                        TextView mTegTv = inflate.findViewById(R.id.tv_teg);
                        mTegTv.setText(carOldNew);
                        // Clearing first keeps repeated binds from stacking duplicate tags.
                        mTegLl.removeAllViews();
                        mTegLl.addView(mTegTv);
                    }
                    mYuTimerTv.setText("发车时间：" + TimerUitls.getNextDayToString(sourceOrderBean.getDepartureTime()));
                }
            }
        };
        adapter.addHeader(headerBuilder);
        recyclerview.setAdapter(adapter);
        // Both gestures are off, so the list changes only through getData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        showLoading();
        getData();
    }

    /**
     * 获取自己车队
     */
    public void getData() {
        showLoading();
        // Fetches the team list with the stored token, and the callback runs once per request.
        NetWork.getInstance().driverTeamList(MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    // The response data is parsed as a JSON array of DriverInfo.
                    ArrayList<DriverInfo> list = GsonTools.fromJson(baseResponse.getData(), new TypeToken<ArrayList<DriverInfo>>() {
                    });
                    // A null parse result shows the no-data layout and returns without touching
                    // the list.
                    if (list==null){
                        adapter.setEmptyDataView(R.layout.view_no_data);
                        refreshLayout.finishRefresh(false);
                        return;
                    }
                    dismissLoading();
                    adapter.setDatas(list);
                } else {
                    dismissLoading();
                    Utils.Logou(baseResponse);
                    adapter.setEmptyDataView(R.layout.view_no_data);
                    refreshLayout.finishRefresh(false);
                }

            }

        });
    }


    @OnClick(R2.id.common_back)
    public void onViewBackClicked() {
        finshActivity();
    }

    @OnClick(R2.id.tv_sure)
    public void onViewSureClicked() {
        // An empty map means no row was tapped, so nothing is sent.
        if (map.isEmpty()) {
            ToastUtil.show("请选择司机");
            return;
        }
        String driverId = map.get("orderid");
        showLoading();
        // Sends this order's id with the chosen driver id, and the loading view stays until the
        // callback runs.
        NetWork.getInstance().sendOrder(MmkvUtils.getTaken(), String.valueOf(sourceOrderBean.getId()), driverId, new ResponseCallBack() {

            @Override
            public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {
                dismissLoading();
                // The server message is shown for success and failure alike.
                ToastUtil.show(baseResponse.getMessage());
                if (baseResponse.isSuccess()) {
                    // A MessageBean with code 11 is posted under an empty tag only after success,
                    // and only then does the screen close.
                    RxBus.get().post("",new MessageBean(11));
                    finshActivity();
                }
                Utils.Logou(baseResponse);
            }

        });
    }
}
