/*
 * Shows a web page inside the standard header. The url and title arrive as optional intent extras;
 * initView writes the title into the header and configures the WebView, and getData loads the url.
 */
package com.fendalix.base.views;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.fendalix.base.inject.annotations.LojaContent;

import roboguice.inject.InjectExtra;

/**
 * 基础的 WebActivity
 */
@LojaContent(id = R.layout.loja_web_activity, title = R.string.app_name)
public class LojaWebActivity extends LojaActivity {
    @InjectView(R.id.loja_header_title_view)
    TextView titleView;

    @InjectView(R.id.web_view)
    WebView webView;

    /**
     * Optional, so a missing extra leaves the field null instead of failing injection.
     */
    @InjectExtra(value = "url", optional = true)
    String url;
    @InjectExtra(value = "title", optional = true)
    String title;

    @Override
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    protected void initView() {
        // Writes the title extra into the same header view that receives the annotation's app-name
        // title.
        titleView.setText(title);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 禁止保存webView 中的密码
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        // webView 缓存相关
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    protected void getData() {
        // 加载需要显示的网页
        webView.loadUrl(url);
    }
}
