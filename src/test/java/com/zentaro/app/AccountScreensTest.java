/*
 * Runs the account screens against the server as one story. Each step types into an activity's
 * fields, taps a button through click, waits for the task's cover to close and compares the toast.
 * The outcome is then checked by trying a password login through AccountHelper. Codes the server
 * sent are read from its codes map, keyed phone/TYPE. One phone carries through register, reset,
 * modify, coupons and the phone change, so the steps must run in this order.
 */
package com.zentaro.app;

import static com.zentaro.app.DebugToolsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Injector;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.VerifyCodeHelper;
import com.zentaro.app.views.activities.CouponListActivity;
import com.zentaro.app.views.activities.EditPhoneActivity;
import com.zentaro.app.views.activities.ForgotPasswordActivity;
import com.zentaro.app.views.activities.ModifyPasswordActivity;
import com.zentaro.app.views.activities.RegisterActivity;
import com.zentaro.app.webservices.params.VerifyCodeType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import retrofit.RetrofitError;
import roboguice.RoboGuice;

/**
 * The account screens no route reaches, each started by its intent: register and forgotten
 * password (a code, then the password; a wrong code refused), modify password (the old one
 * checked), the user's coupons and the phone edit.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * Calls Program.settle after the test, whether it passed or failed.
     */
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    static final String WRONG_CODE = "验证码不正确";

    static Activity start(Class<? extends Activity> cls) throws Exception {
        return Program.build(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the button, waits while the task's cover shows (shown on the tap), then checks its toast (null: none). */
    static void submit(Activity activity, int button, String toast) throws Exception {
        ShadowToast.reset();
        click(activity.findViewById(button));
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(Program.runUntil(() -> !cover.isShowing(), 10, 10000));
        Program.runUntil(() -> true, 10, 0);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The codes the server sent, by phone/type (the user's SMS). */
    @SuppressWarnings("unchecked")
    static Map<String, String[]> codes() throws Exception {
        // codes is a private field of server.RestServer, so reflection opens it; the map returned
        // is the field's own object, so removals and later entries show through it.
        Field field = server.RestServer.class.getDeclaredField("codes");
        field.setAccessible(true);
        return (Map<String, String[]>) field.get(Program.server());
    }

    static String newPhone() {
        // Adds seven random digits, 1000000 to 9999999, after 1806 to make an 11-digit phone such
        // as 18061234567.
        return "1806" + (1000000 + new Random().nextInt(9000000));
    }

    /** Points at the server and logs a new user in by a code, as LoginView does. */
    static void logInNewUser() throws Exception {
        Program.pointAt(Program.endPoint());
        String phone = newPhone();
        Injector injector = RoboGuice.getInjector(RuntimeEnvironment.getApplication());
        injector.getInstance(VerifyCodeHelper.class).generateVerifyCode(phone, VerifyCodeType.LOGIN);
        // Logs in with the first code stored under phone + "/LOGIN".
        injector.getInstance(AccountHelper.class).loginByVerifyCode(phone, codes().get(phone + "/LOGIN")[0]);
    }

    /** Asks for a code by the screen's button; gives the code the server sent. */
    static String code(Activity activity, String phone, String type) throws Exception {
        Map<String, String[]> codes = codes();
        // Removing the old entry first means the wait below sees only a code sent for this tap.
        codes.remove(phone + "/" + type);
        click(activity.findViewById(R.id.verify_code_button));
        assertTrue(Program.runUntil(() -> codes.containsKey(phone + "/" + type), 10, 10000));
        // Also waits for the button to disable, which shows the screen handled the send.
        assertTrue(Program.runUntil(() -> !activity.findViewById(R.id.verify_code_button).isEnabled(), 10, 5000));
        return codes.get(phone + "/" + type)[0];
    }

    static boolean canLogIn(AccountHelper accountHelper, String phone, String password) {
        // A refused login surfaces as a RetrofitError and reads as false; any other exception
        // still fails the test.
        try {
            accountHelper.loginByPassword(phone, password);
            return true;
        } catch (RetrofitError e) {
            return false;
        }
    }

    @Test
    public void registerResetModifyPasswordThenCouponsAndPhone() throws Exception {
        Program.pointAt(Program.endPoint());
        AccountHelper accountHelper = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(AccountHelper.class);
        String phone = newPhone();

        Activity register = start(RegisterActivity.class);
        type(register, R.id.phone_view, phone);
        String code = code(register, phone, "REGISTER");
        // Picks a code sure to differ from the real one: 222222 if the real code is 111111,
        // otherwise 111111.
        type(register, R.id.verify_code_view, code.equals("111111") ? "222222" : "111111");
        type(register, R.id.password_view, "first1");
        submit(register, R.id.register_button, WRONG_CODE);
        assertFalse(canLogIn(accountHelper, phone, "first1"));
        type(register, R.id.verify_code_view, code);
        // With the box unticked, registration is blocked even with the right code; ticking it
        // again lets the third submit pass with no toast.
        register.findViewById(R.id.protocol_check_box).performClick();
        submit(register, R.id.register_button, "请先阅读并同意注册协议~");
        assertFalse(canLogIn(accountHelper, phone, "first1"));
        register.findViewById(R.id.protocol_check_box).performClick();
        submit(register, R.id.register_button, null);
        assertTrue(canLogIn(accountHelper, phone, "first1"));

        Activity forgot = start(ForgotPasswordActivity.class);
        type(forgot, R.id.phone_view, phone);
        code = code(forgot, phone, "FORGOT_PASSWORD");
        type(forgot, R.id.password_view, "second2");
        type(forgot, R.id.verify_code_view, code.equals("111111") ? "222222" : "111111");
        submit(forgot, R.id.post_button, WRONG_CODE);
        type(forgot, R.id.verify_code_view, code);
        submit(forgot, R.id.post_button, "密码重置成功~");
        assertTrue(forgot.isFinishing());
        // After the reset only the new password works.
        assertFalse(canLogIn(accountHelper, phone, "first1"));
        assertTrue(canLogIn(accountHelper, phone, "second2"));

        Activity modify = start(ModifyPasswordActivity.class);
        type(modify, R.id.old_password_view, "first1");
        type(modify, R.id.new_password_view, "third3");
        type(modify, R.id.new_password_confirm_view, "third3");
        // The first password is refused, because the reset replaced it.
        submit(modify, R.id.confirm_button, "您输入的密码和账户名不匹配，请重新输入");
        type(modify, R.id.old_password_view, "second2");
        submit(modify, R.id.confirm_button, null);
        assertTrue(canLogIn(accountHelper, phone, "third3"));

        Activity coupons = start(CouponListActivity.class);
        assertTrue(Program.runUntil(() -> !Program.texts(coupons, R.id.title_view).isEmpty(), 10, 10000));
        // A new user has these two coupons, listed by title in this order.
        assertEquals("[体验课立减20元, 新人立减100元]", Program.texts(coupons, R.id.title_view).toString());

        Activity edit = Program.build(new Intent(coupons, EditPhoneActivity.class).putExtra("extra", phone));
        assertEquals(phone, ((TextView) edit.findViewById(R.id.phone_view)).getText().toString());
        // Keeps the last seven digits and swaps the prefix 1806 for 1807.
        String newPhone = "1807" + phone.substring(4);
        type(edit, R.id.phone_view, newPhone);
        // The header's feature block saves the phone, and the activity finishing marks the save as
        // done.
        click(edit.findViewById(R.id.loja_header_feature_block));
        assertTrue(Program.runUntil(edit::isFinishing, 10, 10000));
        // The helper's current user now has the new phone, and a login works with that phone and
        // the latest password.
        assertEquals(newPhone, accountHelper.getUser().getPhone());
        assertTrue(canLogIn(accountHelper, newPhone, "third3"));
    }
}
