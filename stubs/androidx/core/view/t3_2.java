// Stand-in for androidx ViewCompat: a view's elevation, read (o) and set (n0).
package androidx.core.view;

import android.view.View;

public class t3_2 {
    public static float o(View view) {
        return view.getElevation();
    }

    public static void n0(View view, float elevation) {
        view.setElevation(elevation);
    }
}
