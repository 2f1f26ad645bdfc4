/*
 * Shows a paged, pull-to-refresh list of the driver's orders, drawn by AllAdapter in mode "5".
 * instance() stores the type in the arguments, and initView reads it back, wires the adapter and
 * the refresh and load-more listeners, then starts an automatic refresh that ends in getData(0).
 * getData requests one page with the fixed argument "3" and the stored token, and parses the
 * content into SourceOrderBean rows. Page 0 replaces the rows and later pages append to them. The
 * page field is shared by both listeners and the callback: refresh sets it to 0, load-more raises
 * it before requesting, and a failed load-more lowers it again.
 */
package com.ck.driver.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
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

public class FinishOrderFragme extends BaseFragment {

    /**
     * Created in initView and used by getData's callback, so getData must not run before initView.
     */
    private SuperAdapter    adapter;
     /**
      * Filled by FinishOrderFragme_ViewBinding from the inflated layout; null before binding and
      * after unbind.
      */
     @BindView(R2.id.recyclerview)
    RecyclerView            recyclerview;
    
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    
    /**
     * Read from the arguments in initView and passed to AllAdapter as userType only; it is never
     * sent with the request.
     */
    private String type;
    
    
    public static Fragment instance(String type) {
        FinishOrderFragme fragment = new FinishOrderFragme();
        // Kept in the arguments, which outlive the fragment's recreation.
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void initView() {
        // Precondition: the fragment was built through instance(). Without arguments,
        // getArguments() returns null and this line throws.
        type = getArguments().getString("type");
        // Mode "5" hides the navigation slider and shows the finished badge. The fragment's own
        // type becomes userType: a value of "2" hides the complaint button.
        adapter = new AllAdapter(R.layout.view_order_list_all, getActivity(), "5", type);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // Resetting page to 0 makes getData clear the old rows before adding the new ones.
        refreshLayout.setOnRefreshListener((refresh) -> {
            page = 0;
            getData(page);
        });
        // The field is raised before the call, so after page 0 has loaded, the first load-more
        // requests "1".
        refreshLayout.setOnLoadMoreListener((refresh) -> {
            page++;
            getData(page);
        });
        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
        // autoRefresh fires the refresh listener above, so the first load takes the page-0 path.
        refreshLayout.autoRefresh();
    }
    
    /**
     * Holds the last page requested; getData's parameter of the same name shadows it.
     */
    private int page = 0;
    
    /**
     * The callback captures the parameter, not the field, so it checks the page that was actually
     * requested. The page goes out as a decimal string.
     */
    public void getData(int page) {
        NetWork.getInstance().driverOrderList(String.valueOf(page), "3", MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int requestCode, BaseResponse response) {
                if(response.isSuccess()) {
                    // Parsed in two steps: the common wrapper, then its content as a list. The
                    // result may be null or empty, and both cases are handled below.
                    ArrayList<SourceOrderBean> orderBeans = GsonTools.fromJson(GsonTools.fromCommJson(response.getData()).getContent(),
                                                                               new TypeToken<ArrayList<SourceOrderBean>>() {
                                                                               });
                    // On the first page the old rows are always cleared, and the empty view is set
                    // when nothing came back.
                    if(page == 0) {
                        if(orderBeans == null) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        } else if(orderBeans.isEmpty()) {
                            adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        }
                        adapter.clearData();
                    }
                    // A null or empty later page adds nothing and leaves the rows already shown.
                    if(orderBeans != null) {
                        if(!orderBeans.isEmpty())
                            adapter.addData(orderBeans);
                    }
                    // Both are called because the callback does not know whether a refresh or a
                    // load-more started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    Utils.Logou(response);
                    // A failed first page keeps the existing rows and marks the refresh as failed
                    // before redrawing.
                    if(page == 0) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.noorders);
                        refreshLayout.finishRefresh(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore(false);
                        // The next load-more asks for the failed page again.
                        FinishOrderFragme.this.page = page - 1;
                    }
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }
    
    /**
     * Only delegates to the superclass; the list loads from initView, not from visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
