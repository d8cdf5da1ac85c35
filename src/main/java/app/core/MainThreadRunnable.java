/*
 * Runnable posted to the main thread whose only job is to move its wrapped task onto a background
 * thread.
 */
package app.core;

final class MainThreadRunnable implements Runnable {

    final Runnable task;

    @Override
    public final void run() {
        ThreadUtil.runInBackground(task);
    }

    MainThreadRunnable(Runnable runnable) {
        this.task = runnable;
    }
}
