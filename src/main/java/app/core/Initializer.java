/*
 * The first init call runs one-time setup, and every call restarts the user-agent and
 * background-task services.
 */
package app.core;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

public final class Initializer {

    private static boolean initialized;

    public static void init(Context context) {
        if (!initialized) {
            ContextHolder.setContext(context);
            // This must run only once, because AppPrefs.initialize throws on a second call; the
            // flag guards it.
            AppPrefs.getInstance().initialize();
            CalendarHolder.prepare();
            EmojiCompat.init(context);
            initialized = true;
        }
        ServiceRegistry.getUserAgentProvider().initialize();
        ServiceRegistry.getBackgroundTasks().start();
    }
}
