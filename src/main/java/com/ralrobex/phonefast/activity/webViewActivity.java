/*
 * Loads the page named by the "url" extra after HttpUtils.mapUrl, so a URL on the code's server
 * follows the phonefast.server setting. The back control just finishes the activity.
 */
package com.ralrobex.phonefast.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.utils.HttpUtils;

/**
 * 网页：打开"url"
 */
public class webViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new StatusBar(this).setColor(R.color.transparent);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        // 页面内的链接也在本页打开
        webView.setWebViewClient(new WebViewClient());
        // mapUrl returns a null url as it is.
        webView.loadUrl(HttpUtils.mapUrl(getIntent().getStringExtra("url")));
    }

    public void go_back_my(View view) {
        finish();
    }
}
