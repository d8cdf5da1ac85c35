// Stand-in for protobuf-lite's builder base (obfuscated name): setters change t, after k() has copied it if it was already built.
package d2;

public abstract class j0_2 {
    protected t0_2 t;
    private boolean built;

    protected j0_2(t0_2 defaultInstance) {
        t = (t0_2) defaultInstance.q(r0_2.NEW_MUTABLE_INSTANCE, null, null);
    }

    protected final void k() {
        if (built) {
            t0_2 copy = (t0_2) t.q(r0_2.NEW_MUTABLE_INSTANCE, null, null);
            copy.merge(t);
            t = copy;
            built = false;
        }
    }

    public final j0_2 j(t0_2 other) {
        k();
        t.merge(other);
        return this;
    }

    public final t0_2 l() {
        if (!built) {
            t.x();
            built = true;
        }
        return t;
    }
}
