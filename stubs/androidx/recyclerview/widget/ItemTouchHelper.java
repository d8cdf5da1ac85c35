// Stand-in for androidx ItemTouchHelper: a leftward drag of a row goes to the callback's onChildDraw; passing the threshold, or a fling, swipes it (onSwiped) and leaves it open until the row is bound again.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    private static final int ACTION_STATE_SWIPE = 1;

    private final Callback callback;
    private RecyclerView view;
    private RecyclerView.ViewHolder active;
    RecyclerView.ViewHolder swiped;
    private float downX;
    private float downY;
    private float dX;
    private final VelocityTracker velocity = VelocityTracker.obtain();

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        view = recyclerView;
        view.touchHelper = this;
    }

    /** True while a row is being dragged, so the recycler keeps the touches. */
    boolean onTouch(MotionEvent e) {
        velocity.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocity.clear();
                velocity.addMovement(e);
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moved = e.getX() - downX;
                if (active == null) {
                    RecyclerView.ViewHolder holder = view.holderAt(downY);
                    if (holder == null || Math.abs(moved) <= ViewConfiguration.get(view.getContext()).getScaledTouchSlop()
                            || Math.abs(moved) <= Math.abs(e.getY() - downY) || callback.getMovementFlags(view, holder) == 0) break;
                    active = holder;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                dX = Math.min(moved, 0);
                view.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (active != null) release(e.getActionMasked() == MotionEvent.ACTION_UP);
                break;
        }
        return active != null;
    }

    private void release(boolean up) {
        RecyclerView.ViewHolder holder = active;
        active = null;
        velocity.computeCurrentVelocity(1000);
        // 120dp a second leftward is the library's default escape velocity for a fling.
        boolean fling = -velocity.getXVelocity() >= 120 * view.getResources().getDisplayMetrics().density;
        if (up && (-dX >= callback.getSwipeThreshold() * view.getWidth() || fling)) {
            swiped = holder;
            callback.onSwiped(holder);
        } else {
            holder.itemView.setTranslationX(0);
            holder.itemView.setTranslationY(0);
        }
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (active != null) {
            callback.onChildDraw(canvas, view, active, dX, 0, ACTION_STATE_SWIPE, true);
        } else if (swiped != null) {
            callback.onChildDraw(canvas, view, swiped, -view.getWidth(), 0, ACTION_STATE_SWIPE, false);
        }
    }

    // What the helper asks and tells while a row is dragged sideways.
    public abstract static class Callback {
        /** Movement flags: rows may be swiped left, 0 holds a row still. */
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return 4;
        }

        /** Share of the row's width that a drag must pass to be a swipe. */
        public abstract float getSwipeThreshold();

        /** Draws the dragged or swiped-open row dX across. */
        public abstract void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                float dX, float dY, int actionState, boolean isCurrentlyActive);

        /** The row was swiped. */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder);
    }
}
