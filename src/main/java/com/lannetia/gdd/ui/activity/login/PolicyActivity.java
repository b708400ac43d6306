/*
 * Screen whose layout comes from getLayoutId; initView titles the toolbar and points the WebView
 * at an HTML page packaged with the app.
 */
package com.lannetia.gdd.ui.activity.login;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;

/**
 * 隐私政策: shows the policy page that ships with the app as an asset.
 */
public class PolicyActivity extends BaseCompatActivity {
    Toolbar toolbarPolicy;
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(toolbarPolicy, "隐私政策");
        webView.loadUrl("file:///android_asset/policy.html");
    }
}
