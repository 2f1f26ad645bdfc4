/*
 * Shows a page routed at /web/activity in a WebView placed inside the web_content container, with
 * a title, a back button and a progress bar. initViews wires the views, injects title and url,
 * then configures the WebView to keep links inside itself, show load progress and run JavaScript,
 * before loading url. The back key walks back through page history before it closes the activity.
 */
package com.tool.component.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tool.component.R;
import com.tool.component.base.BaseApp;
import com.tool.net.network.TANetWorkUtil;

@Route(path = "/web/activity")
public class BaseWebActivity extends BaseActivity {

    WebView mWebView;
    private TextView mTitleCommon;
    private TextView right;
    @Autowired
    public String title;
    @Autowired
    public String url;
    private ProgressBar progressBar;
    LinearLayout webContent;

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        webContent = findViewById(R.id.web_content);
        mTitleCommon = findViewById(R.id.common_title);
        right = findViewById(R.id.common_right);
         RelativeLayout backLayout = findViewById(R.id.common_back);
        progressBar = findViewById(R.id.progressbar);

        /**
         * 返回按钮
         */
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseWebActivity.this.finish();
            }
        });

        // Must run before title and url are read; without it both stay null.
        ARouter.getInstance().inject(this);//赋值
        mTitleCommon.setText(title);
        Log.d("param",title+url);
        // Built in code rather than inflated; it is added to webContent only after loading has
        // started.
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        progressBar.setVisibility(View.GONE);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Shown on every update and hidden at 100, so the bar is visible only while a page
                // is loading.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }


        });
        //支持javascript脚本允许执行js代码
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.loadUrl(url);
        webContent.addView(mWebView);
        right.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键在网页内后退
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack() ) {
            mWebView.goBack(); // 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds nothing; BaseActivity's onDestroy still releases the wake lock.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onConnect(TANetWorkUtil.netType type) {
        BaseApp.getInstance().setNetworkAvailable(true);
    }

    @Override
    public void onDisConnect() {
        BaseApp.getInstance().setNetworkAvailable(false);
    }

}
