/*
 * Walks the phone-change form reached from LoginActivity. It fills the old phone and teacher name,
 * picks grade and subject from pop-up lists, and types the new phone and the amount paid. It then
 * checks that the server's answer opens the failure or the success screen. pick drives the pop-up
 * windows, type sets a text view, and post taps the button and reports which activity started. The
 * test moves a seeded account to a new phone, so a finally block moves it back whatever the
 * assertions do.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.zentaro.app.views.activities.LoginActivity;
import com.zentaro.app.views.activities.ModifyPhoneActivity;
import com.zentaro.app.views.activities.ModifyPhoneFailedActivity;
import com.zentaro.app.views.activities.ModifyPhoneSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    @Before
    public void setUp() {
        ImCloud.reset();
    }

    /** Opens the pop window from its label and picks the row named name. */
    static void pick(Activity activity, int label, int list, String name) throws Exception {
        // Tapping the label opens a PopupWindow, which the shadow application records as its
        // latest one.
        Accounts.click(activity.findViewById(label));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView listView = window.getContentView().findViewById(list);
        // The rows load asynchronously, so the loop waits for at least one.
        assertTrue(Program.runUntil(() -> listView.getCount() > 0, 10, 5000));
        for (int i = 0; i < listView.getCount(); i++) {
            // Matches on the item's toString. The trailing comma keeps a name from matching a
            // longer name that starts with it. Every matching row is clicked.
            if (listView.getItemAtPosition(i).toString().contains("name=" + name + ",")) {
                listView.performItemClick(null, i, i);
            }
        }
        Accounts.idle(50);
        // After the pick, the label shows the picked name.
        assertEquals(name, ((TextView) activity.findViewById(label)).getText().toString());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps "post"; the activity the result opens. */
    static String post(Activity modify) throws Exception {
        Accounts.click(modify.findViewById(R.id.post_button));
        // A one-element array lets the lambda store the intent, since a local that a lambda
        // captures must be effectively final.
        Intent[] next = {null};
        // getNextStartedActivity consumes the intent it returns, so it is kept while being
        // checked.
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(modify).getNextStartedActivity()) != null, 10, 5000));
        return next[0].getComponent().getClassName();
    }

    @Test
    public void theServerCheckOfAPaidLessonLeadsToSuccessOrFailure() throws Exception {
        // From LoginActivity (as checkLogin opens it) once the start has stored the fixed data, with
        // no MainActivity: the grade picked here would reach its teacher list too, whose refresh
        // scrolls by a Scroller, which never ends while the looper's clock stands still.
        Program.pointAt(Program.endPoint());
        Program.launch();
        Application app = RuntimeEnvironment.getApplication();
        // The first started activity marks the end of startup. Its intent is thrown away, and
        // LoginActivity is built here instead.
        assertTrue(Program.runUntil(() -> shadowOf(app).getNextStartedActivity() != null, 100, 20000));
        Activity login = Program.build(new Intent(app, LoginActivity.class));
        Accounts.click(login.findViewById(R.id.modify_phone_button));
        // Accounts.next gives the activity that the tap started.
        Activity modify = Accounts.next();
        assertTrue(modify instanceof ModifyPhoneActivity);
        // 18000000000 pays 李华 (英语, 初一) 120 yuan a lesson.
        type(modify, R.id.old_phone_view, "18000000000");
        type(modify, R.id.teacher_name_view, "李华");
        pick(modify, R.id.grade_view, R.id.grade_list_view, "初一");
        pick(modify, R.id.subject_view, R.id.subject_list_view, "英语");
        type(modify, R.id.phone_view, "13700030031");
        // 99 is below the 120 a lesson the preceding comment gives, so the server refuses the
        // change.
        type(modify, R.id.pay_amount_view, "99");
        // On failure, the form stays open for another try.
        assertEquals(ModifyPhoneFailedActivity.class.getName(), post(modify));
        assertFalse(modify.isFinishing());
        // The right amount, 120, matches the lesson price.
        type(modify, R.id.pay_amount_view, "120");
        try {
            assertEquals(ModifyPhoneSuccessActivity.class.getName(), post(modify));
            // On success, the form finishes, and the new phone now belongs to the account whose id
            // is 2.
            assertTrue(modify.isFinishing());
            assertEquals(2, Accounts.serverUser("13700030031", "other").get("id").getAsLong());
        } finally {
            // Gives the seeded user its phone back for the other tests.
            Accounts.call(Accounts.AUTH + "modifyPhone", "{\"oldPhone\":\"13700030031\",\"teacherName\":\"李华\","
                    + "\"gradeId\":7,\"subjectId\":3,\"payAmount\":120,\"phone\":\"18000000000\"}", null);
        }
    }
}
