/*
 * Runs the app under Robolectric from launch and checks the teacher list, its narrowing and the
 * teacher screens against what the REST server returns. start() points the app at an endpoint,
 * waits for the guest city's one-teacher list, then writes a city into the location preferences
 * and restarts LocationHelper so a second location result can change the list. run(), await() and
 * pass() step the main looper one task at a time while moving the clock forward, so delayed posts
 * and responses from background threads are handled. texts(), names() and server() then compare
 * what the screen shows with JSON fetched directly. Before each test, clicksEnabled() resets
 * ButterKnife's static click flag.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.fendalix.base.widgets.ProgressView;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.LocationHelper;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.activities.CurriculumCommentActivity;
import com.zentaro.app.views.activities.LoginActivity;
import com.zentaro.app.views.activities.TeacherDetailsActivity;
import com.zentaro.app.views.activities.TeacherIntroductionActivity;
import com.zentaro.app.views.adapters.TeacherAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import roboguice.RoboGuice;
import server.RestServer;

/**
 * Find teachers (the home tab's list, its narrowing) and read about them (details, introduction,
 * comments, follow, share), from the program's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTeachersTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    /**
     * Path prefix for the getTeachers and other education-service requests the tests send
     * themselves through server().
     */
    static final String E = "/mobile/student/studentEducationService/";
    /**
     * Expected order across both pages: subList(0, 10) is the first page, and the eleventh name
     * arrives only with the second, short page.
     */
    static final String[] BEIJING = {"张明", "李华", "王芳", "赵强", "陈静", "刘洋", "杨丽", "黄磊", "何雪", "马骏", "罗敏"};

    // ------------------------------------------------------------------ support

    /**
     * Runs the main looper a task at a time, the clock moving step ms a round, with real time for the
     * background threads, until done holds. (The pull-to-refresh header re-posts its scroller at once,
     * so idling the looper until it is empty would never end.)
     */
    static void run(long step, BooleanSupplier done, Supplier<Object> actual) throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The deadline is wall-clock time, not looper time, so a condition that never holds fails
        // after about 20 s with the current actual value in the message.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached, now: " + actual.get(), System.currentTimeMillis() < end);
            // At most 100 tasks a round: a task that re-posts itself cannot keep the loop from
            // rechecking done, and an idle looper ends the round early.
            for (int i = 0; i < 100 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            // Moves the clock step ms past uptime, so tasks posted with a delay come due in later
            // rounds; pass() depends on uptime rising this way.
            SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + step);
            // A short real sleep lets background threads finish network work and post their
            // results to the looper.
            Thread.sleep(2);
        }
    }

    static void await(Supplier<Object> actual, Object expected) throws Exception {
        // Compared with equals, so expected must match actual's type: a List equals any List with
        // the same elements, and 10 autoboxes to match size().
        run(10, () -> expected.equals(actual.get()), actual);
    }

    /**
     * Lets ms of the looper's time pass. Before a screen is built (which idles the looper until it
     * is empty), running animations must have ended this way.
     */
    static void pass(long ms) throws Exception {
        long end = SystemClock.uptimeMillis() + ms;
        // A 50 ms step, so pass(3000) takes about 60 rounds; the empty supplier gives an empty
        // failure message.
        run(50, () -> SystemClock.uptimeMillis() >= end, () -> "");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T> T get(Class<T> cls) {
        return RoboGuice.getInjector(app()).getInstance(cls);
    }

    static JsonObject server(String path) throws Exception {
        // Asks the server directly, without the app, at the same Program.endPoint() the app uses;
        // the body is read as a UTF-8 JSON object, and the stream is closed even if parsing fails.
        try (InputStream in = new URL(Program.endPoint() + path).openStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static LojaListView list(Activity main) {
        return main.findViewById(R.id.list_view);
    }

    static List<String> names(Activity main) {
        List<String> names = new ArrayList<>();
        // Read from the adapter's items, not from views, so teachers scrolled out of sight are
        // included.
        for (Teacher t : ((TeacherAdapter) list(main).mRecyclerView.getAdapter()).getItems()) {
            names.add(t.getName());
        }
        return names;
    }

    /** Texts of the shown TextViews under root with the id (any id for 0), scrolled into sight or not. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so the children of a GONE group are
        // never visited.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView && (id == 0 || root.getId() == id)) {
            out.add(((TextView) root).getText().toString());
        }
        // The instanceof check in the loop condition ends the loop at once for a leaf; recursion
        // is depth-first, so texts come in view-tree order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static List<String> texts(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    /** Width x height of the picture an ImageView shows ("" for none or a placeholder resource). */
    static String size(ImageView view) {
        Drawable d = view.getDrawable();
        // Robolectric's shadow records a resource id when a drawable comes from a resource; a
        // value of zero or less means a bitmap loaded at run time, giving e.g. "16x7".
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() <= 0
                ? ((BitmapDrawable) d).getBitmap().getWidth() + "x" + ((BitmapDrawable) d).getBitmap().getHeight() : "";
    }

    /** Width x height read from the header of the PNG a file: URL names. */
    static String size(String url) throws Exception {
        // URI.getPath turns a file: URL into a local path. The PNG signature (8 bytes), the IHDR
        // length (4) and its type (4) come first, so width sits at offset 16 and height at 20,
        // both big-endian like readInt.
        try (RandomAccessFile f = new RandomAccessFile(new URI(url).getPath(), "r")) {
            f.seek(16);
            return f.readInt() + "x" + f.readInt();
        }
    }

    static Intent nextStarted() {
        // Each call takes the next queued start off the application's shadow, so a second call
        // returns a later start or null.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Taps the button that opens a picker, then the picker's entries with the names, one after another. */
    static void pick(Activity main, int button, String... names) throws Exception {
        pass(3000); // the last refresh's header closes: the list ignores a refresh before that
        main.findViewById(button).performClick();
        // Only the most recent popup is read, so the button tap must open one.
        View content = shadowOf(app()).getLatestPopupWindow().getContentView();
        ListView listView = null;
        // Tries each picker's list id in turn and keeps the first one found in the popup.
        for (int id : new int[]{R.id.city_list_view, R.id.grade_list_view, R.id.subject_list_view, R.id.filter_list_view}) {
            listView = listView != null ? listView : (ListView) content.findViewById(id);
        }
        ListView shown = listView;
        List<String> entries = new ArrayList<>();
        for (String name : names) {
            // Waits until the adapter holds the wanted entry, since picker lists may fill in after
            // the popup opens.
            run(10, () -> {
                entries.clear();
                for (int i = 0; shown.getAdapter() != null && i < shown.getAdapter().getCount(); i++) {
                    // Each item's string form is cut down to its name= value; a string without
                    // that pattern is kept whole.
                    entries.add(String.valueOf(shown.getAdapter().getItem(i)).replaceAll(".*name=([^,]*),.*", "$1"));
                }
                return entries.contains(name);
            }, () -> entries);
            // Taps by position with a null view; with two names, e.g. a category then one of its
            // values, the second tap uses the same list after it refills.
            shown.performItemClick(null, entries.indexOf(name), 0);
        }
    }

    /** The first text of each id's views. */
    static String firsts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            // get(0) throws if an id has no shown text, failing the test at once.
            out.add(texts(a, id).get(0));
        }
        return out.toString();
    }

    /** Drags the list down from its top by dy pixels and lets go. */
    static void pull(LojaListView list, int dy) {
        long t = SystemClock.uptimeMillis();
        list.mPtrFrameLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves every 20 px; for dy = 400 that is 21 moves, from y = 10 to 410, all with the same
        // down time.
        for (int y = 10; y <= 10 + dy; y += 20) {
            list.mPtrFrameLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.mPtrFrameLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    static void scrollToEnd(LojaListView list) {
        // Bringing the last item into view is what asks the list for its next page.
        list.mRecyclerView.scrollToPosition(list.mRecyclerView.getAdapter().getItemCount() - 1);
    }

    /** The load-more row's state. */
    static ProgressView.State footer(LojaListView list) {
        try {
            // Reads a private field by name, so renaming it in LojaListView breaks only this
            // helper, which fails with an AssertionError.
            Field field = LojaListView.class.getDeclaredField("loadmoreProgressView");
            field.setAccessible(true);
            return ((ProgressView) field.get(list)).getState();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The laid-out rows show the name, price, subject and picture of the teacher at their place. */
    static void rowsShow(RecyclerView rv, JsonArray teachers) throws Exception {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Positions at or past the JSON array's size (the load-more row) are left out.
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) < teachers.size()) {
                rows.add(rv.getChildAt(i));
            }
        }
        // Waits until every kept row shows a loaded bitmap, not a placeholder, before comparing
        // sizes.
        run(10, () -> rows.stream().noneMatch(row -> size((ImageView) row.findViewById(R.id.image_view)).isEmpty()), () -> "pictures");
        for (View row : rows) {
            // The JSON entry is chosen by adapter position, so the screen order must match the
            // server's pages joined in order.
            JsonObject t = teachers.get(rv.getChildAdapterPosition(row)).getAsJsonObject();
            // Comparing the four fields as two lists shows every mismatch in one failure message.
            assertEquals(Arrays.asList(t.get("name").getAsString(), t.get("priceInfo").getAsString(), t.get("subject").getAsString(),
                    size(t.get("picture").getAsString())), Arrays.asList(texts(row, R.id.name_view).get(0),
                    texts(row, R.id.total_price_view).get(0), texts(row, R.id.subjects_view).get(0), size((ImageView) row.findViewById(R.id.image_view))));
        }
    }

    /** Where the device is (the location stand-in's setting): "" for a fix without a city. */
    static void locate(String city) {
        // commit() writes synchronously, so the next location request reads the new city.
        app().getSharedPreferences(LocationClient.PREFERENCES, 0).edit().putString("city", city).commit();
    }

    /**
     * Starts the program against endPoint with no city in the first fix, so the guest's city,
     * Hangzhou, shows; then the device finds itself in city. (The stand-in's first fix comes at
     * once, mostly before the cities are stored, and a fix no stored city matches still counts.)
     */
    static Activity start(String endPoint, String city) throws Exception {
        locate("");
        Program.pointAt(endPoint);
        Program.launch();
        // A one-element array lets the lambda store the started intent.
        Intent[] next = new Intent[1];
        // Waits for the launch to start the main screen, then builds it from that intent.
        run(100, () -> (next[0] = nextStarted()) != null, () -> "no MainActivity");
        Activity main = Program.build(next[0]);
        await(() -> names(main), Arrays.asList("孙伟"));
        assertEquals("[杭州]", texts(main, R.id.city_view).toString());
        // Lets the first refresh finish before the second location result arrives.
        pass(3000);
        locate(city);
        get(LocationHelper.class).start();
        return main;
    }

    /** Taps the row of the named teacher and builds the screen it opens. */
    static Activity openDetails(Activity main, String name) throws Exception {
        RecyclerView rv = list(main).mRecyclerView;
        await(() -> names(main).contains(name), true);
        // Scrolls first, because a row that is not laid out has no view to tap.
        rv.scrollToPosition(names(main).indexOf(name));
        run(10, () -> rv.getLayoutManager().findViewByPosition(names(main).indexOf(name)) != null, () -> "row");
        pass(3000);
        rv.getLayoutManager().findViewByPosition(names(main).indexOf(name)).performClick();
        Activity details = Program.build(nextStarted());
        assertTrue(details instanceof TeacherDetailsActivity);
        return details;
    }

    /** ButterKnife takes no click until its "enable again" task has run: one left queued by an earlier test. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so set() takes null as its target.
        enabled.set(null, true);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void teacherListShowsTheServersTeachersInPagesOfTenAndPullToRefreshReloads() throws Exception {
        // The device is in Beijing: eleven teachers in the catalogue.
        Activity main = start(Program.endPoint(), "北京市");
        LojaListView list = list(main);
        await(() -> names(main), Arrays.asList(BEIJING).subList(0, 10));
        // LOADING after a full page of ten means the list still expects more.
        assertEquals(ProgressView.State.LOADING, footer(list));
        JsonArray teachers = server(E + "getTeachers/0/110100/0/0/0/0/0/0/0/10").getAsJsonArray("teachers");
        // The two pages the app loads, fetched with the same parameters except the page segment, 0
        // then 1, and a size of 10.
        teachers.addAll(server(E + "getTeachers/0/110100/0/0/0/0/0/0/1/10").getAsJsonArray("teachers"));
        rowsShow(list.mRecyclerView, teachers);
        assertEquals("[张明, ￥150/课时, 数学]", firsts(main, R.id.name_view, R.id.total_price_view, R.id.subjects_view));

        // Scrolled to the end: the next page, a short one, which ends paging.
        scrollToEnd(list);
        await(() -> names(main), Arrays.asList(BEIJING));
        // The second page holds one teacher, fewer than ten, so the footer reports COMPLETE.
        assertEquals(ProgressView.State.COMPLETE, footer(list));
        rowsShow(list.mRecyclerView, teachers);

        // Pulled down: the first page again, replacing the rows.
        list.mRecyclerView.scrollToPosition(0);
        // The list ignores a pull until the previous refresh header has closed, so the test
        // scrolls to the top and waits first.
        pass(3000);
        pull(list, 400);
        await(() -> names(main), Arrays.asList(BEIJING).subList(0, 10));
        // After a reload only the first page is shown again, and paging starts over.
        assertEquals(ProgressView.State.LOADING, footer(list));
    }

    @Test
    public void cityFromTheFirstFixThenCityGradeSubjectFilterAndKeywordNarrowTheList() throws Exception {
        // The first fix with a city sets the city; a later one leaves it alone.
        Activity main = start(Program.endPoint(), "上海市");
        await(() -> names(main), Arrays.asList("周婷", "吴刚"));
        assertEquals("[上海]", texts(main, R.id.city_view).toString());
        locate("广州市");
        get(LocationHelper.class).start();
        // Gives the second location result time to arrive; the list and city must stay as they
        // were.
        pass(1000);
        assertEquals(Arrays.asList("周婷", "吴刚"), names(main));
        assertEquals("[上海]", texts(main, R.id.city_view).toString());

        pick(main, R.id.city_block, "北京");
        await(() -> names(main), Arrays.asList(BEIJING).subList(0, 10));
        assertEquals("[北京]", texts(main, R.id.city_view).toString());
        pick(main, R.id.subject_button_block, "数学");
        // Each pick narrows the list on top of the city chosen before.
        await(() -> names(main), Arrays.asList("张明", "陈静", "黄磊"));
        pick(main, R.id.grade_button_block, "高一");
        await(() -> names(main), Arrays.asList("黄磊"));
        assertEquals("[高一, 数学]", firsts(main, R.id.grade_button, R.id.subject_button));
        // The unrestricted grade entry drops the grade restriction, and the button shows its label
        // again.
        pick(main, R.id.grade_button_block, "不限");
        await(() -> names(main), Arrays.asList("张明", "陈静", "黄磊"));
        assertEquals("[年级]", texts(main, R.id.grade_button).toString());
        // Two names: the category opens within the same list, then its value is picked; the value
        // appears as a chip.
        pick(main, R.id.filter_button_block, "性别", "女");
        await(() -> names(main), Arrays.asList("陈静"));
        assertEquals("[女]", texts(main.findViewById(R.id.flow_layout), R.id.text_view).toString());

        pass(3000);
        ((TextView) main.findViewById(R.id.search_view)).setText("王");
        main.findViewById(R.id.search_button).performClick();
        // The keyword is applied on top of the active filters, so here nothing matches and the
        // empty hint shows.
        await(() -> names(main), Arrays.asList());
        assertEquals("[暂无内容]", texts(list(main), R.id.hint_view).toString());
    }

    @Test
    public void detailsIntroductionAndCommentsOfATappedTeacher() throws Exception {
        Activity details = openDetails(start(Program.endPoint(), "北京市"), "张明");
        // Every score view on the screen is expected to show the same score.
        await(() -> texts(details, R.id.score_view), Arrays.asList("4.5分", "4.5分", "4.5分", "4.5分"));
        assertEquals("[张明, 男, 数学, 三星教师, 教龄10年, 学生12人]", firsts(details, R.id.name_view, R.id.gender_view, R.id.subjects_view,
                R.id.rank_view, R.id.teach_age_view, R.id.student_count_view));
        // Two ads with their picture, turning every four seconds.
        ViewPager pager = details.findViewById(R.id.ad_view_pager);
        assertEquals(2, ((com.fendalix.base.views.adapters.LojaAdapter<?>) pager.getAdapter()).getItemsSize());
        run(10, () -> size((ImageView) pager.getChildAt(0).findViewById(R.id.ad_image_view)).equals("16x7"), () -> "ad picture");
        int page = pager.getCurrentItem();
        // 4500 ms is past one four-second turn and short of two, so the page advances exactly
        // once.
        pass(4500);
        assertEquals(page + 1, pager.getCurrentItem());

        assertEquals("[2次评价, 12位家长][准时足时, 师容师表, 备课充分][耐心细致, 方法得当]", firsts(details, R.id.comment_count_view,
                R.id.comment_student_count_view) + texts(details.findViewById(R.id.rating_list_view), R.id.content_view)
                + texts(details.findViewById(R.id.tag_flow_layout), R.id.text_view));
        assertEquals("[50元/小时]", texts(details.findViewById(R.id.experience_lesson_list_view), R.id.unit_price_view).toString());
        assertEquals("[初中一对一]", texts(details.findViewById(R.id.one_to_one_lesson_list_view), R.id.title_view).toString());
        assertEquals("[初二数学提高班]", texts(details.findViewById(R.id.lesson_list_view), R.id.title_view).toString());
        // The posts with their own times ("0 08:00" and "-3 21:00" in the catalogue).
        View posts = details.findViewById(R.id.my_dynamic_list_view);
        // Dates are computed from today; Calendar.add handles month and year boundaries for the
        // day three days back.
        Calendar day = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM.dd", Locale.CHINA);
        String today = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(Arrays.asList("提高班第三讲：二次函数图像。", "期中考试答疑时间：每周三晚。", today + " 08:00", format.format(day.getTime()) + " 21:00"),
                Arrays.asList(texts(posts, R.id.content_view).get(0), texts(posts, R.id.content_view).get(1),
                        texts(posts, R.id.time_view).get(0), texts(posts, R.id.time_view).get(1)));

        pass(1000);
        details.findViewById(R.id.introduction_title_block).performClick();
        Activity introduction = Program.build(nextStarted());
        assertTrue(introduction instanceof TeacherIntroductionActivity);
        // The introduction text and the list entries are joined into one list by replacing the
        // "][" between their two string forms.
        assertEquals("[数学竞赛教练，擅长几何与函数。, 2015年至今任教于重点中学, 辅导学生200余名]",
                (texts(introduction, R.id.introduction_view).toString() + texts(introduction.findViewById(R.id.list_view), 0)).replace("][", ", "));

        pass(100);
        details.findViewById(R.id.comment_title_block).performClick();
        // Each screen opened from details is built from its start intent.
        Activity comments = Program.build(nextStarted());
        assertTrue(comments instanceof CurriculumCommentActivity);
        await(() -> texts(comments.findViewById(R.id.list_view), R.id.content_view), Arrays.asList("讲得很好，孩子很喜欢。", "体验课很有收获。"));
        assertEquals("[王家长, 赵家长]", texts(comments.findViewById(R.id.list_view), R.id.name_view).toString());
    }

    @Test
    public void followAsksForLoginThenFollowsAndUnfollowsAndShareOpensTheChooser() throws Exception {
        Activity details = openDetails(start(Program.endPoint(), "北京市"), "张明");
        View concern = details.findViewById(R.id.concern_button);
        concern.performClick();
        // With no account logged in, following starts the login screen instead.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        String phone = "13712340001";
        // The verify code is taken from the server's own response, then the login goes through the
        // app's AccountHelper.
        String code = server("/mobile/student/studentAuthenticationService/generateVerifyCode/" + phone + "/LOGIN").get("verifyCode").getAsString();
        get(AccountHelper.class).loginByVerifyCode(phone, code);
        Supplier<Object> fans = () -> {
            try {
                // Reads the fan count by searching the server for the teacher's name, so the
                // follow is checked on the server as well as on the button.
                return server(E + "getTeachers/" + URLEncoder.encode("张明", "UTF-8") + "/0/0/0/0/0/0/0/0/10").getAsJsonArray("teachers").get(0).getAsJsonObject().get("fansCount").getAsInt();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        int before = (Integer) fans.get();
        // Lets ButterKnife's queued enable-again task run so the next tap is not dropped.
        pass(100);
        concern.performClick();
        await(ShadowToast::getTextOfLatestToast, "关注成功");
        await(concern::isSelected, true);
        assertEquals(before + 1, fans.get());
        pass(100);
        concern.performClick();
        await(ShadowToast::getTextOfLatestToast, "取消关注成功");
        await(concern::isSelected, false);
        assertEquals(before, fans.get());

        pass(100);
        details.findViewById(R.id.share_button).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button opens a chooser wrapping a SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    // ------------------------------------------------------------------ rules the list rests on

    @Test
    public void aFilterReplacesOneOfItsKindAndTappingItsChipDropsIt() throws Exception {
        Activity main = start(Program.endPoint(), "北京市");
        await(() -> names(main).size(), 10);
        View chips = main.findViewById(R.id.flow_layout);
        pick(main, R.id.filter_button_block, "性别", "女");
        await(() -> names(main), Arrays.asList("李华", "王芳", "陈静", "杨丽", "何雪", "罗敏"));
        // A second value of the same kind replaces the first: one chip remains.
        pick(main, R.id.filter_button_block, "性别", "男");
        await(() -> names(main), Arrays.asList("张明", "赵强", "刘洋", "黄磊", "马骏"));
        assertEquals("[男]", texts(chips, R.id.text_view).toString());
        pick(main, R.id.filter_button_block, "教师等级", "三星");
        // A value of another kind adds a second chip and narrows further.
        await(() -> names(main), Arrays.asList("张明", "赵强"));
        assertEquals("[男, 三星]", texts(chips, R.id.text_view).toString());
        pass(3000);
        ((ViewGroup) chips).getChildAt(0).findViewById(R.id.text_view).performClick();
        // Tapping the first chip drops its filter; only the remaining one still applies.
        await(() -> names(main), Arrays.asList("张明", "赵强", "杨丽"));
        assertEquals("[三星]", texts(chips, R.id.text_view).toString());
    }

    @Test
    public void aFailedFirstPageRetriesFromTheEmptyViewAndAFailedNextPageFromTheFooter() throws Exception {
        int port;
        // Binding port 0 finds a free port; the socket is closed so RestServer can take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        RestServer server = RestServer.start(port);
        Activity main = start("http://127.0.0.1:" + port, "北京市");
        LojaListView list = list(main);
        await(() -> names(main).size(), 10);
        pass(3000);
        // Stopping the server makes the next request fail.
        server.stop();
        try {
            pull(list, 400);
            await(() -> texts(list, R.id.hint_view), Arrays.asList("加载失败，点击重试"));
            server = RestServer.start(port);
            // Tapping the empty view retries the first page, which now loads again.
            list.findViewById(R.id.empty_view).performClick();
            await(() -> list.findViewById(R.id.empty_view).isShown(), false);
            assertEquals(10, names(main).size());

            server.stop();
            scrollToEnd(list);
            await(() -> footer(list), ProgressView.State.FAILED);
            server = RestServer.start(port);
            // After a failed next page, tapping the footer retries it.
            list.findViewById(R.id.progress_view).performClick();
            await(() -> names(main), Arrays.asList(BEIJING));
        } finally {
            // server always refers to the last one started, so this stops whichever is running.
            server.stop();
        }
    }
}
