/*
 * Holds three named preference stores that load on a background thread, plus two queues for work
 * that must wait until loading ends. initialize moves state from 1 to 2 and starts the loading
 * task, and markInitialized sets it to 3. Until state is 3, the run methods queue their runnables.
 * After that, runAfterInit posts to the main thread, runAfterInitInBackground runs off the main
 * thread, and runNowOrDefer runs on the calling thread. The getters block only while state is 2
 * and their store is still unset.
 */
package app.core;

import android.content.SharedPreferences;

import checks.Conditions;

public final class AppPrefs {

    final PrefsHolder sdkPrefs;
    final PrefsHolder intPrefs;
    final PrefsHolder extPrefs;
    final PendingQueue mainQueue;
    final PendingQueue backgroundQueue;

    // 1: not initialized, 2: initializing, 3: initialized
    volatile int state;
    private static final AppPrefs INSTANCE;

    /**
     * Throws if initialize has not run. The runnable always goes through a post, so it never runs
     * inline even when the caller is already on the main thread.
     */
    public final void runAfterInit(final Runnable runnable) {
        Conditions.check("AppBrainPrefs init not called", state != 1);
        if (!PendingQueue.enqueue(mainQueue, runnable)) {
            MainThread.post(runnable);
        }
    }

    public final void runAfterInitInBackground(final Runnable runnable) {
        Conditions.check("AppBrainPrefs init not called", state != 1);
        if (!PendingQueue.enqueue(backgroundQueue, runnable)) {
            // On the main thread the runnable is moved to a background thread; on any other thread
            // it runs inline.
            if (MainThread.isMainThread()) {
                ThreadUtil.runInBackground(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public final void runNowOrDefer(final Runnable runnable) {
        Conditions.check("AppBrainPrefs init not called", state != 1);
        if (!PendingQueue.enqueue(mainQueue, runnable)) {
            runnable.run();
        }
    }

    private AppPrefs() {
        this.sdkPrefs = new PrefsHolder(this, "ab_sdk_pref");
        this.intPrefs = new PrefsHolder(this, "ab_pref_int");
        this.extPrefs = new PrefsHolder(this, "ab_pref_ext");
        this.mainQueue = new PendingQueue(this);
        this.backgroundQueue = new PendingQueue(this);
        this.state = 1;
    }

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * apply writes asynchronously so the main thread is not blocked; off the main thread, commit
     * writes synchronously.
     */
    public static void applyEdits(SharedPreferences.Editor editor) {
        if (MainThread.isMainThread()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    static void markInitialized(AppPrefs appPrefs) {
        appPrefs.state = 3;
    }

    final void initialize() {
        // A second call throws, because state is no longer 1.
        Conditions.check("multi-call to AppBrainPrefs.init()?", this.state == 1);
        this.state = 2;
        ThreadUtil.runInBackground(new PrefsInitTask(this));
    }

    public final SharedPrefs getSdkPrefs() {
        return PrefsHolder.getBlocking(sdkPrefs);
    }

    public final SharedPrefs getIntPrefs() {
        return PrefsHolder.getBlocking(intPrefs);
    }

    public final SharedPrefs getExtPrefs() {
        return PrefsHolder.getBlocking(extPrefs);
    }

    static {
        INSTANCE = new AppPrefs();
    }
}
