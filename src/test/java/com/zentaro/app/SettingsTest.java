/*
 * Walks through the settings screen after logging in with a phone number. It covers the version
 * text, feedback with its empty-text check and the entry the RestServer records, the about and
 * protocol pages, the update check with and without a forced version in the online config, and
 * logout. All steps run in one test on one SettingsActivity, so each step relies on the state the
 * earlier ones left.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.google.gson.JsonObject;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.activities.AboutUsActivity;
import com.zentaro.app.views.activities.SettingsActivity;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.views.LojaWebActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.RestServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    @Before
    public void setUp() {
        // ImCloud is reset before each test, before any screen is started.
        ImCloud.reset();
    }

    /**
     * Reads the next intent queued by the given activity, not by the application. It throws a
     * NullPointerException if that activity started nothing.
     */
    static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void feedbackPagesUpdateCheckAndLogout() throws Exception {
        Activity main = Program.start();
        String phone = "13700030021";
        AccountHelper accountHelper = Accounts.login(main, phone);
        // The LoginView of the tab at index 3 is kept so logout's effect on it can be checked at
        // the end.
        LoginView mine = LoginTest.tab(main, 3);
        Accounts.click(main.findViewById(R.id.settings_block));
        Activity settings = Accounts.next();
        assertTrue(settings instanceof SettingsActivity);
        assertEquals("版本 1.0", ((TextView) settings.findViewById(R.id.version_view)).getText().toString());

        Accounts.click(settings.findViewById(R.id.feedback_block));
        Activity feedback = Accounts.next();
        // The first submit has an empty text field, so it only shows a toast and keeps the screen
        // open.
        Accounts.click(feedback.findViewById(R.id.loja_header_feature_block));
        assertEquals("请提出您宝贵的意见~", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.feedback_view)).setText("希望多些物理老师");
        Accounts.click(feedback.findViewById(R.id.loja_header_feature_block));
        assertTrue(Program.runUntil(feedback::isFinishing, 10, 5000));
        assertEquals("感谢您提出的宝贵意见~", ShadowToast.getTextOfLatestToast());
        // feedbacks is private in RestServer, so reflection reads it from the running server. The
        // last entry is the one this submit added.
        Field field = RestServer.class.getDeclaredField("feedbacks");
        field.setAccessible(true);
        List<JsonObject> feedbacks = (List<JsonObject>) field.get(Program.server());
        JsonObject last = feedbacks.get(feedbacks.size() - 1);
        assertEquals(phone + " 希望多些物理老师", last.get("phone").getAsString() + " " + last.get("feedback").getAsString());

        Accounts.click(settings.findViewById(R.id.about_us_block));
        assertEquals(AboutUsActivity.class.getName(), started(settings));
        Accounts.click(settings.findViewById(R.id.protocol_block));
        assertEquals(LojaWebActivity.class.getName(), started(settings));

        Accounts.click(settings.findViewById(R.id.check_update_block));
        // The check runs asynchronously. With no forced version it only shows a toast and opens no
        // dialog.
        assertTrue(Program.runUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10, 5000));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // commit writes synchronously, so the next check already sees the forced version code and
        // opens the update dialog instead of the toast.
        settings.getSharedPreferences(MobclickAgent.ONLINE_CONFIG, 0).edit().putString("ForceUpdateVersionCode", "2").commit();
        Accounts.click(settings.findViewById(R.id.check_update_block));
        assertTrue(Program.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10, 5000));
        assertEquals("发现新版本，请更新后继续使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // The session is taken before logout so it can be tried again afterwards.
        String session = Accounts.appSession();
        Accounts.click(settings.findViewById(R.id.logout_button));
        assertTrue(Program.runUntil(settings::isFinishing, 10, 5000));
        assertTrue(accountHelper.getUser().isGuest());
        // The mine tab's LoginView flips back to its first child.
        assertEquals(0, mine.getDisplayedChild());
        // After logout the old session gets null from the coupons call.
        assertNull(Accounts.call("account/studentAccountService/getCoupons", null, new String[]{session}));
    }
}
