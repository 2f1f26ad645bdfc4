/*
 * Collects a phone number or account from the user in a dialog with a title, an editable field and
 * one button. The nested Builder stores the settings, and the dialog reads them only in initView,
 * which onCreate runs when the dialog is first shown. Pressing the button trims the input. If
 * nothing is left, it shows a toast and keeps the dialog open; otherwise it dismisses the dialog
 * and hands the text to the callback. With no callback set, the button does nothing.
 */
package com.tool.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.tool.component.R;
import com.tool.component.utils.ToastUtil;

/**
 * 输入手机号或账号的dialog
 */
public class AddDriverDialog extends Dialog implements View.OnClickListener {
    //提示的标题
    private TextView mTitleTigs;
    //提示的内容
    private EditText mContentTigs;
    //提示框左边的按钮
    private TextView mLeftTigs;
    /**
     * Shared with the Builder that created this dialog, and read by initView and onClick. Changes
     * made to the Builder before the first show therefore still take effect.
     */
    private Builder builder;

    public interface onViewOnclck {
        //点击左边按钮的回调
        void leftOnClick(Dialog dialog, String content);
    }

    public AddDriverDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_driver);
        initView();
    }

    private void initView() {
        // Makes the window behind the layout transparent, so only the layout itself is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mTitleTigs = findViewById(R.id.tigs_title);
        mContentTigs = findViewById(R.id.tigs_content);
        mLeftTigs = findViewById(R.id.tigs_left);
        mLeftTigs.setOnClickListener(this);
        // A null or empty value keeps the text defined in the layout; the same holds for the next
        // two views.
        if (!TextUtils.isEmpty(builder.title)){
            mTitleTigs.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.content)){
            mContentTigs.setText(builder.content);
        }
        if (!TextUtils.isEmpty(builder.leftBut)){
            mLeftTigs.setText(builder.leftBut);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tigs_left) {
            if (builder.onViewOnclck != null) {
                String content = mContentTigs.getText().toString().trim();
                // Input made only of spaces trims to empty and is rejected here, which leaves the
                // dialog open for another try.
                if (TextUtils.isEmpty(content)){
                    ToastUtil.show("请输入手机号或者账号");
                    return;
                }
                // The dialog is dismissed before the callback runs, and the callback still
                // receives this dialog instance.
                dismiss();
                builder.onViewOnclck.leftOnClick(this,content);
            }
        }
    }

    public  static class Builder {
        Context context;
        String title;
        String content;
        String leftBut;
        int color;
        //点击左边按钮
        onViewOnclck onViewOnclck;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setOnViewOnclck(AddDriverDialog.onViewOnclck onViewOnclck) {
            this.onViewOnclck = onViewOnclck;
            return this;
        }

        public Builder setContent(String str) {
            this.content = str;
            return this;
        }

        public Builder setLeftBut(String str) {
            this.leftBut = str;
            return this;
        }

        public AddDriverDialog build() {
            return new AddDriverDialog(this);
        }

        /**
         * Each call builds and shows a new dialog, so two calls give two dialogs that share this
         * Builder.
         */
        public AddDriverDialog show() {
            AddDriverDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
