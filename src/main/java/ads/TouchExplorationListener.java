/*
 * Follows the accessibility touch-exploration state and makes the held view focusable in touch
 * mode only while exploration is on.
 */
package ads;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.search.SearchBar;

public final class TouchExplorationListener implements AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The stored callback is cast to SearchBar, so the object given to the constructor must be
        // one.
        View searchBar = (SearchBar)this.searchBar;

        searchBar.setFocusableInTouchMode(enabled);
    }

    public final KeyEvent.Callback searchBar;

    public TouchExplorationListener(KeyEvent.Callback searchBar) {
        this.searchBar = searchBar;
    }
}
