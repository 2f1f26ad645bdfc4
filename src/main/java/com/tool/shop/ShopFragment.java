/*
 * Fragment that only inflates R.layout.fragment_shop; its initView sets nothing up.
 */
package com.tool.shop;

import com.tool.style.base.BaseFragment;

public class ShopFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initView() {

    }
}
