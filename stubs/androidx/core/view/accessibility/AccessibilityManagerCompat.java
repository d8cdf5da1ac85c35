// Stand-in for androidx's AccessibilityManagerCompat: its touch-exploration state listener, told when touch exploration turns on or off.
package androidx.core.view.accessibility;

public final class AccessibilityManagerCompat {
    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }
}
