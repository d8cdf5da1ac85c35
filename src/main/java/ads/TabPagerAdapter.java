package ads;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.p1_2;

import java.util.ArrayList;

/**
 * Pager over a fixed set of four GridFragments. All changes from one update cycle go into a single
 * pending transaction, which finishUpdate() hands to i() once and then drops.
 */
public final class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final c1_2 fragmentManager;
    private p1_2 transaction = null;
    private b0_2 currentPrimary = null;
    private ArrayList fragments;
    private boolean updating;

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.h();
        }
        // The same tag is used for lookup and for adding, so a fragment already held by the
        // manager for this container and position is reused rather than added twice.
        String name = "android:switcher:" + container.getId() + ":" + position;
        b0_2 fragment = fragmentManager.T(name);
        if (fragment != null) {
            transaction.e(fragment);
        } else {
            // The position must be 0..3, because getFragments() holds exactly four entries.
            fragment = (GridFragment)getFragments().get(position);
            transaction.b(container.getId(), fragment, name);
        }
        // Every page except the current primary gets k0(false) and q0(false); setPrimaryItem() sets both to
        // true on the page that becomes primary.
        if (fragment != currentPrimary) {
            fragment.k0(false);
            fragment.q0(false);
        }

        return fragment;
    }

    public TabPagerAdapter(c1_2 fm) {
        fragmentManager = fm;
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The fragment tags are built from the container id, so a pager without
        // an id is rejected.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * Built once, on first use; every later call returns the same four instances.
     */
    public final ArrayList getFragments() {
        if (fragments == null) {
            fragments = new ArrayList();

            for (int i = 0; i < 4; i++) {
                GridFragment fragment = new GridFragment();
                fragments.add(fragment);
            }
        }

        return fragments;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        b0_2 fragment = (b0_2)object;

        if (transaction == null) {
            transaction = fragmentManager.h();
        }

        transaction.j(fragment);

        // Clearing this lets setPrimaryItem() flag the page again if it comes back.
        if (fragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The updating flag keeps a nested finishUpdate() call made during i() from running the same
            // transaction again. The transaction is dropped in either case.
            if (!updating) {
                try {
                    updating = true;
                    transaction.i();
                } finally {
                    updating = false;
                }
            }
            transaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Must equal the size of getFragments().
        return 4;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Compares the fragment's w() with the page view by identity.
        return ((b0_2)object).w() == view;
    }

    /**
     * No state is saved or restored; instantiateItem() finds existing fragments again by their tag.
     */
    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {

    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    /**
     * Moves both flags from the old primary to the new one. Does nothing if the fragment is
     * already primary.
     */
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        b0_2 fragment = (b0_2)object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.k0(false);
                currentPrimary.q0(false);
            }
            fragment.k0(true);
            fragment.q0(true);
            currentPrimary = fragment;
        }
    }
}
