/*
 * Shows the paged list of system messages and opens each one in a detail screen. initViews binds
 * each Systems item to a row and routes clicks by message type. It also links pull-to-refresh and
 * load-more to getData and starts the first refresh. getData fetches one page with the stored
 * token. Page 0 replaces the list, and any later page is appended. The page field is shared
 * between the two listeners and getData.
 */
package com.tool.module_main.system;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.app.R;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.module_main.bean.Systems;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

/**
 * Registers this screen under the router path "/system/activity" so it can be opened by path.
 */
@Route(path = "/system/activity")
public class SystemActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private SuperAdapter adapter;


    @Override
    public void initViews() {
        commonTitle.setText("系统消息");
        commonRight.setVisibility(View.INVISIBLE);
        adapter = new SuperAdapter<Systems>(com.tool.module_main.R.layout.view_system_list) {

            @Override
            public void bindView(ViewHolder holder, Systems message, int position) {
                TextView tvState = holder.getView(com.tool.module_main.R.id.tv_read);
                // A readStatus of 0 shows red "未读"; any other value shows "已读" in the secondary
                // text colour.
                if (message.getReadStatus() == 0) {
                    tvState.setText("未读");
                    tvState.setTextColor(getResources().getColor(com.tool.module_main.R.color.red));
                } else {
                    tvState.setText("已读");
                    tvState.setTextColor(getResources().getColor(com.tool.module_main.R.color.txt_color_6));
                }
                ((TextView) holder.getView(com.tool.module_main.R.id.tv_time)).setText(TimerUitls.getDateToStrings(message.getInsertTime()));
                ((TextView) holder.getView(com.tool.module_main.R.id.tv_title)).setText(message.getTitle());
                ((TextView) holder.getView(com.tool.module_main.R.id.tv_content)).setText(message.getIntroduction());

            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener<Systems>() {
            @Override
            public void onClick(int position, Systems systems) {
                // Type 1 opens the plain detail screen. Every other type opens the invitation
                // screen, which takes the sender id and the time as well.
                if (1 == systems.getType()) {
                    // The read flag changes only in the local list item; the screen opened next is
                    // left to report it to the server.
                    systems.setReadStatus(1);
                    adapter.notifyDataSetChanged();
                    SystemDetailsActivity.StartActivity(getActivity(), String.valueOf(systems.getId()));
                } else {
                    // frist is captured before setReadStatus(1), so it records whether the message
                    // was unread before this click. An item with status 0 gives true.
                    boolean frist = systems.getReadStatus() == 0;
                    SystemAddDriverActivity.StartActivity(getActivity(), String.valueOf(systems.getId()), String.valueOf(systems.getSendId()), systems.getInsertTime(), frist);
                    systems.setReadStatus(1);
                    adapter.notifyDataSetChanged();
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 0 makes getData clear the old rows before adding the new ones.
                page = 0;
                getData(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so the third load-more asks for
                // page 3. finishLoadMore stops the spinner at once rather than waiting for the
                // response.
                page++;
                getData(page);
                refreshLayout.finishLoadMore();
            }
        });
        // The empty view is set before the first load, so an empty list shows the no-message
        // image.
        adapter.setEmptyDataView(com.tool.module_main.R.layout.view_no_data, com.tool.module_main.R.id.img_fragment_ProdutEmpty, com.tool.module_main.R.mipmap.nomessage);
        // autoRefresh triggers onRefresh, which resets page and loads page 0.
        refreshLayout.autoRefresh();
    }

    /**
     * Zero-based index of the last page requested; onRefresh and onLoadMore change it.
     */
    private int page;

    /**
     * The final parameter keeps the page that was requested. The callback tests that value, not
     * the field, which may have moved on by the time the response arrives.
     */
    public void getData(final int page) {
        NetWork.getInstance().messageList(MmkvUtils.getTaken(), String.valueOf(page), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code, BaseResponse response) {
                if (response.isSuccess()) {
                    // The response data is parsed twice: first as a common envelope, then its
                    // content as a list of Systems.
                    ArrayList<Systems> list = GsonTools.fromJson(GsonTools.fromCommJson(response.getData()).getContent(), new TypeToken<ArrayList<Systems>>() {
                    });
                    // Only the first page stops the refresh animation and clears the existing
                    // items. Later pages keep them.
                    if (page == 0) {
                        refreshLayout.finishRefresh();
                        adapter.clearData();
                        if (list == null) {
                            adapter.setEmptyDataView(com.tool.module_main.R.layout.view_no_data,
                                    com.tool.module_main.R.id.img_fragment_ProdutEmpty, com.tool.module_main.R.mipmap.nomessage);
                        } else if (list.isEmpty()) {
                            adapter.setEmptyDataView(com.tool.module_main.R.layout.view_no_data,
                                    com.tool.module_main.R.id.img_fragment_ProdutEmpty, com.tool.module_main.R.mipmap.nomessage);
                        }
                    }
                    // A non-empty list is appended on any page; for page 0 this refills the list
                    // that was just cleared.
                    if (list != null && !list.isEmpty()) {
                        adapter.addData(list);
                    }
                } else {
                    refreshLayout.finishRefresh();
                    Utils.Logou(response);
                    // A failed first load marks the refresh as failed and redraws the list, which
                    // now shows the empty view.
                    if (page == 0) {
                        adapter.setEmptyDataView(com.tool.module_main.R.layout.view_no_data,
                                com.tool.module_main.R.id.img_fragment_ProdutEmpty, com.tool.module_main.R.mipmap.nomessage);
                        refreshLayout.finishRefresh(false);

                        adapter.notifyDataSetChanged();
                    } else {
                        // A failed later page marks load-more as failed, and the rows already
                        // loaded stay.
                        refreshLayout.finishLoadMore(false);
                    }
                    ToastUtil.show(response.getMessage());
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public int getLayout() {
        return com.tool.module_main.R.layout.activity_system;
    }

    @OnClick(com.tool.module_main.R.id.common_back)
    public void onViewBackClicked() {
        // The back button only closes this screen.
        finish();
    }


}
