/*
 * A part-shadow popup for choosing a departure place: typed text queries areas over the network
 * and lists the matching city names. The choice is reported through XPopupDataCallback: (text,
 * true) after a search action or an item tap, and ("", false) when the popup is closed. onCreate
 * runs initView first, so the views exist before the adapter is attached; click handlers that use
 * the adapter run only after it is assigned.
 */
package com.driver.source.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.source.R;
import com.driver.source.bean.City;
import com.google.gson.reflect.TypeToken;
import com.jessewu.library.SuperAdapter;
import com.jessewu.library.view.ViewHolder;
import com.tool.component.net.NetWork;
import com.tool.component.utils.GsonTools;
import com.tool.component.utils.MmkvUtils;
import com.tool.component.utils.ToastUtil;
import com.tool.component.utils.Utils;
import com.tool.component.view.xpopup.impl.PartShadowPopupView;
import com.tool.net.BaseResponse;
import com.tool.net.work.ResponseCallBack;

import java.util.ArrayList;

/**
 * Only a (Context, callback) constructor exists, hence the suppressed ViewConstructor lint check.
 */
@SuppressLint("ViewConstructor")
public class BeginTimePopupView  extends PartShadowPopupView {
    private TextView mBtnClose;
    private EditText mContentEt;
    private TextView mClearEt;
    private RecyclerView mRecyclerView;
    private SuperAdapter<City> adapter;

    /**
     * May be null; every call site checks it before use.
     */
    XPopupDataCallback xPopupDataCallback;

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_location;
    }

    public BeginTimePopupView(@NonNull Context context, XPopupDataCallback xPopupDataCallback) {
        super(context);
        this.xPopupDataCallback = xPopupDataCallback;
    }

    private void initView() {
        mContentEt = findViewById(R.id.et_content);
        mClearEt = findViewById(R.id.et_clear);
        mClearEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers afterTextChanged with empty text, which sends no
                // request, so the list is also cleared by hand.
                mContentEt.getText().clear();
                adapter.clearData();
            }
        });
        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action reports text, yet true is returned for every action, so
                // the editor consumes all of them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String inputString = mContentEt.getText().toString().trim();
                    // Blank or whitespace-only input is not reported.
                    if (!TextUtils.isEmpty(inputString) && xPopupDataCallback != null){
                        xPopupDataCallback.DataBack(inputString,true);
                    }
                }
                return true;
            }
        });
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String msg = editable.toString();
                // Each edit that leaves non-empty text sends one queryArea request; emptied text
                // sends none and leaves the old list visible.
                if (!TextUtils.isEmpty(msg)){
                    getList(msg);
                }
            }
        });
        mRecyclerView = findViewById(R.id.recyclerView);
        mBtnClose = findViewById(R.id.btnClose);
        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses, clears the field without sending a query, and reports ("",
                // false) so the caller knows nothing was chosen.
                dismiss();
                mContentEt.getText().clear();
                if (xPopupDataCallback != null){
                    xPopupDataCallback.DataBack("", false);
                }
            }
        });
        mContentEt.setHint("出发地");
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // Must come before setAdapter below, because mRecyclerView is only found inside initView.
        initView();

        adapter = new SuperAdapter<City>(R.layout.view_popup_location_item) {
            @Override
            public void bindView(ViewHolder holder, City city, int position) {
                TextView textView = holder.getView(R.id.tv_city_name);
                textView.setText(city.getCountryName());
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener<City>() {
            @Override
            public void onClick(int position, City city) {
                // setText fires afterTextChanged, so tapping a city also sends a new query for
                // that name before the callback runs.
                mContentEt.setText(city.getCountryName());
                if (xPopupDataCallback != null){
                    xPopupDataCallback.DataBack(city.getCountryName(), true);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }



    /**
     * Sends the typed text with the token from MmkvUtils.getTaken; on success the returned city
     * list replaces the adapter data, otherwise the response is logged and a not-found toast is
     * shown.
     */
    public void getList(String code) {
        NetWork.getInstance().queryArea(MmkvUtils.getTaken(), code, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int id, BaseResponse result) {
                if (result.isSuccess()) {
                    ArrayList<City> cities = GsonTools.fromJson(result.getData(), new TypeToken<ArrayList<City>>() {});
                    adapter.setData(cities);
                } else {
                    Utils.Logou(result);
                    ToastUtil.show("没有找到城市");
                }
            }
        });
    }


    /**
     * isGo is true when text was searched or picked and false when the popup was closed.
     */
    public interface XPopupDataCallback{
        void DataBack(String string, boolean isGo);
    }
}
