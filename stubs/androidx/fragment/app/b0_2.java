// Stand-in for androidx Fragment: a piece of UI whose view (made by C, onCreateView) the fragment manager puts into its container.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class b0_2 {
    /** Set by i0 (setArguments), for the subclass to read when it builds its view. */
    protected Bundle arguments;
    View view;
    int containerId;
    String tag;

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View w() {
        return view;
    }

    public void i0(Bundle args) {
        arguments = args;
    }

    // Menu visibility (k0) and the user-visible hint (q0) steer an options menu and deferred
    // starts, which fragments here do not have.
    public void k0(boolean visible) {
    }

    public void q0(boolean visible) {
    }
}
