package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds one of Android's SharedPreferences files, opened by name.
 */
public final class SharedPrefs {

    public final SharedPreferences prefs;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    static SharedPrefs open(Context context, String name) {
        return new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
