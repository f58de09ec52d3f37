/*
 * Shows a web page full screen with a back header. The layout is set first; init then routes the
 * back header's clicks to this activity and loads the URL from the intent.
 */
package com.quadator.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.library_base.base.BaseActivity;
import com.library_base.wedget.MyWebView;
import com.quadator.R;

/**
 * Web screen: shows the page of its "url" extra.
 */
@Route(path = "/loginActivity/Web")
public class WebActivity extends BaseActivity {
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.login_activity_web_layout);
    }

    @Override
    protected void init() {
        findView(R.id.heard_back).setOnClickListener(this);
        MyWebView webView = findView(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onUserClick(View v) {
        // Any click closes the screen, since the back header is the only view this class
        // registers.
        finish();
    }
}
