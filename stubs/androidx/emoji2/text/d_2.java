// Stand-in for androidx.emoji2 (obfuscated d.b(Context), called once at init): its purpose can't be told from that call, so it does nothing.
package androidx.emoji2.text;

import android.content.Context;

public final class d_2 {

    public static void b(Context context) {
    }
}
