/*
 * On a confirmed single tap, offers the tap's coordinates to owner.cells in order and stops at the
 * first TextCell whose handleTap returns true; the tap is consumed in every case.
 */
package ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

// GestureDetector listener for single taps
final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    final SwipeActionCallback owner;

    SingleTapListener(SwipeActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Iterator<TextCell> it = owner.cells.iterator();
        while (it.hasNext()) {
            if (it.next().handleTap(e.getX(), e.getY())) break;
        }
        return true;
    }
}
