/*
 * Opens screens and fragments directly, either from intents or inside a bare host activity, and
 * each test first runs AccountScreensTest.logInNewUser. Screens are built with Program.build and
 * awaited with Program.runUntil while the RestServer answers. Effects are checked both on screen
 * and through helpers taken from the application's RoboGuice injector. Teacher 1001 and his post
 * text are shared by all the tests. The follow test toggles the same follow state that the
 * fragment test sets directly.
 */
package com.zentaro.app;

import static com.zentaro.app.DebugToolsTest.all;
import static com.zentaro.app.DebugToolsTest.click;
import static com.zentaro.app.DebugToolsTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.views.activities.ExperienceSignUpActivity;
import com.zentaro.app.views.activities.ImActivity;
import com.zentaro.app.views.activities.LessonSignUpActivity;
import com.zentaro.app.views.activities.OneToOneSignUpActivity;
import com.zentaro.app.views.activities.PayActivity;
import com.zentaro.app.views.activities.TeacherDetailsH5Activity;
import com.zentaro.app.views.activities.TeacherDynamicListActivity;
import com.zentaro.app.views.activities.TeacherHomeActivity;
import com.zentaro.app.views.activities.VideoActivity;
import com.zentaro.app.views.dialogs.StudentCaseDialog;
import com.zentaro.app.views.fragments.ForumFragment;
import com.zentaro.app.views.fragments.StudentCaseListFragment;
import com.zentaro.app.views.fragments.TeachingExperienceFragment;
import com.fendalix.base.App;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Arrays;

import roboguice.RoboGuice;

/**
 * The teacher screens no route reaches: TeacherHomeActivity by a Long teacher id (follow,
 * contact, posts) with TeacherDetailsH5Activity and TeacherDynamicListActivity; the fragments no
 * screen hosts, in a host activity; PayActivity and VideoActivity, their layouts only.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherScreensTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    /**
     * TEACHER is a long, so intents carry it as a long extra. The contact check compares it as the
     * string "1001".
     */
    static final long TEACHER = 1001;
    /**
     * The text of a post the server has for this teacher; the tests look for it among content_view
     * texts.
     */
    static final String POST = "提高班第三讲：二次函数图像。";

    /** A screen that only hosts a fragment. */
    public static class Host extends LojaActivity {
    }

    @Before
    public void setUp() throws Exception {
        ImCloud.reset();
        // The reset comes before logInNewUser, so the login runs against the reset ImCloud.
        AccountScreensTest.logInNewUser();
    }

    public static <T> T get(Class<T> cls) {
        // Looks the instance up through the application's injector, not an activity's, so it works
        // before any screen exists.
        return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(cls);
    }

    /** The fragment as the program makes it (App.getFragment), in a host activity. */
    public static Activity host(Class<? extends Fragment> cls, Serializable extra) {
        // setup() takes Host through create, start, resume and visible before the fragment is
        // added.
        Activity host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment fragment = get(App.class).getFragment(cls, extra);
        ((Host) host).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow adds the fragment synchronously. Idling the main looper then runs work its
        // views posted, so callers can read texts at once.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    static void drag(View view, float... ys) {
        // All events share one down time, and each event's time is 1 ms after the previous one.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last UP, and any between are MOVE. For 10, 100, 400,
            // 400 that is DOWN at y 10, MOVE to 100 and 400, UP at 400. A single y sends only DOWN
            // and never an UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x stays at 100; only y changes.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, 100, ys[i], 0));
        }
    }

    @Test
    public void teacherHomeFollowsContactsAndListsPosts() throws Exception {
        Activity home = Program.build(new Intent(RuntimeEnvironment.getApplication(), TeacherHomeActivity.class)
                .putExtra("extra", TEACHER));
        // Posts load asynchronously, so content_view text marks the page as loaded.
        assertTrue(Program.runUntil(() -> !Program.texts(home, R.id.content_view).isEmpty(), 10, 10000));
        assertEquals("张明  老师", ((TextView) home.findViewById(R.id.name_view)).getText().toString());
        assertTrue(Program.texts(home, R.id.content_view).toString(), Program.texts(home, R.id.content_view).contains(POST));
        TextView concern = home.findViewById(R.id.concern_button);
        assertEquals("+关注", concern.getText().toString());
        click(concern);
        // The button's text changes to the unfollow label once the server answers.
        assertTrue(Program.runUntil(() -> "取消关注".contentEquals(concern.getText()), 10, 10000));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(get(AccountEducationHelper.class).getMyTeacher(TEACHER).isConcern());

        click(home.findViewById(R.id.contact_button));
        // The contact button starts ImActivity with a Contact whose member id is the teacher id as
        // a string.
        Intent chat = nextStarted();
        assertEquals(ImActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("" + TEACHER, ((Contact) chat.getSerializableExtra("extra_contact")).getMemberId());

        click(home.findViewById(R.id.loja_header_feature_block));
        // The header feature opens the H5 details screen. Its follow button starts selected
        // because of the follow made above.
        Activity h5 = Program.build(nextStarted());
        assertTrue(h5 instanceof TeacherDetailsH5Activity);
        assertEquals("张明", ((TextView) h5.findViewById(R.id.name_view)).getText().toString());
        View h5Concern = h5.findViewById(R.id.concern_button);
        assertTrue(Program.runUntil(h5Concern::isSelected, 10, 10000));
        // Tapping it unfollows, which the helper then confirms, so the follow made on the home
        // screen is undone.
        click(h5Concern);
        assertTrue(Program.runUntil(() -> !h5Concern.isSelected(), 10, 10000));
        assertFalse(get(AccountEducationHelper.class).getMyTeacher(TEACHER).isConcern());

        click(home.findViewById(R.id.my_dynamic_block));
        // The dynamic list gets a Teacher object, not the bare id.
        Intent listIntent = nextStarted();
        assertEquals(TEACHER, ((Teacher) listIntent.getSerializableExtra("extra")).getId());
        Activity list = Program.build(listIntent);
        assertTrue(list instanceof TeacherDynamicListActivity);
        assertTrue(Program.runUntil(() -> Program.texts(list, R.id.content_view).contains(POST), 10, 10000));
        // A pull from the top refreshes; the list then takes the next pull.
        PullToRefreshListView pull = list.findViewById(R.id.list_view);
        for (int i = 0; i < 2; i++) {
            // A 390 px drag down from near the top pulls the list, and the negative scroll shows
            // the header pulled out.
            drag(pull, 10, 100, 400, 400);
            assertTrue(pull.getScrollY() < 0);
            // The scroll returns to 0 when the refresh ends and the post is still listed. The
            // second pass shows that another pull works after the first.
            assertTrue(Program.runUntil(() -> pull.getScrollY() == 0, 10, 10000));
            assertTrue(Program.texts(list, R.id.content_view).contains(POST));
        }
    }

    /**
     * The H5 details' native buttons hand TestHelper's payloads on as the lessons they describe:
     * each sign-up screen shows the payload's hours and prices, and its next button asks the
     * server, which knows no such lesson.
     */
    @Test
    public void h5DetailsButtonsOpenTheirSignUpWithThePayloadsLesson() throws Exception {
        Activity home = Program.build(new Intent(RuntimeEnvironment.getApplication(), TeacherHomeActivity.class)
                .putExtra("extra", TEACHER));
        assertTrue(Program.runUntil(() -> !Program.texts(home, R.id.content_view).isEmpty(), 10, 10000));
        click(home.findViewById(R.id.loja_header_feature_block));
        Activity h5 = Program.build(nextStarted());
        // Each row holds the H5 button's id, the screen it must open, and that screen's hours,
        // unit price and total as a list string.
        Object[][] routes = {
                {R.id.experience_lesson, ExperienceSignUpActivity.class, "[1小时, 100元/小时, 100元]"},
                {R.id.one_to_one, OneToOneSignUpActivity.class, "[20小时, -92233720368547758.08元/小时, -92233720368547758.08元]"},
                {R.id.lesson, LessonSignUpActivity.class, "[32小时（已授课-32小时，剩余32小时）, 2元/小时, 64元]"}};
        for (Object[] route : routes) {
            click(h5.findViewById((Integer) route[0]));
            Activity signUp = Program.build(nextStarted());
            assertEquals(route[1], signUp.getClass());
            assertEquals(route[2], Arrays.asList(DebugToolsTest.text(signUp, R.id.total_lesson_hours_view),
                    DebugToolsTest.text(signUp, R.id.unit_price_view), DebugToolsTest.text(signUp, R.id.total_price_view)).toString());
            // Clearing toasts makes the wait below see only this route's toast, not the one left
            // by the previous route.
            ShadowToast.reset();
            click(signUp.findViewById(R.id.next_button));
            // The server rejects the payload's lesson, so every route's next tap ends in the same
            // toast.
            assertTrue(Program.runUntil(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()), 10, 10000));
        }
    }

    @Test
    public void hostedFragmentsShowTheirData() throws Exception {
        get(AccountEducationHelper.class).concernTeacher(get(AccountEducationHelper.class).getMyTeacher(TEACHER).getTeacher(), true);
        // The follow set just above splits the forum's two lists: the followed list has the
        // teacher's posts, and the rating list has neither his posts nor his name.
        Activity forum = host(ForumFragment.class, null);
        assertTrue(Program.runUntil(() -> !Program.texts(forum, R.id.content_view).isEmpty(), 10, 10000));
        View concerned = forum.findViewById(R.id.my_concern_teacher_list_view), others = forum.findViewById(R.id.rating_list_view);
        assertTrue(all(concerned, R.id.content_view).contains(POST));
        assertFalse(all(others, R.id.content_view).contains(POST));
        assertEquals("[张明, 张明]", all(concerned, R.id.name_view).toString());
        // The rating list must also be non-empty, otherwise the missing name would prove nothing.
        assertFalse(all(others, R.id.name_view).isEmpty() || all(others, R.id.name_view).contains("张明"));

        Teacher teacher = get(AccountEducationHelper.class).getMyTeacher(TEACHER).getTeacher();
        // The two fragments take the TeacherDetail fetched for the teacher as their extra.
        TeacherDetail detail = get(EducationHelper.class).getTeacherDetails(teacher);
        Activity cases = host(StudentCaseListFragment.class, detail);
        assertEquals("[李同学]", Program.texts(cases, R.id.name_view).toString());
        // Tapping the case opens a StudentCaseDialog with the case's fields, and its cancel button
        // dismisses it.
        click(cases.findViewById(R.id.item_block));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StudentCaseDialog && dialog.isShowing());
        assertEquals("[李同学, ×, 年级：初二, 学校：第一中学, 辅导科目：数学, 成果分享：老师讲得很透彻。]",
                Program.texts(dialog.getWindow().getDecorView(), 0).toString());
        click(dialog.findViewById(R.id.cancel_button));
        assertFalse(dialog.isShowing());

        Activity experience = host(TeachingExperienceFragment.class, detail);
        assertEquals("[老师简介, 数学竞赛教练，擅长几何与函数。, 教学经历, 2015年至今任教于重点中学, 辅导学生200余名]",
                Program.texts(experience, 0).toString());
    }

    @Test
    public void payAndVideoShowTheirLayouts() throws Exception {
        for (Class<? extends Activity> cls : new Class[]{PayActivity.class, VideoActivity.class}) {
            Activity activity = Program.build(new Intent(RuntimeEnvironment.getApplication(), cls));
            ViewGroup content = (ViewGroup) activity.findViewById(R.id.loja_header_view).getParent();
            assertEquals(cls == PayActivity.class ? "[支付]" : "[视频]", Program.texts(activity, R.id.loja_header_title_view).toString());
            // Exactly two children under the header's parent: the header and one other view.
            assertEquals(2, content.getChildCount());
        }
    }
}
