// Stand-in for androidx ItemTouchHelper.Callback: what j0_2 asks and tells while a row is dragged sideways.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class i0_2 {
    /** Movement flags (getMovementFlags): rows may be swiped left, 0 holds a row still. */
    public int c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return 4;
    }

    /** Share of the row's width that a drag must pass to be a swipe (getSwipeThreshold). */
    public abstract float d();

    /** Draws the dragged or swiped-open row dX across (onChildDraw). */
    public abstract void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive);

    /** The row was swiped (onSwiped). */
    public abstract void g(RecyclerView.ViewHolder viewHolder);
}
