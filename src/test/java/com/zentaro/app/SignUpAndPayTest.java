/*
 * Drives sign-up and payment through real screens, each built from the intent the program starts.
 * The local RestServer answers requests and PayChannelAnswer decides what the pay channel returns.
 * Static helpers chain into flows: startLoggedIn starts the program, opens the fourth tab and logs
 * in with the code read out of the server; signUp makes an order through OrderHelper; open builds
 * a screen around that order. next waits for the next started intent, checks its class and builds
 * it, so each step follows the program's own navigation. Prices are kept in hundredths of a yuan
 * and shown in yuan.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.types.OrderStatus;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.OrderHelper;
import com.zentaro.app.helpers.objs.Conditions;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.objs.ExperienceLesson;
import com.zentaro.app.helpers.objs.GradePrice;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.helpers.objs.OneToOneLesson;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.activities.ExperienceSignUpActivity;
import com.zentaro.app.views.activities.LessonSignUpActivity;
import com.zentaro.app.views.activities.LessonTimeListActivity;
import com.zentaro.app.views.activities.LoginActivity;
import com.zentaro.app.views.activities.OneToOneSignUpActivity;
import com.zentaro.app.views.activities.OrderDetailsActivity;
import com.zentaro.app.views.activities.PayFailedActivity;
import com.zentaro.app.views.activities.PaySuccessActivity;
import com.zentaro.app.views.activities.PayingActivity;
import com.zentaro.app.views.activities.SignUpConfirmActivity;
import com.zentaro.app.views.activities.TeacherDetailsActivity;
import com.zentaro.app.webservices.params.SignUpParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Map;

import paychannel.PayChannelAnswer;
import roboguice.RoboGuice;
import server.RestServer;

/**
 * Signing up for a teacher's lessons and paying the order, from the program's start against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndPayTest {

    @Before
    public void setUp() {
        // ImCloud is reset before every test, before any screen is built.
        ImCloud.reset();
    }

    @After
    public void tearDown() throws Exception {
        Program.settle();
        // Clearing the pay answer after each test means a test that sets none gets the default.
        // The unpaid test shows that the default ends in a failed payment.
        PayChannelAnswer.reset();
    }

    /** The next activity the program starts, built as the host would. */
    static Activity next(Class<?> expected) throws Exception {
        Intent intent = nextIntent();
        // The class is asserted before building, so a wrong screen fails here and names both
        // classes.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Program.build(intent);
    }

    static Intent nextIntent() throws Exception {
        // A one-element array lets the lambda store the intent, because a lambda cannot assign a
        // local variable. Each poll removes at most one queued intent, and any others stay queued
        // for the next call.
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10, 10000));
        return next[0];
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(View view) throws Exception {
        // performClick returns true only when a click listener is set, so clicking a view without
        // one fails the test.
        assertTrue(view.performClick());
        // The always-true condition waits for no state of its own. The call only hands control to
        // runUntil once after the click.
        Program.runUntil(() -> true, 10, 0);
    }

    /** Logs in through a LoginView with the verify code the server sent for the phone. */
    @SuppressWarnings("unchecked")
    static void logIn(View loginView, String phone) throws Exception {
        ((EditText) loginView.findViewById(R.id.phone_view)).setText(phone);
        // The server stores the code under the phone plus "/LOGIN", e.g. 15720000001/LOGIN. The
        // first element of the stored array is the code typed in below.
        click(loginView.findViewById(R.id.verify_code_button));
        // codes is private in RestServer, so reflection reads the running server's map directly.
        Field field = RestServer.class.getDeclaredField("codes");
        field.setAccessible(true);
        Map<String, String[]> codes = (Map<String, String[]>) field.get(Program.server());
        // The code request travels asynchronously, so the key may not exist right after the click.
        assertTrue(Program.runUntil(() -> codes.containsKey(phone + "/LOGIN"), 10, 10000));
        ((EditText) loginView.findViewById(R.id.verify_code_view)).setText(codes.get(phone + "/LOGIN")[0]);
        click(loginView.findViewById(R.id.login_button));
    }

    /** Starts the program and logs in on the mine tab; gives MainActivity. */
    static Activity startLoggedIn(String phone) throws Exception {
        Activity main = Program.start();
        // Index 3 is the fourth tab, whose login view the next line fills in.
        click(((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3));
        logIn(main.findViewById(R.id.login_view), phone);
        // The method returns only once order_block is shown, so callers start from the logged-in
        // state.
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.order_block).isShown(), 10, 10000));
        return main;
    }

    /** Signs up for teacher 1001's experience lesson (2 hours at 50 yuan) through the app's helper. */
    static EduOrder signUp(Activity activity) {
        ExperienceLesson lesson = new ExperienceLesson();
        // Only the id is set on the lesson. Everything else about the order comes back in the
        // EduOrder that signUp returns.
        lesson.setId(100101L);
        // Called directly on the test thread, so the order exists before any screen is opened.
        return RoboGuice.getInjector(activity).getInstance(OrderHelper.class).signUp(new SignUpParam(lesson));
    }

    static Activity open(Class<?> cls, EduOrder order) throws Exception {
        // The confirm screen shows this order's own figures, as pricesOfLessonsAndOrders checks
        // with an order that never went through the server.
        return Program.build(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("extra", order));
    }

    static void assertConfirm(Activity confirm, String... shown) {
        // The views are read in a fixed order: hours, unit price, total price, coupon, pay amount.
        // The coupon is shown negated, so pay = total − coupon, e.g. 450元 − 50元 = 400元.
        assertEquals(Arrays.asList(shown), Arrays.asList(text(confirm, R.id.total_lesson_hours_view),
                text(confirm, R.id.unit_price_view), text(confirm, R.id.total_price_view),
                text(confirm, R.id.coupon_amount_view), text(confirm, R.id.pay_amount_view)));
    }

    @Test
    public void signUpFromTeacherDetailsAsksForLoginThenConfirmsTheServersOrder() throws Exception {
        // The teacher as the list gives it (choosing the city in the list is FindTeachersTest's).
        Activity main = Program.start();
        Conditions conditions = new Conditions();
        conditions.setKeyword("张明");
        // Takes the first teacher the keyword search returns.
        Teacher teacher = RoboGuice.getInjector(main).getInstance(EducationHelper.class).getTeachers(conditions, 0, 10).get(0);
        // The screen is built directly with the teacher as the extra, rather than by tapping
        // through the list.
        Activity details = Program.build(new Intent(main, TeacherDetailsActivity.class).putExtra("extra", teacher));
        ListView experience = details.findViewById(R.id.experience_lesson_list_view);
        // The lesson lists fill asynchronously, so the test waits for the experience list before
        // tapping.
        assertTrue(Program.runUntil(() -> experience.getChildCount() > 0, 10, 10000));

        // Logged out: login first, then the same button signs up.
        click(experience.getChildAt(0).findViewById(R.id.sign_up_button));
        // While logged out, the sign-up tap opens LoginActivity instead of the sign-up screen.
        Activity login = next(LoginActivity.class);
        logIn(login.findViewById(R.id.login_view), "15720000001");
        assertTrue(Program.runUntil(login::isFinishing, 10, 10000));
        // The same row's button, tapped again after login, now reaches ExperienceSignUpActivity.
        click(experience.getChildAt(0).findViewById(R.id.sign_up_button));
        Activity signUp = next(ExperienceSignUpActivity.class);
        // 2 hours at 50 yuan: 2 × 50 = 100.
        assertEquals("50元/小时 100元", text(signUp, R.id.unit_price_view) + " " + text(signUp, R.id.total_price_view));
        click(signUp.findViewById(R.id.next_button));
        Activity confirm = next(SignUpConfirmActivity.class);
        // With no coupon, the coupon line shows -0元 and the pay amount equals the total.
        assertConfirm(confirm, "2小时", "50元/小时", "100元", "-0元", "100元");
        confirm.finish();

        // One to one: grade 初三 (180 yuan), hours kept within 2..40.
        ListView oneToOne = details.findViewById(R.id.one_to_one_lesson_list_view);
        click(oneToOne.getChildAt(0).findViewById(R.id.sign_up_button));
        signUp = next(OneToOneSignUpActivity.class);
        // The screen starts at the default grade and 10 hours: 10 × 160 = 1600 yuan.
        assertEquals("初二 10小时 1600元", text(signUp, R.id.grade_view) + " "
                + text(signUp, R.id.total_lesson_hours_view) + " " + text(signUp, R.id.total_price_view));
        click(signUp.findViewById(R.id.select_grade_block));
        // The grade list opens in a PopupWindow, and Robolectric keeps the latest one on the
        // application's shadow.
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView gradeList = grades.getContentView().findViewById(R.id.grade_list_view);
        // Position 2 is the third grade in the list, 初三.
        gradeList.performItemClick(gradeList.getChildAt(2), 2, 2);
        Program.runUntil(() -> true, 10, 0);
        // Choosing a grade closes the popup. The unit price becomes 180 and the total 10 × 180 =
        // 1800.
        assertFalse(grades.isShowing());
        assertEquals("初三 180元/小时 1800元", text(signUp, R.id.grade_view) + " "
                + text(signUp, R.id.unit_price_view) + " " + text(signUp, R.id.total_price_view));
        // Nine taps from 10 hours: eight reach the minimum of 2, and the ninth is refused with a
        // toast.
        for (int i = 10; i >= 2; i--) {
            click(signUp.findViewById(R.id.number_picker_decrease_button));
        }
        assertEquals("不能再少了哦~", ShadowToast.getTextOfLatestToast());
        // 2 × 180 = 360.
        assertEquals("2小时 360元", text(signUp, R.id.total_lesson_hours_view) + " " + text(signUp, R.id.total_price_view));
        // 39 taps from 2 hours: 38 reach the maximum of 40, and the last one shows a toast.
        for (int i = 2; i <= 40; i++) {
            click(signUp.findViewById(R.id.number_picker_increase_button));
        }
        assertEquals("不能再多了哦~", ShadowToast.getTextOfLatestToast());
        click(signUp.findViewById(R.id.next_button));
        confirm = next(SignUpConfirmActivity.class);
        // 40 × 180 = 7200 yuan.
        assertConfirm(confirm, "40小时", "180元/小时", "7200元", "-0元", "7200元");
        confirm.finish();

        // Group lesson: its times, then the remaining 8 hours at 80 yuan.
        ListView group = details.findViewById(R.id.lesson_list_view);
        click(group.getChildAt(0).findViewById(R.id.sign_up_button));
        signUp = next(LessonSignUpActivity.class);
        // The total is the 8 remaining hours × 80 = 640 yuan.
        assertEquals("初二数学提高班 640元", text(signUp, R.id.lesson_title_view) + " " + text(signUp, R.id.total_price_view));
        click(signUp.findViewById(R.id.lesson_time_block));
        Activity times = next(LessonTimeListActivity.class);
        // Six rows, one for each of the lesson's times.
        assertEquals(6, ((ListView) times.findViewById(R.id.list_view)).getCount());
        click(signUp.findViewById(R.id.next_button));
        assertConfirm(next(SignUpConfirmActivity.class), "8小时", "80元/小时", "640元", "-0元", "640元");
    }

    @Test
    public void unpaidFailsAndRetriesThenPaidShowsTheOrderInProgress() throws Exception {
        Activity main = startLoggedIn("15720000002");
        EduOrder order = signUp(main);
        Activity confirm = open(SignUpConfirmActivity.class, order);
        // No pay answer is set yet, so paying fails.
        click(confirm.findViewById(R.id.pay_button));
        Activity failed = next(PayFailedActivity.class);
        click(failed.findViewById(R.id.cancel_button));
        // Cancel only closes the failure screen and starts nothing, which the null check below
        // shows.
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(confirm.findViewById(R.id.pay_button));
        failed = next(PayFailedActivity.class);
        // Retrying from the failure screen with the answer still unset fails again and opens
        // another failure screen.
        click(failed.findViewById(R.id.pay_button));
        failed = next(PayFailedActivity.class);

        // With answer 9000 set, the retry from the failure screen succeeds and the confirm screen
        // is finished.
        PayChannelAnswer.set("9000");
        click(failed.findViewById(R.id.pay_button));
        Activity success = next(PaySuccessActivity.class);
        assertTrue(confirm.isFinishing());
        click(success.findViewById(R.id.confirm_button));
        Activity details = next(OrderDetailsActivity.class);
        // The details load asynchronously. The status 进行中 goes with the DOING status OrderHelper
        // reports below.
        assertTrue(Program.runUntil(() -> text(details, R.id.status_view).equals("进行中"), 10, 10000));
        // One curriculum entry, for the experience lesson.
        assertEquals(1, ((ListView) details.findViewById(R.id.curriculum_list_view)).getCount());
        assertEquals(OrderStatus.DOING,
                RoboGuice.getInjector(main).getInstance(OrderHelper.class).getEduOrder(order.getId()).getOrderStatus());
    }

    @Test
    public void payResultsInProgressCancelledAndUnreachable() throws Exception {
        Activity main = startLoggedIn("15720000003");
        EduOrder order = signUp(main);

        // Answer 6001 keeps the user on the confirm screen with a toast and starts nothing.
        PayChannelAnswer.set("6001");
        Activity confirm = open(SignUpConfirmActivity.class, order);
        click(confirm.findViewById(R.id.pay_button));
        assertTrue(Program.runUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 10, 10000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(confirm.isFinishing());

        // Answer 8000 opens PayingActivity and finishes the confirm screen. The order's details
        // still show it as 待支付.
        PayChannelAnswer.set("8000");
        click(confirm.findViewById(R.id.pay_button));
        Activity paying = next(PayingActivity.class);
        assertTrue(confirm.isFinishing());
        click(paying.findViewById(R.id.confirm_button));
        Activity details = next(OrderDetailsActivity.class);
        assertTrue(Program.runUntil(() -> text(details, R.id.status_view).equals("待支付"), 10, 10000));

        // The server can't be reached to sign the order: failed.
        try (ServerSocket socket = new ServerSocket(0)) {
            // The port is closed again before use, so signing the order cannot reach the server
            // and the pay tap ends at PayFailedActivity.
            Program.pointAt("http://127.0.0.1:" + socket.getLocalPort());
        }
        // A new confirm screen is opened for the same order, because the previous one is
        // finishing.
        confirm = open(SignUpConfirmActivity.class, order);
        click(confirm.findViewById(R.id.pay_button));
        next(PayFailedActivity.class);
    }

    @Test
    public void pricesOfLessonsAndOrders() throws Exception {
        EduOrder order = new EduOrder();
        order.setHours(3);
        order.setUnitPrice(15000);
        order.setPayAmount(40000);
        order.setOrderStatus(OrderStatus.WAIT_FOR_PAY);
        // Amounts are in hundredths of a yuan: 3 hours × 150 = 450 total and pay 400, so the
        // coupon line shows 450 − 400 = 50 as -50元.
        assertConfirm(open(SignUpConfirmActivity.class, order), "3小时", "150元/小时", "450元", "-50元", "400元");

        Lesson lesson = new Lesson();
        lesson.setTotalHours(12);
        lesson.setAvailableHours(8);
        lesson.setUnitPrice(8000);
        // The total uses the 8 available hours, not the 12 total: 8 × 8000 = 64000.
        assertEquals(64000, lesson.getTotalPrice());
        // Taught hours are derived as 12 − 8 = 4.
        assertEquals("8小时（已授课4小时，剩余8小时）", lesson.getTotalHoursString());

        OneToOneLesson oneToOne = new OneToOneLesson();
        GradePrice[] prices = new GradePrice[2];
        for (int i = 0; i < 2; i++) {
            Grade grade = new Grade("g" + i);
            grade.setId(7L + i);
            prices[i] = new GradePrice();
            prices[i].setGrade(grade);
            prices[i].setPrice(15000 + i * 1000);
        }
        oneToOne.setGradePrices(Arrays.asList(prices));
        oneToOne.setDefaultGradeId(9);
        oneToOne.setDefaultHours(3);
        // Default grade id 9 is not among the prices (7 and 8), so the first price's grade, 7, is
        // given instead.
        assertEquals(7L, oneToOne.getDefaultGrade().getId());
        // 3 default hours × 15000 for grade 7 = 45000.
        assertEquals(45000, oneToOne.getTotalPrice());
        Grade other = new Grade("x");
        other.setId(9L);
        // A grade with no price gets Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, oneToOne.getUnitPrice(other));
    }
}
