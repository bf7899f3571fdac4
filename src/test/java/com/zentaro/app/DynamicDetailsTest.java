package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fendalix.base.widgets.pulltorefresh.PullToRefreshScrollView;
import com.zentaro.app.views.activities.DynamicDetailsActivity;
import com.zentaro.app.views.activities.TeacherDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A teacher's post, opened from the posts in teacher details: its comments, a like, a new comment. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }


    /** Taps the item_block row under root whose name_view reads name, and builds the screen it opens. */
    static Activity open(View root, String name) throws Exception {
        ArrayList<View> rows = new ArrayList<>();
        root.findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (row.getId() != R.id.item_block) {
            row = (View) row.getParent();
        }
        row.performClick();
        return Program.build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static List<String> comments(Activity post) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = post.findViewById(R.id.list_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.content_view)).getText().toString());
        }
        return texts;
    }

    /** A finger pull over the scroll view: down (dy > 0) or up. */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int y = view.getHeight() / 2;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 10},
                {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, y + e[1], 0));
        }
    }

    static String lastTeacher(Activity main) {
        List<String> names = Program.texts(main, R.id.name_view);
        return names.isEmpty() ? null : names.get(names.size() - 1);
    }

    @Test
    public void aPostListsCommentsNewestFirstTakesOneLikeAndANewComment() throws Exception {
        Activity main = Program.start();
        MyLessonsTest.logIn(main, "18033333333");
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(0).performClick();
        // A teacher other than the first: the catalogue's default posts, the first with a comment.
        // (The located city decides the list: Beijing's shows several, Hangzhou's one.)
        assertTrue(Program.runUntil(() -> lastTeacher(main) != null && !"张明".equals(lastTeacher(main)), 10, 10000));
        Activity details = open(main.getWindow().getDecorView(), lastTeacher(main));
        assertEquals(TeacherDetailsActivity.class, details.getClass());
        ListView posts = details.findViewById(R.id.my_dynamic_list_view);
        assertTrue(Program.runUntil(() -> posts.getChildCount() > 0, 10, 10000));
        Activity post = open(posts.getChildAt(0), ((TextView) posts.getChildAt(0).findViewById(R.id.content_view)).getText().toString());
        assertEquals(DynamicDetailsActivity.class, post.getClass());
        assertTrue(Program.runUntil(() -> !comments(post).isEmpty(), 10, 5000));
        List<String> before = comments(post);
        // Another post opened meanwhile (its comments loaded) takes none of the comments posted here.
        open(posts.getChildAt(1), ((TextView) posts.getChildAt(1).findViewById(R.id.content_view)).getText().toString());
        Program.settle();

        // Like: the count rises once; the server refuses a second like.
        TextView likes = post.findViewById(R.id.support_count_view);
        int count = Integer.parseInt(likes.getText().toString());
        likes.performClick();
        assertTrue(Program.runUntil(() -> likes.getText().toString().equals("" + (count + 1)), 10, 5000));
        assertTrue(likes.isSelected());
        likes.performClick();
        assertTrue(Program.runUntil(() -> "您已经点过赞了~".equals(ShadowToast.getTextOfLatestToast()), 10, 5000));
        assertEquals("" + (count + 1), likes.getText().toString());

        // An empty comment is refused; eleven posted ones each come in at the top.
        EditText input = post.findViewById(R.id.comment_input_view);
        View send = post.findViewById(R.id.send_button);
        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的评论内容", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 11; i++) {
            String text = "评论" + i;
            input.setText(text);
            assertEquals(View.VISIBLE, send.getVisibility());
            send.performClick();
            assertTrue(Program.runUntil(() -> comments(post).get(0).equals(text), 10, 5000));
            assertEquals("", input.getText().toString());
        }
        assertEquals(before.size() + 11, comments(post).size());

        // Pull down: the first page again from the server, newest first; pull up: the next page.
        PullToRefreshScrollView scroll = post.findViewById(R.id.pull_to_refresh_scroll_view);
        pull(scroll, 400);
        assertTrue(Program.runUntil(() -> comments(post).size() == 10, 10, 5000));
        assertEquals("[评论10, 评论9, 评论8, 评论7, 评论6, 评论5, 评论4, 评论3, 评论2, 评论1]", comments(post).toString());
        ScrollView inner = scroll.getRefreshableView();
        inner.scrollTo(0, inner.getChildAt(0).getHeight());
        pull(scroll, -400);
        assertTrue(Program.runUntil(() -> comments(post).size() > 10, 10, 5000));
        List<String> all = comments(post);
        assertEquals("评论0", all.get(10));
        assertEquals(before, all.subList(11, all.size()));
    }
}
