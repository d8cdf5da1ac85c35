// Stand-in for androidx DrawableCompat: wrap (q) and tint (m) a drawable, which the platform does itself.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public class f_2 {
    public static Drawable q(Drawable drawable) {
        return drawable;
    }

    public static void m(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
