// Stand-in for androidx.emoji2's EmojiCompat: init finds no downloadable emoji font here, so, as the library does then, it returns null.
package androidx.emoji2.text;

import android.content.Context;

public class EmojiCompat {

    public static EmojiCompat init(Context context) {
        return null;
    }
}
