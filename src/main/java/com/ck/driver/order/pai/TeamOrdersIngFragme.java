/*
 * Shows a paged order list in a RecyclerView under a SmartRefreshLayout. Pull-to-refresh resets
 * the shared page counter to 0 and load-more increments it, then getData requests that page with
 * "2" as its second argument and the stored token. Parsed SourceOrderBean items replace the
 * adapter's rows on page 0 and are appended on later pages. initView creates the adapter and
 * listeners that getData needs and starts the first refresh, so it must run before any request.
 */
package com.ck.driver.order.pai;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.driver.order.adapter.AllAdapter;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.module_order.R;
import com.tool.module_order.R2;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.tool.style.base.BaseFragment;

import java.util.ArrayList;

/**
 * 代派订单
 */
public class TeamOrdersIngFragme extends BaseFragment {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView. The callback writes into it, so requests must follow initView.
     */
    private SuperAdapter adapter;

    /**
     * Zero-based page of the latest request. The listeners move it and a failed load-more moves it
     * back.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {
        // The adapter gets the row layout and "2" exactly as written here.
        adapter = new AllAdapter(R.layout.view_order_list_all, getActivity(), "2");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            getData(page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData(page);
        });
        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
        // Fires the refresh listener, so page 0 loads as soon as the view exists.
        refreshLayout.autoRefresh();
    }

    /**
     * The final parameter lets the callback act on the page that was requested, not on the field's
     * current value.
     */
    public void getData(final int page) {
        NetWork.getInstance().driverOrderList(String.valueOf(page), "2", MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    ArrayList<SourceOrderBean> list = GsonTools.fromJson(GsonTools.fromCommJson(baseResponse.getData()).getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                    });
                    // Only page 0 clears the rows, whatever came back. An empty refresh leaves the
                    // empty view alone on screen.
                    if (page == 0) {
                        if (null == list) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        } else if (list.isEmpty()) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        }
                        adapter.clearData();
                    }
                    // If a later page comes back empty, for example page 2, the rows from pages 0
                    // and 1 stay as they are.
                    if (null != list && !list.isEmpty()) {
                        adapter.addData(list);
                    }
                    // Both finish calls run because this single callback serves both gestures.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    Utils.Logou(baseResponse);
                    // A failed first page keeps the existing rows, redraws them and marks the
                    // refresh as failed.
                    if (page == 0) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        refreshLayout.finishRefresh(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore(false);
                        // The next load-more asks for the failed page again.
                        TeamOrdersIngFragme.this.page = page - 1;
                    }
                    // Each failure ends by showing the server's message.
                    ToastUtil.show(baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
