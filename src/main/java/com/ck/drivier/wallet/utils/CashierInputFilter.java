/*
 * Runs on each edit of an Android text field. It checks the incoming text against the current text
 * and returns an empty string to drop the edit, the replaced span of dest to keep the old text, or
 * that span plus the new text to accept it. Only digits and dots pass, and the value may not
 * exceed Integer.MAX_VALUE.
 */
package com.ck.drivier.wallet.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 最多输入后两位小数的FILTER
 */
public class CashierInputFilter implements InputFilter {

    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    Pattern mPattern;

    public CashierInputFilter() {
        this.mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String source_new = source.toString();
        String temp = dest.toString();

        if (TextUtils.isEmpty(source_new)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        if (temp.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {
                    return "";
                }
            }
            int index = temp.indexOf(POINTER);
            // Counts the characters from the dot to the edit end: with dest "12.3" and the cursor
            // at 4, length is 2 and "12.34" is allowed, while at 5 in "12.34" length is 3 and the
            // edit is refused.
            int length = dend - index;
            if (length > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(temp)) {
                    return "";
                } else if (!POINTER.equals(source.toString()) && ZERO.equals(temp)) {
                    return "";
                }
            }
        }
        temp += source_new;
        double total;
        try {
            total = Double.parseDouble(temp);
        } catch (NumberFormatException e) {
            // Text with a second dot is no number, and the input is refused.
            return "";
        }
        if (total > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        } else {
            return dest.subSequence(dstart, dend) + source_new;
        }
    }
}
