// Stand-in for androidx ItemTouchHelper: a leftward drag of a row goes to the callback's draw (f); passing the threshold, or a fling, swipes it (g) and leaves it open until the row is bound again.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class j0_2 {
    private static final int SWIPE = 1; // ItemTouchHelper.ACTION_STATE_SWIPE

    private final i0_2 callback;
    private RecyclerView view;
    private RecyclerView.ViewHolder active;
    RecyclerView.ViewHolder swiped;
    private float downX;
    private float downY;
    private float dX;
    private final VelocityTracker velocity = VelocityTracker.obtain();

    public j0_2(i0_2 callback) {
        this.callback = callback;
    }

    public void i(RecyclerView recyclerView) {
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
                            || Math.abs(moved) <= Math.abs(e.getY() - downY) || callback.c(view, holder) == 0) break;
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
        if (up && (-dX >= callback.d() * view.getWidth() || fling)) {
            swiped = holder;
            callback.g(holder);
        } else {
            holder.itemView.setTranslationX(0);
            holder.itemView.setTranslationY(0);
        }
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (active != null) {
            callback.f(canvas, view, active, dX, 0, SWIPE, true);
        } else if (swiped != null) {
            callback.f(canvas, view, swiped, -view.getWidth(), 0, SWIPE, false);
        }
    }
}
