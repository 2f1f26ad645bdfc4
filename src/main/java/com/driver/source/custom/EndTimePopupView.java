/*
 * Shows a drop-down popup where the user types a destination and picks one from search results.
 * Each non-empty edit sends a queryArea request, and its City results replace the list. Tapping a
 * result or pressing the search key reports the text through XPopupDataCallback with isGo true,
 * while the close button reports an empty string with isGo false. The adapter field is assigned in
 * initView before the clear button can be clicked, and that click handler relies on it.
 */
package com.driver.source.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

public class EndTimePopupView extends PartShadowPopupView {
    private  EditText mContentEt;
    private  TextView mClearEt;
    private RecyclerView mRecyclerView;
    private SuperAdapter adapter;
    private TextView mBtnClose;
    /**
     * May be null; each call through it is guarded.
     */
    XPopupDataCallback xPopupDataCallback;

    public EndTimePopupView(Context context, XPopupDataCallback xPopupDataCallback) {
        super(context);
        this.xPopupDataCallback = xPopupDataCallback;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_location;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mContentEt = findViewById(R.id.et_content);
        mClearEt = findViewById(R.id.et_clear);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBtnClose = findViewById(R.id.btnClose);
        // Clears the text and the shown results; clearing fires afterTextChanged with empty text,
        // which sends no request.
        mClearEt.setOnClickListener(v -> {
            mContentEt.getText().clear();
            adapter.clearData();
        });
         adapter = new SuperAdapter<City>(R.layout.view_popup_location_item) {
            @Override
            public void bindView(ViewHolder holder, City model, int position) {
                TextView textView = holder.getView(R.id.tv_city_name);
                textView.setText(model.getCountryName());
            }
        };
        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only nonempty trimmed text is passed on, with
                // isGo true, and returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mContentEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        if (xPopupDataCallback != null)
                            xPopupDataCallback.DataBack(s, true);
                    }
                }
                return true;
            }
        });
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty change, so one per keystroke, starts a request. Deleting all the
                // text sends none, so the last results stay listed.
                String content = s.toString();
                if (TextUtils.isEmpty(content)) return;
                getList(content);

            }
        });
        mBtnClose.setOnClickListener(v -> {
                    EndTimePopupView.this.dismiss();
                    // Empties the field for the next showing; the empty text returns early in
                    // afterTextChanged, so no request goes out.
                    mContentEt.getText().clear();
                        if (xPopupDataCallback != null)
                        xPopupDataCallback.DataBack("",false);
                }
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The hint is set in code because NumPopupView shares the same layout.
        mContentEt.setHint("目的地");
        adapter.setOnItemClickListener(new SuperAdapter.OnItemClickListener<City>() {
            @Override
            public void onClick(int position, City model) {
                // setText also fires afterTextChanged, so picking a city starts one more query
                // with its name before the callback runs.
                mContentEt.setText(model.getCountryName());
                if (xPopupDataCallback != null)
                    xPopupDataCallback.DataBack(model.getCountryName(), true);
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
     * isGo true carries a search term or a chosen city; false, with an empty string, means the
     * popup was closed.
     */
    public interface XPopupDataCallback {
        void DataBack(String s, boolean isGo);
    }

    public void getList(String content) {
        // Sends the token stored in MmkvUtils. On success the data is parsed as a City list that
        // replaces the adapter's contents; otherwise the response is logged and a not-found toast
        // is shown.
        NetWork.getInstance().queryArea(MmkvUtils.getTaken(), content, new ResponseCallBack() {
            @Override
            public void OnMessageResponse(int requestCode, BaseResponse baseResponse) {
                if (baseResponse.isSuccess()) {
                    ArrayList<City> listResult = GsonTools.fromJson(baseResponse.getData(), new TypeToken<ArrayList<City>>() {
                    });
                    adapter.setData(listResult);
                } else {
                    Utils.Logou(baseResponse);
                    ToastUtil.show("没有找到城市");
                }
            }
        });
    }
}
