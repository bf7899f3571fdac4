/*
 * Checks three screens that are hosted or built directly rather than reached by navigation, each
 * against data read straight from the server. The teacher test compares the second list with the
 * names the started program shows, and builds the second introduction from the details fetched for
 * the tapped teacher. The lesson test logs in, reads the uncommented lessons and one day's lessons
 * through the REST services, and compares them with the fragment's texts before and after a
 * comment. find() is the depth-first search both tests use to pick the view they tap.
 */
package com.zentaro.app;

import static com.zentaro.app.DebugToolsTest.all;
import static com.zentaro.app.DebugToolsTest.click;
import static com.zentaro.app.DebugToolsTest.nextStarted;
import static com.zentaro.app.TeacherScreensTest.get;
import static com.zentaro.app.TeacherScreensTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.VerifyCodeHelper;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.helpers.objs.TeachingExperience;
import com.zentaro.app.helpers.objs.UnCommentCurriculum;
import com.zentaro.app.views.activities.CommentCurriculumActivity;
import com.zentaro.app.views.activities.TeacherIntroductionActivity2;
import com.zentaro.app.views.fragments.MyLessonFragment;
import com.zentaro.app.views.fragments.TeacherListFragment2;
import com.zentaro.app.webservices.AccountEducationService;
import com.zentaro.app.webservices.AccountService;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.fendalix.base.net.LojaRestAdapter;
import com.fendalix.base.utils.date.LojaDateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

/**
 * Screens of other versions no route reaches, hosted or started: TeacherListFragment2,
 * TeacherIntroductionActivity2 and MyLessonFragment, each with its data from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }


    /**
     * Builds a REST service from LojaRestAdapter's instance for the current Application, so each
     * test reads the same server the screens load from.
     */
    static <T> T service(Class<T> cls) {
        return LojaRestAdapter.getInstance(RuntimeEnvironment.getApplication()).create(cls);
    }

    @Test
    public void teacherList2AndIntroduction2ShowTheServersTeachers() throws Exception {
        Activity main = Program.start();
        // The names arrive from the server, so this waits up to 10 s for at least one.
        assertTrue(Program.runUntil(() -> !Program.texts(main, R.id.name_view).isEmpty(), 10, 10000));
        List<String> names = Program.texts(main, R.id.name_view);
        Activity list = host(TeacherListFragment2.class, null);
        assertTrue(Program.runUntil(() -> !all(list, R.id.name_view).isEmpty(), 10, 10000));
        // The second list must begin with the same teachers in the same order; it may show more
        // after them.
        assertEquals(names, all(list, R.id.name_view).subList(0, names.size()));

        // Taps the first item_block in the list, found depth first.
        click(find(list.findViewById(R.id.list_view), v -> v.getId() == R.id.item_block));
        Teacher teacher = (Teacher) nextStarted().getSerializableExtra("extra");
        assertEquals(names.get(0), teacher.getName());

        // The introduction is built from the details fetched for the tapped teacher and passed
        // under "extra".
        TeacherDetail detail = get(EducationHelper.class).getTeacherDetails(teacher);
        Activity intro = Program.build(new Intent(main, TeacherIntroductionActivity2.class).putExtra("extra", detail));
        // The expected texts in screen order: the header, the teacher's fields with their labels
        // and units, each experience, then the introduction.
        List<String> shown = new ArrayList<>(Arrays.asList("返回", "老师介绍", "", teacher.getName(),
                teacher.getGenderType().getName(), teacher.getSubject(), "累计课时", teacher.getTeachHours() + "小时",
                "累计学生", teacher.getAccumulateStudentCount() + "人", "教学经历"));
        for (TeachingExperience experience : detail.getTeachingExperiences()) {
            shown.add(experience.getContent());
        }
        shown.addAll(Arrays.asList("老师简介", detail.getIntroduction()));
        assertEquals(shown, all(intro, 0));
    }

    @Test
    public void myLessonFragmentShowsTheDaysLessonsAndTheUncommentedOnes() throws Exception {
        // Points the app at the server before logging in, so the helpers below reach it.
        Program.pointAt(Program.endPoint());
        // Logging in asks for a code and reads it back from AccountScreensTest.codes() under the
        // phone plus "/LOGIN", taking the first.
        String phone = "18000000000";
        get(VerifyCodeHelper.class).generateVerifyCode(phone, VerifyCodeType.LOGIN);
        get(AccountHelper.class).loginByVerifyCode(phone, AccountScreensTest.codes().get(phone + "/LOGIN")[0]);
        // Reads the first page, up to 10, of uncommented lessons directly; the test needs at least
        // one.
        List<UnCommentCurriculum> uncommented = service(AccountEducationService.class).getUnCommentCurriculums(0, 10).getUnCommentCurriculums();
        assertFalse(uncommented.isEmpty());

        Activity host = host(MyLessonFragment.class, null);
        // Waits until the fragment shows as many titles as the service returned.
        assertTrue(Program.runUntil(() -> all(host, R.id.title_view).size() == uncommented.size(), 10, 10000));
        List<String> titles = new ArrayList<>();
        for (UnCommentCurriculum u : uncommented) {
            titles.add(u.getCurriculum().getContent());
        }
        assertEquals(titles, all(host, R.id.title_view));
        assertEquals(View.VISIBLE, host.findViewById(R.id.comment_block).getVisibility());
        // The comment button opens the comment screen for the first uncommented lesson, which is
        // then built to check that it starts.
        click(host.findViewById(R.id.comment_button));
        Intent comment = nextStarted();
        assertEquals(CommentCurriculumActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(uncommented.get(0).getCurriculum().getId(), ((Curriculum) comment.getSerializableExtra("extra")).getId());
        Program.build(comment);

        // The lessons of the first day of this month that has some, by a tap on that day.
        Calendar first = Calendar.getInstance();
        // first is day 1 of this month at midnight and next is one month later; together they
        // bound the query below.
        first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1, 0, 0, 0);
        Calendar next = (Calendar) first.clone();
        next.add(Calendar.MONTH, 1);
        List<Curriculum> month = service(AccountService.class).getCurriculums(first.getTimeInMillis(), next.getTimeInMillis()).getCurriculums();
        Calendar day = Calendar.getInstance();
        // The day checked is that of the first lesson returned, so month must not be empty.
        day.setTimeInMillis(month.get(0).getBeginTime());
        List<String> morning = new ArrayList<>(), evening = new ArrayList<>();
        for (Curriculum c : month) {
            Calendar begin = Calendar.getInstance();
            begin.setTimeInMillis(c.getBeginTime());
            // Matches on DAY_OF_YEAR to keep that day's lessons; those beginning before 12 go to
            // morning and the rest to evening, as content and begin~end. A lesson at 09:00 lands
            // in morning, one at 14:00 in evening.
            if (begin.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                (begin.get(Calendar.HOUR_OF_DAY) < 12 ? morning : evening).add(c.getContent() + " "
                        + LojaDateUtils.getTimeInDay(c.getBeginTime()) + "~" + LojaDateUtils.getTimeInDay(c.getEndTime()));
            }
        }
        // Takes the cell of the current month whose number matches that day, skipping the same
        // number shown for a neighbouring month.
        click(find(host.findViewById(R.id.calendar_picker_view), v -> v instanceof CalendarCellView
                && ((CalendarCellView) v).isCurrentMonth()
                && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString().equals("" + day.get(Calendar.DATE))));
        // The morning lessons show as one text joined by line breaks, or as no text at all when
        // there are none.
        assertEquals(morning.isEmpty() ? "[]" : "[" + String.join("\n", morning) + "]", Program.texts(host, R.id.morning_curriculum_view).toString());
        // The afternoon and night views together hold the evening list, so their texts are joined
        // before the comparison.
        List<String> later = new ArrayList<>(Program.texts(host, R.id.afternoon_curriculum_view));
        later.addAll(Program.texts(host, R.id.night_curriculum_view));
        assertEquals(String.join("\n", evening), String.join("\n", later));
        assertFalse(host.findViewById(R.id.no_curriculum_view).isShown());

        // Logged in again after a comment: the uncommented list loads afresh, without that lesson.
        get(AccountEducationHelper.class).postCurriculumComment(uncommented.get(0).getCurriculum(), null, "好");
        get(VerifyCodeHelper.class).generateVerifyCode(phone, VerifyCodeType.LOGIN);
        get(AccountHelper.class).loginByVerifyCode(phone, AccountScreensTest.codes().get(phone + "/LOGIN")[0]);
        // The commented lesson was the first, so it leaves the expected titles.
        titles.remove(0);
        assertTrue(Program.runUntil(() -> all(host, R.id.title_view).equals(titles), 10, 10000));
        // With no uncommented lesson left, the comment block hides.
        assertEquals(titles.isEmpty() ? View.GONE : View.VISIBLE, host.findViewById(R.id.comment_block).getVisibility());
    }

    /** The first view under view that matches. */
    static View find(View view, Predicate<View> match) {
        // The loop tests the view first, so a matching group is returned without searching its
        // children; otherwise the children are searched in order, depth first.
        for (int i = 0; !match.test(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        // Reached when no child matched: the view itself if it matches, else null.
        return match.test(view) ? view : null;
    }
}
