package ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.calendar.kor.ui.ItemHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * Reveals TextCell actions behind an item swiped left. populateActions supplies them, and they are
 * cached per position until onSwiped runs.
 */
public abstract class SwipeActionCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    RecyclerView recyclerView;
    /**
     * -1 means no position yet, and flushPending skips it.
     */
    int pendingPosition = -1;
    private float threshold = 0.5F;
    private GestureDetector.SimpleOnGestureListener gestureListener = new SingleTapListener(this);
    private View.OnTouchListener touchListener = new RecyclerTouchListener(this);
    private HashMap cache;
    List cells = new ArrayList();
    public ItemHost host;
    public ArrayList items;
    GestureDetector gestureDetector;
    Queue pendingRemovals;

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A negative viewHolder.getAdapterPosition() is only recorded. The item is neither drawn behind nor
        // translated.
        int position = viewHolder.getAdapterPosition();
        if (position < 0) {
            this.pendingPosition = position;
            return;
        }
        float maxElevation = 0.0F;
        View itemView = viewHolder.itemView;
        // Only actionState 1 with a leftward, negative dX draws action cells.
        if (actionState == 1 && dX < 0.0F) {
            List<TextCell> actionCells;
            try {
                ArrayList newCells = new ArrayList();
                actionCells = newCells;
                // populateActions runs at most once per position until onSwiped clears the cache.
                if (!this.cache.containsKey(position)) {
                    this.populateActions(newCells);
                    this.cache.put(position, actionCells);
                } else {
                    actionCells = (List<TextCell>) this.cache.get(position);
                }

                // Widen the swipe so that every action cell gets room behind the item
                dX = (float) actionCells.size() * dX * 250.0F / (float) itemView.getWidth();
            } catch (Exception e) {
                e.printStackTrace();
                actionCells = null;
            }

            if (actionCells != null) {
                try {
                    float right = (float) itemView.getRight();
                    // For example, with 2 cells, width 1080 and a drag of -540, dX becomes -250
                    // and each cell is 125 wide. The first cell in the list sits rightmost.
                    float cellWidth = -1.0F * dX / (float) actionCells.size();

                    for (TextCell cell : actionCells) {
                        float left = right - cellWidth;
                        cell.draw(canvas, new RectF(left, (float) itemView.getTop(), right, (float) itemView.getBottom()), position);
                        right = left;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Raise the active item above all its siblings
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // The original elevation is kept under the tag. While that tag is set, this block is
            // skipped.
            Float originalElevation = ViewCompat.getElevation(itemView);
            int childCount = recyclerView.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    float elevation = ViewCompat.getElevation(child);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }

            // maxElevation starts at 0, so the active item gets an elevation of at least 1.
            ViewCompat.setElevation(itemView, maxElevation + 1.0F);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        // The translation uses the widened dX, so the item's new right edge meets the left edge of
        // the drawn cells.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    /**
     * Field initializers run before this body, so gestureListener is already set when the detector
     * receives it.
     */
    public SwipeActionCallback(Context context) {
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.cache = new HashMap();
        this.pendingRemovals = new UniqueIntList();
    }

    /**
     * Needs attach to have set recyclerView. Positions at -1 or below are discarded without a
     * call.
     */
    final synchronized void flushPending() {
        while(!this.pendingRemovals.isEmpty()) {
            final int pos = ((Integer)this.pendingRemovals.poll()).intValue();
            if(pos > -1) {
                this.recyclerView.getAdapter().notifyItemChanged(pos);
            }
        }

    }

    // Items of type "S" get no movement flags
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        try {
            // Any exception here, such as an index outside items, falls back to super.getMovementFlags.
            if(((EventInfo)this.items.get(viewHolder.getAdapterPosition())).getType().compareToIgnoreCase("S") == 0) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public final float getSwipeThreshold() {
        // This is 0.5 until onSwiped first runs, then cells.size() × 125.
        return this.threshold;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
        try {
            int position = viewHolder.getAdapterPosition();
            // Moving to a new position queues the old pendingPosition for flushPending.
            if(this.pendingPosition != position) {
                this.pendingRemovals.add(this.pendingPosition);
            }

            this.pendingPosition = position;
            // cells must be read from the cache before it is cleared below.
            if(this.cache.containsKey(position)) {
                this.cells = (List)this.cache.get(this.pendingPosition);
            } else {
                this.cells.clear();
            }

            this.cache.clear();
            // For example, 2 cells give 2 × 0.5 × 250 = 250, and no cells give 0.
            this.threshold = (float)this.cells.size() * 0.5F * 250.0F;
            this.flushPending();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * getMovementFlags indexes items by viewHolder.getAdapterPosition(), so this list must match those values.
     */
    public final void attach(RecyclerView recyclerView, ItemHost host, ArrayList items) {
        this.recyclerView = recyclerView;
        this.recyclerView.setOnTouchListener(this.touchListener);
        this.items = items;
        this.host = host;
        (new androidx.recyclerview.widget.ItemTouchHelper(this)).attachToRecyclerView(this.recyclerView);
    }


    /**
     * Adds this position's cells. The first one added is drawn rightmost.
     */
    public abstract void populateActions(ArrayList cells);
}
