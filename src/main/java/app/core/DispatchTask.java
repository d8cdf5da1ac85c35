package app.core;

/**
 * Sends one event when run; DelayedReporter runs it on a background thread.
 */
final class DispatchTask implements Runnable {

    final Event event;

    DispatchTask(Event event) {
        this.event = event;
    }

    @Override
    public final void run() {
        event.send();
    }
}
