/*
 * Pins the text helpers: the phone and real-name checks, the email and password checks, reading a
 * view's text by TextType, day equality in LojaDay, and the length and presence verifications. It
 * also covers Validator, which runs each field's verifications in the order they were added, stops
 * at the first failure and toasts that verification's hint.
 */
package com.fendalix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fendalix.base.utils.date.LojaDay;
import com.fendalix.base.utils.text.NoEmptyVerification;
import com.fendalix.base.utils.text.NonNullVerification;
import com.fendalix.base.utils.text.PhoneVerification;
import com.fendalix.base.utils.text.RealNameVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.StringMaxLengthVerification;
import com.fendalix.base.utils.text.StringMinLengthVerification;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.utils.text.Validator;
import com.fendalix.base.utils.text.ValidatorType;
import com.fendalix.base.utils.text.VerifyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void phoneAndRealNameVerifications() {
        PhoneVerification phone = new PhoneVerification("phone");
        // Eleven digits beginning 13 or 16 both pass.
        assertTrue(phone.verify("13812345678"));
        assertTrue(phone.verify("16812345678"));
        // A comma in place of a digit fails, as do ten digits and the empty string.
        assertFalse(phone.verify("1,812345678"));
        assertFalse(phone.verify("1381234567"));
        assertFalse(phone.verify(""));
        RealNameVerification realName = new RealNameVerification("name");
        // Two or more Chinese characters pass, including two names joined by a middle dot; a
        // single character, Latin letters or null fail.
        assertTrue(realName.verify("张三"));
        assertTrue(realName.verify("阿凡提·买买提"));
        assertFalse(realName.verify("张"));
        assertFalse(realName.verify("Tom"));
        assertFalse(realName.verify(null));
    }

    @Test
    public void emailAndPassword() {
        assertTrue(VerifyUtil.isEmail("a.b@example.org"));
        assertFalse(VerifyUtil.isEmail("a@b@c"));
        // A dot right before the @ is refused.
        assertFalse(VerifyUtil.isEmail("a.@example.org"));
        assertTrue(VerifyUtil.isPassword("secret"));
        // Six characters pass, while twenty-five are over the password length limit.
        assertFalse(VerifyUtil.isPassword("1234567890123456789012345"));
    }

    @Test
    public void textOfAViewByType() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(" a b\t");
        // The default reading trims both ends; NO_SPACE removes spaces only and keeps the tab; a
        // null view reads as empty.
        assertEquals("a b", TextUtils.getItem(view));
        assertEquals("ab\t", TextUtils.getItem(view, TextType.NO_SPACE));
        assertEquals("", TextUtils.getItem(null));
    }

    @Test
    public void daysCompareByYearAndDayOfYear() {
        Calendar morning = new GregorianCalendar(2024, Calendar.FEBRUARY, 1, 8, 0);
        Calendar evening = new GregorianCalendar(2024, Calendar.FEBRUARY, 1, 20, 0);
        // The same date at 8:00 and at 20:00 is one day; the same date a year later is not.
        assertEquals(new LojaDay(morning), new LojaDay(evening));
        assertNotEquals(new LojaDay(morning), new LojaDay(new GregorianCalendar(2025, Calendar.FEBRUARY, 1)));
    }

    @Test
    public void lengthAndPresenceVerifications() {
        StringMaxLengthVerification max = new StringMaxLengthVerification(3);
        assertTrue(max.verify("abc"));
        assertFalse(max.verify("abcd"));
        // Empty text passes a maximum, and the hint embeds the limit, 3.
        assertTrue(max.verify(""));
        assertEquals("不能超过3个字", max.getHint());
        assertTrue(new StringMinLengthVerification(2).verify("ab"));
        assertFalse(new StringMinLengthVerification(2).verify("a"));
        // Even a minimum of 0 refuses the empty string.
        assertFalse(new StringMinLengthVerification(0).verify(""));
        assertFalse(new NoEmptyVerification("empty").verify(""));
        assertTrue(new NonNullVerification("null", "").verify(null));
        assertFalse(new NonNullVerification("null", null).verify("text"));
    }

    @Test
    public void validatorStopsAtTheFirstFailingFieldAndToastsItsHint() {
        Application application = RuntimeEnvironment.getApplication();
        Validator validator = RoboGuice.getInjector(application).getInstance(Validator.class);
        EditText phone = new EditText(application);
        EditText password = new EditText(application);
        // One field can take several add calls. The phone is read without spaces and must be
        // non-empty and then valid. The password gets a trimmed non-empty check and a raw check
        // for at least 6 characters.
        validator.add(phone, TextType.NO_SPACE, new NoEmptyVerification("phone empty"), new PhoneVerification("phone wrong"))
                .add(password, TextType.TRIM, new NoEmptyVerification("password empty"))
                .add(password, TextType.ORIGINAL, new StringMinLengthVerification(6));
        password.setText("12345");

        // The empty phone is the first field to fail, so its hint is toasted and the short
        // password is not reported.
        assertFalse(validator.verify());
        assertEquals("phone empty", latestToast());
        phone.setText("138 1234 5678");
        assertFalse(validator.verify());
        // The phone now passes because NO_SPACE strips its spaces; "12345" has five characters,
        // below the minimum of 6.
        assertEquals("不能少于6个字", latestToast());
        // The first add's TRIM still applies to the field.
        password.setText(" secret ");
        assertTrue(validator.verify());
        // getText gives each field's text as its type reads it, so the phone comes back without
        // spaces.
        assertEquals("13812345678", validator.getText(phone));
        assertEquals("secret", validator.getText(password));

        // A RAW entry checks a plain value rather than a view; this one fails, and its hint
        // becomes the latest toast.
        assertFalse(validator.add(ValidatorType.RAW, "agreed", new NonNullVerification("not agreed", null)).verify());
        assertEquals("not agreed", latestToast());
    }

    private static String latestToast() {
        // Idles the main looper first, so a toast shown from a posted task is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
