package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitializerTest {

    private final List<String> ran = new CopyOnWriteArrayList<>();

    private Runnable mark(String name) {
        return () -> ran.add(name + (MainThread.isMainThread() ? "@main" : "@bg"));
    }

    static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtil.runInBackground(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    // AppPrefs is one instance per process, so the whole life of init is one test.
    @Test
    public void initLoadsPrefsAndRunsQueuedWork() throws Exception {
        AppPrefs prefs = AppPrefs.getInstance();
        assertThrows(IllegalStateException.class, () -> prefs.runAfterInit(mark("early")));
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("ab_pref_ext", 0).edit().putInt("k", 7).commit();
        // Holding the background thread keeps loading from ending while work is queued.
        CountDownLatch gate = new CountDownLatch(1);
        ThreadUtil.runInBackground(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Initializer.init(context);
        assertSame(context, ContextHolder.getContext());
        assertTrue(ServiceRegistry.getBackgroundTasks().started);
        assertNotNull(CalendarHolder.calendar);
        prefs.runAfterInit(mark("after"));
        prefs.runAfterInitInBackground(mark("background"));
        prefs.runNowOrDefer(mark("now"));
        assertEquals(0, ran.size());

        gate.countDown();
        // The getter waits for loading to end.
        assertEquals(7, prefs.getExtPrefs().prefs.getInt("k", 0));
        assertSame(context.getSharedPreferences("ab_sdk_pref", 0), prefs.getSdkPrefs().prefs);
        assertSame(context.getSharedPreferences("ab_pref_int", 0), prefs.getIntPrefs().prefs);
        awaitBackground();
        assertEquals(Arrays.asList("background@bg"), ran);
        idleMainLooper();
        assertEquals(Arrays.asList("background@bg", "after@main", "now@main"), ran);

        // Once loaded: runNowOrDefer runs inline, runAfterInit is posted, runAfterInitInBackground leaves the main thread.
        ran.clear();
        prefs.runNowOrDefer(mark("now"));
        prefs.runAfterInit(mark("after"));
        prefs.runAfterInitInBackground(mark("background"));
        // The background run may already have ended; the posted one waits for the main looper.
        assertEquals("now@main", ran.get(0));
        assertFalse(ran.contains("after@main"));
        awaitBackground();
        idleMainLooper();
        assertEquals(Arrays.asList("now@main", "background@bg", "after@main"), ran);
        ran.clear();
        ThreadUtil.runInBackground(() -> prefs.runAfterInitInBackground(mark("fromBg")));
        awaitBackground();
        assertEquals(Arrays.asList("fromBg@bg"), ran);

        // A second init skips the one-time setup but starts the services again.
        ServiceRegistry.getBackgroundTasks().started = false;
        Initializer.init(context);
        assertTrue(ServiceRegistry.getBackgroundTasks().started);
    }
}
