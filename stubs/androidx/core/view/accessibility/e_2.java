// Stand-in for androidx's touch-exploration state listener: told when touch exploration turns on or off.
package androidx.core.view.accessibility;

public interface e_2 {
    void onTouchExplorationStateChanged(boolean enabled);
}
