/*
 * Shows a title, a message and a single button that only closes the dialog. The nested Builder
 * supplies the text, and initView copies it into the views when onCreate runs on first show. A
 * null or empty value leaves the layout's own text in place. There is no callback, so closing is
 * the only thing the button does.
 */
package com.tool.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tool.component.R;

/**
 * 提示框的dialog
 */

public class MessageDialog extends Dialog implements View.OnClickListener {

    private TextView mTitleTigs;
    private TextView mContentTigs;
    private TextView mLeftTigs;
    /**
     * Read in initView to fill the three text views.
     */
    private Builder builder;

    public MessageDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        initView();
    }

    private void initView() {
        mTitleTigs=findViewById(R.id.tigs_title);
        mContentTigs=findViewById(R.id.tigs_content);
        mLeftTigs=findViewById(R.id.tigs_left);
        mLeftTigs.setOnClickListener(this);
        // Each of these three checks skips null or empty strings, so unset Builder fields keep the
        // layout's text.
        if (!TextUtils.isEmpty(builder.btStr))
            mLeftTigs.setText(builder.btStr);
        if (!TextUtils.isEmpty(builder.title))
            mTitleTigs.setText(builder.title);
        if (!TextUtils.isEmpty(builder.contentStr))
            mContentTigs.setText(builder.contentStr);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tigs_left) {
            dismiss();
        }
    }


    /**
     * Its fields are private, yet the outer class reads them directly, which Java allows for a
     * nested class.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String contentStr;
        private String btStr;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String str) {
            this.contentStr = str;
            return this;
        }

        public Builder setBtStr(String str) {
            this.btStr = str;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }

        /**
         * Builds a fresh dialog on each call and shows it at once.
         */
        public MessageDialog show() {
            MessageDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
