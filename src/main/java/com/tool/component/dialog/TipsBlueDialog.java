/*
 * Shows a title, a message and two buttons: the left one dismisses the dialog and then runs the
 * caller's callback, and the right one only dismisses. The nested Builder holds the texts, a color
 * flag and the callback. initView, run from onCreate on first show, copies non-empty texts into
 * the layout. The color value only chooses between two left-button backgrounds; the number itself
 * is never applied as a color. If no callback is set, the left button does nothing while the right
 * one still closes the dialog.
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
 * 双按钮的提示dialog
 */
public class TipsBlueDialog extends Dialog implements View.OnClickListener {
    //提示的标题
    private TextView mTitleTigs;
    //提示的内容
    private TextView mContentTigs;
    //提示框左边的按钮
    private TextView mLeftTigs;
    //提示框右边的按钮
    private TextView mRightTigs;
    /**
     * Read by initView for the texts and the color choice, and by onClick for the callback.
     */
    private Builder builder;

    public interface onViewOnclck {
        //点击左边按钮
        void leftOnClick(Dialog dialog);
    }

    public TipsBlueDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before setContentView, because features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips_blue);
        initView();
    }

    private void initView() {
        // Makes the window background transparent, so only the layout itself is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mTitleTigs = findViewById(R.id.tigs_title);
        mContentTigs = findViewById(R.id.tigs_content);
        mLeftTigs = findViewById(R.id.tigs_left);
        mLeftTigs.setOnClickListener(this);
        mRightTigs = findViewById(R.id.tigs_right);
        mRightTigs.setOnClickListener(this);
        // A null or empty text keeps whatever the layout defines for that view, here and in the
        // next three checks.
        if (!TextUtils.isEmpty(builder.title)) {
            mTitleTigs.setText(builder.title);
        }
        if (!TextUtils.isEmpty(builder.content)) {
            mContentTigs.setText(builder.content);
        }
        if (!TextUtils.isEmpty(builder.leftBut)) {
            mLeftTigs.setText(builder.leftBut);
        }
        if (!TextUtils.isEmpty(builder.rightBut)) {
            mRightTigs.setText(builder.rightBut);
        }
        // Any nonzero value picks the red background, and zero, the default when setColor is never
        // called, picks blue. For example, setColor(5) gives red and setColor(0) gives blue.
        if (builder.color != 0) {
            mLeftTigs.setBackground(builder.context.getResources().getDrawable(R.drawable.drawable_round_edge_left_red));
        } else {
            mLeftTigs.setBackground(builder.context.getResources().getDrawable(R.drawable.drawable_round_edge_left_blue));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tigs_left) {
            // The left press is ignored when no callback is set, so the dialog stays open.
            if (builder.onViewOnclck != null) {
                dismiss();
                builder.onViewOnclck.leftOnClick(this);
            }
        } else if (id == R.id.tigs_right) {
            // The right button closes the dialog without calling any callback.
            dismiss();
        }
    }

    public static class Builder {
        Context context;
        String title;
        String content;
        String leftBut;
        String rightBut;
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

        public Builder setOnViewOnclck(TipsBlueDialog.onViewOnclck onViewOnclck) {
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

        public Builder setRightBut(String str) {
            this.rightBut = str;
            return this;
        }

        public TipsBlueDialog build() {
            return new TipsBlueDialog(this);
        }

        /**
         * Builds and shows a new dialog on every call.
         */
        public TipsBlueDialog show() {
            TipsBlueDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
