/*
 * Shows a title, a message and one button whose press dismisses the dialog and then runs the
 * caller's callback. The nested Builder stores the texts, the callback and the cancelable flag.
 * initView, run from onCreate on first show, copies non-empty texts into the layout and applies
 * the flag. Cancelable stays false unless it is set, and the button only acts when a callback
 * exists. So a dialog built with neither cannot be closed by the user through this class.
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
 * 单按钮的提示dialog
 */
public class QuitBlueDialog extends Dialog implements View.OnClickListener {
    //提示的标题
    private TextView mTitleTigs;
    //提示的内容
    private TextView mContentTigs;
    //提示框左边的按钮
    private TextView mLeftTigs;
    /**
     * Holds the settings that initView applies and the callback that onClick invokes.
     */
    private Builder builder;

    public interface onViewOnclck {
        //点击左边按钮
        void leftOnClick(Dialog dialog);
    }

    public QuitBlueDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, since window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_one_blue);
        initView();
    }

    private void initView() {
        // Makes the window behind the layout transparent, so only the layout's own drawables show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mTitleTigs = findViewById(R.id.tigs_title);
        mContentTigs = findViewById(R.id.tigs_content);
        mLeftTigs = findViewById(R.id.tigs_left);
        mLeftTigs.setOnClickListener(this);
        // Null or empty strings leave the layout's default text for this view and the next two.
        if (!TextUtils.isEmpty(builder.title)) {
            mTitleTigs.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            mContentTigs.setText(builder.content);
        }
        if (!TextUtils.isEmpty(builder.leftBut)) {
            mLeftTigs.setText(builder.leftBut);
        }

        // This defaults to false, so the back key and outside touches don't close the dialog
        // unless setCancelable(true) was called.
        setCancelable(builder.cancelable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tigs_left) {
            // Without a callback, the press is ignored and the dialog stays open.
            if (builder.onViewOnclck != null) {
                // Dismisses first, then passes this dialog to the callback.
                dismiss();
                builder.onViewOnclck.leftOnClick(this);
            }
        }
    }

    public static class Builder {
        Context context;
        String title;
        String content;
        String leftBut;
        int color;
        /**
         * Set by setCancelable. It stays false when that setter is never called.
         */
        boolean cancelable;
        //点击左边按钮
        onViewOnclck onViewOnclck;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setOnViewOnclck(QuitBlueDialog.onViewOnclck onViewOnclck) {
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

        public QuitBlueDialog build() {
            return new QuitBlueDialog(this);
        }

        /**
         * Each call creates and shows a separate dialog from the same settings.
         */
        public QuitBlueDialog show() {
            QuitBlueDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
