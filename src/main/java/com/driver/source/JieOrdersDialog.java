/*
 * A confirmation dialog for taking a source order. A Builder gathers the context, the order bean
 * and a left-button callback, and build or show turns them into a dialog that keeps that builder.
 * On creation the dialog inflates its layout, binds its views and listeners, and fills in the
 * route, departure time, car type, size, count and total price from the bean. One onClick handles
 * every tap: it gates the left button on the contract agreement, closes on the right button,
 * toggles the agreement and opens the contract page.
 */
package com.driver.source;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.component.model.SourceOrderBean;
import com.tool.component.utils.TimerUitls;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;

public class JieOrdersDialog extends Dialog implements View.OnClickListener {
    private LinearLayout mContentTigs;
    private TextView mLeftTigs, mShareTv;
    private TextView mRightTigs, mHetongTv;
    /**
     * Each dialog keeps its own builder, which onCreate and onClick read.
     */
    private final Builder builder;
    private CheckBox mTexCb;
    private TextView mCityBegin;
    private TextView mCityEnd;
    private TextView mFaTimeTv;
    private TextView mXileiTv;
    private TextView mHeightTv;
    private TextView mNumTv;
    private TextView mAllPricesTv;

    /**
     * Only stores the builder; views are looked up later in onCreate, so the view fields stay null
     * until the dialog is first created.
     */
    public JieOrdersDialog(Builder b) {
        super(b.context);
        this.builder = b;
    }

    /**
     * Setters return the builder for chaining; build makes a new dialog on each call, and every
     * such dialog shares this builder.
     */
    public static class Builder {
        Context context;
        onViewOnclck onViewOnclck;
        SourceOrderBean bean;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBean(SourceOrderBean bean) {
            this.bean = bean;
            return this;
        }

        public Builder setOnViewOnclck(JieOrdersDialog.onViewOnclck onViewOnclck) {
            this.onViewOnclck = onViewOnclck;
            return this;
        }

        public JieOrdersDialog build() {
            return new JieOrdersDialog(this);
        }

        /**
         * Builds and shows in one step, returning the shown dialog so the caller can dismiss it
         * later.
         */
        public JieOrdersDialog show() {
            JieOrdersDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, since the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_jie_orders);
        initView();
        // With no bean the labels keep whatever text the layout gives them.
        if (builder.bean != null) {
            SourceOrderBean bean = builder.bean;
            mCityBegin.setText("出发地：" + builder.bean.getPlaceDeparture());
            mCityEnd.setText("目的地：" + builder.bean.getDestination());
            mFaTimeTv.setText("发车时间：" + TimerUitls.getDateToString(bean.getDepartureTime()));
            mXileiTv.setText(bean.getCarType());
            mHeightTv.setText("长宽高(mm)：" + bean.getCarSize());
            mNumTv.setText("数量：" + bean.getCarNum());
            mAllPricesTv.setText("总价：" + Utils.fenToYuan(bean.getOrderPrice()) + "元");
        }
    }

    private void initView() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mContentTigs = findViewById(R.id.tigs_content);
        mLeftTigs = findViewById(R.id.tigs_left);
        mRightTigs = findViewById(R.id.tigs_right);
        mLeftTigs.setOnClickListener(this);
        mRightTigs.setOnClickListener(this);
        // The agreement is kept in the checkbox's activated flag, not its checked state; onClick
        // toggles it and the left button reads it.
        mTexCb = findViewById(R.id.cb_tex);
        mTexCb.setOnClickListener(this);

        mHetongTv = findViewById(R.id.tv_hetong);
        mHetongTv.setOnClickListener(this);
        mShareTv = findViewById(R.id.tv_share);
        mShareTv.setOnClickListener(this);

        mCityBegin = findViewById(R.id.begin_city);
        mCityEnd = findViewById(R.id.end_city);
        mFaTimeTv = findViewById(R.id.tv_fa_time);
        mXileiTv = findViewById(R.id.tv_xilei);
        mHeightTv = findViewById(R.id.tv_height);
        mNumTv = findViewById(R.id.tv_num);
        mAllPricesTv = findViewById(R.id.tv_all_prices);
        // The agreement starts as accepted, so the left button works until the user toggles it
        // off.
        mTexCb.setActivated(true);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tigs_left) {
            // With the agreement unticked, the left button only asks for it. Otherwise, with no
            // callback set, it does nothing, not even dismiss; when one is set, the dialog closes
            // before the callback runs.
            if (!mTexCb.isActivated()) {
                ToastUtil.show("请先阅读并同意《运车合同》");
            } else if (builder.onViewOnclck != null) {
                dismiss();
                builder.onViewOnclck.leftOnClick(this, builder.bean.getId());
            }
        } else if (id == R.id.tigs_right) {
            // The right button only closes the dialog; no callback runs.
            dismiss();
        } else if (id == R.id.cb_tex) {
            // Flips the activated flag on each tap; this is the value the left button checks.
            if (mTexCb.isActivated()) {
                mTexCb.setActivated(false);
            } else {
                mTexCb.setActivated(true);
            }
        } else if (id == R.id.tv_hetong) {
            // Opens the contract page through the ARouter route /web/activity with a title and a
            // URL.
            ARouter.getInstance()
                    .build("/web/activity")
                    .withString("title", "运车合同")
                    .withString("url", "http://static.example/app/transport_xieyi.html")
                    .navigation();
        }
    }

    /**
     * Called from the left button after the dialog has been dismissed, with the dialog and the
     * bean's id.
     */
    public interface onViewOnclck {
        void leftOnClick(Dialog dialog, int id);
    }
}
