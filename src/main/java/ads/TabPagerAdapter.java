package ads;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Pager over a fixed set of four GridFragments. All changes from one update cycle go into a single
 * pending transaction, which finishUpdate() hands to commitNow() once and then drops.
 */
public final class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction = null;
    private Fragment currentPrimary = null;
    private ArrayList fragments;
    private boolean updating;

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // The same tag is used for lookup and for adding, so a fragment already held by the
        // manager for this container and position is reused rather than added twice.
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            // The position must be 0..3, because getFragments() holds exactly four entries.
            fragment = (GridFragment)getFragments().get(position);
            transaction.add(container.getId(), fragment, name);
        }
        // Every page except the current primary gets setMenuVisibility(false) and setUserVisibleHint(false); setPrimaryItem() sets both to
        // true on the page that becomes primary.
        if (fragment != currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    public TabPagerAdapter(FragmentManager fm) {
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
        Fragment fragment = (Fragment)object;

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        transaction.detach(fragment);

        // Clearing this lets setPrimaryItem() flag the page again if it comes back.
        if (fragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // The updating flag keeps a nested finishUpdate() call made during commitNow() from running the same
            // transaction again. The transaction is dropped in either case.
            if (!updating) {
                try {
                    updating = true;
                    transaction.commitNow();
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
        // Compares the fragment's getView() with the page view by identity.
        return ((Fragment)object).getView() == view;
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
        Fragment fragment = (Fragment)object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimary = fragment;
        }
    }
}
