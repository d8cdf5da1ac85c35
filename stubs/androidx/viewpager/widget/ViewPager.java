// Stand-in for androidx ViewPager: shows the current page that its PagerAdapter gives (the other children are hidden), turns a sideways swipe into the next or previous page, and reports page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    /** What the pager reports as its pages change. */
    public interface OnPageChangeListener {
        void onPageScrolled(float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private Object page;
    private float downX;
    private float downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && page != null) {
            this.adapter.startUpdate(this);
            this.adapter.destroyItem(this, current, page);
            this.adapter.finishUpdate(this);
        }
        this.adapter = adapter;
        page = null;
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter != null) item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        int old = current;
        current = item;
        if (page != null) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, old, page);
            page = null;
            populate();
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    // Pages are made once the pager is in a window, so that a fragment page finds this pager as
    // its container even when the pager itself sits in a fragment's view.
    private void populate() {
        if (adapter == null || page != null || !isAttachedToWindow() || adapter.getCount() == 0) return;
        adapter.startUpdate(this);
        page = adapter.instantiateItem(this, current);
        adapter.setPrimaryItem(this, current, page);
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
        }
    }

    private boolean isSwipe(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        return dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(e.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && isSwipe(e)) {
            setCurrentItem(current + (e.getX() < downX ? 1 : -1));
        }
        return true;
    }
}
