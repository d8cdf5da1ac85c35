/*
 * Makes the four-page TabPagerAdapter look endless to a ViewPager: it reports Integer.MAX_VALUE
 * pages, maps each position onto a real page by remainder, and passes every other call straight to
 * the wrapped adapter.
 */
package ads;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public final class InfinitePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private androidx.viewpager.widget.PagerAdapter wrapped;

    @Override
    public final void startUpdate(ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // E.g. position 1000003 with 4 wrapped pages destroys page 3; instantiateItem maps
        // positions the same way, so a page is created and destroyed under the same index.
        position = position % wrapped.getCount();
        wrapped.destroyItem(container, position, object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public final int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Page objects are the wrapped adapter's fragments, so the wrapped adapter decides the
        // match.
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        wrapped.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        position = position % wrapped.getCount();
        return wrapped.instantiateItem(container, position);
    }

    public InfinitePagerAdapter(TabPagerAdapter adapter) {
        this.wrapped = adapter;
    }
}
