/*
 * Shows the activity_content layout and keeps a reference to its container FrameLayout, looked up
 * in initView.
 */
package com.driver.source;

import android.widget.FrameLayout;

import com.tool.style.base.BaseActivity;

public class SourceActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_content;
    }
    @Override
    public void initView() {
        container = findViewById(R.id.container);
    }
    FrameLayout container;
}
