package com.zentaro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentaro.app.db.daos.ConfigDao;
import com.fendalix.base.Configs;
import com.fendalix.base.Setting;
import com.fendalix.base.net.LojaRestAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import roboguice.RoboGuice;
import server.RestServer;

/**
 * Starts the program as its host does, for the start command and the tests: the stand-in server
 * (once per JVM), the end point setting, the launcher activity from the manifest, and the main
 * looper with the app's background tasks on their own threads.
 */
public final class Program {
    private static RestServer server;

    public static synchronized RestServer server() throws Exception {
        if (server == null) {
            server = RestServer.start(0);
        }
        return server;
    }

    public static String endPoint() throws Exception {
        return "http://127.0.0.1:" + server().getPort();
    }

    /**
     * Stores the end point and reads it back as MainApplication does at start; drops the static
     * adapter, which would keep an earlier test's Application and end point.
     */
    public static void pointAt(String endPoint) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigDao configDao = RoboGuice.getInjector(app).getInstance(ConfigDao.class);
        configDao.save(Setting.REST_END_POINT, endPoint);
        Configs.REST_END_POINT = configDao.getValue(Setting.REST_END_POINT);
        for (String name : new String[]{"lojaRestAdapter", "restAdapter"}) {
            Field field = LojaRestAdapter.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The activity the manifest names for MAIN/LAUNCHER, created, started and resumed. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        String name = found.get(0).activityInfo.name;
        intent.setClassName(app, name);
        return build(intent);
    }

    static Activity build(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits for the app's tasks still running: what they post then goes with this test's looper
     * when Robolectric resets it, and none of it reaches the next test. The looper is not run
     * here: a pull-to-refresh scroll left running would post itself forever.
     */
    public static void settle() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); ) {
            Thread.sleep(5);
        }
    }

    /**
     * Runs the main looper until done holds, giving the background threads real time; each turn
     * also moves the looper's clock on by step ms. False when timeoutMs of real time passed.
     */
    public static boolean runUntil(BooleanSupplier done, long step, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(5);
        }
    }

    /** The texts of the shown, on-screen TextViews under root (with the id, unless it is 0). */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && root.getGlobalVisibleRect(new Rect())
                && (id == 0 || root.getId() == id) && ((TextView) root).getText().length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Whether each shown text under root, as laid out, stands whole in its view: its lines no
     * wider and no higher than the view holds (true to the screen in native graphics).
     */
    public static boolean whole(View root) {
        boolean whole = true;
        if (root instanceof TextView && root.isShown() && ((TextView) root).getLayout() != null) {
            TextView text = (TextView) root;
            Layout layout = text.getLayout();
            whole = layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom();
            for (int i = 0; i < layout.getLineCount(); i++) {
                whole &= layout.getLineWidth(i) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            whole &= whole(((ViewGroup) root).getChildAt(i));
        }
        return whole;
    }

    public static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }

    /**
     * Starts the program against the stand-in server and follows it to the next activity it
     * opens (WelcomeActivity to MainActivity), which it builds as the host would. Gives the
     * showing activity: the launcher's own if it opened none in time.
     */
    public static Activity start() throws Exception {
        pointAt(endPoint());
        Activity welcome = launch();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 100, 20000);
        return next[0] == null ? welcome : build(next[0]);
    }
}
