/*
 * Shows one order's details. A header gives departure, destination, departure time, total price
 * and car count from the SourceOrderBean passed in the intent; below it come one row per car
 * fetched from the server, then a footer. initViews builds the row adapter, attaches the header,
 * starts getData when a bean is present and adds the footer. getData shows a loading popup, calls
 * carInfoDetail with the order id and appends the returned cars. Because getData reads
 * bean.getId(), it may only run after initViews has set a non-null bean.
 */
package com.tool.module_order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.FooterBuilder;
import com.jessewu.library.builder.HeaderBuilder;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.base.CarItemBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.MyRouteUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

public class OrderDettailsActivity extends BaseActivity {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the "bean" extra that StartActivity writes; it feeds the header and supplies the
     * order id for the car request.
     */
    private SourceOrderBean bean;
    private SuperAdapter adapter;
    /**
     * Created fresh in each getData call and dismissed in both branches of the response handler.
     */
    private BasePopupView loadingPopup;

    public static void StartActivity(Activity activity,SourceOrderBean bean) {
        Intent intent = new Intent(activity, OrderDettailsActivity.class);
        // initViews reads this back with getSerializableExtra under the same "bean" key.
        intent.putExtra("bean",bean);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        // May be null if the extra is absent. The header checks for null before using it, and
        // without it no cars are requested.
        bean = (SourceOrderBean) getIntent().getSerializableExtra("bean");
        adapter = new SuperAdapter<CarItemBean>(R.layout.view_source_car_tui) {
            @Override
            public void bindView(ViewHolder holder, CarItemBean item, int position) {
                TextView tv_car_name = holder.getView(R.id.tv_car_name);
                tv_car_name.setText(item.getCarType());

                TextView tv_source_height = holder.getView(R.id.tv_source_height);
                tv_source_height.setText(item.getCarSize());

                TextView tv_all_size = holder.getView(R.id.tv_all_size);
                // Each row stands for a single car, so the count shown is fixed at one.
                tv_all_size.setText("数量： " + "1" + " 辆");

                TextView tv_source_pai = holder.getView(R.id.tv_source_pai);
                tv_source_pai.setText("车架号/车牌号："+item.getCarJiaNum());

                ImageView imv_source = holder.getView(R.id.imv_source);
                imv_source.setOnClickListener(view -> {
                    // A null image string is replaced by an empty one for both the viewer and the
                    // loader, and car_demo is passed to each as the placeholder image.
                    LookImageUtils.lookPhoto(getActivity(), imv_source, item.getCarImgs() == null ? "" : item.getCarImgs(), R.mipmap.car_demo);
                });
                GlideUtils.GloadCorners(imv_source, item.getCarImgs() == null ? "" : item.getCarImgs(), 12, R.mipmap.car_demo);
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        HeaderBuilder headerBuilder = new HeaderBuilder() {

            private TextView mBeginCityTv;
            private TextView mEndCityTv;
            private TextView mNumberTv;
            private TextView tv_time;
            private TextView mTotalPriceTv;
            @Override
            public int getHeaderLayoutId() {
                return R.layout.view_source_details_top;
            }

            private void initView(View view) {
                mBeginCityTv = view.findViewById(R.id.tv_begin_city);
                mEndCityTv = view.findViewById(R.id.tv_end_city);
                mNumberTv = view.findViewById(R.id.tv_number);
                tv_time = view.findViewById(R.id.tv_time);
                mTotalPriceTv = view.findViewById(R.id.tv_yu_timer);
            }

            @Override
            public void bindHeaderView(ViewHolder holder) {
                // The header's views are looked up again from the holder's item view on every
                // bind, so the fields always point at the current header view.
                initView(holder.itemView);
                // Without a bean the header keeps whatever text its layout defines and gets no
                // click handler.
                if (bean!=null){
                    mBeginCityTv.setText("出发地："+bean.getPlaceDeparture());
                    mEndCityTv.setText("目的地："+bean.getDestination());
                    tv_time.setText("发车时间："+ TimerUitls.getDateToString(bean.getDepartureTime()));
                    // The order price goes through Utils.fenToYuan before the unit is appended.
                    mTotalPriceTv.setText("总价："+ Utils.fenToYuan(bean.getOrderPrice()) +"元");
                    mNumberTv.setText("数量： " + bean.getCarNum() +" 辆");
                    // Tapping the departure time opens map navigation from departure to
                    // destination with the driver's car number, so bean.getDriver() must not be
                    // null when it is tapped.
                    tv_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyRouteUtils.goMapNavigation(getApplicationContext(),bean.getPlaceDeparture(),bean.getDestination(),bean.getDriver().getCarNumber());
                        }
                    });
                }
            }
        };
        adapter.addHeader(headerBuilder);
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Without a bean no request is made.
        if (bean != null) getData();
        FooterBuilder footerBuilder = new FooterBuilder() {

            @Override
            public int getFooterLayoutId() {
                return R.layout.view_footer;
            }

            @Override
            public void onNormal(ViewHolder holder) {

            }

            @Override
            public void onLoading(ViewHolder holder) {

            }

            @Override
            public void onNoMoreData(ViewHolder holder) {

            }

            @Override
            public void onLoadingFailure(ViewHolder holder, String message) {
            }
        };
        adapter.addFooter(footerBuilder);
    }

    public void getData(){
        // The popup is shown before the request so that it covers the wait; each response path
        // dismisses it.
        loadingPopup = new XPopup.Builder(getActivity()).asLoading("正在加载中").show();
        NetWork.getInstance().carInfoDetail(String.valueOf(bean.getId()), MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int whichApi, BaseResponse response) {
                if (response.isSuccess()){
                    // The data is parsed as a list; a null or empty result swaps in the no-data
                    // layout instead of adding rows.
                    ArrayList<CarItemBean> carList = GsonTools.fromJson(response.getData(), new TypeToken<ArrayList<CarItemBean>>() {});
                    loadingPopup.dismiss();
                    if (carList != null && !carList.isEmpty()) {
                        // Rows are appended after the header; getData is started from initViews
                        // and not from onResume, so the list is not fetched again when the screen
                        // returns.
                        adapter.addData(carList);
                    } else adapter.setEmptyDataView(R.layout.view_no_data);
                }else{
                    Utils.Logou(response);
                    loadingPopup.dismiss();
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_details;
    }

    @OnClick(R2.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }
}
