package app.core;

/**
 * Loads the three preference files off the main thread, then releases the work queued while
 * they loaded.
 */
final class PrefsInitTask implements Runnable {

    final AppPrefs appPrefs;

    PrefsInitTask(AppPrefs appPrefs) {
        this.appPrefs = appPrefs;
    }

    @Override
    public final void run() {
        PrefsHolder.load(appPrefs.sdkPrefs);
        PrefsHolder.load(appPrefs.intPrefs);
        PrefsHolder.load(appPrefs.extPrefs);
        // Marked before draining, so work offered from now on is refused and run by its caller.
        AppPrefs.markInitialized(appPrefs);
        // runAfterInit and runNowOrDefer work is posted to the main thread; runAfterInitInBackground
        // work stays off it and runs here.
        for (Object runnable : PendingQueue.drainPending(appPrefs.mainQueue)) {
            MainThread.post((Runnable) runnable);
        }
        for (Object runnable : PendingQueue.drainPending(appPrefs.backgroundQueue)) {
            ((Runnable) runnable).run();
        }
    }
}
