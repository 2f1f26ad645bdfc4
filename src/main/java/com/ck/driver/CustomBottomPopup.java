package com.ck.driver;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.tool.component.view.xpopup.core.BottomPopupView;

/**
 * Grid of province abbreviations for the first character of a licence plate. A tap writes the
 * abbreviation into the given TextView and closes the popup.
 */
public class CustomBottomPopup extends BottomPopupView {
    private static final String[] PROVINCES = {"京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑", "湘", "皖",
            "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青", "藏",
            "川", "宁", "琼"};
    private final TextView target;

    public CustomBottomPopup(Context context, TextView target) {
        super(context);
        this.target = target;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_province;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        GridView grid = findViewById(R.id.gv_province);
        grid.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_province, PROVINCES));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            target.setText(PROVINCES[position]);
            dismiss();
        });
    }
}
