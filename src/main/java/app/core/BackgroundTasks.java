package app.core;

/**
 * The background service that Initializer starts on every init. Nothing in this package gives it
 * work yet, so starting only marks it running.
 */
final class BackgroundTasks {

    volatile boolean started;

    void start() {
        started = true;
    }
}
