/*
 * Shows a page in a WebView, taking the title bar text and the address to load from the "title"
 * and "url" extras of the starting intent.
 */
package com.zaltevik.shfloatmenu.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zaltevik.shfloatmenu.R;

public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitleBar().setTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.id_webview)).loadUrl(getIntent().getStringExtra("url"));
    }
}
