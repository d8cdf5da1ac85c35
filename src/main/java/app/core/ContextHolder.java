package app.core;

import android.content.Context;

/**
 * Keeps the context that Initializer.init hands in, for work that runs later without one.
 */
final class ContextHolder {

    private static volatile Context context;

    static void setContext(Context c) {
        context = c;
    }

    static Context getContext() {
        return context;
    }
}
