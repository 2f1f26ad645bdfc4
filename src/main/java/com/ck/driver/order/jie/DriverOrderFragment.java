/*
 * Shows a paged order list that reloads each time the fragment becomes visible. Refresh sets the
 * shared page counter to 0, load-more increments it, and getData requests that page with "1" as
 * its second argument and the stored token. The reply's content is parsed into SourceOrderBean
 * items: page 0 replaces the adapter's rows and later pages append. A failed load-more puts the
 * counter back. setUserVisibleHint starts a refresh when the fragment is shown and ends any
 * running refresh or load-more when it is hidden.
 */
package com.ck.driver.order.jie;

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
import com.tool.style.base.BaseFragment;

import java.util.ArrayList;

/**
 * 待接
 */
public class DriverOrderFragment extends BaseFragment {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView. getData's callback writes into it, so requests must follow initView.
     */
    private SuperAdapter adapter;

    /**
     * Shared by both listeners and the callback's failure branch. Starts at 0.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {
        // The adapter gets the row layout and "3" exactly as written here.
        adapter = new AllAdapter(R.layout.view_order_list_all, getActivity(), "3");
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
        // Starts the first load through the refresh listener, so page 0 goes through the same path
        // as a user pull.
        refreshLayout.autoRefresh();

    }

    public void getData(final int page) {
        // The lambda reads the parameter page, not the field, so a late reply is handled for the
        // page it was asked for.
        NetWork.getInstance().driverOrderList(String.valueOf(page), "1", MmkvUtils.getTaken(), (requestCode, baseResponse) -> {
            if (baseResponse.isSuccess()) {
                ArrayList<SourceOrderBean> list = GsonTools.fromJson(GsonTools.fromCommJson(baseResponse.getData()).getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                });
                // On page 0 the rows are cleared whatever the result, so an empty or null list
                // leaves only the empty view.
                if (page == 0) {
                    if (null == list) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                    } else if (list.isEmpty()) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                    }
                    adapter.clearData();
                }
                // Later pages only ever append. A null or empty later page keeps the rows already
                // shown.
                if (null != list && !list.isEmpty()) {
                    adapter.addData(list);
                }
                // One callback serves both gestures, so both finish calls run.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                Utils.Logou(baseResponse);
                // A failed page 0 keeps the existing rows but redraws them and marks the refresh
                // as failed.
                if (page == 0) {
                    adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                    refreshLayout.finishRefresh(false);
                    adapter.notifyDataSetChanged();
                } else {
                    refreshLayout.finishLoadMore(false);
                    // The next load-more asks for the failed page again.
                    DriverOrderFragment.this.page = page - 1;
                }
                ToastUtil.show(baseResponse.getMessage());
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads from page 0 through autoRefresh.
        if (isVisibleToUser) {
            // The visibility hint can arrive before binding has set refreshLayout, hence the null
            // checks in both branches.
            if (null != refreshLayout)
                refreshLayout.autoRefresh();
        } else {
            // When hidden, any refresh or load-more still running is ended.
            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
