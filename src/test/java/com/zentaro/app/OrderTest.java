/*
 * Checks the user's order screens against the server's own order records. Each test first makes
 * orders through the shared sign-up helper, and orders() pays the newest so the lists mix one paid
 * order with unpaid ones. statuses() reads a tab's first page and then its rows after paging, and
 * serverOrder() reads what the server stored, such as a cancel's reason. Every test resets ImCloud
 * first, and afterwards waits for background tasks and clears the payment answer so nothing
 * reaches the next test.
 */
package com.zentaro.app;

import static com.zentaro.app.SignUpAndPayTest.click;
import static com.zentaro.app.SignUpAndPayTest.next;
import static com.zentaro.app.SignUpAndPayTest.nextIntent;
import static com.zentaro.app.SignUpAndPayTest.open;
import static com.zentaro.app.SignUpAndPayTest.signUp;
import static com.zentaro.app.SignUpAndPayTest.startLoggedIn;
import static com.zentaro.app.SignUpAndPayTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.ImCloud;
import com.google.gson.JsonObject;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.types.CurriculumType;
import com.zentaro.app.db.types.OrderStatus;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.pay.PayHelper;
import com.zentaro.app.views.activities.ImActivity;
import com.zentaro.app.views.activities.OrderActivity;
import com.zentaro.app.views.activities.OrderDetailsActivity;
import com.zentaro.app.views.adapters.OrderAdapter;
import com.zentaro.app.webservices.params.OrderType;
import com.fendalix.base.widgets.listview.ultimaterecyclerview.LojaListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import paychannel.PayChannelAnswer;
import roboguice.RoboGuice;
import server.RestServer;

/**
 * The user's orders: overview, the lists by type, an order's details and cancelling it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        ImCloud.reset();
    }

    @After
    public void tearDown() throws Exception {
        // Waits up to 10 s for the AsyncTask pool to drain, so replies still in flight post to
        // this test's looper rather than the next one's.
        Program.settle();
        // Cleared here too, so a test that fails between set and reset inside orders() leaves no
        // answer behind.
        PayChannelAnswer.reset();
    }

    /** Signs up count orders and pays the last through the payment helper; newest first. */
    static List<EduOrder> orders(Activity main, int count) {
        List<EduOrder> orders = new ArrayList<>();
        // Each sign-up goes in at index 0, so the list ends newest first: with count 12, the
        // twelfth order is at index 0 and the first at index 11.
        for (int i = 0; i < count; i++) {
            orders.add(0, signUp(main));
        }
        // The answer is set only around this one payment, so later calls in the test do not get
        // it.
        PayChannelAnswer.set("9000");
        // Only the newest order is paid; with count 2, index 0 is paid and index 1 stays unpaid,
        // which the cancel test relies on.
        EduOrder paid = orders.get(0);
        // Pays through the PayHelper from the activity's RoboGuice injector, with the order's own
        // number, name, details and amount.
        RoboGuice.getInjector(main).getInstance(PayHelper.class)
                .pay(paid.getNumber(), paid.getName(), paid.getDetails(), paid.getPayAmount());
        PayChannelAnswer.reset();
        return orders;
    }

    /**
     * The size of one tab's first page, then the statuses of its rows after scrolling to its end
     * (which asks for the next page).
     */
    static List<String> statuses(Fragment tab) throws Exception {
        RecyclerView list = ((LojaListView) tab.getView().findViewById(R.id.list_view)).mRecyclerView;
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        // Waits up to 3 s for rows; an empty tab times out, the false result is ignored, and the
        // tab yields just "0".
        Program.runUntil(() -> adapter.getCount() > 0, 10, 3000); // a tab's first page, if it has one
        // The first entry is the row count before paging, as a string, so it can share a list with
        // status names.
        List<String> statuses = new ArrayList<>(Collections.singletonList("" + adapter.getCount()));
        // Scrolling to the last row makes the list ask for its next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // A condition that never holds turns the looper for a fixed 300 ms of real time, giving
        // the next page time to load before the rows are read.
        Program.runUntil(() -> false, 10, 300);
        for (Object order : adapter.getItems()) {
            statuses.add(((EduOrder) order).getOrderStatus().getName());
        }
        return statuses;
    }

    /**
     * Reads the server's private orders list and each entry's json field by reflection, and
     * returns the first record whose id matches, or null when none does.
     */
    @SuppressWarnings("unchecked")
    static JsonObject serverOrder(long id) throws Exception {
        Field orders = RestServer.class.getDeclaredField("orders");
        orders.setAccessible(true);
        for (Object order : (List<Object>) orders.get(Program.server())) {
            Field json = order.getClass().getDeclaredField("json");
            json.setAccessible(true);
            if (((JsonObject) json.get(order)).get("id").getAsLong() == id) {
                return (JsonObject) json.get(order);
            }
        }
        return null;
    }

    @Test
    public void overviewTabsByTypePagedAndAnOrdersDetails() throws Exception {
        Activity main = startLoggedIn("15720000011");
        List<EduOrder> orders = orders(main, 12);
        click(main.findViewById(R.id.order_block));
        Activity activity = next(OrderActivity.class);
        // The unpaid count, 11 of the 12 orders, appears only once the counts load, so this waits
        // up to 10 s.
        assertTrue(Program.runUntil(() -> text(activity, R.id.wait_for_pay_title_view).equals("待支付\n(11)"), 10, 10000));
        assertEquals("已支付\n(0)", text(activity, R.id.doing_title_view));
        List<String> unpaid = new ArrayList<>(Collections.nCopies(11, "待支付"));
        Map<OrderType, List<String>> tabs = new HashMap<>();
        RecyclerView allList = null;
        // Each tab fragment carries its OrderType under "extra", which keys its result in the map.
        for (Fragment tab : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            OrderType type = (OrderType) tab.getArguments().getSerializable("extra");
            tabs.put(type, statuses(tab));
            // Keeps the ALL tab's list for the tap on its first row below.
            allList = type == OrderType.ALL ? ((LojaListView) tab.getView().findViewById(R.id.list_view)).mRecyclerView : allList;
        }
        // With 12 orders and 10 per page, ALL reads "10", then the paid order's status, then the
        // 11 unpaid ones, so paging adds 2 rows; UN_PAY reads "10" and then its 11 rows.
        List<String> all = new ArrayList<>(unpaid);
        all.add(0, "进行中");
        all.add(0, "10");
        unpaid.add(0, "10");
        assertEquals(all, tabs.get(OrderType.ALL));
        assertEquals(unpaid, tabs.get(OrderType.UN_PAY));
        assertEquals(Collections.singletonList("0"), tabs.get(OrderType.DONE));

        // Back to the top, so the newest, paid order is the first child.
        allList.scrollToPosition(0);
        // A condition true at once gives a single 10 ms looper turn, which lets the list lay out
        // its rows after the scroll.
        Program.runUntil(() -> true, 10, 0);
        click(allList.getChildAt(0));
        Activity details = next(OrderDetailsActivity.class);
        // substring(5) drops the first five characters of the order-number text, so only the
        // number itself is compared.
        assertEquals("进行中 张明 " + orders.get(0).getNumber(), text(details, R.id.status_view) + " "
                + text(details, R.id.name_view) + " " + text(details, R.id.order_number_view).substring(5));
        assertEquals(1, ((ListView) details.findViewById(R.id.curriculum_list_view)).getCount());
    }

    /** The dialog as laid out on the screen: its texts whole, each button's word on one line. */
    static void readable(Dialog dialog, int... buttons) {
        // Program.whole checks that every shown text fits inside its view's padded bounds.
        assertTrue(Program.whole(dialog.getWindow().getDecorView()));
        for (int button : buttons) {
            // A button whose word wraps would count more than one line.
            assertEquals(1, ((TextView) dialog.findViewById(button)).getLineCount());
        }
    }

    /**
     * Native graphics mode measures text with real font metrics, so readable() checks the layout
     * as it is drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cancelWithAReasonThenRefundTipCallAndChat() throws Exception {
        Activity main = startLoggedIn("15720000012");
        List<EduOrder> orders = orders(main, 2);
        Activity details = open(OrderDetailsActivity.class, orders.get(1));
        click(details.findViewById(R.id.cancel_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        readable(dialog, R.id.cancel_button, R.id.confirm_button);
        // Confirming before a reason is chosen only shows a toast and leaves the dialog open.
        click(dialog.findViewById(R.id.confirm_button));
        assertEquals("请选择取消原因~", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.reason_view));
        ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.list_view);
        // The reasons show in the latest popup window, and this waits up to 10 s for all four to
        // appear.
        assertTrue(Program.runUntil(() -> reasons.getCount() == 4, 10, 10000));
        // Picks the second reason, at position 1.
        reasons.performItemClick(null, 1, 1);
        // One looper turn lets the pick reach the dialog before the text is typed.
        Program.runUntil(() -> true, 10, 0);
        ((EditText) dialog.findViewById(R.id.reason_edit_view)).setText("改时间");
        click(dialog.findViewById(R.id.confirm_button));
        assertTrue(Program.runUntil(() -> !dialog.isShowing(), 10, 10000));
        assertEquals("已取消", text(details, R.id.status_view));
        assertEquals(View.GONE, details.findViewById(R.id.bottom_block).getVisibility());
        JsonObject cancelled = serverOrder(orders.get(1).getId());
        // The server keeps the status CANCELED and a reason built from the chosen reason's text, a
        // full-width colon and the typed text.
        assertEquals("CANCELED 下错单了：改时间", cancelled.get("orderStatus").getAsString() + " "
                + cancelled.get("cancelReason").getAsString());

        details = open(OrderDetailsActivity.class, orders.get(0));
        // Uses the paid order, whose refund button shows a tip that its confirm button closes.
        click(details.findViewById(R.id.refund_button));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        readable(tip, R.id.confirm_button);
        click(tip.findViewById(R.id.confirm_button));
        assertFalse(tip.isShowing());
        click(details.findViewById(R.id.call_button));
        Intent dial = nextIntent();
        // The call button opens the dialer with the number already filled in; it does not place
        // the call.
        assertEquals(Intent.ACTION_DIAL + " tel:13900001001", dial.getAction() + " " + dial.getData());
        click(details.findViewById(R.id.contact_button));
        Intent chat = nextIntent();
        assertEquals(ImActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", ((Contact) chat.getSerializableExtra("extra_contact")).getMemberId());
        // Building the chat activity from that intent checks that it can be created.
        Program.build(chat);
    }

    @Test
    public void detailsByStatus() throws Exception {
        // A bare order with only a type and status and no contact, which the checks after the loop
        // rely on.
        EduOrder order = new EduOrder();
        order.setCurriculumType(CurriculumType.EXPERIENCE);
        // Each entry gives the status, whether the bottom block is shown, then only when it is
        // shown the wait-for-pay block's and refund button's visibility, and last whether the
        // status block is enabled; for DOING, "1 0 1" means bottom actions with refund but no pay
        // block.
        String[] expected = {"WAIT_FOR_PAY 1 1 0 true", "PAY_FAILED 1 1 0 true", "PAYING 0 - - true",
                "DOING 1 0 1 true", "CANCELED 0 - - false", "DONE 0 - - true"};
        for (int i = 0; i < expected.length; i++) {
            // Takes statuses by their declared order; since each entry begins with the status
            // name, a different order fails the assertion.
            order.setOrderStatus(OrderStatus.values()[i]);
            Activity details = open(OrderDetailsActivity.class, order);
            boolean shown = details.findViewById(R.id.bottom_block).getVisibility() == View.VISIBLE;
            assertEquals(expected[i], order.getOrderStatus() + " " + (shown ? "1" : "0")
                    + (shown ? " " + visible(details, R.id.wait_for_pay_bottom_block) + " " + visible(details, R.id.refund_button) : " - -")
                    + " " + details.findViewById(R.id.status_block).isEnabled());
        }
        // Without a contact: the hint instead of the chat or a call.
        Activity details = open(OrderDetailsActivity.class, order);
        // After the loop the order is DONE and still has no contact, so the name view shows the
        // hint.
        assertEquals("暂无联系方式", text(details, R.id.name_view));
        click(details.findViewById(R.id.call_button));
        click(details.findViewById(R.id.contact_button));
        // Both taps show the hint as a toast, and neither starts an activity.
        assertEquals("暂无联系方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static String visible(Activity activity, int id) {
        // Gives "1" or "0" so the result fits the expected strings.
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
    }
}
