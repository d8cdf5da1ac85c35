package ads;

import android.content.SharedPreferences;

public final class PrefsWriter {
    // Puts the string into the editor and hands back a fresh builder
    public static StringBuilder putPref(SharedPreferences.Editor editor, String prefKey, String value) {
        editor.putString(prefKey, value);
        return new StringBuilder();
    }

}
