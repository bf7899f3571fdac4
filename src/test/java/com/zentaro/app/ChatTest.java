/*
 * Tests the chat screens from the program's start. They cover the message tab's conversation and
 * contact lists, sending text, a photo and a chosen place, and receiving, paging, storing,
 * counting and resending messages. The far side is a client of another device made through
 * ImCloud.otherDevice; what it receives lands in teacherGot, so a test checks what reached the
 * teacher as well as what the app shows. Each test resets ImCloud, starts the program, logs in
 * through the message tab with a code asked of the server, then drives views and waits with until.
 * The static helpers find rows by text, unwrap the chat adapter and write PNG files; ChatRulesTest
 * reuses them.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.ImCloud;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.gson.JsonParser;
import com.zentaro.app.db.daos.EduMessageDao;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.activities.ChooseLocationActivity;
import com.zentaro.app.views.activities.ImActivity;
import com.zentaro.app.views.activities.ImageActivity;
import com.zentaro.app.views.adapters.ImAdapter;
import com.fendalix.base.widgets.ProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import roboguice.RoboGuice;

/**
 * The chat jobs from the program's start; the far side is a teacher's (or counselor's) client of
 * another device, driven here.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    /**
     * Synchronized because the far devices' handlers add to it while tests read it; in the first
     * test the teacher and the counselor share it.
     */
    final List<AVIMTypedMessage> teacherGot = Collections.synchronizedList(new ArrayList<AVIMTypedMessage>());

    @Before
    public void setUp() {
        ImCloud.reset();
    }

    /** The open client of another device; what it receives goes to got. */
    static AVIMClient device(String id, List<AVIMTypedMessage> got) {
        // The handler only records each typed message, in arrival order, so tests index it by the
        // order of sends.
        return ImCloud.otherDevice(id, new AVIMTypedMessageHandler<AVIMTypedMessage>() {
            @Override
            public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
                got.add(message);
            }
        });
    }

    static boolean until(BooleanSupplier done) throws Exception {
        // Tests assert on the returned boolean, so a condition that never holds within the limit
        // fails the test rather than hanging it.
        return Program.runUntil(done, 10, 10000);
    }

    static Intent nextStarted() {
        // Robolectric keeps started activities in a queue, and each call takes the next one out: a
        // second call sees the one after, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the message tab and logs in on its LoginView with the code the server sent for the phone. */
    static void login(Activity main) throws Exception {
        String phone = "18000000000";
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        assertTrue(until(() -> main.findViewById(R.id.login_button) != null && main.findViewById(R.id.login_button).isShown()));
        // A plain GET to the server's code endpoint gives the code for this phone, which is typed
        // into the form.
        String code = new JsonParser().parse(new InputStreamReader(new URL(Program.endPoint()
                + "/mobile/student/studentAuthenticationService/generateVerifyCode/" + phone + "/LOGIN").openStream(),
                StandardCharsets.UTF_8)).getAsJsonObject().get("verifyCode").getAsString();
        ((TextView) main.findViewById(R.id.phone_view)).setText(phone);
        ((TextView) main.findViewById(R.id.verify_code_view)).setText(code);
        main.findViewById(R.id.login_button).performClick();
        AccountHelper accountHelper = RoboGuice.getInjector(main).getInstance(AccountHelper.class);
        // Login is only done once AccountHelper reports it, some time after the click returns.
        assertTrue(until(accountHelper::isLogined));
    }

    /** The list row (its item_block, or the list's child) holding the on-screen text, else the text's view; null when none shows. */
    static View row(View root, String text) {
        // Only a TextView that is shown, has a visible rect on screen and holds exactly the text
        // counts. getGlobalVisibleRect is false for a view clipped wholly away, such as a row
        // scrolled out of its list.
        if (root instanceof TextView && root.isShown() && root.getGlobalVisibleRect(new Rect())
                && text.equals(((TextView) root).getText().toString())) {
            // Walks up from the text to the first ancestor that is an item_block or a direct child
            // of an AdapterView; the loop ends at the top view, whose parent is not a View.
            for (View v = root; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getId() == R.id.item_block || v.getParent() instanceof AdapterView) {
                    return v;
                }
            }
            // No such ancestor: the text view itself is returned.
            return root;
        }
        // Depth-first in child order, so the first match in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static boolean drawn(Activity activity) {
        // Draws the whole window into a 1x1 bitmap; it always returns true, so it can lead a &&
        // chain and draw on every poll.
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        return true;
    }

    static String texts(View row) {
        // Program.texts gives the row's texts as a list, whose toString is compared, such as
        // "[badge, name, time, last text]"; a null row gives null so conditions can be checked
        // before the row exists.
        return row == null ? null : Program.texts(row, 0).toString();
    }

    static String conversation(AVIMClient creator, String other) throws Exception {
        // A one-slot array, because the callback can only capture effectively final locals; until
        // waits for the callback to fill it.
        String[] id = new String[1];
        creator.createConversation(Arrays.asList(other), Collections.<String, Object>singletonMap("type", 0),
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        id[0] = conversation.getConversationId();
                    }
                });
        assertTrue(until(() -> id[0] != null));
        return id[0];
    }

    static AVIMTextMessage say(AVIMClient from, String conversationId, String text) {
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        return send(from, conversationId, message);
    }

    static <T extends AVIMMessage> T send(AVIMClient from, String conversationId, T message) {
        // Sent without waiting, and the callback ignores any error; tests check arrival through
        // the app's views or teacherGot instead.
        from.getConversation(conversationId).sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
            }
        });
        // The same object is returned, so tests read its text, id and timestamp from it after
        // sending.
        return message;
    }

    static File png(int width, int height) throws Exception {
        // Named by size in the temp dir, so each call for the same size overwrites one file.
        File file = new File(System.getProperty("java.io.tmpdir"), "j5-" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap written as PNG at quality 100; the tests check only its width
            // and height.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** As a photo taken or picked comes back to the chat. */
    static void photo(Activity im, File photo) {
        im.findViewById(R.id.photo_block).performClick();
        // The photo block starts an activity for result; receiveResult answers that very intent
        // with RESULT_OK and the file's URI as its data.
        shadowOf(im).receiveResult(shadowOf(im).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
    }

    static String time(AVIMMessage message) {
        // Formats the timestamp in the month-day-time pattern of the conversation rows, with the
        // China locale.
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(message.getTimestamp()));
    }

    static ImAdapter messages(Activity im) {
        // The list has a header view, so its adapter is a HeaderViewListAdapter and the ImAdapter
        // is unwrapped from it.
        return (ImAdapter) ((HeaderViewListAdapter) ((ListView) im.findViewById(R.id.list_view)).getAdapter()).getWrappedAdapter();
    }

    static ProgressView.State state(View row) {
        // Reads the send-status widget in one of our own rows.
        return ((ProgressView) row.findViewById(R.id.my_progress_view)).getState();
    }

    @Test
    public void messageTabListsConversationsAndContactsByTypeEitherOpensTheChat() throws Exception {
        // Both far devices share teacherGot; here the test reads only the app's rows.
        AVIMClient teacher = device("1001", teacherGot);
        AVIMClient counselor = device("9001", teacherGot);
        Activity main = Program.start();
        login(main);
        assertTrue(until(() -> Program.texts(main, 0).containsAll(Arrays.asList("消息", "联系人"))));
        // On the message tab the title view next to the tab strip is hidden.
        assertFalse(((View) main.findViewById(R.id.tab_strip).getParent()).findViewById(R.id.title_view).isShown());

        String withTeacher = conversation(teacher, "2");
        AVIMTextMessage lesson = say(teacher, withTeacher, "下午三点上课");
        // A row's texts are the unread count, the name, the time and the last text; here one
        // unread message.
        assertTrue(until(() -> ("[1, 张明, " + time(lesson) + ", 下午三点上课]").equals(texts(row(main, "张明")))));
        String withCounselor = conversation(counselor, "2");
        say(counselor, withCounselor, "您好");
        // Only the count's start is checked here; the full row is checked after the second
        // message.
        assertTrue(until(() -> texts(row(main, "课程顾问小王")) != null && texts(row(main, "课程顾问小王")).startsWith("[1, ")));
        AVIMTextMessage again = say(counselor, withCounselor, "请问几年级？");
        // The second unread message raises the counselor's count to 2.
        assertTrue(until(() -> ("[2, 课程顾问小王, " + time(again) + ", 请问几年级？]").equals(texts(row(main, "课程顾问小王")))));

        // The tab is found by its text inside the tab strip, so the contacts page's own texts
        // cannot match.
        row(main.findViewById(R.id.tab_strip), "联系人").performClick();
        // the pager scrolls as it draws
        assertTrue(until(() -> drawn(main) && row(main, "我的课程顾问") != null && row(main, "我的老师") != null
                && row(main, "下午三点上课") == null));
        View group = row(main, "我的课程顾问");
        ListView contacts = (ListView) group.getParent();
        // The group row is clicked through the list, as a tap on it would be; the counselor's row
        // then appears under it.
        contacts.performItemClick(group, contacts.getPositionForView(group), 0);
        assertTrue(until(() -> row(main, "课程顾问小王") != null));
        View child = row(main, "课程顾问小王");
        contacts.performItemClick(child, contacts.getPositionForView(child), 0);
        Intent chat = nextStarted();
        assertEquals(ImActivity.class.getName(), chat.getComponent().getClassName());
        // The contact click starts ImActivity with a Contact whose member id is the counselor's,
        // 9001.
        assertEquals("9001", ((Contact) chat.getSerializableExtra("extra_contact")).getMemberId());

        row(main.findViewById(R.id.tab_strip), "消息").performClick();
        // Back on the 消息 tab, the contact groups must be off screen before the conversation row is
        // tapped.
        assertTrue(until(() -> drawn(main) && row(main, "张明") != null && row(main, "我的老师") == null));
        row(main, "张明").performClick();
        chat = nextStarted();
        // The conversation row passes its EduConversation, the one the teacher created.
        assertEquals(withTeacher, ((EduConversation) chat.getSerializableExtra("extra_conversation")).getConversationId());
        // opened, so read: its badge goes, the counselor's stays
        assertTrue(until(() -> ("[张明, " + time(lesson) + ", 下午三点上课]").equals(texts(row(main, "张明")))));
        // The counselor's conversation was not opened, so it still counts 2.
        assertTrue(texts(row(main, "课程顾问小王")).startsWith("[2, "));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatSendsTextPhotoAndAChosenPlace() throws Exception {
        // Written before the program starts; the place list below is expected to begin from this
        // location.
        RuntimeEnvironment.getApplication().getSharedPreferences("stubs_location", 0).edit()
                .putString("latitude", "39.928").putString("longitude", "116.4034").commit();
        Activity main = Program.start();
        login(main);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(0);
        assertTrue(until(() -> !Program.texts(main, R.id.name_view).isEmpty()));
        // Tab 0 lists teachers; the first name's row is tapped, and the started intent carries
        // that Teacher.
        row(main, Program.texts(main, R.id.name_view).get(0)).performClick();
        Teacher teacher = (Teacher) nextStarted().getSerializableExtra("extra");
        // The far device takes that teacher's id, so what the app sends to this contact reaches
        // teacherGot.
        device(teacher.getIdString(), teacherGot);
        // as the teacher details' contact button opens it (TeacherDetailsActivity.onClickContactButton)
        Activity im = Program.build(new Intent(main, ImActivity.class)
                .putExtra("extra_contact", (Serializable) teacher.getContacts().iterator().next()));
        // A new chat shows the teacher's name and 没有更多了, an empty history.
        assertTrue(until(() -> Program.texts(im, 0).containsAll(Arrays.asList(teacher.getName(), "没有更多了"))));

        // Sending with an empty input only shows a toast and adds no message.
        im.findViewById(R.id.send_button).performClick();
        assertTrue(until(() -> "请输入您需要发送的信息".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, messages(im).getCount());
        ((TextView) im.findViewById(R.id.message_view)).setText("老师好");
        im.findViewById(R.id.send_button).performClick();
        assertTrue(until(() -> teacherGot.size() == 1 && row(im, "老师好") != null
                && state(row(im, "老师好")) == ProgressView.State.SUCCESS));
        assertEquals("老师好", ((AVIMTextMessage) teacherGot.get(0)).getText());
        // The input is cleared after a send.
        assertEquals("", ((TextView) im.findViewById(R.id.message_view)).getText().toString());

        photo(im, png(600, 300));
        assertTrue(until(() -> teacherGot.size() == 2));
        AVIMImageMessage image = (AVIMImageMessage) teacherGot.get(1);
        // The message keeps the photo's own 600x300 size.
        assertEquals(600, image.getWidth());
        assertEquals(300, image.getHeight());
        assertTrue(until(() -> shown(im, R.id.my_image_block) != null));
        View block = shown(im, R.id.my_image_block);
        // The row block is 240x120 for a 600x300 photo, the long side at 240.
        assertEquals(240, block.getLayoutParams().width);
        assertEquals(120, block.getLayoutParams().height);
        block.performClick();
        Intent show = nextStarted();
        assertEquals(image.getFileUrl(), show.getStringExtra("extra"));
        // The show intent carries the full file URL and builds an ImageActivity.
        assertTrue(Program.build(show) instanceof ImageActivity);

        im.findViewById(R.id.location_block).performClick();
        Activity choose = Program.build(nextStarted());
        assertTrue(choose instanceof ChooseLocationActivity);
        // the device's location heads the places nearest to it, with the nearest one's address
        assertTrue(until(() -> row(choose, "景山公园") != null));
        // The first row is the device's own location, labelled [位置], with the address of the
        // nearest place.
        assertEquals("[[位置], 北京市西城区景山西街44号]", texts(row(choose, "[位置]")));
        row(choose, "景山公园").performClick();
        // Tapping a place selects it; the header's feature block then confirms the choice.
        assertTrue(until(() -> row(choose, "景山公园").findViewById(R.id.select_indicator).isSelected()));
        choose.findViewById(R.id.loja_header_feature_block).performClick();
        assertTrue(until(() -> teacherGot.size() == 3));
        AVIMLocationMessage place = (AVIMLocationMessage) teacherGot.get(2);
        assertEquals("北京市西城区景山西街44号", place.getText());
        // A tolerance of 1e-6 degrees for coordinates that pass through the location screen.
        assertEquals(39.931309, place.getLocation().getLatitude(), 1e-6);
        assertEquals(116.403413, place.getLocation().getLongitude(), 1e-6);
        // The snapshot attribute is a file URI; its path is decoded to check the 400x300 image.
        Bitmap snapshot = BitmapFactory.decodeFile(Uri.parse((String) place.getAttrs().get("mapSnapshot")).getPath());
        assertEquals(400, snapshot.getWidth());
        assertEquals(300, snapshot.getHeight());
        // After confirming, the picker finishes and the place shows in the chat by its address.
        assertTrue(choose.isFinishing());
        assertTrue(until(() -> row(im, "北京市西城区景山西街44号") != null));
    }

    /** The first shown view with the id among the chat's rows. */
    static View shown(Activity im, int id) {
        ListView list = im.findViewById(R.id.list_view);
        // Only attached children are searched, so a row scrolled out of the list is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void receivedMessagesAreStoredShownPagedAndCountedAndAFailedOneGoesAgain() throws Exception {
        AVIMClient teacher = device("1001", teacherGot);
        String withTeacher = conversation(teacher, "2");
        List<String> sent = new ArrayList<>();
        // Twelve messages, 旧1 to 旧12, sent before the program starts, become the conversation's
        // history.
        for (int i = 1; i <= 12; i++) {
            sent.add(say(teacher, withTeacher, "旧" + i).getText());
        }
        Activity main = Program.start();
        login(main);
        assertTrue(until(() -> row(main, "张明") != null));
        row(main, "张明").performClick();
        ActivityController<ImActivity> controller = Robolectric.buildActivity(ImActivity.class, nextStarted()).setup();
        Activity im = controller.get();
        ListView list = im.findViewById(R.id.list_view);
        // the newest page from the history first, older ones on scrolling up, then no more
        assertTrue(until(() -> texts(im).equals(sent.subList(2, 12))));
        list.setSelection(0);
        assertTrue(until(() -> texts(im).equals(sent)));
        list.setSelection(0);
        assertTrue(until(() -> Program.texts(im, 0).contains("没有更多了")));
        assertEquals(sent, texts(im));

        AVIMTextMessage hello = say(teacher, withTeacher, "新消息");
        // The incoming message is added after the twelve, at index 12.
        assertTrue(until(() -> texts(im).size() == 13));
        EduMessage got = messages(im).getItem(12);
        assertEquals("新消息", got.getText());
        assertEquals(AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeIn, got.getIoType());
        EduMessageDao dao = RoboGuice.getInjector(im).getInstance(EduMessageDao.class);
        assertEquals("新消息", dao.queryForFirstEq("messageId", hello.getMessageId()).getText());
        // Scrolled to the end, since row only finds text that is on screen.
        list.setSelection(list.getCount() - 1);
        assertTrue(until(() -> row(im, "新消息") != null));

        // With user 2 disconnected, the text fails and nothing reaches the teacher.
        ImCloud.connect("2", false);
        ((TextView) im.findViewById(R.id.message_view)).setText("在吗");
        im.findViewById(R.id.send_button).performClick();
        assertTrue(until(() -> row(im, "在吗") != null && state(row(im, "在吗")) == ProgressView.State.FAILED));
        assertTrue(teacherGot.isEmpty());
        ImCloud.connect("2", true);
        // Tapping the failed row sends it again once user 2 is connected.
        row(im, "在吗").performClick();
        assertTrue(until(() -> state(row(im, "在吗")) == ProgressView.State.SUCCESS && teacherGot.size() == 1));
        assertEquals("在吗", ((AVIMTextMessage) teacherGot.get(0)).getText());

        // unread since the chat was opened from the list: only what the teacher sent, not the
        // history nor our own; closed, each new one raises the badge
        controller.pause().stop().destroy();
        // The badge starts at 1 after closing and goes up by one for each new message from the
        // teacher.
        assertTrue(until(() -> badge(main) == 1));
        say(teacher, withTeacher, "明天见");
        assertTrue(until(() -> badge(main) == 2));
        AVIMTextMessage last = say(teacher, withTeacher, "记得带书");
        assertTrue(until(() -> badge(main) == 3));
        // The row shows the count of 3 with the last message's time and text.
        assertEquals("[3, 张明, " + time(last) + ", 记得带书]", texts(row(main, "张明")));
    }

    static List<String> texts(Activity im) {
        // Read from the adapter's items, so messages not drawn on screen are counted too; not the
        // same as texts(View), which reads one row's views.
        List<String> out = new ArrayList<>();
        for (EduMessage message : messages(im).getItems()) {
            out.add(message.getText());
        }
        return out;
    }

    static int badge(Activity main) {
        TextView badge = row(main, "张明").findViewById(R.id.badge_view);
        // A hidden badge counts as 0; the 张明 row must be on screen, or row returns null and this
        // throws.
        return badge.isShown() ? Integer.parseInt(badge.getText().toString()) : 0;
    }
}
