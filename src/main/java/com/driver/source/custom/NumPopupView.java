/*
 * Reuses the location popup layout as a single field for entering a count, with the result list
 * hidden. The search key reports the trimmed, non-empty text with isGo true, and the close button
 * reports an empty string with isGo false.
 */
package com.driver.source.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.source.R;
import com.tool.component.view.xpopup.impl.PartShadowPopupView;

public class NumPopupView extends PartShadowPopupView {
    private  EditText mContentEt;
    private  TextView mClearEt;

    private RecyclerView mRecyclerView;
    private TextView mBtnClose;
    XPopupDataCallback xPopupDataCallback;

    public NumPopupView(Context context, XPopupDataCallback xPopupDataCallback) {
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
        // Only empties the field, since this popup shows no list.
        mClearEt.setOnClickListener(v -> {
            mContentEt.getText().clear();
        });
        mRecyclerView = findViewById(R.id.recyclerView);
        mBtnClose = findViewById(R.id.btnClose);
        mBtnClose.setOnClickListener(v -> {
                    NumPopupView.this.dismiss();
                    mContentEt.getText().clear();
                        if (xPopupDataCallback != null)
                        xPopupDataCallback.DataBack("",false);
                }
        );
         mContentEt.setHint("车的数量");
        // The phone keypad limits typing to digits and phone symbols, but the text is passed on as
        // a string without parsing.
        mContentEt.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        // The listener below acts only on IME_ACTION_SEARCH, so this option is what makes the key
        // submit.
        mContentEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The shared layout's list is not used here.
        mRecyclerView.setVisibility(GONE);

        mContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mContentEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        if (xPopupDataCallback != null)
                            xPopupDataCallback.DataBack(s, true);
                    }
                }
                // Returning true marks every editor action as handled, including actions other
                // than search.
                return true;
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
     * Has the same shape as the EndTimePopupView callback but is a separate type, so callers
     * implement the one nested in this class.
     */
    public interface XPopupDataCallback {
        void DataBack(String s, boolean isGo);
    }
}
