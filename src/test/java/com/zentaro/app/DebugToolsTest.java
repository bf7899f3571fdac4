/*
 * Tests the debug tools from the program's start. One test covers the debug block on the main
 * screen, which shows REST and log lines and can grow, shrink and clear, then LojaLogActivity with
 * its tabbed pages of log lines. The other covers TestSettingsActivity, opened by five quick taps
 * on the welcome screen's test button, and how the next MainApplication start takes up the host
 * and switches it saved. Configs flags are static fields shared across tests, so tearDown sets the
 * two it can change back to false. Helpers gather texts from view trees, wait for one pager page's
 * rows, and tap with a looper run after.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.db.daos.LojaLogDao;
import com.zentaro.app.db.models.LojaLog;
import com.zentaro.app.db.types.LojaLogType;
import com.zentaro.app.helpers.PhoneHelper;
import com.zentaro.app.views.activities.LojaLogActivity;
import com.zentaro.app.views.activities.TestSettingsActivity;
import com.fendalix.base.Configs;
import com.fendalix.base.Setting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import roboguice.RoboGuice;

/**
 * The debug log block and LojaLogActivity; the test settings screen behind quick
 * taps, and the next start taking up what it saved.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    @After
    public void tearDown() throws Exception {
        Program.settle();
        // Static, so without this a flag set in one test would reach the next.
        Configs.ENABLE_LOJA_LOG = false;
        Configs.ENABLE_DEBUG_MODE = false;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The log lines of the pager's page at position (Robolectric draws no frame to scroll it in). */
    static List<String> rows(ViewPager pager, int position) throws Exception {
        // Pages sit side by side in the pager at left = position × width, e.g. width 480 and
        // position 2 give left 960, so that offset picks the page.
        List<String> out = new ArrayList<>();
        Program.runUntil(() -> {
            // Cleared on each poll, so a retry does not add the same lines twice.
            out.clear();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                if (page.getLeft() == position * pager.getWidth()) {
                    out.addAll(all(page, R.id.message_view));
                }
            }
            // Waits until the page has lines or the 5000 limit runs out; an empty list comes back
            // in that case.
            return !out.isEmpty();
        }, 10, 5000);
        return out;
    }

    public static List<String> all(Activity activity, int id) {
        return all(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the TextViews with the id (0: any) under view, shown on screen or not. */
    public static List<String> all(View view, int id) {
        List<String> out = new ArrayList<>();
        // Id 0 matches any TextView; hidden views count too, unlike ChatTest.row.
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    public static void click(View view) {
        // performClick returns true only when a click listener handled the tap.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start: MainApplication reads the settings again, then the end point of this run. */
    static void restart() throws Exception {
        // onCreate reads the saved settings again, which can change the end point; pointAt then
        // sets this run's end point.
        RuntimeEnvironment.getApplication().onCreate();
        Program.pointAt(Program.endPoint());
    }

    @Test
    public void debugBlockShowsLogLinesAndLojaLogActivityListsThemByType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // REST logging is switched on in the stored settings and onCreate runs again, so the
        // start's requests show in the info view.
        RoboGuice.getInjector(app).getInstance(ConfigDao.class).save(Setting.ENABLE_REST_LOG, true);
        app.onCreate();
        Activity main = Program.start();
        TextView info = main.findViewById(R.id.debug_info_view);
        // The getTeachers request line the start sends.
        String request = "REST ---> HTTP GET " + Program.endPoint() + "/mobile/student/studentEducationService/getTeachers/";
        assertTrue(Program.runUntil(() -> info.getText().toString().contains(request), 10, 10000));

        View block = main.findViewById(R.id.block_debug);
        // One tap on increase adds a debug_height_unit to the height, and one on decrease takes it
        // back.
        int height = block.getLayoutParams().height, unit = app.getResources().getDimensionPixelSize(R.dimen.debug_height_unit);
        click(main.findViewById(R.id.debug_increase_height_button));
        assertEquals(height + unit, block.getLayoutParams().height);
        click(main.findViewById(R.id.debug_decrease_height_button));
        assertEquals(height, block.getLayoutParams().height);
        // Clear once the start's requests (the list, then the located city's list) have logged.
        String[] last = {""};
        int[] quiet = {0};
        // quiet counts polls in a row where the text did not change, going back to 0 on any
        // change; the wait ends after more than 60 such polls. last[0] is read for the comparison
        // before the new text is stored in it.
        Program.runUntil(() -> (quiet[0] = last[0].equals(last[0] = info.getText().toString()) ? quiet[0] + 1 : 0) > 60, 10, 10000);
        click(main.findViewById(R.id.debug_clear_button));
        assertEquals("", info.getText().toString());
        LojaLogDao dao = RoboGuice.getInjector(app).getInstance(LojaLogDao.class);
        dao.saveAndFire(new LojaLog(LojaLogType.INFO, "pay result: 6001"));
        // Called between the two saves with a condition already true and a limit of 0; the check
        // below expects the INFO line before the ERROR line.
        Program.runUntil(() -> true, 10, 0);
        dao.saveAndFire(new LojaLog(LojaLogType.ERROR, "no order"));
        Program.runUntil(() -> true, 10, 0);
        assertTrue(info.getText().toString(), info.getText().toString().contains("INFO pay result: 6001\nERROR no order\n"));

        click(main.findViewById(R.id.debug_details_button));
        Intent details = nextStarted();
        assertEquals(LojaLogActivity.class.getName(), details.getComponent().getClassName());
        Activity logs = Program.build(details);
        // The tab strip's first child holds the tab views.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) logs.findViewById(R.id.tab_strip)).getChildAt(0);
        assertEquals("[全部, 接口, 错误, 信息]", Program.texts(tabs, 0).toString());
        ViewPager pager = logs.findViewById(R.id.view_pager);
        List<List<String>> shown = new ArrayList<>();
        // Tabs are tapped from the last to the first and each page's rows go in at the front, so
        // shown ends in tab order: all, REST, errors, info.
        for (int i = 3; i >= 0; i--) {
            click(tabs.getChildAt(i));
            assertTrue(tabs.getChildAt(i).isSelected());
            assertEquals(i, pager.getCurrentItem());
            shown.add(0, rows(pager, i));
        }
        assertEquals("[INFO pay result: 6001]", shown.get(3).toString());
        assertEquals("[ERROR no order]", shown.get(2).toString());
        List<String> all = new ArrayList<>(shown.get(0));
        // remove is false when a line is missing, so the && fails unless the all page holds both
        // logs plus at least one more line.
        assertTrue(all.toString(), all.remove("ERROR no order") && all.remove("INFO pay result: 6001") && !all.isEmpty());
        assertTrue(all.toString(), all.stream().allMatch(row -> row.startsWith("REST ")));
        assertTrue(shown.get(1).toString(), shown.get(1).stream().allMatch(row -> row.startsWith("REST ")));
    }

    @Test
    public void quickTapsOpenTestSettingsWhichTheNextStartUses() throws Exception {
        // Set before launch, so the welcome screen starts against this run's server.
        Program.pointAt(Program.endPoint());
        Activity welcome = Program.launch();
        assertTrue(Program.runUntil(welcome::isFinishing, 10, 10000));
        // Takes out the activity the welcome screen started, so later checks see only what the
        // taps start.
        nextStarted();
        View test = welcome.findViewById(R.id.test_button);
        // With 601 ms between taps, five taps start nothing.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(601, TimeUnit.MILLISECONDS);
            test.performClick();
        }
        assertNull(nextStarted());
        // At 600 ms apart, five taps open TestSettingsActivity.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
            test.performClick();
        }
        Intent intent = nextStarted();
        assertEquals(TestSettingsActivity.class.getName(), intent.getComponent().getClassName());

        Activity settings = Program.build(intent);
        String deviceId = RoboGuice.getInjector(settings).getInstance(PhoneHelper.class).getDeviceId();
        assertEquals("Device Id " + deviceId, text(settings, R.id.device_view));
        assertTrue(text(settings, R.id.version_view), text(settings, R.id.version_view).contains("1.0"));
        assertEquals(Program.endPoint(), text(settings, R.id.current_host_view));
        // The log switch starts off, as this run never turned it on.
        assertFalse(((CheckBox) settings.findViewById(R.id.log_check_box)).isChecked());
        ((RadioButton) settings.findViewById(R.id.custom_host_radio_button)).setChecked(true);
        ((EditText) settings.findViewById(R.id.custom_host_view)).setText(" http://localhost:18089 ");
        ((CheckBox) settings.findViewById(R.id.log_check_box)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.debug_check_box)).setChecked(true);
        click(settings.findViewById(R.id.confirm_button));
        assertTrue(settings.isFinishing());
        // Confirm saves the settings but does not change the flags; onCreate reads them back.
        assertFalse(Configs.ENABLE_LOJA_LOG);

        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("http://localhost:18089", Configs.REST_END_POINT);
        assertTrue(Configs.ENABLE_LOJA_LOG);
        assertTrue(Configs.ENABLE_DEBUG_MODE);

        // Confirming the current host keeps the end point and turns the switches off again.
        restart();
        // A settings screen built after restart shows the saved debug switch checked.
        settings = Program.build(new Intent(welcome, TestSettingsActivity.class));
        assertTrue(((CheckBox) settings.findViewById(R.id.debug_check_box)).isChecked());
        ((RadioButton) settings.findViewById(R.id.current_host_radio_button)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.log_check_box)).setChecked(false);
        ((CheckBox) settings.findViewById(R.id.debug_check_box)).setChecked(false);
        click(settings.findViewById(R.id.confirm_button));
        RuntimeEnvironment.getApplication().onCreate();
        // Choosing the current host keeps this run's end point, and both switches read false after
        // the next start.
        assertEquals(Program.endPoint(), Configs.REST_END_POINT);
        assertFalse(Configs.ENABLE_LOJA_LOG || Configs.ENABLE_DEBUG_MODE);
    }
}
