// Stand-in for androidx Fragment: a piece of UI whose view (made by onCreateView) the fragment manager puts into its container.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by setArguments, for the subclass to read when it builds its view. */
    protected Bundle arguments;
    View view;
    int containerId;
    String tag;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View getView() {
        return view;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    // Menu visibility and the user-visible hint steer an options menu and deferred
    // starts, which fragments here do not have.
    public void setMenuVisibility(boolean visible) {
    }

    public void setUserVisibleHint(boolean visible) {
    }
}
