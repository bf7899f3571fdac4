/*
 * Starts LojaWebActivity with url and title extras. It checks that the title extra replaces the
 * header's default text and that the header stays its container's first child. It also checks that
 * the WebView loaded the url with JavaScript on, and that the visible back button finishes the
 * activity.
 */
package com.fendalix.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentaro.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LojaWebActivityTest {

    @Test
    public void showsTheTitleExtraInTheContainerHeaderLoadsTheUrlAndGoesBack() {
        String url = "http://127.0.0.1:18080/protocol.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LojaWebActivity.class)
                .putExtra("url", url).putExtra("title", "User agreement");
        LojaWebActivity activity = Robolectric.buildActivity(LojaWebActivity.class, intent).setup().get();

        // LojaContainer put the header first in the container and set app_name; initView replaced it.
        View header = activity.findViewById(R.id.loja_header_view);
        assertEquals(header, ((ViewGroup) header.getParent()).getChildAt(0));
        TextView titleView = (TextView) header.findViewById(R.id.loja_header_title_view);
        assertEquals("User agreement", titleView.getText().toString());

        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        // The shadow reports the last url passed to the WebView, since Robolectric fetches no
        // page.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        View backView = header.findViewById(R.id.loja_header_back_view);
        assertEquals(View.VISIBLE, backView.getVisibility());
        backView.performClick();
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        assertTrue(activity.isFinishing());
        // Runs ButterKnife's debouncing re-enable, which other tests' clicks need.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
