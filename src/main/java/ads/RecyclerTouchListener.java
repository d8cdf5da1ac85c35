package ads;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Routes touches inside the pending item's bounds to the gesture detector.
 * Touches outside it queue the pending position and flush the pending items.
 */
final class RecyclerTouchListener implements View.OnTouchListener {
    final SwipeActionCallback owner;

    RecyclerTouchListener(SwipeActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent e) {
        // A negative pendingPosition means no item is pending, so the touch passes through
        // untouched.
        if (owner.pendingPosition < 0) return false;
        try {
            // Raw coordinates are used so they can be compared with the item's global visible
            // rect.
            Point touchPoint = new Point(
                    (int) e.getRawX(),
                    (int) e.getRawY());
            RecyclerView.ViewHolder holder =
                    owner.recyclerView.findViewHolderForAdapterPosition(owner.pendingPosition);
            if (holder != null) {
                View itemView = holder.itemView;
                Rect itemBounds = new Rect();
                itemView.getGlobalVisibleRect(itemBounds);
                if (e.getAction() == MotionEvent.ACTION_DOWN
                        || e.getAction() == MotionEvent.ACTION_UP
                        || e.getAction() == MotionEvent.ACTION_MOVE) {
                    // Only the vertical extent is checked, so a touch anywhere across the item's
                    // row counts as inside it.
                    if (itemBounds.top < touchPoint.y
                            && itemBounds.bottom > touchPoint.y) {
                        owner.gestureDetector.onTouchEvent(e);
                    } else {
                        // A touch outside the item queues the pending position and then flushes.
                        // UniqueIntList ignores the position if it is already queued.
                        owner.pendingRemovals.add(owner.pendingPosition);
                        owner.flushPending();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Always returns false, so the view still handles every touch itself.
        return false;
    }
}
