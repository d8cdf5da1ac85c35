package app.core;

import android.util.Log;

/**
 * An event handed to a Reporter. No server is named in this package, so sending writes it to
 * the log.
 */
class Event {

    final String name;

    Event(String name) {
        this.name = name;
    }

    void send() {
        Log.i("Reporter", name);
    }
}
