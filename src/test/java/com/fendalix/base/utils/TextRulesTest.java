package com.fendalix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendalix.base.utils.date.LojaDay;
import com.fendalix.base.utils.text.PhoneVerification;
import com.fendalix.base.utils.text.RealNameVerification;
import com.fendalix.base.utils.text.TextType;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.utils.text.VerifyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void phoneAndRealNameVerifications() {
        PhoneVerification phone = new PhoneVerification("phone");
        assertTrue(phone.verify("13812345678"));
        assertFalse(phone.verify("16812345678"));
        assertFalse(phone.verify("1381234567"));
        assertFalse(phone.verify(""));
        RealNameVerification realName = new RealNameVerification("name");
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
        assertFalse(VerifyUtil.isEmail("a.@example.org"));
        assertTrue(VerifyUtil.isPassword("secret"));
        assertFalse(VerifyUtil.isPassword("1234567890123456789012345"));
    }

    @Test
    public void textOfAViewByType() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(" a b\t");
        assertEquals("a b", TextUtils.getItem(view));
        assertEquals("ab\t", TextUtils.getItem(view, TextType.NO_SPACE));
        assertEquals("", TextUtils.getItem(null));
    }

    @Test
    public void daysCompareByYearAndDayOfYear() {
        Calendar morning = new GregorianCalendar(2024, Calendar.FEBRUARY, 1, 8, 0);
        Calendar evening = new GregorianCalendar(2024, Calendar.FEBRUARY, 1, 20, 0);
        assertEquals(new LojaDay(morning), new LojaDay(evening));
        assertNotEquals(new LojaDay(morning), new LojaDay(new GregorianCalendar(2025, Calendar.FEBRUARY, 1)));
    }
}
