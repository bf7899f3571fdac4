/*
 * Tests how the chat with teacher 1001 handles picture and place messages and their send status.
 * Before each test, ImCloud is reset and a teacher client is made with ChatTest.device. That
 * client opens a conversation with user 2 and says one greeting, and only then is the program
 * started and logged in. The chat is opened from the 张明 row of the conversation list, so it holds
 * that one message when a test begins. The fields carry this shared state: teacherGot gathers what
 * the teacher's client receives, chat and im are the open ImActivity, and dao is the message
 * store. Most helpers are ChatTest's static ones.
 */
package com.zentaro.app;

import static com.zentaro.app.ChatTest.messages;
import static com.zentaro.app.ChatTest.nextStarted;
import static com.zentaro.app.ChatTest.row;
import static com.zentaro.app.ChatTest.shown;
import static com.zentaro.app.ChatTest.texts;
import static com.zentaro.app.ChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMMessage.AVIMMessageStatus;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.ImCloud;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.zentaro.app.db.daos.EduMessageDao;
import com.zentaro.app.db.models.EduMessage;
import com.zentaro.app.events.PoiEvent;
import com.zentaro.app.helpers.objs.EduPoi;
import com.zentaro.app.views.activities.ImActivity;
import com.fendalix.base.App;
import com.fendalix.base.widgets.ProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roboguice.RoboGuice;

/**
 * Message type and status rules of the chat with teacher 1001, opened from the conversation list;
 * pictures decoded in native graphics, as the start command draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatRulesTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }

    /**
     * Synchronized because the teacher's handler adds to it while the test reads its size inside
     * until conditions.
     */
    final List<AVIMTypedMessage> teacherGot = Collections.synchronizedList(new ArrayList<AVIMTypedMessage>());
    AVIMClient teacher;
    String withTeacher;
    Activity main;
    ActivityController<ImActivity> chat;
    Activity im;
    EduMessageDao dao;

    @Before
    public void setUp() throws Exception {
        // The reset comes before the teacher's device and conversation are made, so both belong to
        // this test.
        ImCloud.reset();
        teacher = ChatTest.device("1001", teacherGot);
        withTeacher = ChatTest.conversation(teacher, "2");
        // Sent before Program.start, so the greeting reaches the app as history; setUp then waits
        // for exactly this one message in the chat.
        ChatTest.say(teacher, withTeacher, "你好");
        main = Program.start();
        ChatTest.login(main);
        openChat();
        assertTrue(until(() -> texts(im).size() == 1));
        // Taken from the chat activity's injector; tests poll it for the status and fields written
        // after a send.
        dao = RoboGuice.getInjector(im).getInstance(EduMessageDao.class);
    }

    void openChat() throws Exception {
        // The row shows once the conversation list has loaded the greeting's conversation under
        // the teacher's name.
        assertTrue(until(() -> row(main, "张明") != null));
        row(main, "张明").performClick();
        // Under Robolectric the row's click only records the intent; setup() creates, starts and
        // resumes ImActivity from it. The controller is kept so a test can destroy the chat and
        // open it again.
        chat = Robolectric.buildActivity(ImActivity.class, nextStarted()).setup();
        im = chat.get();
    }

    /** The row of the chat's index-th message, scrolled into sight. */
    View message(int index) throws Exception {
        ListView list = im.findViewById(R.id.list_view);
        // ListView positions count header views before adapter items, so with one header, message
        // 1 is position 2.
        int position = index + list.getHeaderViewsCount();
        list.setSelection(position);
        // setSelection only asks for the scroll; the row is read once layout has brought the
        // position between the first and last visible.
        assertTrue(until(() -> list.getFirstVisiblePosition() <= position && position <= list.getLastVisiblePosition()));
        // getChildAt takes an index among the attached children, so the position is made relative
        // to the first visible one.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static ProgressView.State state(View row) {
        return ((ProgressView) row.findViewById(R.id.my_progress_view)).getState();
    }

    @Test
    public void unsentPictureAndPlaceShowFailedOnReopeningAndGoAgainASentOneDoesNot() throws Exception {
        // With user 2's connection set down, the picture and the place that follow fail to send
        // and nothing reaches teacherGot.
        ImCloud.connect("2", false);
        File photo = ChatTest.png(300, 600);
        ChatTest.photo(im, photo);
        EduPoi poi = new EduPoi(39.931309, 116.403413, "景山公园", "北京市西城区景山西街44号");
        poi.setSnapshot("file:///snapshot.png");
        // The place goes out as a PoiEvent fired through the chat's App, without opening
        // ChooseLocationActivity.
        RoboGuice.getInjector(im).getInstance(App.class).fire(new PoiEvent(poi));
        // Three items are the greeting, the picture and the place; the place comes last, so its
        // failed status means both sends are over.
        assertTrue(until(() -> messages(im).getCount() == 3
                && messages(im).getItem(2).getMessageStatus() == AVIMMessageStatus.AVIMMessageStatusFailed));
        // not uploaded: the local file is picture and thumbnail, sized from the file
        EduMessage picture = messages(im).getItem(1);
        assertEquals(photo.getPath(), picture.getPicture());
        assertEquals(photo.getPath(), picture.getThumbnail());
        // For a 300x600 file the thumbnail is 120x240, keeping the 1:2 ratio. ChatTest's 600x300
        // photo gives 240x120, so the long side is 240.
        assertEquals(120, picture.getThumbWidth());
        assertEquals(240, picture.getThumbHeight());
        // left "sending" in the store, it shows failed when the chat is opened again
        chat.pause().stop().destroy();
        openChat();
        assertTrue(until(() -> texts(im).size() == 3));
        // Index 0 is the greeting, so index 1 is the picture.
        View pictureRow = message(1);
        assertTrue(pictureRow.findViewById(R.id.my_image_block).isShown());
        assertEquals(ProgressView.State.FAILED, state(pictureRow));
        assertTrue(teacherGot.isEmpty());

        ImCloud.connect("2", true);
        // Tapping a failed row sends it again, now that user 2 is connected.
        pictureRow.performClick();
        assertTrue(until(() -> teacherGot.size() == 1));
        AVIMImageMessage image = (AVIMImageMessage) teacherGot.get(0);
        // The message carries the picture's own 300x600 size, not the thumbnail's.
        assertEquals(300, image.getWidth());
        assertEquals(600, image.getHeight());
        // Polled from the store, since the sent status is written there some time after the tap.
        assertTrue(until(() -> dao.queryForId(picture.getId()).getMessageStatus() == AVIMMessageStatus.AVIMMessageStatusSent));
        EduMessage sent = dao.queryForId(picture.getId());
        assertEquals(image.getFileUrl(), sent.getPicture());
        // Once sent, the stored picture and thumbnail change from the local path to the uploaded
        // file's URL and its 120x240 thumbnail URL.
        assertEquals(image.getAVFile().getThumbnailUrl(false, 120, 240), sent.getThumbnail());

        message(2).performClick();
        assertTrue(until(() -> teacherGot.size() == 2));
        AVIMLocationMessage place = (AVIMLocationMessage) teacherGot.get(1);
        assertEquals("北京市西城区景山西街44号", place.getText());
        assertEquals(39.931309, place.getLocation().getLatitude(), 1e-9);
        assertEquals(116.403413, place.getLocation().getLongitude(), 1e-9);
        // The snapshot URI set on the POI travels as the message's mapSnapshot attribute.
        assertEquals("file:///snapshot.png", place.getAttrs().get("mapSnapshot"));

        assertEquals(ProgressView.State.SUCCESS, state(message(1)));
        // A row that was already sent must not go again. After the tap, the wait always runs out
        // its 300 with a false condition, and the teacher still holds two messages.
        message(1).performClick();
        Program.runUntil(() -> false, 10, 300);
        assertEquals(2, teacherGot.size());
    }

    @Test
    public void theTeachersPictureAndPlaceAreStoredAndShownOnHisSide() throws Exception {
        // This time the picture comes from the teacher's side, so it lands in an other_side row
        // and is stored by its messageId.
        AVIMImageMessage image = ChatTest.send(teacher, withTeacher, new AVIMImageMessage(ChatTest.png(300, 600)));
        assertTrue(until(() -> shown(im, R.id.other_side_image_block) != null));
        EduMessage picture = dao.queryForFirstEq("messageId", image.getMessageId());
        assertEquals(image.getFileUrl(), picture.getPicture());
        assertEquals(image.getAVFile().getThumbnailUrl(false, 120, 240), picture.getThumbnail());
        View block = shown(im, R.id.other_side_image_block);
        // The block is sized from the 120x240 thumbnail of a 300x600 picture.
        assertEquals(120, block.getLayoutParams().width);
        assertEquals(240, block.getLayoutParams().height);
        block.performClick();
        // Tapping the picture starts an activity whose "extra" is the full file URL, not the
        // thumbnail.
        assertEquals(image.getFileUrl(), nextStarted().getStringExtra("extra"));

        AVIMLocationMessage place = new AVIMLocationMessage();
        place.setText("北京市东城区景山前街4号");
        place.setLocation(new AVGeoPoint(39.924091, 116.403414));
        place.setAttrs(Collections.<String, Object>singletonMap("mapSnapshot", "file:///map.png"));
        ChatTest.send(teacher, withTeacher, place);
        // Three texts: the greeting, the picture and the place.
        assertTrue(until(() -> texts(im).size() == 3));
        View placeRow = message(2);
        assertTrue(placeRow.findViewById(R.id.other_side_location_block).isShown());
        EduMessage stored = dao.queryForFirstEq("messageId", place.getMessageId());
        assertEquals(39.924091, stored.getLatitude(), 1e-9);
        assertEquals(116.403414, stored.getLongitude(), 1e-9);
        // For a place, the stored picture field holds the map snapshot URI.
        assertEquals("file:///map.png", stored.getPicture());
        assertEquals("北京市东城区景山前街4号",
                ((TextView) placeRow.findViewById(R.id.other_side_location_address_view)).getText().toString());
    }
}
