/*
 * Shows a web page inside the app under a title bar with a back button. A caller passes the title
 * and url to intentTo, which stores them as intent extras, and initWidget reads them back under
 * the same keys. The view fields are filled by BrowserActivity_ViewBinding. The WebView runs
 * JavaScript and is destroyed together with the page.
 */
package com.android.xstone.chengyuv3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xstone.chengyuv3.R;
import com.android.xstone.chengyuv3.base.BaseActivity;
import com.android.xstone.chengyuv3.utils.FastClickUtil;
import com.android.xstone.chengyuv3.utils.ScreenUtil;
import com.android.xstone.chengyuv3.utils.SystemBarUtil;

/**
 * 网页页面：标题栏（返回、标题）和加载 url 的 WebView
 */
public class BrowserActivity extends BaseActivity {
    /**
     * FLAG_ACTIVITY_NEW_TASK lets any Context start this page, not only an Activity; the extra
     * keys must match the ones read in initWidget.
     */
    public static void intentTo(Context context, String title, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    RelativeLayout mSystemBar;

    ImageView mBackBtn;

    TextView mTitleTv;

    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.cyyxdroid_activity_browser;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        SystemBarUtil.transparentStatusBar(this);
        // Sizes the top spacer to the status bar height so the title bar sits below the status
        // bar, which has just been made transparent.
        mSystemBar.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mTitleTv.setText(getIntent().getStringExtra("title"));

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBackBtn.setOnClickListener(v -> {
            // A tap that comes too soon after the previous one is ignored instead of closing the
            // page.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, which clears the bound fields.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
