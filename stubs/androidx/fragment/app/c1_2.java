// Stand-in for androidx FragmentManager: keeps the added fragments, finds them by tag (T) and opens transactions (h) that place their views.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class c1_2 {
    /** The activity that hosts the fragments; dialogs shown through this manager report to it. */
    public final Activity host;
    private final List<b0_2> added = new ArrayList<>();

    c1_2(Activity host) {
        this.host = host;
    }

    public p1_2 h() {
        return new p1_2(this);
    }

    public b0_2 T(String tag) {
        for (b0_2 fragment : added) {
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    void add(int containerId, b0_2 fragment, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        added.add(fragment);
        attach(fragment);
    }

    void attach(b0_2 fragment) {
        if (fragment.view != null) return;
        ViewGroup container = container(fragment.containerId);
        fragment.view = fragment.C(LayoutInflater.from(host), container, null);
        if (fragment.view != null && container != null) container.addView(fragment.view);
    }

    // The view is dropped as well, so attach builds it anew, as the library does.
    void detach(b0_2 fragment) {
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.view = null;
    }

    void replace(int containerId, b0_2 fragment) {
        for (b0_2 old : new ArrayList<>(added)) {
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
        for (b0_2 fragment : added) {
            if (container == null && fragment.view != null) container = fragment.view.findViewById(id);
        }
        return (ViewGroup) container;
    }
}
