/*
 * Binds each SourceOrderBean to an order row. It fills the shared text fields and tag, hides every
 * action button, then lets the mode in type show its own buttons and wire their clicks to
 * activities, confirm dialogs or the complaint route. The seek bar works as a slide-to-navigate
 * control. Releasing it at 80 or more shows a progress dialog and reports a navigation count; one
 * second later a message to the handler opens map navigation and closes the dialog. With no cached
 * location, it first asks for location permission and locates the device on a new thread. The pd
 * field and handler are shared by all rows.
 */
package com.ck.driver.order.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.tool.component.base.BaseApp;
import com.tool.component.dialog.TipsBlueDialog;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.net.NetWork;
import com.tool.component.utils.DisplayUtil;
import com.tool.component.utils.GlideUtils;
import com.tool.component.utils.LocationUtil;
import com.tool.component.utils.MyRouteUtils;
import com.tool.component.utils.PermissionUtils;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.view.xpopup.xpermission.XPermission;
import com.tool.module_order.ListCarOrderActivity;
import com.tool.module_order.OrderDettailsActivity;
import com.tool.module_order.PaiOrderActivity;
import com.tool.module_order.R;
import com.tool.module_order.UploadClosedActivity;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

/**
 * One adapter serves several order tabs. `type` "1"–"5" decides which buttons and labels each row
 * shows, and userType is only read in mode "5".
 */
public class AllAdapter extends SuperAdapter<SourceOrderBean> {
    
    /**
     * Requested again through PermissionUtils with REQUEST_CODE_PERMISSIONS (2) when the user taps
     * OK in the explain dialog after a denial.
     */
    private final String[] PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
    };
    
    private final int REQUEST_CODE_PERMISSIONS = 2;
    
    /**
     * Context for dialogs, started activities, inflated tag views and the decoded thumb bitmap.
     */
    private Activity activity;
    
    /**
     * Mode switched on in bindView and read again by the handler to pick the navigation target. It
     * must be non-null, because a switch on a null String throws NullPointerException. A value
     * outside "1" to "5" leaves every action button hidden.
     */
    private String type;
    
    /**
     * Checked only in mode "5"; the value "2" hides the complaint button.
     */
    private String userType;
    
    
    /**
     * Leaves userType null, so mode "5" then shows the complaint button.
     */
    public AllAdapter(int layoutResId, Activity activity, String type) {
        super(layoutResId);
        this.activity = activity;
        this.type = type;
    }
    
    /**
     * Used when the caller needs mode "5" to see the user type, as FinishOrderFragme does.
     */
    public AllAdapter(int layoutResId, Activity activity, String type,String userType) {
        super(layoutResId);
        this.activity = activity;
        this.type = type;
        this.userType = userType;
    }
    
    /**
     * Holders are recycled, so each view state is either set on every call or reset first. A row
     * must not keep another order's label, tag or button.
     */
    @Override
    public void bindView(ViewHolder holder, SourceOrderBean bean, int position) {
        
        // A tap anywhere on the row opens the details screen for this bean.
        holder.getView(R.id.list_item).setOnClickListener((v) -> {
            OrderDettailsActivity.StartActivity(activity, bean);
        });
        
        
        TextView tv_no          = holder.getView(R.id.tv_no);
        TextView tv_daoda_time  = holder.getView(R.id.tv_daoda_time);
        TextView tv_begin_city  = holder.getView(R.id.tv_begin_city);
        TextView tv_end_city    = holder.getView(R.id.tv_end_city);
        TextView tv_car_name    = holder.getView(R.id.tv_car_name);
        TextView tv_car_phone   = holder.getView(R.id.tv_car_phone);
        
        tv_no.setText("订单号 " + bean.getOrderSplitNum());
        // insertTime is formatted by TimerUitls and shown after the departure-time label.
        tv_daoda_time.setText("发车时间：" + TimerUitls.getDateToString(bean.getInsertTime()));
        
        //发站
        
        tv_begin_city.setText(bean.getPlaceDeparture());
        tv_end_city.setText(bean.getDestination());
        
        
        tv_car_name.setText(bean.getContact());
        tv_car_phone.setText(bean.getContactPhone());
        
        String carOldNew = bean.getCarOldNew();
        //商品是否包含 标签
        LinearLayout ll_teg = holder.getView(R.id.ll_teg);
        // TextUtils.isEmpty already covers null; either case hides the tag row.
        if(carOldNew == null || TextUtils.isEmpty(carOldNew)) {
            ll_teg.setVisibility(View.GONE);
        } else {
            ll_teg.setVisibility(View.VISIBLE);
            // A fresh tag view is inflated on every bind. removeAllViews comes first so a recycled
            // row does not collect tags from earlier orders.
            TextView tv_teg = LinearLayoutCompat.inflate(activity, R.layout.view_source_list_teg, null).findViewById(R.id.tv_teg);
            tv_teg.setText(carOldNew);
            ll_teg.removeAllViews();
            ll_teg.addView(tv_teg);
        }
        final SeekBar            seek                 = holder.getView(R.id.seekbar);
        View                     bar                  = holder.getView(R.id.bar);
        TextView                 tv_pai_order         = holder.getView(R.id.tv_pai_order);
        TextView                 tv_complaint         = holder.getView(R.id.tv_complaint);
        TextView                 tv_order_finish      = holder.getView(R.id.tv_order_finish);
        TextView                 tv_jie_order         = holder.getView(R.id.tv_jie_order);
        TextView                 tv_zhuan_finish         = holder.getView(R.id.tv_zhuan_finish);
        
        TextView tv_head_name  = holder.getView(R.id.tv_head_name);
        TextView tv_head_phone = holder.getView(R.id.tv_head_phone);
        LinearLayout ll_pai_meg = holder.getView(R.id.ll_pai_meg);
        
        ImageView iv_head_image = holder.getView(R.id.iv_head_image);
        
        // Every action view starts hidden, and each case below shows only its own buttons.
        tv_pai_order.setVisibility(View.GONE);
        tv_complaint.setVisibility(View.GONE);
        tv_order_finish.setVisibility(View.GONE);
        tv_jie_order.setVisibility(View.GONE);
        tv_zhuan_finish.setVisibility(View.GONE);
        ll_pai_meg.setVisibility(View.GONE);
        // Requires a non-null driver. Driver type "2" hides the slider, but mode "5" hides it
        // again whatever the type.
        String driverType = bean.getDriver().getType();
        if("2".equals(driverType)) {
            seek.setVisibility(View.GONE);
            bar.setVisibility(View.GONE);
        } else {
            seek.setVisibility(View.VISIBLE);
            bar.setVisibility(View.VISIBLE);
        }
        
        
        switch (type) {
            case "1":
                tv_complaint.setVisibility(View.GONE);
                tv_pai_order.setVisibility(View.VISIBLE);
                // In mode "1", driver type "3" shows a grey "already dispatched" label, and the
                // listener a recycled holder may carry is dropped. Other types get a dispatch button.
                if("3".equals(driverType)) {
                    tv_pai_order.setBackgroundResource(R.drawable.order_wiating_button_bg_grep);
                    tv_pai_order.setText("已派单");
                    tv_pai_order.setOnClickListener(null);
                } else {
                    tv_pai_order.setBackgroundResource(R.mipmap.order_wiating_button_bg);
                    tv_pai_order.setText("派单");
                    tv_pai_order.setOnClickListener((v) -> {
                        //派单
                        PaiOrderActivity.StartActivity(activity, bean);
                    });
                }
                break;
            // Shows the assigned driver. An empty head URL falls back to the placeholder image, an
            // empty name to the placeholder text, and an empty phone to the driver's account.
            case "2":
                ll_pai_meg.setVisibility(View.VISIBLE);
                //代司机
                tv_complaint.setVisibility(View.GONE);
                //接单人信息
                GlideUtils.GloadCricle(activity, iv_head_image, TextUtils.isEmpty(bean.getDriver().getHeadPortraitUrl()) ? "" : bean.getDriver().getHeadPortraitUrl(), R.mipmap.icon_order_ongoing_head);
                tv_head_name.setText(TextUtils.isEmpty(bean.getDriver().getName()) ? "未填写" : bean.getDriver().getName());
                tv_head_phone.setText(TextUtils.isEmpty(bean.getDriver().getPhoneNum()) ? bean.getDriver().getDriverUserAccount() : bean.getDriver().getPhoneNum());
                
                break;
            // The pickup button keeps its click listener in both states, so the confirm dialog
            // also opens while the label shows review.
            case "3":
                tv_complaint.setVisibility(View.VISIBLE);
                tv_pai_order.setVisibility(View.VISIBLE);
                tv_pai_order.setBackgroundResource(R.mipmap.order_wiating_button_bg);
                tv_pai_order.setText("接车");
                
                // documentStatus "1" swaps in the review background and label, overriding the two
                // lines above.
                if("1".equals(bean.getDocumentStatus())) {
                    tv_pai_order.setBackgroundResource(R.mipmap.order_wiating_complete_bg);
                    tv_pai_order.setText("审核中");
                } else {
                    tv_pai_order.setBackgroundResource(R.mipmap.order_wiating_button_bg);
                    tv_pai_order.setText("接车");
                }
                
                tv_pai_order.setOnClickListener((v) -> {
                    //接车
                    new TipsBlueDialog.Builder(activity)
                        .setTitle("确认接车")
                        .setContent("为了您的自身利益，请认真检查所" +
                                        "接车辆的相关信息。")
                        .setLeftBut("上传验车单")
                        .setRightBut("再次检验")
                        .setColor(0)
                        .setOnViewOnclck((tipsBlueDialog) -> {
                            // The dialog's callback opens the inspection list for this order, with
                            // the numeric id passed as a string.
                            ListCarOrderActivity.StartActivity(activity, String.valueOf(bean.getId()));
                        })
                        .show();
                    
                });
                
                // The complaint route gets orderSplitNum, not the numeric id used by the pickup
                // dialog.
                tv_complaint.setOnClickListener((v) -> {
                    ARouter.getInstance().build("/complaint/activity")
                           .withString("orderId", bean.getOrderSplitNum() + "")
                           .navigation();
                });
                
                break;
            case "4":
                tv_complaint.setVisibility(View.VISIBLE);
                tv_zhuan_finish.setVisibility(View.VISIBLE);
                tv_complaint.setOnClickListener((v) -> {
                    ARouter.getInstance().build("/complaint/activity")
                           .withString("orderId", bean.getOrderSplitNum() + "")
                           .navigation();
                });
                // In mode "4" the review state is documentStatus "2", unlike the "1" used in mode
                // "3".
                if("2".equals(bean.getDocumentStatus())){
                    tv_zhuan_finish.setBackgroundResource(R.mipmap.order_wiating_complete_bg);
                    tv_zhuan_finish.setText("审核中");
                } else {
                    tv_zhuan_finish.setBackgroundResource(R.mipmap.order_compelet_button_bg);
                    tv_zhuan_finish.setText("送达");
                }
                
                tv_zhuan_finish.setOnClickListener((view) -> {
                    new TipsBlueDialog.Builder(activity)
                        .setTitle("确认到达")
                        .setContent("为了您的自身利益，请认真检查所" +
                                        "接车辆的相关信息。")
                        .setLeftBut("上传收车单")
                        .setRightBut("再次检验")
                        .setColor(0)
                        .setOnViewOnclck((tipsBlueDialog) -> {
                            // Opens the upload screen for the receipt form, with the order id as a
                            // string.
                            UploadClosedActivity.StartActivity(activity, String.valueOf(bean.getId()));
                        })
                        .show();
                });
                break;
            case "5":
                // Only the equals check decides, so a null or empty userType falls to the visible
                // branch. INVISIBLE keeps the button's space in the layout, unlike GONE.
                if(!TextUtils.isEmpty(userType) && "2".equals(userType)) {
                    tv_complaint.setVisibility(View.INVISIBLE);
                } else {
                    tv_complaint.setVisibility(View.VISIBLE);
                    tv_complaint.setOnClickListener((v) -> {
                        ARouter.getInstance().build("/complaint/activity")
                               .withString("orderId", bean.getOrderSplitNum() + "")
                               .navigation();
                    });
                }
                
                // Finished orders never show the slider, whatever the driver type.
                seek.setVisibility(View.GONE);
                bar.setVisibility(View.GONE);
                tv_order_finish.setVisibility(View.VISIBLE);
                tv_order_finish.setBackgroundResource(R.mipmap.order_complete_bg);
                break;
        }
        
        
        // 3 is the rest position. Each release below 80 and each completed navigation puts the
        // thumb back here.
        seek.setProgress(3);
        // getNewDrawable decodes and scales a new bitmap on every bind.
        seek.setThumb(getNewDrawable(activity, R.mipmap.navigation_button));
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: a release at 79 snaps back to 3, while a release at 80 or more starts
                // navigation.
                if(seekBar.getProgress() < 80) {
                    seek.setProgress(3);
                } else {
                    //发送导航 传入订单地址   开始导航
                    pd = ProgressDialog.show(activity, "提示", "请稍等...", true, true);
                    // Only the presence of the cached location picks the branch; navigation itself
                    // uses the "my location" label, not these coordinates.
                    if(BaseApp.getInstance().location != null) {
                        // The response is not checked, so navigation goes ahead one second later
                        // whether or not the report succeeded.
                        NetWork.getInstance().putNavigationCount(new ResponseCallBack() {
                            @Override
                            public void OnMessageResponse(int what, BaseResponse response) {
                                // The message carries the bean. Its code 100 is set, but
                                // handleMessage does not read it.
                                handler.postDelayed(() -> {
                                    Message message = new Message();
                                    message.obj = bean;
                                    message.what = 100;
                                    handler.sendMessage(message);
                                    seek.setProgress(3);
                                }, 1000);
                            }
                        });
                        
                    } else {
                        // A permission group name, handed to XPermission as given.
                        String[] permissions = new String[]{
                            "android.permission-group.LOCATION"
                        };
                        XPermission.create(activity, permissions)
                                   .callback(new XPermission.SimpleCallback() {
                                       @Override
                                       public void onGranted() {
                                           //高德定位
                                           Thread locationThread = new Thread(() -> {
                                                LocationUtil.getInstance().startLocation("null", (location, statusCode) -> {
                                                    if(BaseApp.getInstance().isNetworkAvailable()) {
                                                        if(location != null) {
                                                            Log.e("定位結果", location.getAddress() + "");
                                                            // Caching the location makes later releases take the
                                                            // direct branch above.
                                                            BaseApp.getInstance().location = location;
                                                            NetWork.getInstance().putNavigationCount(new ResponseCallBack() {
                                                                @Override
                                                                public void OnMessageResponse(int what, BaseResponse response) {
                                                                    //启动导航
                                                                    handler.postDelayed(() -> {
                                                                        Message message = new Message();
                                                                        message.obj = bean;
                                                                        message.what = 100;
                                                                        handler.sendMessage(message);
                                                                        seek.setProgress(3);
                                                                    }, 1000);
                                                                }
                                                            });
                                                        }
                                                    } else {
                                                        pd.dismiss();
                                                        seek.setProgress(3);
                                                    }
                                                });
                                            });
                                           locationThread.start();
                                       }
                                       
                                       @Override
                                       public void onDenied() {
                                           // On denial the dialog and slider are reset and a toast
                                           // is shown. The explain dialog's OK button asks again
                                           // for PERMISSIONS.
                                           pd.dismiss();
                                           seek.setProgress(3);
                                           showExplainDialog((dialog, which) -> {
                                               dialog.dismiss();
                                               PermissionUtils.requestMorePermissions(activity, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                                           });
                                           ToastUtil.show("请打开定位，体验我们为您提供的定制化服务。");
                                       }
                                   }).request();
                    }
                }
            }
        });
        
        
    }
    
    /**
     * Shared by all rows and holding only the most recent dialog, which the handler dismisses
     * after navigation starts.
     */
    ProgressDialog pd;
    
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that built the
     * adapter. handleMessage starts navigation for the bean in the message, then dismisses pd.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            SourceOrderBean bean      = (SourceOrderBean) msg.obj;
            // In mode "3", documentStatus "1" targets the destination and any other status targets
            // the departure place. Example: mode "3" with status "0" gives the departure place.
            // Every other mode uses the destination.
            String destinations = "3".equals(type) ? "1".equals(bean.getDocumentStatus()) ?  bean.getDestination() : bean.getPlaceDeparture() : bean.getDestination();
            
            MyRouteUtils.goMapNavigation1(activity, bean.getPlaceDeparture(), "我的位置", bean.getDestination(), destinations, bean.getDriver().getCarNumber());
            pd.dismiss();
        }
    };
    
    
    /**
     * Decodes the resource, scales it to 86 by 55 dp in pixels, and wraps it for use as the slider
     * thumb.
     */
    public BitmapDrawable getNewDrawable(Activity context, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        bitmap = Bitmap.createScaledBitmap(bitmap, DisplayUtil.dp2px(86), DisplayUtil.dp2px(55), true);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // When the bitmap reports density 0, the drawable's target density is taken from the
        // screen metrics.
        if(drawable.getBitmap().getDensity() == 0) {
            drawable.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return drawable;
    }
    
    /**
     * Offers one confirm button, and the caller's listener decides what happens next.
     */
    private void showExplainDialog(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
            .setTitle("申请权限")
            .setMessage("我们需要定位权限")
            .setPositiveButton("确定", okListener)
            .show();
    }
    
}
