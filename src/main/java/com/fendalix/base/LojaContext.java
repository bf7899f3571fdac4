/*
 * Starts screens from the injected context of the current scope. Every path ends in the private
 * startActivity, which adds FLAG_ACTIVITY_NEW_TASK when that context is not an Activity, because a
 * non-activity context can only start an activity in a new task. Values travel as intent extras,
 * by default under the key "extra". checkLogin both tests the login and sends the user to the
 * login screen, so a caller just stops when it returns false.
 */
package com.fendalix.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.activities.AboutUsActivity;
import com.zentaro.app.views.activities.LoginActivity;
import com.fendalix.base.views.LojaWebActivity;

import java.io.Serializable;

import roboguice.inject.ContextSingleton;
import roboguice.inject.InjectResource;

/**
 * Navigation and login checks from one context.
 */
@ContextSingleton
public class LojaContext {
    private static final String PROTOCOL_URL = "http://www.tutor-app.example/app/student/protocol.html";

    @Inject
    AccountHelper accountHelper;
    @Inject
    Context context;
    @InjectResource(R.string.loja_context_protocol_title)
    String protocolTitle;

    public enum Page {
        PROTOCOL, ABOUT_US
    }

    public boolean isLogined() {
        return accountHelper.isLogined();
    }

    /**
     * Opens the login screen when nobody is logged in.
     */
    public boolean checkLogin() {
        if (isLogined()) return true;
        nextView(LoginActivity.class);
        return false;
    }

    public void nextView(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    /**
     * The target reads the value with @InjectExtra("extra").
     */
    public void nextView(Class<?> cls, Serializable extra) {
        nextView(cls, "extra", extra);
    }

    public void nextView(Class<?> cls, String key, Serializable value) {
        startActivity(new Intent(context, cls).putExtra(key, value));
    }

    public void nextView(Page page) {
        switch (page) {
            case PROTOCOL:
                // Passes the page address under "url" and the heading under "title", the heading
                // being the string resource injected into protocolTitle.
                startActivity(new Intent(context, LojaWebActivity.class)
                        .putExtra("url", PROTOCOL_URL).putExtra("title", protocolTitle));
                break;
            case ABOUT_US:
                nextView(AboutUsActivity.class);
                break;
        }
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL only fills in the dialer and lets the user place the call; e.g. "12345"
        // becomes the uri tel:12345.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private void startActivity(Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
