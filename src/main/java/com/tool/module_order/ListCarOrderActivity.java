/*
 * Shows the cars of one order as a two-column image grid and lets the user attach a photo to each
 * car. StartActivity passes the order id as the "orderid" extra, initViews reads it and sets up
 * the grid, and onResume calls getData so the car list is fetched each time the screen comes back
 * to the front. Each cell looks up a stored local photo path under a key built from the order id,
 * the car's carJiaNum and the cell position. Tapping a cell opens UploadVehicleActivity with that
 * same key, so a photo saved there appears here on the next resume.
 */
package com.tool.module_order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.bean.InsImg;
import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

public class ListCarOrderActivity extends BaseActivity {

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
    private SuperAdapter adapter;
    /**
     * Read once from the intent in initViews; it starts every per-cell photo key and is the id
     * sent to carInfoList.
     */
    private String orderId;

    public static void StartActivity(Activity activity,String orderId) {
        Intent intent = new Intent(activity, ListCarOrderActivity.class);
        intent.putExtra("orderid",orderId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_list_car;
    }

    @Override
    public void initViews() {
        commonRight.setVisibility(View.GONE);
        commonTitle.setText("上传验车单");
        orderId = getIntent().getStringExtra("orderid");
        adapter = new SuperAdapter<InsImg>(R.layout.view_item_image) {
            @Override
            public void bindView(ViewHolder holder, InsImg item, int position) {
                ImageView iv_add = holder.getView(R.id.iv_add);
                ImageView iv_photo = holder.getView(R.id.iv_photo);
                // Key example: orderId "88", carJiaNum "LX1" and position 0 give "88LX10"; a null
                // carJiaNum becomes the text "null" in the key. An empty or missing stored path
                // shows the add icon instead of the photo.
                String local = MmkvUtils.getCarNum(orderId + item.getCarJiaNum() + position);
                if (TextUtils.isEmpty(local)) {
                    iv_add.setVisibility(View.VISIBLE);
                    iv_photo.setVisibility(View.GONE);
                } else {
                    iv_add.setVisibility(View.GONE);
                    iv_photo.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(getActivity(), iv_photo, local);
                }
                TextView tv_insImg = holder.getView(R.id.tv_insImg);
                tv_insImg.setText(item.getCarJiaNum() == null ? "无" : item.getCarJiaNum());
            }
        };

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Passes the same key that bindView builds, so the two must stay built the same way or
        // saved photos will not be found.
        adapter.setOnItemClickListener((SuperAdapter.OnItemClickListener<InsImg>) (position, item) -> {
            UploadVehicleActivity.StartActivity(getActivity(), String.valueOf(item.getId()), orderId + item.getCarJiaNum() + position);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, and not only in initViews, makes every cell re-read its stored path
        // after the upload screen closes.
        getData();
    }

    public void getData() {
        showLoading();
        NetWork.getInstance().carInfoList(MmkvUtils.getTaken(), orderId, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int whichApi, BaseResponse response) {
                dismissLoading();
                if (response.isSuccess()) {
                    ArrayList<InsImg> cars = GsonTools.fromJson(response.getData(), new TypeToken<ArrayList<InsImg>>() {
                    });
                    // A null or empty result leaves whatever the grid already shows.
                    if (cars != null && !cars.isEmpty()) {
                        adapter.setData(cars);
                    }
                } else {
                    Utils.Logou(response);
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    @OnClick(R2.id.common_back)
    public void onViewClicked() {
        finshActivity();
    }

    @OnClick(R2.id.tv_go)
    public void onViewGoClicked() {
        finshActivity();
    }
}
