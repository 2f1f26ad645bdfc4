/*
 * Lists the driver's receiving bank accounts and lets the driver pick a default or delete one. The
 * list is fetched from the server on every onResume and shown in a SuperAdapter whose rows have a
 * swipe menu. Tapping a row sets it as the default on the server, records its id in map to drive
 * the check marks, and posts a status-3 MessageBean with the account JSON for CashMoneyActivity.
 * Deleting asks for confirmation, then removes the row locally after the server accepts.
 */
package com.ck.drivier.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.drivier.wallet.bean.ReceipWallet;
import com.ck.drivier.wallet.view.SwipeMenuLayout;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.dialog.TipsBlueDialog;
import com.tool.component.model.MessageBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Route path under which this screen can also be opened through ARouter, besides StartActivity.
 */
@Route(path = "/receipt_wallet/activity")
public class ReceiptWalletActivity extends BaseActivity {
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
    private SuperAdapter adapter;
    /**
     * Holds at most one entry: the id of the account made default on this screen, mapped to "1".
     * While non-empty it overrides the server's status when drawing check marks. It is not cleared
     * by getData, so it still applies after a refresh.
     */
    private Map<String, String> map = new HashMap<>();

    public static void StartActivity(Activity activity) {
        Intent intent = new Intent(activity, ReceiptWalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initViews() {
        commonTitle.setText("收款账号");
        commonRight.setText("添加");


        // Each row binds the bank name, number and logo, picks its check mark, and wires delete
        // and select actions to the row's own data and swipe layout.
        adapter = new SuperAdapter<ReceipWallet>(R.layout.view_receipt_wallet_list) {
            @Override
            public void bindView(ViewHolder holder, final ReceipWallet data, int position) {
                final SwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipelayout);
                final LinearLayout dragItem = holder.getView(R.id.drag_item);
                ImageView ivWalletSelect = holder.getView(R.id.iv_wallet_select);
                ImageView walletIvImg = holder.getView(R.id.wallet_iv_img);
                TextView walletIvName = holder.getView(R.id.wallet_iv_name);
                TextView walletIvCard = holder.getView(R.id.wallet_iv_card);


                walletIvName.setText(data.getBankName());
                walletIvCard.setText(data.getBankNumber());
                GlideUtils.loadImageView(getActivity(), walletIvImg, "http://image.test.wallet.example/bankImg/" + data.getBankName() + ".jpg", R.mipmap.bank_demo);


                // Check mark rule: after a local selection, only the id in map is marked; before
                // any selection, rows whose server status is non-zero are marked. For example,
                // after tapping account 5, only 5 shows the mark even if another row has status 1.
                if (map.size() != 0) {
                    if (!TextUtils.isEmpty(map.get(String.valueOf(data.getId())))) {
                        ivWalletSelect.setBackgroundResource(R.mipmap.icon_wallet_sel);
                    } else {
                        ivWalletSelect.setBackground(null);
                    }
                } else {

                    if (data.getStatus() != 0) {
                        ivWalletSelect.setBackgroundResource(R.mipmap.icon_wallet_sel);
                    } else {
                        ivWalletSelect.setBackground(null);
                    }
                }
                holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The left button "确定" is the confirming one here; only its callback
                        // deletes.
                        new TipsBlueDialog.Builder(getActivity())
                                .setColor(1)
                                .setTitle("系统消息")
                                .setContent("确定是否删除")
                                .setLeftBut("确定")
                                .setRightBut("取消")
                                .setOnViewOnclck(new TipsBlueDialog.onViewOnclck() {

                                    @Override
                                    public void leftOnClick(Dialog dialog) {
                                        delDriverActInfo(data, swipeMenuLayout);
                                    }

                                }).show();

                    }
                });

                // Tapping the row body makes that account the default.
                dragItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        defaultBank(data, swipeMenuLayout);
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        // Both refresh and load-more are turned off, so the refresh layout only contains the list;
        // reloading happens through onResume.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.nobankcard);

    }


    /**
     * Refetching on every resume shows accounts added in AddAccountActivity when the driver comes
     * back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }


    /**
     * Sends the saved token and replaces the adapter data with the parsed list. An empty list
     * clears the rows before the empty view is set. A null parse result or a failed response only
     * sets the empty view and keeps whatever rows are present; a failure also shows the server
     * message.
     */
    public void getData() {
        showLoading();
        NetWork.getInstance().driverBankList(MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int Method, BaseResponse baseResponse) {

                if (baseResponse.isSuccess()) {
                    ArrayList<ReceipWallet> list = GsonTools.fromJson(baseResponse.getData(), new TypeToken<ArrayList<ReceipWallet>>() {
                    });
                    if (list == null) {
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.nobankcard);
                        dismissLoading();
                        return;
                    }
                    if (list.isEmpty()) {
                        adapter.clearData();
                        adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.nobankcard);
                    } else {
                        adapter.setDatas(list);
                    }
                    dismissLoading();
                } else {
                    dismissLoading();
                    Utils.Logou(baseResponse);
                    adapter.setEmptyDataView(R.layout.view_no_data, R.id.img_fragment_ProdutEmpty, R.mipmap.nobankcard);
                    ToastUtil.show(baseResponse.getMessage());
                }
            }
        });

    }

    /**
     * Nothing changes locally until the server confirms. On success the swipe menu is closed, map
     * is reset to this one id, and the list is redrawn so only this row has the mark.
     */
    public void defaultBank(final ReceipWallet wallet, final SwipeMenuLayout swipeMenuLayout) {
        showLoading();
        NetWork.getInstance().defaultBank(MmkvUtils.getTaken(), String.valueOf(wallet.getId()), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int Method, BaseResponse baseResponse) {
                dismissLoading();

                if (baseResponse.isSuccess()) {
                    swipeMenuLayout.quickClose();
                    if (map.size() != 0) {
                        map.clear();
                    }
                    map.put(String.valueOf(wallet.getId()), "1");
                    adapter.notifyDataSetChanged();

                    // Posts under the same empty tag CashMoneyActivity subscribes to; status 3 and
                    // the JSON of this account are what its handler expects.
                    RxBus.get().post("", new MessageBean(3, GsonTools.toJsons(wallet)));
                } else {
                    Utils.Logou(baseResponse);
                    ToastUtil.show(baseResponse.getMessage());
                }
            }
        });
    }


    /**
     * This request takes the account id before the token, unlike the other calls here. On success
     * the row is removed from the adapter instead of refetching the list.
     */
    public void delDriverActInfo(final ReceipWallet wallet, final SwipeMenuLayout swipeMenuLayout) {
        showLoading();
        NetWork.getInstance().delDriverActInfo(String.valueOf(wallet.getId()), MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int Method, BaseResponse baseResponse) {
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    adapter.removeData(wallet);
                    swipeMenuLayout.quickClose();
                    adapter.notifyDataSetChanged();
                } else {
                    Utils.Logou(baseResponse);
                    ToastUtil.show(baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_receipt_wallet;
    }


    @OnClick(R.id.common_back)
    public void onViewBackClicked() {
        finish();
    }

    @OnClick({R.id.common_right})
    public void onViewRightClicked() {
        AddAccountActivity.StartActivity(getActivity());
    }
}
