/*
 * A WebView screen routed at /common/WebPage and filled from intent extras in setupView. A
 * non-empty url is loaded; otherwise the rich text is shown as HTML. The on-screen back button and
 * system back both step back through the page history before closing. The WebView is destroyed
 * with the activity.
 */
package com.zalravio.common.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalravio.common.R;
import com.zalravio.common.viewModel.BaseActivity;
import com.zalravio.common.viewModel.BaseViewModel;

/**
 * Shows a web page: the "url" extra when there is one, otherwise the HTML of "richText" (an ad's
 * or a message's description). "title" is the bar's title; without one, the page's own title is
 * shown.
 */
@Route(path = "/common/WebPage")
public class WebActivity extends BaseActivity<BaseViewModel> {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_RICH_TEXT = "richText";

    protected TextView mTvTitle;
    protected WebView mWebView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web;
    }

    @NonNull
    @Override
    protected Class<? extends BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void setupView() {
        super.setupView();
        mTvTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        // activity_web must contain imgBtn_back, or findViewById returns null and this call
        // throws.
        findViewById(R.id.imgBtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        mTvTitle.setText(title);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // links open in this page instead of another browser
        mWebView.setWebViewClient(new WebViewClient());
        // title is captured as final for this callback, so the page's own title fills the bar only
        // when no title extra was given.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mTvTitle.setText(pageTitle);
                }
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty url falls back to the rich text extra.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else {
            String richText = getIntent().getStringExtra(EXTRA_RICH_TEXT);
            // With a null base url, relative links in the HTML have no base. A missing rich text
            // loads an empty string and gives a blank page.
            mWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(richText) ? "" : richText,
                    "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the activity only when no page is
        // left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is released before the activity runs its own teardown.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
