/*
 * Supplies the activity_car_info layout to BaseActivity and sets up no views of its own.
 */
package com.ck.driver.car;

import com.ck.driver.team.R;
import com.tool.component.activity.BaseActivity;

public class CarInfoActivity extends BaseActivity {


    @Override
    public int getLayout() {
        return R.layout.activity_car_info;
    }

    @Override
    public void initViews() {
    }

}
