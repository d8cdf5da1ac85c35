// Stand-in for androidx FragmentTransaction: queues add, attach, detach and replace, run on the main thread by commit or at once by commitNow.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(() -> manager.attach(fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(() -> manager.detach(fragment));
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    // Like the library, commit runs later on the main thread; -1 as nothing goes on a back stack.
    public int commit() {
        new Handler(Looper.getMainLooper()).post(this::commitNow);
        return -1;
    }

    public void commitNow() {
        for (Runnable op : ops) op.run();
        ops.clear();
    }
}
