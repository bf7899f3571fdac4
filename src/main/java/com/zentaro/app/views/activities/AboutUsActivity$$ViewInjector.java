/*
 * Binds AboutUsActivity's web view field and its header share click after the base activity's own
 * bindings, and clears the field again on reset.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;

public class AboutUsActivity$$ViewInjector<T extends com.zentaro.app.views.activities.AboutUsActivity> extends LojaActivity$$ViewInjector<T> {

    /**
     * findRequiredView fails with the quoted field or method description if the layout lacks the
     * id, so a renamed view id shows up as a clear error when the activity starts.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
        view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
        // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
        // double tap starts the share only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClickHeaderFeature();
                    }
                });
    }

    /**
     * Only webView is nulled here; the click listener stays on the header view.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.webView = null;
    }
}
