// Stand-in for androidx FragmentTransaction: queues add (b), attach (e), detach (j) and replace (m), run on the main thread by commit (f) or at once (i).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class p1_2 {
    private final c1_2 manager;
    private final List<Runnable> ops = new ArrayList<>();

    p1_2(c1_2 manager) {
        this.manager = manager;
    }

    public p1_2 b(int containerId, b0_2 fragment, String tag) {
        ops.add(() -> manager.add(containerId, fragment, tag));
        return this;
    }

    public p1_2 e(b0_2 fragment) {
        ops.add(() -> manager.attach(fragment));
        return this;
    }

    public p1_2 j(b0_2 fragment) {
        ops.add(() -> manager.detach(fragment));
        return this;
    }

    public p1_2 m(int containerId, b0_2 fragment) {
        ops.add(() -> manager.replace(containerId, fragment));
        return this;
    }

    // Like the library, commit runs later on the main thread; -1 as nothing goes on a back stack.
    public int f() {
        new Handler(Looper.getMainLooper()).post(this::i);
        return -1;
    }

    public void i() {
        for (Runnable op : ops) op.run();
        ops.clear();
    }
}
