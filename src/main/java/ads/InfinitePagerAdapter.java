package ads;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reports Integer.MAX_VALUE pages so the pager can scroll without end. Positions are folded back
 * onto the wrapped adapter's pages with a modulo.
 */
public final class InfinitePagerAdapter extends androidx.viewpager.widget.a_2 {
    private androidx.viewpager.widget.a_2 wrapped;

    @Override
    public final void A(ViewGroup container) {
        wrapped.A(container);
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        // With 4 wrapped pages, position 9 maps to 9 % 4 = 1. A wrapped count of 0 would throw
        // ArithmeticException.
        position = position % wrapped.i();
        wrapped.a(container, position, object);
    }

    @Override
    public final void h(ViewGroup container) {
        wrapped.h(container);
    }

    @Override
    public final int i() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean t(View view, Object object) {
        return wrapped.t(view, object);
    }

    @Override
    public final void w(Parcelable parcelable, ClassLoader classLoader) {
        wrapped.w(parcelable, classLoader);
    }

    @Override
    public final Parcelable x() {
        return wrapped.x();
    }

    @Override
    public final Object s(ViewGroup container, int position) {
        position = position % wrapped.i();
        return wrapped.s(container, position);
    }

    public InfinitePagerAdapter(TabPagerAdapter adapter) {
        this.wrapped = adapter;
    }
}
