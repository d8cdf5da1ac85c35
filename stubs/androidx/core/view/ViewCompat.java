// Stand-in for androidx ViewCompat: a view's elevation, read and set.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
