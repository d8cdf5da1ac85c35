/*
 * Holds each event for 5000 ms through the main thread, then dispatches it on a background thread.
 */
package app.core;

final class DelayedReporter extends Reporter {

    DelayedReporter(String tag) {
        super(tag);
    }

    @Override
    protected final void dispatch(Event event) {
        DispatchTask task = new DispatchTask(event);
        MainThread.postDelayed(new MainThreadRunnable(task), 5000L);
    }
}
