// Stand-in for the consent SDK's consent information: an update sets the status to 1 (consent not required) at once; 0 before and after reset.
package k6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.core.view.accessibility.e_2;

public final class z1_2 {
    private int status;

    public int b() {
        return status;
    }

    // The failure listener is typed as the interface the app's one implements; it is never called, as nothing fails here.
    public void c(Activity activity, q7.f_2 params, q7.c_2 onUpdated, e_2 onFailure) {
        status = 1;
        new Handler(Looper.getMainLooper()).post(onUpdated::a);
    }

    public void d() {
        status = 0;
    }
}
