// Stand-in for androidx FragmentManager: keeps the added fragments, finds them by tag and opens transactions that place their views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /** The activity that hosts the fragments; dialogs shown through this manager report to it. */
    public final Activity host;
    private final List<Fragment> added = new ArrayList<>();

    FragmentManager(Activity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        attach(fragment);
    }

    void attach(Fragment fragment) {
        if (fragment.view != null) return;
        ViewGroup container = container(fragment.containerId);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null && container != null) container.addView(fragment.view);
    }

    // The view is dropped as well, so attach builds it anew, as the library does.
    void detach(Fragment fragment) {
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                detach(old);
                added.remove(old);
            }
        }
        add(containerId, fragment, null);
    }

    // A container may sit in the activity or inside another fragment's view, as a pager does.
    private ViewGroup container(int id) {
        View container = host.findViewById(id);
        for (Fragment fragment : added) {
            if (container == null && fragment.view != null) container = fragment.view.findViewById(id);
        }
        return (ViewGroup) container;
    }
}
