/*
 * Shows a list of car rows in a RecyclerView inside a SmartRefreshLayout. initViews sets the
 * title, fills a SuperAdapter with a fixed list of strings and attaches it with a vertical
 * LinearLayoutManager. Each row's delete view opens a TipsBlueDialog asking for confirmation. The
 * view fields are filled by ManagementCarActivity_ViewBinding, which also routes the back view to
 * onViewClicked and the header's right view to onViewAddClicked.
 */
package com.ck.driver.car;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.driver.app.R;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tool.component.activity.BaseActivity;
import com.tool.component.dialog.TipsBlueDialog;

import java.util.ArrayList;

public class ManagementCarActivity extends BaseActivity {

    @BindView(R.id.common_back)
    RelativeLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right)
    TextView commonRight;
    @BindView(2131427577)
    RecyclerView recyclerview;
    @BindView(2131427578)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews; it holds the row strings and binds one row per entry.
     */
    private SuperAdapter<String> adapter;
    @Override
    public int getLayout() {
        return com.ck.driver.team.R.layout.activity_management_car;
    }

    @Override
    public void initViews() {
        commonTitle.setText("车辆管理");

        // Six identical strings, so the list shows six identical rows.
        ArrayList<String> list = new ArrayList<>();
        list.add("ddd");
        list.add("ddd");
        list.add("ddd");
        list.add("ddd");
        list.add("ddd");
        list.add("ddd");

        // Each row is inflated from view_management_car_list; bindView ignores the string and
        // position and only wires the row's car_tv_del view.
        adapter = new SuperAdapter<String>(com.ck.driver.team.R.layout.view_management_car_list) {
            @Override
            public void bindView(ViewHolder holder, String s, int position) {
                // A fresh listener is set every time a row is bound, which replaces the old one on
                // a recycled view instead of stacking listeners.
                holder.getView(com.ck.driver.team.R.id.car_tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getActivity() comes from BaseActivity; only the left-button callback is
                        // supplied here, and it just dismisses the dialog.
                        new TipsBlueDialog.Builder(ManagementCarActivity.this.getActivity())
                                .setTitle("系统消息")
                                .setContent("您是否确认解除与该车辆的关系")
                                .setLeftBut("解除").setRightBut("取消")
                                .setOnViewOnclck(new TipsBlueDialog.onViewOnclck() {
                                    @Override
                                    public void leftOnClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
            }
        };

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Data is set before the adapter is attached, so the first layout pass already sees all
        // six entries.
        adapter.setData(list);
        recyclerview.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }


    /**
     * The ViewBinding class attaches this handler to the common_back view with a debounced
     * listener.
     */
    @OnClick(2131427398)
    public void onViewClicked() {
        finish();
    }

    /**
     * The ViewBinding class attaches this handler to the common_right view; it opens the add-car
     * screen by its ARouter route path.
     */
    @OnClick(2131427399)
    public void onViewAddClicked(){
        ARouter.getInstance().build("/addcar/activity").navigation();
    }
}
