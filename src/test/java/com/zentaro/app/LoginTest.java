/*
 * Drives login through Robolectric, both on MainActivity's tabs and on the stand-alone
 * LoginActivity, using codes read back from logged server answers. It then checks what a dropped
 * session does to a logged-in account. Each test starts the app with Program.start, acts through
 * taps and typed text, and waits on Program.runUntil, because the server calls finish
 * asynchronously. setUp resets ImCloud before each test, and tearDown calls Program.settle after
 * each one.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.zentaro.app.db.daos.UserDao;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.activities.EditRealNameActivity;
import com.zentaro.app.views.activities.LoginActivity;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.AppUtils;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.views.LojaWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    @Before
    public void setUp() {
        ImCloud.reset();
    }

    /**
     * Clicks the tab at index in the TabWidget and lets the looper run briefly. It then returns
     * the LoginView that Accounts.find locates under the window's decor view. The tests use index
     * 3 for the mine tab and indexes 1 and 2 for the other tabs that hold a LoginView.
     */
    static LoginView tab(Activity main, int index) throws Exception {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(index).performClick();
        Accounts.idle(100);
        return Accounts.find(main.getWindow().getDecorView(), LoginView.class);
    }

    /** The code in the last answer the app got from generateVerifyCode (what the SMS would tell). */
    static String smsCode() {
        // Scans every log line under the Retrofit tag and keeps the last match, so after several
        // code requests the newest answer wins. It returns null when no logged answer carried a
        // code.
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Retrofit")) {
            // Captures the digits of the verifyCode field in a JSON answer body.
            Matcher m = Pattern.compile("\"verifyCode\":\"(\\d+)\"").matcher(item.msg);
            code = m.find() ? m.group(1) : code;
        }
        return code;
    }

    /**
     * Fills both fields; an empty code clears the code field.
     */
    static void type(LoginView view, String phone, String code) {
        ((TextView) view.findViewById(R.id.phone_view)).setText(phone);
        ((TextView) view.findViewById(R.id.verify_code_view)).setText(code);
    }

    /**
     * Covers the mine tab end to end: the protocol link, the resend countdown, a wrong code and
     * then the right one. After the right code, the other tabs also show the logged-in state.
     */
    @Test
    public void smsCodeLogsInFromTheMineTabAndTheOtherTabsFollow() throws Exception {
        Activity main = Program.start();
        LoginView mine = tab(main, 3);
        // Child 0 of the LoginView is the login form; a successful login flips it to child 1.
        assertEquals(0, mine.getDisplayedChild());

        // The protocol button starts the shared web activity with a title extra and a url ending
        // in /protocol.html.
        Accounts.click(mine.findViewById(R.id.protocol_button));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(LojaWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/protocol.html"));

        String phone = "13700030001";
        TextView codeButton = mine.findViewById(R.id.verify_code_button);
        // Only the phone matters for asking a code, so the code field is left empty.
        type(mine, phone, "");
        Accounts.click(codeButton);
        // The button is disabled once the code request is under way.
        assertTrue(Program.runUntil(() -> !codeButton.isEnabled(), 10, 5000));
        assertEquals("60秒后重新获取", codeButton.getText().toString());
        // Advancing the main looper's clock by 60 seconds runs the whole countdown without real
        // waiting. After that, the button is enabled again with its first label.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());

        String code = smsCode();
        // Types a code that surely differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(mine, phone, code.equals("000000") ? "111111" : "000000");
        Accounts.click(mine.findViewById(R.id.login_button));
        // A wrong code gives a toast and leaves the form on child 0.
        assertTrue(Program.runUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()), 10, 5000));
        assertEquals(0, mine.getDisplayedChild());

        type(mine, phone, code);
        Accounts.click(mine.findViewById(R.id.login_button));
        assertTrue(Program.runUntil(() -> mine.getDisplayedChild() == 1, 10, 5000));
        // The user row marked active in the local database must carry the logged-in phone.
        UserDao userDao = LojaGuice.getInstance(UserDao.class, main);
        assertEquals(phone, userDao.queryForUniqueEq("active", true).getPhone());
        // The other tabs share the login state, and the tab strip stays shown.
        assertEquals(1, tab(main, 1).getDisplayedChild());
        assertTrue(main.findViewById(R.id.tab_strip).isShown());
        assertEquals(1, tab(main, 2).getDisplayedChild());
    }

    /**
     * A ten-digit number is refused before any request, and an empty code is refused on login. A
     * real code logs in and finishes the activity.
     */
    @Test
    public void loginActivityRefusesABadPhoneOrNoCodeAndClosesOnLogin() throws Exception {
        Activity main = Program.start();
        Activity activity = Program.build(new Intent(main, LoginActivity.class));
        LoginView login = activity.findViewById(R.id.login_view);
        TextView codeButton = login.findViewById(R.id.verify_code_button);
        type(login, "1234567890", "");
        Accounts.click(codeButton);
        // The button stays enabled after the refusal, so no countdown has started.
        Accounts.idle(200);
        assertEquals("请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        assertTrue(codeButton.isEnabled());
        String phone = "13700030005";
        type(login, phone, "");
        Accounts.click(login.findViewById(R.id.login_button));
        // Checked right after the click, with no wait.
        assertEquals("请输入您的验证码", ShadowToast.getTextOfLatestToast());
        type(login, phone, Accounts.code(phone));
        Accounts.click(login.findViewById(R.id.login_button));
        assertTrue(Program.runUntil(activity::isFinishing, 10, 5000));
        // The AccountHelper from LojaGuice holds the logged-in user.
        assertEquals(phone, LojaGuice.getInstance(AccountHelper.class, main).getUser().getPhone());
    }

    /** EditRealNameActivity as MyInfoActivity opens it, with the name typed and saved. */
    static Activity saveRealName(Activity from, String name) throws Exception {
        // Opens the edit screen with an empty extra, types the name and taps the header's feature
        // block, which acts as the save action. The activity is returned so callers can check
        // whether it finished.
        Activity edit = Program.build(new Intent(from, EditRealNameActivity.class).putExtra("extra", ""));
        ((TextView) edit.findViewById(R.id.real_name_view)).setText(name);
        Accounts.click(edit.findViewById(R.id.loja_header_feature_block));
        return edit;
    }

    /**
     * Logs in, then drops the app session before a save. The save must still succeed by renewing
     * the session through the access token, which leaves a new session and the name stored on the
     * server.
     */
    @Test
    public void aForgottenSessionIsRenewedByTheAccessToken() throws Exception {
        Activity main = Program.start();
        String phone = "13700030002";
        Accounts.login(main, phone);
        // Kept so the renewed session can be told apart from it.
        String session = Accounts.appSession();
        Accounts.dropSession();
        Activity edit = saveRealName(main, "王小明");
        assertTrue(Program.runUntil(edit::isFinishing, 10, 5000));
        assertNotEquals(session, Accounts.appSession());
        // serverUser takes the phone and a device argument; the check reads realName from the JSON
        // it returns.
        assertEquals("王小明", Accounts.serverUser(phone, "other").get("realName").getAsString());
    }

    /**
     * Two ways a token login is refused; each one turns the account back into a guest.
     */
    @Test
    public void aRefusedTokenLoginFallsBackToTheGuest() throws Exception {
        Activity main = Program.start();
        LoginView mine = tab(main, 3);
        String phone = "13700030003";
        AccountHelper accountHelper = Accounts.login(main, phone);
        assertTrue(Program.runUntil(() -> mine.getDisplayedChild() == 1, 10, 5000));

        // Another device logs in, so the app's token is old (HTTP 401: AutoLoginFailedEvent).
        Accounts.serverUser(phone, "other");
        // With no session, the save has to log in by the now refused token.
        Accounts.dropSession();
        Activity edit = saveRealName(main, "王小明");
        // The refusal shows a toast, turns the user into a guest and sends the mine tab back to
        // the form. The edit activity stays open because its save never completed.
        assertTrue(Program.runUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 10, 5000));
        assertTrue(accountHelper.getUser().isGuest());
        assertTrue(Program.runUntil(() -> mine.getDisplayedChild() == 0, 10, 5000));
        assertFalse(edit.isFinishing());

        // Another account took the app's device (code 100103, whose main code resets the account).
        Accounts.login(main, phone);
        // Another phone logs in from the app's own device id.
        Accounts.serverUser("13700030004", AppUtils.sDeviceId);
        Accounts.dropSession();
        saveRealName(main, "王小明");
        // This case has its own toast text, distinct from the first one.
        assertTrue(Program.runUntil(() -> "登录异常，账号和设备不匹配".equals(ShadowToast.getTextOfLatestToast()), 10, 5000));
        assertTrue(accountHelper.getUser().isGuest());
    }
}
