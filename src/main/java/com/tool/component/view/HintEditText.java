/*
 * Combines an edit field with a counter label, capping input at a length from XML attributes and
 * showing typed/limit as the text changes. Only the two-argument constructor inflates the layout,
 * installs the length filter and registers this view as the text watcher, so the other methods
 * depend on the view being built through it.
 */
package com.tool.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tool.component.R;

public class HintEditText extends RelativeLayout implements TextWatcher {
/**
 * Stays 0 when the attribute is unset, which makes the length filter accept no characters and the
 * counter read 0/0.
 */
private int maxLength=0;
    private EditText mEditText;
    private TextView mTextView;
    private RelativeLayout mRelativeLayout;
    private String editHide;

    public HintEditText(Context context) {
        super(context);
    }

    public HintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HintEditText);
        maxLength = typedArray.getInt(R.styleable.HintEditText_maxLength, 0);
        editHide = typedArray.getString(R.styleable.HintEditText_editHide);
        mRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_hide_editview, this, true);
        mEditText = mRelativeLayout.findViewById(R.id.edit);
        mTextView = mRelativeLayout.findViewById(R.id.text);
        mTextView.setHint("0/"+maxLength);
        mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength)});
        mEditText.addTextChangedListener(this);
        if (editHide!=null) {
            mEditText.setHint(editHide);
        }
    }

    public HintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts the whole current text, so typing abc with a limit of 50 shows 3/50; text set
        // through setmEditText updates the label the same way.
        mTextView.setHint(s.toString().length()+"/"+maxLength);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setmEditText(String str){
        mEditText.setText(str);
    }
    public void setFocusable(){
        mEditText.setFocusable(false);
        mEditText.setFocusableInTouchMode(false);
        mEditText.setClickable(false);
    }
    public String getEditTxt(){
        // Returns trimmed text, so its length can be below the count the label shows.
        return mEditText.getText().toString().trim();
    }
}
