/*
 * Base activity that builds a screen from a subclass layout and gets a presenter and a model from
 * TUtil, using index 0 for the presenter and index 1 for the model. It links the presenter to the
 * view and model only when the activity implements BaseView. onCreate then runs both initView
 * hooks, turns on the immersive status bar if enabled, and registers swipe-to-finish and network
 * observation. onDestroy removes the slide-back and the observer, then calls
 * AppManager.finishActivity. Network callbacks write the shared availability flag on BaseApp.
 */
package com.tool.component.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.tool.component.base.BaseApp;
import com.tool.component.slidebacklib.SlideBack;
import com.tool.component.slidebacklib.callback.SlideCallBack;
import com.tool.component.utils.AppManager;
import com.tool.component.utils.ToastUtil;
import com.tool.net.network.TANetChangeObserver;
import com.tool.net.network.TANetWorkUtil;
import com.tool.net.network.TANetworkStateReceiver;

public abstract class BaseMVPActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements TANetChangeObserver {

    public T mPresenter;
    public E mModel;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayoutId());
        // Binding happens after setContentView because ButterKnife needs the inflated views.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        // setVM is called only for activities that implement BaseView; other subclasses get a
        // presenter with no view or model set.
        if (this instanceof BaseView) {
            mPresenter.setVM(this, mModel);
        }
        // The no-argument initView runs first, then initView(Bundle); both run after views are
        // bound and the presenter is set.
        initView();
        initView(savedInstanceState);
        // This is read once during onCreate, so setImmersionBar has no effect on this screen if it
        // is called after onCreate.
        if (isImmersionBarEnabled()) initImmersionBar();
        // A swipe from either edge finishes the activity.
        SlideBack.with(this)//拖动返回的activity对象
                .edgeMode(SlideBack.EDGE_BOTH)//滑动边缘区域，
                .haveScroll(true)//background下是否有滚动的View
                .callBack(new SlideCallBack() {
                    @Override
                    public void onSlide(int state) {
                        //滑动返回回调
                        finish();
                    }
                })
                .register();//注册
        TANetworkStateReceiver.registerNetworkStateReceiver(this);
        TANetworkStateReceiver.registerObserver(this);
    }

    /**
     * 设置toolbar
     *
     * @param mToolbar
     */
    public void setTitle(Toolbar mToolbar) {
        // Clears the toolbar text before it becomes the action bar, then shows the home-as-up
        // arrow when an action bar exists.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the home arrow closes the screen through AppManager, and the item is still
        // passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finshActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 关闭当前页面
     */
    public void finshActivity() {
        AppManager.getAppManager().finishActivity(this);
    }

    public void showShort(String content) {
        ToastUtil.show(getActivity(), content);
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 显示短暂的文本吐司
     *
     * @param msg
     */
    public void msgTomst(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Defaults to true, so every subclass gets the immersive bar unless it turns it off.
     */
    private boolean isImmersionBar = true;

    public void setImmersionBar(boolean isImmersionBar) {
        this.isImmersionBar = isImmersionBar;
    }

    protected boolean isImmersionBarEnabled() {
        return isImmersionBar;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SlideBack.unregister(this);
        TANetworkStateReceiver.unregisterObserver(this);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        BaseApp.getInstance().setNetworkAvailable(true);
    }

    @Override
    public void onDisConnect() {
        // Shows a toast on every disconnect, then marks the network as unavailable for the whole
        // app.
        showShort("没有网络了.");
        BaseApp.getInstance().setNetworkAvailable(false);
    }
}
