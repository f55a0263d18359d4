package com.android.hjxx.huanbao.ui.my.center;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.hjxx.huanbao.R;
import com.android.hjxx.huanbao.base.BaseActivity;

/**
 * Shows one web page: the "title" extra goes into the toolbar, the "url" extra is loaded.
 */
public class MyWebview extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.TextView_toolbar_title)
    TextView TextViewToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextViewToolbarTitle.setText(getIntent().getStringExtra("title"));
        // Keeps links and redirects inside this view instead of handing them to a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
