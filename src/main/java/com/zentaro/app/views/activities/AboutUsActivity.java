/*
 * Shows a remote about page in a WebView and turns the header's feature button into a share
 * action. initView relabels the button and sets the WebView's options, and getData loads the page.
 * The header click asks ShareHelper to share the app.
 */
package com.zentaro.app.views.activities;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.ShareHelper;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.about_us_activity, title = R.string.about_us_title)
public class AboutUsActivity extends LojaActivity {

    @InjectView(R.id.web_view)
    WebView webView;

    @Inject
    ShareHelper shareHelper;

    @Override
    protected void initView() {
        // The header button normally used for the screen's action is relabelled as share and wired
        // to onClickHeaderFeature.
        lojaContainer.setButtonFeature(R.string.share);
        WebSettings webSettings = webView.getSettings();
        //设置JavaScript执行者
        webSettings.setJavaScriptEnabled(true);
        //设置不记住密码
        webSettings.setSavePassword(false);
        //设置允许访问本地文件
        webSettings.setAllowFileAccess(true);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        //HTML5 localStorage
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    protected void getData() {
        // The JavaScript and DOM storage options set in initView apply to this page load. The page
        // is fetched over plain HTTP from a fixed address.
        webView.loadUrl("http://www.tutor-app.example/app/student/about_us.html");
    }

    @OnClick(R.id.loja_header_feature_block)
    void onClickHeaderFeature() {
        // Reached from the debounced listener that the view injector attaches to the header
        // feature block.
        shareHelper.shareApp();
    }

}
