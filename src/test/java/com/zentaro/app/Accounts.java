package com.zentaro.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentaro.app.helpers.AccountHelper;
import com.fendalix.base.inject.LojaGuice;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Support for the account tests: the stand-in server reached as another device would reach it,
 * the app's login as the program does it, and the screens the program opens.
 */
final class Accounts {
    static final String AUTH = "studentAuthenticationService/";

    /**
     * A GET, or a POST when body is given; session[0] is sent as the cookie and takes a new
     * session the server starts. The answer, or null when the HTTP status is not 200.
     */
    static JsonObject call(String path, String body, String[] session) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Program.endPoint() + "/mobile/student/" + path).openConnection();
        if (session != null && session[0] != null) {
            c.setRequestProperty("Cookie", "JSESSIONID=" + session[0]);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(UTF_8));
        }
        String cookie = c.getHeaderField("Set-Cookie");
        if (session != null && cookie != null) {
            session[0] = cookie.replaceAll("JSESSIONID=([^;]*).*", "$1");
        }
        return c.getResponseCode() != 200 ? null : new JsonParser().parse(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject();
    }

    static String code(String phone) throws Exception {
        return call(AUTH + "generateVerifyCode/" + phone + "/LOGIN", null, null).get("verifyCode").getAsString();
    }

    /** The user as the server keeps it, read by logging in from another device. */
    static JsonObject serverUser(String phone, String device) throws Exception {
        return call(AUTH + "loginByVerifyCode", "{\"phone\":\"" + phone + "\",\"verifyCode\":\"" + code(phone)
                + "\",\"deviceId\":\"" + device + "\"}", null);
    }

    /** Logs the app in by verify code, as LoginView does. */
    static AccountHelper login(Context context, String phone) throws Exception {
        AccountHelper accountHelper = LojaGuice.getInstance(AccountHelper.class, context);
        accountHelper.loginByVerifyCode(phone, code(phone));
        return accountHelper;
    }

    /** The session cookie the app keeps. */
    static String appSession() {
        for (Map.Entry<String, ?> e : RuntimeEnvironment.getApplication().getSharedPreferences("cookies", 0).getAll().entrySet()) {
            if (e.getKey().startsWith("JSESSIONID;")) {
                return e.getValue().toString().split("\n")[2];
            }
        }
        return null;
    }

    /** The server forgets the app's session: a logout sent with the app's cookie. */
    static void dropSession() throws Exception {
        call(AUTH + "logout", "{}", new String[]{appSession()});
    }

    /** Builds the activity the program started last. */
    static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : Program.build(intent);
    }

    /** The first shown view of the class under root. */
    static <V extends View> V find(View root, Class<V> cls) {
        if (cls.isInstance(root) && root.isShown()) {
            return cls.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap; the looper then runs, as ButterKnife takes no second tap before that. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean idle(long ms) throws Exception {
        return Program.runUntil(() -> false, 10, ms);
    }
}
