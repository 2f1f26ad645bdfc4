/*
 * Hosts the order tabs: a ViewPager with three pages and three text tabs whose colors mark the
 * selected page. initView builds the pages from the stored user info through getFragmentList and
 * wraps them in a TeamPagerAdapter on the child fragment manager. It then keeps tabs and pages in
 * step both ways: swiping calls setTabColor from onPageSelected, and tapping a tab sets its color
 * and moves the pager. Everywhere the tab order is page 0 order_dai_yun, page 1 order_ing_yun and
 * page 2 order_finish_yun.
 */
package com.tool.module_order;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ck.driver.order.FinishOrderFragme;
import com.ck.driver.order.TeamPagerAdapter;
import com.ck.driver.order.jie.DriverIngOrderFragme;
import com.ck.driver.order.jie.DriverOrderFragment;
import com.ck.driver.order.pai.TeamOrdersFragment;
import com.ck.driver.order.pai.TeamOrdersIngFragme;
import com.gyf.immersionbar.ImmersionBar;
import com.tool.component.model.DriverInfo;
import com.tool.component.utils.MmkvUtils;
import com.tool.style.base.BaseFragment;

import java.util.ArrayList;

@Route(path = "/order/fragment")
public class OrderFragment extends BaseFragment {
    @BindView(R2.id.view_parten_content)
    ViewPager viewPartenContent;
    /**
     * Holds the page 0 fragment chosen in getFragmentList; the page 1 fragment is kept only in a
     * local variable.
     */
    private Fragment firstFragment;
    @BindView(R2.id.order_dai_yun)
    TextView orderDaiYun;
    @BindView(R2.id.order_ing_yun)
    TextView orderIngYun;
    @BindView(R2.id.order_finish_yun)
    TextView orderFinishYun;

    TeamPagerAdapter teamPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView() {
        // isImmersionBarEnabled returns true here, so the immersion bar is set up on every
        // initView unless a subclass overrides it.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // The page listener is added after setCurrentItem(0), so this line alone colors the
        // starting tab.
        orderDaiYun.setTextColor(getContext().getResources().getColor(R.color.blue_order));
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager is used because the pages are nested inside this fragment.
        teamPagerAdapter = new TeamPagerAdapter(childFragmentManager, getFragmentList());
        viewPartenContent.setAdapter(teamPagerAdapter);
        viewPartenContent.setCurrentItem(0);
        viewPartenContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               // Covers swipes; tab taps also call setTabColor themselves before moving the pager.
               setTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Type "2" gets the team fragments for pages 0 and 1; any other type, empty or null included,
     * gets the driver fragments. With no stored user info the list is empty and the pager has no
     * pages.
     */
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> list = new ArrayList<>();
        BaseFragment secondFragment = null;
        DriverInfo userInfo = MmkvUtils.getUserInfo();
        if (userInfo!=null){
            String type = userInfo.getType();
            if ("1".equals(type)) {
                firstFragment = new DriverOrderFragment();
                secondFragment = new DriverIngOrderFragme();
            }else if ("2".equals(type)) {
                firstFragment = new TeamOrdersFragment();
                secondFragment = new TeamOrdersIngFragme();
            } else if ("3".equals(type)) {
                firstFragment = new DriverOrderFragment();
                secondFragment = new DriverIngOrderFragme();
            }else {
                firstFragment = new DriverOrderFragment();
                secondFragment = new DriverIngOrderFragme();
            }
            // The order of these adds fixes which page index each tab refers to.
            list.add(firstFragment);
            list.add(secondFragment);
            // The third page gets the raw type string, even when it matched none of the cases
            // above.
            list.add(FinishOrderFragme.instance(userInfo.getType()));
        }
        return list;
    }

    /**
     * ImmersionBar.with(this).init() applies the status bar setup for this fragment.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @OnClick(R2.id.wallet_tv_go_setting)
    public void onViewSettingClicked() {
    }

    @OnClick(R2.id.order_finish_yun)
    public void onViewFinishClicked() {
        // Colors the tab directly as well, because setCurrentItem on the page already shown does
        // not raise onPageSelected.
        setTabColor(2);
        viewPartenContent.setCurrentItem(2);
    }

    @OnClick(R2.id.order_ing_yun)
    public void onViewIngClicked() {
        setTabColor(1);
        viewPartenContent.setCurrentItem(1);
    }

    @OnClick(R2.id.order_dai_yun)
    public void onViewDaiClicked() {
        setTabColor(0);
        viewPartenContent.setCurrentItem(0);
    }

    /**
     * position is a page index from 0 to 2. Any other value leaves all colors unchanged.
     */
    public void  setTabColor(int position){
        switch (position){
            case 0:
                // Each case sets all three tabs, so that exactly one is blue_order and the other
                // two are txt_color_9.
                orderFinishYun.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                orderDaiYun.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                orderIngYun.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                break;
            case 1:
                orderFinishYun.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                orderDaiYun.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                orderIngYun.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                break;
            case 2:
                orderFinishYun.setTextColor(getContext().getResources().getColor(R.color.blue_order));
                orderDaiYun.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                orderIngYun.setTextColor(getContext().getResources().getColor(R.color.txt_color_9));
                break;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Protected, so a subclass can return false to skip the immersion bar setup in initView.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

}
