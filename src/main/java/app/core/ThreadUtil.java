package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ThreadUtil {

    // One daemon thread, so background work runs in the order it was handed over.
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app.core background");
        thread.setDaemon(true);
        return thread;
    });

    static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
