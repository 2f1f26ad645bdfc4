/*
 * Shows a paged order list in a RecyclerView under a SmartRefreshLayout. Pull-to-refresh sets the
 * shared page counter to 0, load-more increments it, and both pass the new page to getData.
 * getData requests the list with "2" as its second argument and the stored token, then parses the
 * reply's content into SourceOrderBean items. Page 0 replaces the adapter's rows and later pages
 * append to them. initView must run before any request, because it creates the adapter and the
 * listeners that getData relies on, and it starts the first refresh itself.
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
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.tool.style.base.BaseFragment;

import java.util.ArrayList;

/**
 * 代接订单
 */
public class DriverIngOrderFragme extends BaseFragment {
    /**
     * Set by the generated binding class from the layout's recyclerview id; null until binding has
     * run.
     */
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView. Every response callback writes into it, so no request may start before
     * initView.
     */
    private SuperAdapter adapter;

    /**
     * Zero-based page of the latest request. The two listeners move it, and a failed load-more
     * moves it back.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {
        // The adapter gets the row layout and "4" exactly as written here.
        adapter = new AllAdapter(R.layout.view_order_list_all, getActivity(), "4");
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
        // Fires the refresh listener, so page 0 loads as soon as the view is built.
        refreshLayout.autoRefresh();
    }

    /**
     * page is a parameter, not the field, so the callback checks the page that was actually
     * requested, even if a listener has moved the field since.
     */
    public void getData(final int page) {
        NetWork.getInstance().driverOrderList(String.valueOf(page), "2", MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    ArrayList<SourceOrderBean> list = GsonTools.fromJson(GsonTools.fromCommJson(baseResponse.getData()).getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                    });
                    // Only page 0 clears the old rows, whatever came back, so a refresh that
                    // returns nothing leaves just the empty view.
                    if (page == 0) {
                        if (null == list) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        } else if (list.isEmpty()) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        }
                        adapter.clearData();
                    }
                    // An empty later page adds nothing: if page 3 comes back empty, the rows of
                    // pages 0 to 2 stay as they are.
                    if (null != list && !list.isEmpty()) {
                        adapter.addData(list);
                    }
                    // The same callback serves refresh and load-more, so both finish calls run to
                    // end whichever one started this request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    Utils.Logou(baseResponse);
                    // A failed first page does not clear the old rows. It redraws the list and
                    // marks the refresh as failed.
                    if (page == 0) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        refreshLayout.finishRefresh(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore(false);
                        // The next load-more asks for the failed page again.
                        DriverIngOrderFragme.this.page = page - 1;
                    }
                    // Both failure branches end by showing the server's message.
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
