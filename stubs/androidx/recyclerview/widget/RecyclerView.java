// Stand-in for androidx RecyclerView: creates and binds one holder per adapter row and stacks the rows vertically; an attached item-touch helper gets its touches and draws.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder shows. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Binds the row at this position again, as after its item changed. */
        public final void notifyItemChanged(int position) {
            // Rebinds at once, unlike the library, which rebinds on its next layout pass.
            if (owner != null) owner.bind(position);
        }
    }

    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    ItemTouchHelper touchHelper;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Rows are always stacked vertically, LinearLayoutManager's default orientation.
    public void setLayoutManager(LinearLayoutManager layout) {
    }

    /**
     * Creates and binds a holder for every row at once, always with view type 0, unlike the
     * library, which makes holders only for the rows on screen, recycles them and asks
     * getItemViewType; a null adapter throws here.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        removeAllViews();
        holders.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holders.add(holder);
            addView(holder.itemView);
            bind(i);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Gives the holder of any row, where the library gives null for a row that is not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // A re-bound row also drops any swipe offset, as a changed item does in the library.
    private void bind(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        holder.position = position;
        holder.itemView.setTranslationX(0);
        holder.itemView.setTranslationY(0);
        if (touchHelper != null && touchHelper.swiped == holder) touchHelper.swiped = null;
        adapter.onBindViewHolder(holder, position);
    }

    ViewHolder holderAt(float y) {
        for (ViewHolder holder : holders) {
            if (y >= holder.itemView.getTop() && y < holder.itemView.getBottom()) return holder;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height += child.getMeasuredHeight();
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, y, child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touchHelper != null && touchHelper.onTouch(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchHelper == null) return super.onTouchEvent(e);
        touchHelper.onTouch(e);
        return true;
    }

    // The helper draws first, so what it paints lies behind the rows.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (touchHelper != null) touchHelper.draw(canvas);
        super.dispatchDraw(canvas);
    }
}
