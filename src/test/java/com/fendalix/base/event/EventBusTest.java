/*
 * Checks event delivery through App.fire. An observer marked for the UI thread runs on the main
 * thread, and only once the main looper idles. One marked BACKGROUND runs on another thread.
 * Destroying an activity removes only the observers whose context is that activity. Two dialogs of
 * the same observer class, one built on an activity and one on the application, let the test tell
 * which of them leave the bus.
 */
package com.fendalix.base.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.fendalix.base.App;
import com.fendalix.base.event.events.AutoLoginFailedEvent;
import com.fendalix.base.event.events.OnLowMemoryEvent;
import com.fendalix.base.inject.LojaModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import roboguice.RoboGuice;
import roboguice.event.EventThread;
import roboguice.event.Observes;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    /**
     * Records the thread of each call: UI calls go into a thread-safe list, and the background
     * call goes through a latch the test awaits; the field is volatile so the test thread sees the
     * value written on the worker.
     */
    static class ObserverDialog extends Dialog {
        final List<Thread> uiCalls = new CopyOnWriteArrayList<>();
        final CountDownLatch backgroundCall = new CountDownLatch(1);
        volatile Thread backgroundThread;

        ObserverDialog(Context context) {
            super(context);
        }

        void onEvent(@Observes(EventThread.UI) AutoLoginFailedEvent event) {
            uiCalls.add(Thread.currentThread());
        }

        void onEvent(@Observes(EventThread.BACKGROUND) OnLowMemoryEvent event) {
            backgroundThread = Thread.currentThread();
            backgroundCall.countDown();
        }
    }

    @After
    public void tearDown() {
        RoboGuice.setUseAnnotationDatabases(true);
    }

    @Test
    public void observersRunOnTheirThreadUntilTheirActivityIsDestroyed() throws Exception {
        // Observers declared in a test are not in the shipped annotation database, so this
        // injector finds them by reflection (the next application's start turns the database on).
        Application application = RuntimeEnvironment.getApplication();
        // Destroying the current injector first makes the getOrCreate call below build a new one
        // with the settings made in between.
        RoboGuice.destroyInjector(application);
        RoboGuice.setUseAnnotationDatabases(false);
        Guice.setAnnotationDatabasePackageNames(null);
        Injector injector = RoboGuice.getOrCreateBaseApplicationInjector(application, RoboGuice.DEFAULT_STAGE,
                RoboGuice.newDefaultRoboModule(application), new LojaModule(application));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObserverDialog shown = new ObserverDialog(activity);
        ObserverDialog other = new ObserverDialog(application);
        // Injecting the members is what subscribes each dialog's @Observes methods to this
        // injector's bus.
        injector.injectMembers(shown);
        injector.injectMembers(other);
        App app = injector.getInstance(App.class);
        Thread mainThread = Looper.getMainLooper().getThread();

        app.fire(new AutoLoginFailedEvent());
        // fire only queues a UI-thread observer on the main looper, so nothing has run before the
        // idle.
        assertTrue(shown.uiCalls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mainThread, shown.uiCalls.get(0));

        app.fire(new OnLowMemoryEvent());
        // Waits at most 5 seconds for the worker, so a missed event fails the test instead of
        // hanging it.
        assertTrue(shown.backgroundCall.await(5, TimeUnit.SECONDS));
        assertNotSame(mainThread, shown.backgroundThread);

        // Only the observers shown in the destroyed activity leave the bus.
        app.onDestroy(activity);
        app.fire(new AutoLoginFailedEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's dialog keeps its single earlier call, while the application's dialog
        // received both UI events.
        assertEquals(1, shown.uiCalls.size());
        assertEquals(2, other.uiCalls.size());
    }
}
