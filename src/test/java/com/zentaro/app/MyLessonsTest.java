/*
 * Exercises the lesson tab's calendar after logging in on that tab. It compares the days the
 * calendar highlights, and the rows listed for a picked day, with the lessons
 * AccountEducationHelper fetches for the same month. It also turns months and posts a comment on a
 * finished lesson. The helpers build month bounds, group lessons by day, walk the view tree for
 * day cells, and render list rows as strings, so shown and expected values compare as lists. turn
 * waits for the fragment's running load before tapping an arrow. The last two tests seed lessons
 * at month edges on the server and check the adapter's comment button on its own.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fendalix.base.task.LojaAsync;
import com.google.gson.JsonParser;
import com.squareup.timessquare.CalendarCellView;
import com.zentaro.app.db.types.CurriculumType;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.activities.CommentCurriculumActivity;
import com.zentaro.app.views.activities.CurriculumCommentActivity;
import com.zentaro.app.views.adapters.CurriculumAdapter;
import com.zentaro.app.views.fragments.MyLessonFragment2;
import com.zentaro.app.views.widgets.LoginView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import roboguice.RoboGuice;
import server.Lessons;

/** My lessons (MainActivity's lesson tab) and commenting a finished lesson. */
@RunWith(RobolectricTestRunner.class)
public class MyLessonsTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    /**
     * Shared by the first two tests; the comment test needs this account to hold a finished,
     * uncommented lesson in this month or the previous one.
     */
    private static final String PHONE = "18000000000";

    /** A login code for phone, given back by the server instead of an SMS. */
    static String verifyCode(String phone) throws Exception {
        // Asks the server's generateVerifyCode endpoint for a LOGIN code; the JSON answer carries
        // verifyCode.
        URL url = new URL(Program.endPoint() + "/mobile/student/studentAuthenticationService/generateVerifyCode/" + phone + "/LOGIN");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().get("verifyCode").getAsString();
        }
    }

    /** Opens the lesson tab, where LoginView asks a logged-out user to log in, and logs in there. */
    static LoginView logIn(Activity main, String phone) throws Exception {
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        // Runs the looper so the tab's content is shown.
        shadowOf(Looper.getMainLooper()).idle();
        LoginView view = main.findViewById(R.id.login_view);
        // A logged-out user sees the form as child 0.
        assertEquals(0, view.getDisplayedChild());
        ((EditText) view.findViewById(R.id.phone_view)).setText(phone);
        ((EditText) view.findViewById(R.id.verify_code_view)).setText(verifyCode(phone));
        view.findViewById(R.id.login_button).performClick();
        // Child 1 shows once login succeeds.
        assertTrue(Program.runUntil(() -> view.getDisplayedChild() == 1, 10, 10000));
        return view;
    }

    /** Midnight on the 1st, months from this one. */
    static Calendar month(int months) {
        // Sets the day to 1 before adding months, so the day is never clamped. On the 31st, adding
        // one month lands on the 1st of the next month, not the 30th.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, months);
        return c;
    }

    /** The user's lessons on the server that begin in the month, by day of month. */
    static Map<Integer, List<Curriculum>> lessons(Activity main, int months) {
        // A TreeMap keeps the days in ascending order.
        Map<Integer, List<Curriculum>> days = new TreeMap<>();
        // Asks for lessons from the 1st of the month to the 1st of the next.
        for (Curriculum c : RoboGuice.getInjector(main).getInstance(AccountEducationHelper.class)
                .getCurriculums(month(months), month(months + 1))) {
            Calendar begin = Calendar.getInstance();
            begin.setTimeInMillis(c.getBeginTime());
            // Keyed by the begin day in local time. A lesson that starts in the last hour of a
            // month and ends in the next one counts only for the last day.
            days.computeIfAbsent(begin.get(Calendar.DATE), k -> new ArrayList<>()).add(c);
        }
        return days;
    }

    /** The shown month's day cells by day of month (a shorter month hides the last row). */
    static Map<Integer, CalendarCellView> cells(View v, Map<Integer, CalendarCellView> out) {
        // Only visible cells of the shown month count; the key is the number the cell displays.
        if (v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth() && v.isShown()) {
            out.put(Integer.parseInt(((CalendarCellView) v).getDayOfMonthTextView().getText().toString()), (CalendarCellView) v);
        }
        // Recurses into children when the view is a group; any other view ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            cells(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    static Set<Integer> highlighted(View view) {
        Set<Integer> days = new HashSet<>();
        for (Map.Entry<Integer, CalendarCellView> cell : cells(view, new HashMap<>()).entrySet()) {
            // A cell is highlighted when its drawable state holds tsquare_state_highlighted.
            for (int state : cell.getValue().getDrawableState()) {
                if (state == R.attr.tsquare_state_highlighted) {
                    days.add(cell.getKey());
                }
            }
        }
        return days;
    }

    static void pick(View view, int day) {
        // Clicks the day's cell and runs the looper so the list shows that day.
        cells(view, new HashMap<>()).get(day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the arrow with the text and waits for the month's lessons from the server. */
    static void turn(LoginView view, int textId, Set<Integer> expected) throws Exception {
        // The fragment drops a month's load asked for while another runs: wait for the last one.
        for (Fragment fragment
                : ((FragmentActivity) view.getContext()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyLessonFragment2) {
                // Reads the fragment's private load task by reflection to see whether it is still
                // running.
                Field async = fragment.getClass().getDeclaredField("getCurriculumsAsync");
                async.setAccessible(true);
                LojaAsync<?> load = (LojaAsync<?>) async.get(fragment);
                // The result is ignored; the later wait and assertion catch a load that never
                // ends.
                Program.runUntil(() -> !load.isExecuting(), 10, 5000);
            }
        }
        // Arrows are found by their text among the touchable views.
        String text = view.getContext().getString(textId);
        for (View arrow : view.getTouchables()) {
            if (arrow instanceof TextView && ((TextView) arrow).getText().toString().equals(text)) {
                arrow.performClick();
            }
        }
        // Waits first, then asserts, so a timeout still fails with both sets shown.
        Program.runUntil(() -> highlighted(view).equals(expected), 10, 5000);
        assertEquals(expected, highlighted(view));
    }

    /** The rows of the day's list: its lesson's time, with " 去评价" where the comment button shows. */
    static List<String> rows(View view) {
        // Runs the looper so the list's rows are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = view.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        // Counts the child views actually laid out, not the adapter's items.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.comment_button);
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.time_view)).getText()
                    + (button.getVisibility() == View.VISIBLE ? " " + ((TextView) button).getText() : ""));
        }
        return rows;
    }

    static List<String> expectedRows(List<Curriculum> lessons) {
        List<String> rows = new ArrayList<>();
        // A day with no lessons gives a null list, which yields no rows.
        for (Curriculum c : lessons == null ? Collections.<Curriculum>emptyList() : lessons) {
            // The comment label follows the button's rule: the lesson has ended and has no comment
            // yet.
            rows.add(c.getDateRangeString() + (c.getEndTime() < System.currentTimeMillis() && !c.isCommented() ? " 去评价" : ""));
        }
        return rows;
    }

    @Test
    public void theLessonTabMarksLessonDaysListsAPickedDayAndTurnsMonths() throws Exception {
        Activity main = Program.start();
        LoginView view = logIn(main, PHONE);
        // Lessons of the current month.
        Map<Integer, List<Curriculum>> days = lessons(main, 0);
        Program.runUntil(() -> highlighted(view).equals(days.keySet()), 10, 10000);
        assertEquals(days.keySet(), highlighted(view));
        // Before any pick, the list shows today's lessons.
        int today = Calendar.getInstance().get(Calendar.DATE);
        assertEquals(expectedRows(days.get(today)), rows(view));
        for (int day : days.keySet()) {
            pick(view, day);
            assertEquals(expectedRows(days.get(day)), rows(view));
        }

        Map<Integer, List<Curriculum>> next = lessons(main, 1);
        // After turning forward, the list shows day 1 of the new month.
        turn(view, R.string.month_view_next, next.keySet());
        assertEquals(expectedRows(next.get(1)), rows(view));
        // Two turns back reach this month again and then the previous one.
        turn(view, R.string.month_view_previous, days.keySet());
        turn(view, R.string.month_view_previous, lessons(main, -1).keySet());
    }

    /** A tap on the bar's star, as a finger gives it. */
    static void tap(RatingBar bar, int star) {
        // Aims 70% of the way across the given star inside the padding. With a width of 500, no
        // padding and 5 stars, star 3 gives x = 2.7 * 100 = 270, inside the third star.
        float x = bar.getPaddingLeft() + (star - 0.3f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getNumStars();
        // A down and an up 50 ms apart at the bar's vertical middle, as one finger tap.
        long down = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /**
     * NATIVE graphics give real measurement, which the rating bar width checks rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFinishedLessonsCommentGoesToTheServerAndTheTeachersComments() throws Exception {
        Activity main = Program.start();
        LoginView view = logIn(main, PHONE);
        Curriculum lesson = null;
        int months = 0, day = 0;
        // Searches the previous month and this one; the last match found is kept.
        for (int m = -1; m <= 0; m++) {
            for (Map.Entry<Integer, List<Curriculum>> e : lessons(main, m).entrySet()) {
                for (Curriculum c : e.getValue()) {
                    if (c.getEndTime() < System.currentTimeMillis() && !c.isCommented()) {
                        lesson = c;
                        months = m;
                        day = e.getKey();
                    }
                }
            }
        }
        assertNotNull("a finished lesson without comment", lesson);
        // Waits until the calendar has marked its lesson days.
        Program.runUntil(() -> !highlighted(view).isEmpty(), 10, 10000);
        // A lesson found in the previous month needs one turn back.
        if (months < 0) {
            turn(view, R.string.month_view_previous, lessons(main, -1).keySet());
        }
        pick(view, day);
        String time = lesson.getDateRangeString();
        ListView list = view.findViewById(R.id.list_view);
        // Finds the lesson's row by its time and comment label.
        int row = rows(view).indexOf(time + " 去评价");
        list.getChildAt(row).findViewById(R.id.comment_button).performClick();

        // The start is recorded on the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentCurriculumActivity.class.getName(), intent.getComponent().getClassName());
        Activity comment = Program.build(intent);
        ListView ratings = comment.findViewById(R.id.rating_list_view);
        // The comment screen shows three rating rows.
        assertTrue(Program.runUntil(() -> ratings.getChildCount() == 3, 10, 5000));
        int[] scores = {3, 4, 2};
        for (int i = 0; i < scores.length; i++) {
            // five whole stars (the bar as wide as it asks to be) and the score beside them
            RatingBar bar = ratings.getChildAt(i).findViewById(R.id.rating_bar);
            // If measuring with no limit gives back the laid-out width, the bar was not squeezed
            // and shows five whole stars.
            int width = bar.getWidth();
            bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertEquals(width, bar.getMeasuredWidth());
            assertTrue(Program.whole(ratings.getChildAt(i)));
            tap(bar, scores[i]);
            // The score view shows the tapped score followed by the points suffix.
            assertEquals(scores[i] + "分", ((TextView) ratings.getChildAt(i).findViewById(R.id.score_view)).getText().toString());
        }
        // nanoTime makes the text unique, so the teacher's newest comment matches only this run.
        String text = "讲解清楚 " + System.nanoTime();
        ((EditText) comment.findViewById(R.id.comment_content_view)).setText(text);
        comment.findViewById(R.id.post_button).performClick();
        assertTrue(Program.runUntil(comment::isFinishing, 10, 5000));

        // The row leaves the day's list; picked again, and after a reload, it shows as commented.
        assertTrue(rows(view).toString(), !rows(view).contains(time + " 去评价"));
        pick(view, day);
        assertTrue(rows(view).toString(), rows(view).contains(time));
        // Turning away and back reloads the month from the server.
        turn(view, R.string.month_view_next, lessons(main, months + 1).keySet());
        turn(view, R.string.month_view_previous, lessons(main, months).keySet());
        pick(view, day);
        assertTrue(rows(view).toString(), rows(view).contains(time));

        Teacher teacher = new Teacher();
        // The teacher's id comes from the lesson contact's member id.
        teacher.setId(Long.parseLong(lesson.getContact().getMemberId()));
        Intent comments = new Intent(main, CurriculumCommentActivity.class).putExtra("extra",
                RoboGuice.getInjector(main).getInstance(EducationHelper.class).getTeacherDetails(teacher));
        Activity teacherComments = Program.build(comments);
        ListView list2 = teacherComments.findViewById(R.id.list_view);
        assertTrue(Program.runUntil(() -> list2.getChildCount() > 0, 10, 5000));
        assertEquals(text, ((TextView) list2.getChildAt(0).findViewById(R.id.content_view)).getText().toString());
        // The first rating row's score, 3, shows as 3.0 on the teacher's comment.
        assertEquals("家长评分3.0", ((TextView) list2.getChildAt(0).findViewById(R.id.score_view)).getText().toString());
    }

    /** Lessons at the very edges of a month are marked and listed in that month only. */
    @Test
    public void monthEdgesKeepTheirLessonsInTheirOwnMonth() throws Exception {
        // Its own phone, so the seeded edge lessons are the only ones.
        String phone = "18022222222";
        // first is midnight on the 1st of this month, and next is midnight on the 1st of the next
        // month.
        long hour = 3600000L, first = month(0).getTimeInMillis(), next = month(1).getTimeInMillis();
        // Three lessons: one at the very start of this month, one that crosses into the next
        // month, and one that starts exactly at the next month's start.
        Lessons.add(Program.server(), phone, first, first + hour);
        Lessons.add(Program.server(), phone, next - hour, next + hour);
        Lessons.add(Program.server(), phone, next, next + hour);
        Activity main = Program.start();
        LoginView view = logIn(main, phone);
        // The last day of this month, such as 30 in a 30-day month.
        int last = month(0).getActualMaximum(Calendar.DATE);
        Set<Integer> edges = new HashSet<>(Arrays.asList(1, last));
        Program.runUntil(() -> highlighted(view).equals(edges), 10, 10000);
        assertEquals(edges, highlighted(view));
        // The last day lists only the crossing lesson.
        pick(view, last);
        assertEquals(1, rows(view).size());

        // The next month marks only day 1, and its list holds just the lesson starting there; the
        // crossing lesson is not repeated.
        turn(view, R.string.month_view_next, Collections.singleton(1));
        assertEquals(1, rows(view).size());
        turn(view, R.string.month_view_previous, edges);
        // The month before this one has no lessons.
        turn(view, R.string.month_view_previous, Collections.emptySet());
    }

    /** The comment button shows only on a lesson that has ended and has no comment yet. */
    @Test
    public void onlyEndedUncommentedLessonsOfferAComment() throws Exception {
        Activity main = Program.start();
        // Four lessons: ended, ended but commented, running, and not yet begun.
        long now = System.currentTimeMillis(), min = 60000;
        long[][] times = {{now - 2 * min, now - min}, {now - 2 * min, now - min}, {now - min, now + min}, {now + min, now + 2 * min}};
        List<Curriculum> lessons = new ArrayList<>();
        for (long[] t : times) {
            Curriculum c = new Curriculum();
            c.setType(CurriculumType.ONE_2_ONE);
            c.setBeginTime(t[0]);
            c.setEndTime(t[1]);
            // True only for the second lesson, when one lesson is already in the list.
            c.setCommented(lessons.size() == 1);
            lessons.add(c);
        }
        CurriculumAdapter adapter = RoboGuice.getInjector(main).getInstance(CurriculumAdapter.class);
        adapter.setItems(lessons);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < lessons.size(); i++) {
            // A null convertView makes the adapter build each row fresh.
            shown.add(adapter.getView(i, null, new FrameLayout(main)).findViewById(R.id.comment_button).getVisibility());
        }
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), shown);
    }
}
