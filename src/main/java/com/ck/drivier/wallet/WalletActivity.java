/*
 * Shows the driver's wallet: a header with the balance, the bound bank card and buttons to
 * withdraw or change the receiving account, then a paged list of withdrawal records. Each time the
 * activity resumes, it clears the list and requests page 0. Scrolling to the bottom requests the
 * next page. Each response, handled in getData, refreshes the header and the cached WalletBean,
 * then either appends records or shows the empty-state footer. The page counter is shared between
 * the load-more listener, onResume and the failure branch of getData, which moves it back one
 * page.
 */
package com.ck.drivier.wallet;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.drivier.wallet.bean.ReceipWallet;
import com.ck.drivier.wallet.bean.WalletBean;
import com.ck.drivier.wallet.bean.WalletLog;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.FooterBuilder;
import com.jessewu.library.builder.HeaderBuilder;
import com.jessewu.library.view.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tool.component.activity.BaseActivity;
import com.tool.component.dialog.TipsBlueDialog;
import com.tool.component.model.DriverInfo;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 钱包
 */
@Route(path = "/wallet/activity")
public class WalletActivity extends BaseActivity {
    @BindView(com.ck.driver.app.R.id.common_right)
    TextView commonRight;
    @BindView(com.ck.driver.app.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.ck.driver.app.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.ck.driver.app.R.id.common_title)
    TextView commonTitle;
    /**
     * Held in a field so that onResume and getData can clear the list, add rows and swap the
     * footer after initViews has built the adapter.
     */
    private SuperAdapter adapter;
    /**
     * Zero-based index of the last page requested. Load-more raises it, onResume sets it back to
     * 0, and a failed later page lowers it again.
     */
    private int page = 0;
    /**
     * Kept in a field so that getData can add the same empty-state footer again whenever the first
     * page comes back empty or fails.
     */
    private FooterBuilder footerBuilder;
    //获取header
    private TextView wallet_tv_money;
    private TextView wallet_tv_bank;
    /**
     * Null until the first successful response. Until then, the withdraw button in the header
     * ignores taps.
     */
    private WalletBean walletBean;

    @Override
    public void initViews() {
        commonTitle.setVisibility(View.INVISIBLE);
        commonRight.setText("账单明细");

        // Each row shows one of two layouts chosen by status: 0 or 1 uses the in-progress block, 2
        // uses the finished block.
        SuperAdapter<WalletLog> adapter = new SuperAdapter<WalletLog>(R.layout.view_wallet_list) {
            @Override
            public void bindView(ViewHolder holder, WalletLog data, int position) {
                int status = data.getStatus();
                LinearLayout llTiIng = holder.getView(R.id.ll_ti_ing);
                LinearLayout llTiFininsh = holder.getView(R.id.ll_ti_fininsh);
                // Both blocks are hidden first because row holders are reused. A status other than
                // 0, 1 or 2 therefore leaves the row blank.
                llTiIng.setVisibility(View.GONE);
                llTiFininsh.setVisibility(View.GONE);

                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvTimeFinish = holder.getView(R.id.tv_time_finish);
                TextView tvPrice1 = holder.getView(R.id.tv_price1);
                TextView tvTime1 = holder.getView(R.id.tv_time1);
                TextView tvTimeFinish1 = holder.getView(R.id.tv_time_finish1);

                if (status == 0 || status == 1) {
                    llTiIng.setVisibility(View.VISIBLE);
                    tvPrice.setText("-" + Utils.fenToYuan(data.getWithdrawalPrice()));//提现金额
                    tvTime.setText(TimerUitls.getDateToStringss(data.getInsertTime()));//申请时间
                    // For pending withdrawals, the arrival text is an estimate built from the next
                    // day after the insert time, not a real finish time.
                    tvTimeFinish.setText("预计 " + TimerUitls.getNextDayToString(data.getInsertTime()) + " 到账");//到账时间
                } else if (status == 2) {
                    llTiFininsh.setVisibility(View.VISIBLE);
                    tvPrice1.setText("-" + Utils.fenToYuan(data.getWithdrawalPrice()));//提现金额
                    tvTime1.setText(TimerUitls.getDateToStringss(data.getInsertTime()));//申请时间
                    tvTimeFinish1.setText(TimerUitls.getDateToString(data.getFinishTime()) + " 到账");//到账时间
                }
            }
        };
        // The local adapter is typed while the field is raw; copying it lets the other methods
        // reach the same instance.
        this.adapter = adapter;

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        HeaderBuilder headerBuilder = new HeaderBuilder() {
            @Override
            public int getHeaderLayoutId() {
                return R.layout.activity_wallet_header;
            }

            @Override
            public void bindHeaderView(ViewHolder holder) {
                // These header views are captured only when the header is bound, and getData later
                // writes the balance and bank text into them.
                wallet_tv_money = holder.getView(R.id.wallet_tv_money);
                wallet_tv_bank = holder.getView(R.id.wallet_tv_bank);
                holder.getView(R.id.wallet_tv_go_ti).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (walletBean == null) {
                            return;
                        }
                        // With no bank info, a dialog offers to open the receiving-account screen
                        // instead of the withdrawal screen.
                        if (TextUtils.isEmpty(walletBean.getBankInfo())) {
                            new TipsBlueDialog.Builder(getActivity())
                                    .setTitle("系统提示")
                                    .setContent("请绑定银行信息再去提现。")
                                    .setLeftBut("绑定收款账号")
                                    .setRightBut("取消")
                                    .setColor(0)
                                    .setOnViewOnclck(new TipsBlueDialog.onViewOnclck() {

                                        @Override
                                        public void leftOnClick(Dialog dialog) {
                                            ReceiptWalletActivity.StartActivity(getActivity());
                                        }
                                    }).show();
                        } else {
                            CashMoneyActivity.StartActivity(getActivity(), walletBean);
                        }
                    }
                });
                holder.getView(R.id.wallet_tv_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReceiptWalletActivity.StartActivity(getActivity());
                    }
                });

            }
        };
        adapter.addHeader(headerBuilder);
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh is turned off, so new data arrives only through load-more or onResume.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and is rolled back if the request fails.
                page++;
                getData(page);
            }
        });

        //设置Footer
        footerBuilder = new FooterBuilder() {

            @Override
            public void onLoadingFailure(ViewHolder holder, String errorMsg) {
            }

            @Override
            public void onLoading(ViewHolder holder) {
            }

            // Styles the empty-state footer with a white background and the no-records image.
            @Override
            public void onNormal(ViewHolder holder) {
                LinearLayout background = holder.getView(R.id.background);
                background.setBackgroundColor(getResources().getColor(R.color.white));

                ImageView emptyImg = holder.getView(R.id.img_fragment_ProdutEmpty);
                emptyImg.setBackgroundResource(R.mipmap.nocashrecord);

            }

            @Override
            public int getFooterLayoutId() {
                return R.layout.view_no_data_new;
            }

            @Override
            public void onNoMoreData(ViewHolder holder) {
            }
        };
        // The empty-state footer is attached from the start and is removed only when getData adds
        // records.
        adapter.addFooter(footerBuilder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the list and resetting to page 0 on every resume keeps records from being
        // duplicated when the user returns from another screen.
        adapter.clearData();
        showLoading();
        page = 0;
        getData(page);
    }

    /**
     * Loads the wallet balance, bank info and one page of withdrawal records.
     */
    public void getData(int page) {
        // The page parameter shadows the field. The user id and token read from MMKV are sent
        // along with it.
        DriverInfo userInfo = MmkvUtils.getUserInfo();
        NetWork.getInstance().walletInfo(String.valueOf(page),
                String.valueOf(userInfo.getId()),
                MmkvUtils.getTaken(), new ResponseCallBack() {
                    @Override
                    public void OnMessageResponse(int where, BaseResponse info) {
                        if (info.isSuccess()) {
                            // Replaces the cached bean on every successful page, so the withdraw
                            // button always sees the latest bank info.
                            walletBean = json2data(info.getData());
                            wallet_tv_money.setText("¥ " + Utils.fenToYuan(walletBean.getMoney().longValue()));
                            if (!TextUtils.isEmpty(walletBean.getBankInfo())) {
                                ReceipWallet receipWallet = GsonTools.fromJson(walletBean.getBankInfo(), ReceipWallet.class);
                                String bankNumber = receipWallet.getBankNumber();
                                // Only card numbers longer than 7 characters are shortened to
                                // their last 4. For example, "6222021234567890" is shown as
                                // "7890", while "1234567" is shown whole.
                                if (bankNumber.length() > 7) {
                                    bankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
                                }
                                wallet_tv_bank.setText("您已绑定" + receipWallet.getBankName() + "卡尾号" + bankNumber);
                            } else {
                                wallet_tv_bank.setText("您未绑定任何银行信息");
                            }
                            // withdrawalRecord is itself a JSON string. Its content field holds
                            // the record array, which is parsed into WalletLog items.
                            String content = GsonTools.fromCommJson(walletBean.getWithdrawalRecord()).getContent();
                            ArrayList<WalletLog> logList = GsonTools.fromJson(content, new TypeToken<ArrayList<WalletLog>>() {
                            });
                            dismissLoading();
                            if (logList != null) {
                                // An empty first page shows the empty-state footer and returns
                                // before finishLoadMore is called.
                                if (page == 0 && logList.isEmpty()) {
                                    adapter.addFooter(footerBuilder);
                                    return;
                                }
                                // The footer is removed before appending, so the empty-state view
                                // never sits below real records.
                                adapter.removeFooter();
                                adapter.addData(logList);
                                refreshLayout.finishLoadMore(true);
                            } else {
                                if (page == 0) {
                                    adapter.addFooter(footerBuilder);
                                    return;
                                }
                            }
                        } else {
                            dismissLoading();

                            Utils.Logou(info);
                            // On failure, the first page falls back to the empty-state footer,
                            // while a later page cancels the pending load-more.
                            if (page == 0) {
                                adapter.addFooter(footerBuilder);
                                refreshLayout.finishRefresh(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                // The page parameter shadows the field, so the outer instance is
                                // named explicitly. For example, a failed page 3 sets the field
                                // back to 2, and the next load-more asks for 3 again.
                                WalletActivity.this.page = page - 1;
                                refreshLayout.finishLoadMore(false);
                            }
                            ToastUtil.show(info.getMessage());
                        }
                    }
                });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_wallet;
    }

    /**
     * The binding class wires the back view to this method, which closes the screen.
     */
    @OnClick(2131427397)
    public void onViewClicked() {
        finish();
    }

    /**
     * The binding class wires the right-hand title text to this method, which opens the bill
     * details.
     */
    @OnClick(2131427398)
    public void onViewMingClicked() {
        BillingDetailsActivity.StartActivity(getActivity());
    }

    /**
     * Builds a WalletBean from the response data by hand, reading bankInfo, withdrawalRecord and
     * money one by one.
     */
    public WalletBean json2data(String json) {
        WalletBean data = new WalletBean();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String bankInfo = "";
            // A missing or JSON-null bankInfo becomes an empty string, which getData and the
            // withdraw button treat as no bound card.
            if (jsonObject.isNull("bankInfo")) {
                bankInfo = "";
            } else {
                bankInfo = jsonObject.getString("bankInfo");
            }
            String withdrawalRecord = "";
            if (jsonObject.isNull("withdrawalRecord")) {
                withdrawalRecord = "";
            } else {
                withdrawalRecord = jsonObject.getString("withdrawalRecord");
            }
            Long money = null;
            // Unlike the two strings, money stays null when it is absent.
            if (jsonObject.isNull("money")) {
                money = null;
            } else {
                money = jsonObject.getLong("money");
            }

            data.setBankInfo(bankInfo);
            data.setWithdrawalRecord(withdrawalRecord);
            data.setMoney(money);

        } catch (Exception e) {
            // The setters run only after all three fields are read, so any parse error returns a
            // bean with none of them set.
            e.printStackTrace();
        }
        return data;
    }
}
