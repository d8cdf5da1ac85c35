// Stand-in for androidx FragmentActivity: an activity that holds a fragment manager, given by x().
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final c1_2 fragments = new c1_2(this);

    public c1_2 x() {
        return fragments;
    }
}
