/*
 * Checks for and schedules work on the main looper; post and postDelayed each build a fresh
 * Handler, so any thread may call them.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

final class MainThread {

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
