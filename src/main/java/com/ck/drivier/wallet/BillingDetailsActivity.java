/*
 * Shows the user's bill entries as a paged list inside a SmartRefreshLayout. Pull-to-refresh
 * resets the page counter to 0 and clears the adapter, while load-more increments the counter.
 * Both then call getData, which fetches that page with the stored token and appends the parsed
 * entries. The page field and the adapter are shared by the listeners and the network callback. An
 * empty or failed first page shows a footer used as the empty-state view. The first load starts
 * from autoRefresh at the end of initViews.
 */
package com.ck.drivier.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.drivier.wallet.bean.BillingDetails;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.FooterBuilder;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

/**
 * 账单明细
 */
public class BillingDetailsActivity extends BaseActivity {
    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;



    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static void StartActivity(Activity context) {
        context.startActivity(new Intent(context, BillingDetailsActivity.class));
    }

    /**
     * Zero-based page index, and the last page requested. The failure branch of getData steps it
     * back by one.
     */
    private int page = 0;
    private SuperAdapter adapter;
    private FooterBuilder footerBuilder;


    @Override
    public void initViews() {
        commonTitle.setText("账单明细");
        commonRight.setVisibility(View.INVISIBLE);


        // Each row shows the message, a money line whose sign comes from changeStatus, an optional
        // type label, and the formatted insert time.
        adapter = new SuperAdapter<BillingDetails>(R.layout.view_billing_details_list) {
            @Override
            public void bindView(ViewHolder holder, BillingDetails model, int positon) {
                TextView tv_message = holder.getView(R.id.tv_message);
                tv_message.setText(model.getMessage());


                TextView tv_message_data = holder.getView(R.id.tv_message_data);
                tv_message_data.setText("()");


                TextView tv_money = holder.getView(R.id.tv_money);

                int changeStatus = model.getChangeStatus();

                // The user type is read from MmkvUtils each time a row is bound.
                String identity = MmkvUtils.getUserInfo().getType();
                // Status 0 is an income line: users of type "3" always see "+0元" whatever the
                // amount, and others see "+" with changePrice converted by Utils.fenToYuan. Status
                // 1 is an expense line with "-", and any other status sets no money text.
                if (changeStatus == 0) {

                    if ("3".equals(identity)) {
                        tv_money.setText("+" + "0" + "元");
                    }else{
                        tv_money.setText("+" + Utils.fenToYuan(model.getChangePrice()));
                    }



                } else if (changeStatus == 1) {
                    tv_money.setText("-" + Utils.fenToYuan(model.getChangePrice()));
                }



                TextView tv_no = holder.getView(R.id.tv_no);
                // The label is shown only when settlement is non-null, but its text comes from
                // changeType. INVISIBLE keeps the row's layout space when the label is hidden.
                if (model.getSettlement() != null) {
                    tv_no.setVisibility(View.VISIBLE);
                    tv_no.setText(model.getChangeType());
                } else {
                    tv_no.setVisibility(View.INVISIBLE);
                }


                TextView tv_time = holder.getView(R.id.tv_time);
                tv_time.setText(TimerUitls.getDateToStringss(model.getInsertTime()));


            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);


        // The list is cleared before page 0 is requested, so the first page's results land in an
        // empty adapter.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            adapter.clearData();
            getData(page);
        });

        // The counter moves forward before the request. finishLoadMore is called here right away
        // and again in the callback.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getData(page);
            refreshLayout.finishLoadMore();
        });


        //     无数据
        footerBuilder = new FooterBuilder() {
            @Override
            public int getFooterLayoutId() {
                return R.layout.view_no_data;
            }

            @Override
            public void onLoading(ViewHolder holder) {

            }

            @Override
            public void onNormal(ViewHolder holder) {
                LinearLayout background = holder.getView(R.id.background);
                background.setBackgroundColor(getResources().getColor(R.color.white));

                ImageView img_fragment_ProdutEmpty = holder.getView(R.id.img_fragment_ProdutEmpty);
                img_fragment_ProdutEmpty.setBackgroundResource(R.mipmap.nocashrecord);
            }

            @Override
            public void onNoMoreData(ViewHolder holder) {

            }

            @Override
            public void onLoadingFailure(ViewHolder holder, String msg) {

            }
        };



        // The footer is attached before the first load, so it shows until getData removes it for a
        // non-empty page. autoRefresh then fires the refresh listener, which calls getData(0).
        adapter.addFooter(footerBuilder);
        refreshLayout.autoRefresh();
    }


    /**
     * 查询账单明细
     */
    public void getData(int page) {
        NetWork.getInstance().billDetails(String.valueOf(page), MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int what, BaseResponse message) {
                if (message.isSuccess()) {
                    String data = message.getData();
                    // Parsing takes two steps: the data string is read by fromCommJson, and its
                    // content is then read as a list of BillingDetails.
                    ArrayList<BillingDetails> models = GsonTools.fromJson(GsonTools.fromCommJson(data).getContent(), new TypeToken<ArrayList<BillingDetails>>() {
                    });
                    if (models != null) {
                        if (page == 0) {
                            if (models.isEmpty()) {
                                adapter.addFooter(footerBuilder);
                                refreshLayout.finishRefresh();
                                return;
                            } else {
                                refreshLayout.finishRefresh();
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        adapter.removeFooter();
                        adapter.addData(models);

                    } else {
                        // A null list on a later page changes nothing here; only page 0 shows the
                        // footer and ends the refresh.
                        if (page == 0) {
                            adapter.addFooter(footerBuilder);
                            refreshLayout.finishRefresh();
                            return;
                        }
                    }

                } else {
                    Utils.Logou(message);
                    // A failed first page shows the empty footer and ends the refresh as failed. A
                    // failed later page ends load-more as failed and is asked for again next time.
                    if (page == 0) {
                        adapter.addFooter(footerBuilder);
                        refreshLayout.finishRefresh(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The qualified name is needed because the parameter hides the field; a
                        // failed page 2 sets the counter back to 1.
                        BillingDetailsActivity.this.page = page - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });


    }

    @Override
    public int getLayout() {
        return R.layout.activity_billing_details;
    }

    /**
     * The back arrow closes the screen with finish().
     */
    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }
}
