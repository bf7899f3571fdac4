/*
 * Checks the program's first and later starts against the local RestServer. The first test starts
 * a fresh install, checks MainActivity's tabs and that the teacher names shown all come from the
 * catalogue resource, then relaunches and times the welcome screen's delay on the main looper's
 * clock. The second test points the program at a port nobody listens on and checks the retry view
 * and toast. It then starts a server on that same port and taps retry.
 */
package com.zentaro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.views.activities.MainActivity;
import com.zentaro.app.views.activities.WelcomeActivity;
import com.fendalix.base.Setting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import roboguice.RoboGuice;
import server.RestServer;

@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    @After
    public void tearDown() throws Exception {
        Program.settle();
    }


    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees the
     * next queued one and null once none are left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void freshInstallLoadsFixedDataThenASecondStartWaitsFourSeconds() throws Exception {
        Activity main = Program.start();
        assertTrue(main instanceof MainActivity);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("[首页]", Program.texts(tabs.getChildTabViewAt(0), 0).toString());
        // Names arrive after the activity appears, so the test waits for name_view text before
        // reading it.
        assertTrue(Program.runUntil(() -> !Program.texts(main, R.id.name_view).isEmpty(), 10, 10000));
        Set<String> catalogue = new HashSet<>();
        for (JsonElement t : new JsonParser().parse(new InputStreamReader(getClass().getResourceAsStream(
                "/server/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("teachers")) {
            catalogue.add(t.getAsJsonObject().get("name").getAsString());
        }
        List<String> names = Program.texts(main, R.id.name_view);
        // Only a subset is required, since the screen need not show every catalogue teacher.
        assertTrue(names + " from " + catalogue, catalogue.containsAll(names));
        ConfigDao configDao = RoboGuice.getInjector(main).getInstance(ConfigDao.class);
        assertFalse((Boolean) configDao.getValue(Setting.IS_NO_FIXED_DATA));

        // Fixed data stored: MainActivity opens after 4 s whatever the refresh does.
        while (nextStarted() != null) {
            // what the first start left
        }
        // The intents left by the first start were drained just above, so the next one seen here
        // comes from this launch.
        Activity welcome = Program.launch();
        // 3900 ms is just under the delay, so nothing may start yet.
        shadowOf(Looper.getMainLooper()).idleFor(3900, TimeUnit.MILLISECONDS);
        assertNull(nextStarted());
        // The further 100 ms reaches 4000 ms, where MainActivity must be started and the welcome
        // screen finishing. Together the two checks pin the delay between 3900 and 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void serverDownShowsTheRetryViewAndATapRetries() throws Exception {
        int port;
        // Binding port 0 gets a free port. Closing the socket leaves the port with no listener, so
        // connections are refused until the server below takes it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Program.pointAt("http://127.0.0.1:" + port);
        Activity welcome = Program.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        View retry = welcome.findViewById(R.id.load_failed_view);
        // The failure shows up asynchronously, so the test waits for the retry view.
        assertTrue(Program.runUntil(retry::isShown, 10, 10000));
        assertEquals(View.GONE, welcome.findViewById(R.id.image_view).getVisibility());
        assertEquals("连接服务器超时>_<", ShadowToast.getTextOfLatestToast());

        // The server reuses the same port, so the URL given to pointAt now reaches it without
        // restarting the program.
        RestServer server = RestServer.start(port);
        try {
            retry.performClick();
            // The retry view hides at once on the tap, before the reload finishes.
            assertFalse(retry.isShown());
            assertTrue(Program.runUntil(() -> welcome.isFinishing(), 10, 10000));
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            server.stop();
        }
    }
}
