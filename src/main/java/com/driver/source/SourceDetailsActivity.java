/*
 * Shows a source order's details and lets the driver share or take it. The order bean arrives as a
 * serializable extra. initViews checks location permissions, builds a list whose header summarises
 * the order and whose rows are the cars fetched by getData, then starts that fetch. Sharing builds
 * a link from the user's and the order's fields and sends it through ShareUtil. Taking the order
 * needs the agreement flag, location permission and a confirmation; takeOrder then either posts an
 * RxBus event and closes the screen or handles the server's failure codes. getData and takeOrder
 * share one loading popup.
 */
package com.driver.source;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.builder.HeaderBuilder;
import com.jessewu.library.view.ViewHolder;
import com.kotlin.shareutils.ShareUtil;
import com.kotlin.shareutils.share.ShareListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tool.component.activity.BaseActivity;
import com.tool.component.base.CarItemBean;
import com.tool.component.buttom.BottomDialog;
import com.tool.component.buttom.Item;
import com.tool.component.buttom.OnItemClickListener;
import com.tool.component.dialog.TipsBlueDialog;
import com.tool.component.model.MessageBean;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.LookImageUtils;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.RxBus;
import com.tool.component.utils.ShareUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.XPopup;
import com.tool.component.view.xpopup.core.BasePopupView;
import com.tool.component.view.xpopup.xpermission.XPermission;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.io.File;
import java.util.ArrayList;

/**
 * ARouter can open this screen by the path /sourceDetail/activity; StartActivity opens it directly
 * and passes the bean.
 */
@Route(path = "/sourceDetail/activity")
public class SourceDetailsActivity extends BaseActivity {
    /**
     * Passed to LookImageUtils.lookPhoto whenever a car photo in the list is tapped.
     */
    @BindView(R2.id.emple)
    ImageView emple;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerview)
     RecyclerView recyclerview;
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_right)
    TextView commonRight;
    @BindView(R2.id.ch_agreement)
    CheckBox chAgreement;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.reg_tx_xieyi)
    TextView regTxXieyi;
    /**
     * Created by getData and reused by takeOrder, which only builds its own when this is still
     * null.
     */
    private BasePopupView loadingPopup;
    /**
     * Read from the intent in initViews; getData, the header, ShareAction and the order button all
     * take their values from it.
     */
    private SourceOrderBean orderBean;

    /**
     * Puts the whole bean under the extra key "id", the same key initViews reads it back from.
     */
    public static void StartActivity(Activity context, SourceOrderBean bean) {
        Intent intent = new Intent(context, SourceDetailsActivity.class);
        intent.putExtra("id", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_source_details;
    }

    private SuperAdapter adapter;
    /**
     * Request code used by every PermissionUtils.requestMorePermissions call in this screen.
     */
    private final int REQUEST_CODE_PERMISSIONS = 2;

    /**
     * Fine and coarse location, checked on entry and requested again when refused.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    public void initViews() {
        orderBean = (SourceOrderBean) getIntent().getSerializableExtra("id");
        // When the permissions are already held nothing happens. The callback for an earlier
        // refusal shows an explanation before requesting again. The one for the never-ask-again
        // case requests straight away.
        PermissionUtils.checkMorePermissions(getActivity(), PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... param) {
                showExplainDialog(param, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... param) {
                PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
        // Each row shows one CarItemBean: its type, a photo that opens a viewer when tapped, its
        // size, a count fixed at one, and its frame or plate number.
        adapter = new SuperAdapter<CarItemBean>(R.layout.view_source_car_tui) {
            @Override
            public void bindView(ViewHolder holder, CarItemBean data, int i) {
                ((TextView) holder.getView(R.id.tv_car_name)).setText(data.getCarType());
                ImageView imageView = holder.getView(R.id.imv_source);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null image value becomes an empty string here and in the Glide load
                        // below, and R.mipmap.car_demo is passed along with it.
                        LookImageUtils.lookPhoto(getActivity(), emple, data.getCarImgs() == null ? "" : data.getCarImgs(), R.mipmap.car_demo);
                    }
                });
                GlideUtils.GloadCorners(imageView, data.getCarImgs() == null ? "" : data.getCarImgs(), 12, R.mipmap.car_demo);
                ((TextView) holder.getView(R.id.tv_source_height)).setText(data.getCarSize());
                ((TextView) holder.getView(R.id.tv_all_size)).setText("数量： 1 " + "辆");
                ((TextView) holder.getView(R.id.tv_source_pai)).setText("车架号/车牌号：" + data.getCarJiaNum());
            }
        };
        // The agreement flag starts set, so the order button works until the user clears it.
        chAgreement.setActivated(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header summarises the order; its views are looked up again on every bind and filled
        // only when orderBean is not null.
        HeaderBuilder headbuilder = new HeaderBuilder() {
            private TextView mBeginCityTv;
            private TextView mEndCityTv;
            private TextView mNumberTv;
            private TextView tv_time;
            private TextView mPriceTv;

            @Override
            public int getHeaderLayoutId() {
                return R.layout.view_source_details_top;
            }

            private void initView(View view) {
                mBeginCityTv = view.findViewById(R.id.tv_begin_city);
                mEndCityTv = view.findViewById(R.id.tv_end_city);
                mNumberTv = view.findViewById(R.id.tv_number);
                tv_time = view.findViewById(R.id.tv_time);
                mPriceTv = view.findViewById(R.id.tv_yu_timer);
            }

            @Override
            public void bindHeaderView(ViewHolder holder) {
                initView(holder.itemView);
                if (orderBean != null) {
                    mBeginCityTv.setText("出发地：" + orderBean.getPlaceDeparture());
                    mEndCityTv.setText("目的地：" + orderBean.getDestination());
                    tv_time.setText("发车时间：" + TimerUitls.getDateToString(orderBean.getDepartureTime()));
                    // The same Utils.fenToYuan conversion of the order price feeds the share
                    // link's f parameter.
                    mPriceTv.setText("总价：" + Utils.fenToYuan(orderBean.getOrderPrice()) + "元");
                    mNumberTv.setText("数量： " + orderBean.getCarNum() + " 辆");
                }
            }
        };
        adapter.addHeader(headbuilder);
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off, so the list is filled once, by getData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    /**
     * Shows the loading popup and asks carInfoDetail for the order's cars by id and token; on
     * success it parses the data field into a CarItemBean list.
     */
    public void getData() {
        loadingPopup = new XPopup.Builder(getActivity()).asLoading("正在加载中").show();
        NetWork.getInstance().carInfoDetail(String.valueOf(orderBean.getId()), MmkvUtils.getTaken(), new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int code, BaseResponse resultMsg) {
                if (resultMsg.isSuccess()) {
                    ArrayList<CarItemBean> carItemBeans = GsonTools.fromJson(resultMsg.getData(),
                            new TypeToken<ArrayList<CarItemBean>>() {
                            });
                    // The popup is dismissed on both paths; an empty or missing list shows the
                    // no-data view instead of rows.
                    loadingPopup.dismiss();
                    if (carItemBeans == null || carItemBeans.isEmpty()) {
                        adapter.setEmptyDataView(R.layout.view_no_data);
                        return;
                    }
                    adapter.addData(carItemBeans);
                } else {
                    Utils.Logou(resultMsg);
                    loadingPopup.dismiss();
                    ToastUtil.show(resultMsg.getMessage());
                }
            }
        });
    }

    @OnClick(R2.id.common_back)
    public void onViewBackClicked() {
        finshActivity();
    }

    /**
     * Opens a bottom sheet from menu_share, and the chosen item's title picks the media code for
     * ShareAction: 朋友圈 gives 4, 微信好友 gives 3, and any other title does nothing.
     */
    @OnClick(R2.id.common_right)
    public void onViewRightClicked() {
        new BottomDialog(this)
                .title(R.string.share_title)
                .orientation(LinearLayout.VERTICAL)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getTitle()) {
                            case "朋友圈":
                                ShareAction(4);
                                break;

                            case "微信好友":
                                ShareAction(3);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Builds a link to the shared source page from the order's route, car count, departure time,
     * price and car image plus the user's name and portrait, then shares it with a title, a
     * description and a logo bitmap.
     */
    public void ShareAction(int media) {
        String name = MmkvUtils.getUserInfo().getName();
        // Parameters a to h are URL-encoded. When the user name is empty, the account name is
        // used for a.
        String href = "http://static.example/app/source/index.html?" +
                "a=" + Uri.encode(TextUtils.isEmpty(name) ? MmkvUtils.getUserInfo().getDriverUserAccount() : name) +
                "&b=" + Uri.encode(orderBean.getPlaceDeparture()) + "&c=" + Uri.encode(orderBean.getDestination()) +
                "&d=" + orderBean.getCarNum() + "&e=" + Uri.encode(TimerUitls.getDateToString(orderBean.getDepartureTime())) +
                "&f=" + Utils.fenToYuan(orderBean.getOrderPrice()) +
                "&g=" + Uri.encode(MmkvUtils.getUserInfo().getHeadPortraitUrl()) +
                "&h=" + Uri.encode(orderBean.getCarImg());
        // Sharing needs the WeChat app, which is checked by its package name; without it a toast
        // asks the user to install it.
        boolean install = ShareUtil.isInstallApp(getActivity(), "com.tencent.mm");
        if (install) {
            if (!TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
                // Decodes the logo_share resource into the bitmap handed to ShareUtil.shareMedia.
                Bitmap bt = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.logo_share));
                ShareUtil.shareMedia(this, media,
                        "快来接单吧！",
                        "推荐一条优质线路",
                        href,
                        bt,
                        new ShareListener() {
                            // Each outcome is both logged and toasted: success, failure or cancel.
                            @Override
                            public void shareSuccess() {
                                Log.i("TAG", "分享成功");
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void shareFailure(Exception e) {
                                Log.i("TAG", "分享失败");
                                ToastUtil.show("分享失败");
                            }

                            @Override
                            public void shareCancel() {
                                Log.i("TAG", "分享取消");
                                ToastUtil.show("分享取消");
                            }
                        });
            } else {
                Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(R.mipmap.logo_share));
                File saveSharePic = ShareUtils.saveSharePic(SourceDetailsActivity.this.getActivity(), bitmap);
                ShareUtils.shareWechatMoment(getApplicationContext(), href, saveSharePic);
            }
        } else {
            ToastUtil.show("请先安装微信在分享");
        }
    }

    /**
     * Toggles the activated flag that onViewSureClicked reads; the checkbox's checked state is not
     * consulted.
     */
    @OnClick(R2.id.ch_agreement)
    public void onViewAgreenMentClicked() {
        if (chAgreement.isActivated()) {
            chAgreement.setActivated(false);
        } else {
            chAgreement.setActivated(true);
        }
    }

    /**
     * Opens the transport contract page through the /web/activity route.
     */
    @OnClick(R2.id.reg_tx_xieyi)
    public void onViewXieyiClicked() {
        ARouter.getInstance()
                .build("/web/activity")
                .withString("title", "运车合同")
                .withString("url", "http://static.example/app/transport_xieyi.html")
                .navigation();
    }

    @OnClick(R2.id.tv_sure)
    public void onViewSureClicked() {
        // The order is taken only with the transport contract accepted.
        if (!chAgreement.isActivated()) {
            ToastUtil.show("请先阅读并同意《运车合同》");
            return;
        }
        // Without an order bean the button does nothing beyond the agreement check.
        if (orderBean != null) {
            // Location is requested through XPermission as a permission group. If granted, a
            // confirmation dialog follows; if denied, a toast and a new request for PERMISSIONS.
            String[] permission = {"android.permission-group.LOCATION"};
            XPermission.create(getActivity(), permission).callback(new XPermission.SimpleCallback() {
                @Override
                public void onGranted() {
                    // The callback given to this dialog takes the order using the bean's id.
                    new TipsBlueDialog.Builder(SourceDetailsActivity.this.getActivity()).setTitle("提示").setContent("您确定要接车？")
                            .setLeftBut("确定").setRightBut("取消").setColor(0).
                            setOnViewOnclck(dialog -> takeOrder(String.valueOf(orderBean.getId()))).show();
                }

                @Override
                public void onDenied() {
                    ToastUtil.show("请打开定位，体验我们为您提供的定制化服务。");
                    PermissionUtils.requestMorePermissions(getActivity(), PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                }
            }).request();
        }
    }

    /**
     * Shows the loading popup, creating it only if getData never did, then sends apiSetOrder with
     * the id and token.
     */
    public void takeOrder(String id) {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(getActivity()).asLoading("正在加载中").show();
        }
        // show is called even on a reused popup, because getData dismisses it once its response
        // arrives.
        loadingPopup.show();
        NetWork.getInstance().apiSetOrder(id, MmkvUtils.getTaken(), (code, resultMsg) -> {
            if (resultMsg.isSuccess()) {
                ToastUtil.show("接车完成，请到订单里面查看");
                loadingPopup.dismiss();
                // On success the MessageBean(7) event goes out on RxBus with an empty tag before
                // the screen closes.
                RxBus.get().post("", new MessageBean(7));
                finshActivity();
            } else {
                Utils.Logou(resultMsg);
                loadingPopup.dismiss();
                // A failure with no code only dismisses the popup. Code 0 toasts that another
                // driver took the order, code 2 offers to open /editinfo/activity to complete
                // profile and vehicle data, and other codes show nothing.
                if (TextUtils.isEmpty(resultMsg.getCode())) {
                    return;
                }
                if ("0".equals(resultMsg.getCode())) {
                    ToastUtil.show("其他司机已接单");
                }
                if ("2".equals(resultMsg.getCode())) {
                    new TipsBlueDialog.Builder(getActivity()).setTitle("系统提示").setContent("请到我的完善个人信息和车辆信息")
                            .setLeftBut("补全信息").setRightBut("取消").setColor(0)
                            .setOnViewOnclck(dialog -> {
                                ARouter.getInstance()
                                        .build("/editinfo/activity")
                                        .navigation();
                            }).show();
                }
            }
        });
    }

    /**
     * 显示提示系用户的对话框
     *
     * @param onClickListener 点击确定按钮事件监听器
     */
    private void showExplainDialog(String[] pemList, final DialogInterface.OnClickListener onClickListener) {
        // The dialog has only a positive button, which runs the given listener; closing the dialog
        // any other way skips the request.
        new AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("我们需要 定位  权限")
                .setPositiveButton("确定", onClickListener).show();
    }

    /**
     * Reports whether device location is switched on. From KitKat on it reads the location mode
     * and treats a missing setting as off.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode = 0;
            try {
                mode = Settings.Secure.getInt(getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Older releases list the allowed providers instead of a mode
            return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
        }
    }
}
