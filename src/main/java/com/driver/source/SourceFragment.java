/*
 * Shows a paged list of source orders in a RecyclerView with pull-to-refresh and load-more,
 * filtered by a departure code, a destination code, a date range and a number picked in popups.
 * Each popup callback stores its value in a field, resets page to 0 and calls getData(). getData()
 * shows a shared loading popup and requests the current page with all filter fields and the stored
 * token. The response reaches getDataSucess, which rebuilds the list on page 0 and appends on
 * later pages. An RxBus message with status 7 also reloads page 0, and the subscription made in
 * initView is dropped in onDestroy.
 */
package com.driver.source;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.driver.source.adapter.SourceAdapter;
import com.driver.source.adapter.SourceUtils;
import com.driver.source.bean.SourceOrder;
import com.driver.source.custom.BeginTimePopupView;
import com.driver.source.custom.DataBottomPopup;
import com.driver.source.custom.EndTimePopupView;
import com.driver.source.custom.NumPopupView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.model.MessageBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.component.view.xpopup.interfaces.XPopupCallback;
import com.tool.net.BaseResponse;
import com.tool.style.base.BaseFragment;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Reachable through ARouter by this path as well as by class.
 */
@Route(path = "/source/fragment")
public class SourceFragment extends BaseFragment {

    @BindView(R.id.wallet_tv_go_ti)
    ImageView walletTvGoTi;
    @BindView(R.id.emple)
    ImageView emple;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_source)
    LinearLayout llSource;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView; getDataSucess clears it, adds rows and swaps its footer.
     */
    private SourceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    /**
     * Zero-based page sent with each request; 0 means replace the list, anything higher means
     * append. Refresh and every filter change set it to 0, load-more increments it before
     * fetching, and a failed load-more steps it back.
     */
    private int page = 0;
    /**
     * Filter values sent with every request; each stays an empty string until its popup sets it.
     * beginData and endData are reset to empty strings when the date popup is cleared.
     */
    private String beginCode = "";
    private String endCode = "";
    private String beginData="";
    private String endData="";
    private String number="";

    /**
     * The begin, end and number popups are built on first click and reused. dataBottomPopup is
     * rebuilt on every click.
     */
    private BeginTimePopupView popupView;
    private EndTimePopupView endTimePopupView;
    private DataBottomPopup dataBottomPopup;
    private NumPopupView numPopupView;

    @Override
    public void initView() {
        ImmersionBar.with(this).init();
        adapter = new SourceAdapter(getActivity(), SourceUtils.getMultiItemView(),emple);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        // Refresh goes back to the first page, while load-more bumps page first. page therefore
        // names the page in flight, and getDataSucess reads it to choose between replacing and
        // appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        // The footer is shown before the first response; getDataSucess removes it when rows arrive
        // and puts it back when there are none.
        adapter.addFooter(SourceUtils.getFootView());
        // Starts a refresh at once, which runs the refresh listener above, so page 0 loads when
        // the view opens.
        refreshLayout.autoRefresh();
        // Registered under an empty tag; onDestroy unregisters with the same tag and this
        // observable, so the two must stay paired.
        observable = RxBus.get().register("", MessageBean.class);
        observable.subscribe(it -> {
            // Only status 7 triggers a reload; it keeps the current filters and restarts from page
            // 0.
            if (it.getStatus() == 7) {
                page = 0;
                getData();
            }
        });

    }

    private Observable<MessageBean> observable;

    @OnClick(R.id.wallet_tv_go_ti)
    public void onViewSettingClicked() {
    }


    @OnClick(R.id.tv_begin_time)
    public void onViewBeginClicked() {
            // The other three headings go grey first; the begin heading's own colour is then set
            // from the popup state below.
            tvEndTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvData.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            if (popupView == null) {
                // Anchored to llSource, which the library uses to place the popup above or below
                // that view.
                popupView = (BeginTimePopupView) new XPopup.Builder(getContext())
                        .atView(llSource) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .moveUpToKeyboard(true)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                            }

                            @Override
                            public void onDismiss() {
                                tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                            }
                        })
                        .asCustom(new BeginTimePopupView(getActivity(), (place, isDismiss) -> {
                            // The picked code replaces beginCode and the list restarts at page 0.
                            // The popup closes only when isDismiss is true, but the reload runs
                            // either way. popupView is already assigned by the time the user picks
                            // a value.
                            beginCode = place;
                            page = 0;
                            if (isDismiss) {
                                popupView.dismiss();
                            }
                            getData();
                        }));
            }
            // Colour is chosen from the state before toggling: if the popup is showing it is about
            // to close, so grey, otherwise blue. onShow and onDismiss apply the same colours again
            // once the change happens.
            if (popupView.isShow()) {
                tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            } else {
                tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.blue_order));
            }
            popupView.toggle();

    }

    @OnClick(R.id.tv_end_time)
    public void onViewEndClicked() {
            tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            // The end heading is set blue before the state check below, which then sets it grey if
            // the popup is about to close.
            tvEndTime.setTextColor(getContext().getResources().getColor(R.color.blue_order));
            tvData.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));

            if (endTimePopupView == null) {
                endTimePopupView = (EndTimePopupView) new XPopup.Builder(getContext())
                        .atView(llSource) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .moveUpToKeyboard(true)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvEndTime.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                            }

                            @Override
                            public void onDismiss() {
                                tvEndTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                            }
                        })
                        .asCustom(new EndTimePopupView(getActivity(), (place, isDismiss) -> {
                            // Same flow as the begin callback, but it writes endCode.
                            endCode = place;
                            page = 0;
                            if (isDismiss) {
                                endTimePopupView.dismiss();
                            }
                            getData();
                        }));
            }
            if (endTimePopupView.isShow()) {
                tvEndTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            } else {
                tvEndTime.setTextColor(getContext().getResources().getColor(R.color.blue_order));
            }
            endTimePopupView.toggle();

    }

    @OnClick(R.id.tv_data)
    public void onViewDataClicked() {

            tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvEndTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvData.setTextColor(getContext().getResources().getColor(R.color.blue_order));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));

            // A new builder and popup are made on each click. The field keeps the latest popup
            // only so its callback can dismiss it.
            dataBottomPopup = (DataBottomPopup) new XPopup.Builder(getContext())
                    .moveUpToKeyboard(false)
                    .autoDismiss(true)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onShow() {
                            tvData.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                        }

                        @Override
                        public void onDismiss() {
                            tvData.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                        }
                    })
                    .asCustom(new DataBottomPopup(getActivity(),(beginBean,endBean,dayNumber, isClear) -> {
                        // Clearing empties both bounds, so the next request carries no date range.
                        if(isClear){
                            tvData.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                            beginData="";
                            endData="";
                        }else {
                            // The start bound is midnight of the first chosen day and the end
                            // bound is 23:59:59 of the last. The range therefore covers both whole
                            // days before TimerUitls.dateToTimes converts each string.
                            String begin=beginBean.getYear()+"-"+beginBean.getMonth()+"-"+beginBean.getDay()+" 00:00:00";
                            beginData=TimerUitls.dateToTimes(begin);
                            String end=endBean.getYear()+"-"+endBean.getMonth()+"-"+endBean.getDay()+" 23:59:59";
                            endData=TimerUitls.dateToTimes(end);
                        }
                        // In both the clear and pick cases the popup closes and the list reloads
                        // from page 0.
                        dataBottomPopup.dismiss();
                        page = 0;
                        getData();
                    }));
            dataBottomPopup.show();

    }

    @OnClick(R.id.tv_number)
    public void onViewNumberClicked() {

            tvBeginTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvEndTime.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvData.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            tvNumber.setTextColor(getContext().getResources().getColor(R.color.blue_order));
            // Built once and reused, like the begin and end popups, and anchored to llSource.
            if (numPopupView == null) {
                numPopupView = (NumPopupView) new XPopup.Builder(getContext())
                        .atView(llSource) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .moveUpToKeyboard(true)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new XPopupCallback() {
                            @Override
                            public void onShow() {
                                tvNumber.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                            }

                            @Override
                            public void onDismiss() {
                                tvNumber.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                            }
                        })
                        .asCustom(new NumPopupView(getActivity(), new NumPopupView.XPopupDataCallback() {
                            @Override
                            public void DataBack(String data, boolean isDismiss) {
                                // The returned string is stored as is and sent unchanged as the
                                // number filter.
                                number = data;
                                page = 0;
                                if (isDismiss) {
                                    numPopupView.dismiss();
                                }
                                getData();
                            }
                        }));
            }
            if (numPopupView.isShow()) {
                tvNumber.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
            } else {
                tvNumber.setTextColor(getContext().getResources().getColor(R.color.blue_order));
            }
            numPopupView.toggle();

    }


    /**
     * Sends the page field rather than a parameter, so callers must set page before calling. The
     * response callback ignores code and hands the response to getDataSucess.
     */
    public void getData(String departureCode, String destinationCode,String beginData,String endData,String number) {
        NetWork.getInstance().getApiOrder(MmkvUtils.getTaken(), page, departureCode, destinationCode,beginData,endData,number, (code, it) -> {
            getDataSucess(it);
        });
    }

    private BasePopupView loadingPopup;

    /**
     * The loading popup is built and shown once on first use, then shown again on every call;
     * getDataSucess dismisses it whatever the outcome.
     */
    public void getData() {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(getActivity())
                    .asLoading("正在加载中").show();
        }
        loadingPopup.show();
        getData(beginCode, endCode,beginData,endData,number);
    }

    public void getDataSucess(BaseResponse it) {
        loadingPopup.dismiss();
        if (it.isSuccess()) {
            // Parsed before the page check because both branches read the all-orders content, and
            // page 0 also reads the recommendations.
            SourceOrder data = SourceUtils.fromCommJson(it.getData());
            ArrayList<SourceOrderBean> list = new ArrayList<>();
            ArrayList<SourceOrderBean> recommend = data.getRecommend();
            // On page 0 the footer and the old rows go first, then the list is rebuilt as one
            // type-2 header item, then the recommendations, then all orders.
            if (page == 0) {
                adapter.removeFooter();
                refreshLayout.finishRefresh();
                adapter.clearData();
                list.add(new SourceOrderBean(2,"全部货源"));
                if (recommend==null||recommend.isEmpty() ){

                }else {
                    list.addAll(recommend);
                }

                // The all-orders content is a JSON string parsed into beans; a null result is
                // treated the same as an empty list.
                ArrayList<SourceOrderBean> alllist = GsonTools.fromJson(data.getAllOrder().getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                });
                // With no all-orders rows and no recommendations, the list stays empty and shows
                // only the footer, with no header. With recommendations but no all-orders rows,
                // the code falls through. For example, 3 recommendations and an empty all-orders
                // list give 4 rows: the header and the 3 recommendations.
                if (alllist != null && !alllist.isEmpty()) {
                    list.addAll(alllist);
                } else {
                    if (recommend==null){
                        adapter.clearData();
                        adapter.addFooter(SourceUtils.getFootView());
                        return;
                    }else if (recommend.isEmpty()){
                        adapter.clearData();
                        adapter.addFooter(SourceUtils.getFootView());
                        return;
                    }
                }
            } else {
                // Later pages append only all-orders rows; recommendations and the header appear
                // on page 0 only.
                ArrayList<SourceOrderBean> alllist = GsonTools.fromJson(data.getAllOrder().getContent(), new TypeToken<ArrayList<SourceOrderBean>>() {
                });
                // An empty later page ends the load-more animation and adds nothing; page keeps
                // its incremented value.
                if (alllist == null || alllist.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                } else {
                    list.addAll(alllist);
                }
            }
            // Both refresh and load-more are finished because either one may have started this
            // request.
            adapter.removeFooter();
            adapter.addData(list);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            Utils.Logou(it);
            // A failure on page 0 empties the list and shows the footer. On later pages the loaded
            // items stay, load-more is marked failed and page steps back, so the next pull asks
            // for the same page again.
            if (page == 0) {
                // notifyDataSetChanged redraws the list after clearing, because this path adds no
                // rows that would refresh it.
                adapter.clearData();
                adapter.addFooter(SourceUtils.getFootView());
                refreshLayout.finishRefresh(false);
                adapter.notifyDataSetChanged();
            } else {
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the tag and observable must match the ones used
        // there.
        RxBus.get().unregister("", observable);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
