/*
 * Activity that shows the fragment_team layout with no view setup of its own.
 */
package com.ck.driver.team;

import com.tool.style.base.BaseActivity;

public class TeamActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.fragment_team;
    }

    @Override
    public void initView() {


    }
}
