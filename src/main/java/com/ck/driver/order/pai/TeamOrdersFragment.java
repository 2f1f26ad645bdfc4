/*
 * Shows a paged order list that reloads on three triggers: the view being built, the fragment
 * becoming visible, and a MessageBean with status 11 arriving on RxBus. Refresh sets the shared
 * page counter to 0 and load-more increments it; getData requests that page with "1" and the
 * stored token. The reply's content is parsed into SourceOrderBean items, which replace the
 * adapter's rows on page 0 and are appended otherwise. The bus subscription is made in initView
 * and ended in onDestroyView, so both calls must come in pairs.
 */
package com.ck.driver.order.pai;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ck.driver.order.adapter.AllAdapter;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.model.DriverInfo;
import com.tool.component.model.MessageBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.module_order.R;
import com.tool.module_order.R2;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;
import com.tool.style.base.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 代派
 */
public class TeamOrdersFragment extends BaseFragment{


    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView. The response callback and the bus subscriber both reach it through
     * refreshLayout and getData.
     */
    private SuperAdapter adapter;

    /**
     * Zero-based page counter. The listeners move it and a failed load-more moves it back.
     */
    private int page = 0;

    /**
     * Filled from MmkvUtils when the view is built.
     */
    DriverInfo driverInfo;

    TextView pai_order;
    /**
     * Kept so that onDestroyView unregisters the same instance initView registered.
     */
    private Observable<MessageBean> observable;

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {

        // Read once per view creation, before the list is set up.
        driverInfo=MmkvUtils.getUserInfo();


        // The adapter gets the row layout and "1" exactly as written here.
        adapter = new AllAdapter(R.layout.view_order_list_all, getActivity(), "1");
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
        // The first load goes through the refresh listener, at page 0.
        refreshLayout.autoRefresh();



        // Every MessageBean posted under this tag reaches the subscriber below until the view is
        // destroyed.
        observable = RxBus.get().register("", MessageBean.class);
        // status 11 asks the list to reload
        observable.subscribe(messageBean -> {
            // For example, a MessageBean with status 11 reloads this list from page 0; every other
            // status is ignored.
            if (messageBean.getStatus() == 11) {
                refreshLayout.autoRefresh();
            }
        });

    }


    /**
     * The callback reads the final parameter, not the field, so it always acts on the page that
     * was requested.
     */
    public void getData(final int page) {

        NetWork.getInstance().driverOrderList(String.valueOf(page), "1", MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {

                if (baseResponse.isSuccess()) {
                    ArrayList<SourceOrderBean> list = GsonTools.fromJson(GsonTools.fromCommJson(baseResponse.getData()).getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                    });
                    // Page 0 clears the old rows whatever came back, so an empty refresh shows
                    // only the empty view.
                    if (page == 0) {
                        if (null == list) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        } else if (list.isEmpty()) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        }
                        adapter.clearData();
                    }
                    // Later pages only append. A null or empty page adds no rows.
                    if (null != list && !list.isEmpty()) {
                        adapter.addData(list);
                    }
                    // The same callback serves refresh and load-more, so both finish calls run.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();

                } else {
                    Utils.Logou(baseResponse);



                    // A failed first page keeps the old rows, redraws them and marks the refresh
                    // as failed.
                    if (page == 0) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        refreshLayout.finishRefresh(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore(false);
                        // The next load-more asks for the failed page again.
                        TeamOrdersFragment.this.page = page - 1;
                    }

                    // The server's message is shown after either kind of failure.
                    ToastUtil.show(baseResponse.getMessage());
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads from page 0.
        if (isVisibleToUser) {
            // refreshLayout can still be null if the hint arrives before binding.
            if (null != refreshLayout)
                refreshLayout.autoRefresh();
        } else {
            // When hidden, any running refresh or load-more animation is ended.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again when the view comes back.
        RxBus.get().unregister("", observable);
    }
}
