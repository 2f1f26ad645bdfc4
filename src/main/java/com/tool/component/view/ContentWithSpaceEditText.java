/*
 * Groups phone, bank card or ID input with spaces as it is typed. A TextWatcher calls format after
 * each edit. format strips the spaces, cuts the text to the type's length and puts spaces back at
 * the group starts. It then moves the cursor to the same count of non-space characters. The
 * formatting flag keeps format's own replace from triggering another pass.
 */
package com.tool.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.tool.component.R;

/**
 * An EditText for a phone, bank card or ID number that groups the characters with spaces as they
 * are typed: phone 3-4-4, bank card groups of 4 (up to 19 digits), ID 6-8-4. getTextWithoutSpace
 * gives the text without the spaces.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {
    /**
     * These values must match the integers of the spaceType attribute; phone is used when the
     * attribute is absent.
     */
    private static final int TYPE_PHONE = 0;
    private static final int TYPE_BANK_CARD = 1;
    private static final int TYPE_ID_CARD = 2;
    private int type = TYPE_PHONE;
    /**
     * Set only while format replaces the text, because that replace fires afterTextChanged again.
     */
    private boolean formatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ContentWithSpaceEditText);
            type = a.getInt(R.styleable.ContentWithSpaceEditText_spaceType, TYPE_PHONE);
            a.recycle();
        }
        // The ID type gets a plain text keyboard so letters can be typed; phone and bank card get
        // the phone keypad.
        setInputType(type == TYPE_ID_CARD ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    /**
     * Returns an empty string rather than null when there is no text.
     */
    public String getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    private void format(Editable s) {
        String current = s.toString();
        // getSelectionEnd is negative when there is no selection; the cursor is then treated as
        // being at the end.
        int cursor = getSelectionEnd() < 0 ? current.length() : getSelectionEnd();
        // Counts real characters before the cursor: in "138 1234" with the cursor at 8, the count
        // is 7.
        int charsBeforeCursor = current.substring(0, Math.min(cursor, current.length())).replace(" ", "").length();
        String raw = current.replace(" ", "");
        // A character typed past the limit (11, 19 or 18) is dropped: a 12th phone digit is cut
        // off.
        int max = type == TYPE_PHONE ? 11 : type == TYPE_BANK_CARD ? 19 : 18;
        if (raw.length() > max) {
            raw = raw.substring(0, max);
        }
        StringBuilder out = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < raw.length(); i++) {
            // Phone "13812345678" gets spaces before indexes 3 and 7, giving "138 1234 5678".
            if (i > 0 && isGroupStart(i)) {
                out.append(' ');
            }
            out.append(raw.charAt(i));
            // newCursor ends just after the last character that was before the cursor; with 4 such
            // phone digits that is after "138 1", at 5. With none, it stays 0.
            if (i < charsBeforeCursor) {
                newCursor = out.length();
            }
        }
        String formatted = out.toString();
        // Replacing only on a change avoids a needless edit and cursor jump when the text is
        // already grouped.
        if (!formatted.equals(current)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // Selection is set after the flag is cleared; the min keeps it within the new text.
            setSelection(Math.min(newCursor, formatted.length()));
        }
    }

    /**
     * Bank card breaks at 4, 8, 12 and 16 (4-4-4-4-3 for 19 digits). ID breaks at 6 and 14
     * (6-8-4). Phone breaks at 3 and 7 (3-4-4).
     */
    private boolean isGroupStart(int index) {
        switch (type) {
            case TYPE_BANK_CARD:
                return index % 4 == 0;
            case TYPE_ID_CARD:
                return index == 6 || index == 14;
            default:
                return index == 3 || index == 7;
        }
    }
}
