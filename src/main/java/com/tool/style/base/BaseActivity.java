/*
 * Base for activities. onCreate sets the layout from getLayout, binds ButterKnife views and then
 * calls initView, so subclasses can use bound views inside initView. It also offers toolbar setup
 * with an up arrow and a single shared progress dialog, held in mProgressDialog between
 * showLoading and dismissLoading.
 */
package com.tool.style.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must come after setContentView, because ButterKnife looks up views in the layout
        // that has just been inflated.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * 标题栏设置
     *
     * @param toolbar          标题栏控件
     * @param showDefaultTitle 为true时隐藏默认标题
     */
    protected void setupToolBar(Toolbar toolbar, boolean showDefaultTitle) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The home-as-up arrow and home icon are turned on whenever an action bar exists; if
            // there is none, the toolbar call does nothing further.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            if (showDefaultTitle)
                actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * 加载框
     */
    public void showLoading() {
        // The dialog is built and shown when none is open. Later calls leave the open dialog as it
        // is.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("正在加载中...");
            mProgressDialog.show();
        }
    }

    /**
     * 取消加载框
     */
    public void dismissLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field lets the next showLoading build a new dialog.
            mProgressDialog = null;
        }
    }

    public abstract int getLayout();

    public abstract void initView();

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns the activity itself, so subclasses can call getActivity the way fragments do.
     */
    public Activity getActivity() {
        return this;
    }
}
