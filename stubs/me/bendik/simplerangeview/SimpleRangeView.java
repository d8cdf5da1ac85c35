// Stand-in for SimpleRangeView: a bar of count labelled positions on which a touch moves the nearer end of the selected range and reports it.
package me.bendik.simplerangeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRangeView extends View {
    /** The label shown for a position. */
    public interface OnRangeLabelsListener {
        String format(int index);
    }

    /** Told the new first and last position. */
    public interface OnTrackRangeListener {
        void onRangeChanged(int start, int end);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count;
    private int start;
    private int end;
    private boolean movingStart;
    private OnRangeLabelsListener formatter;
    private OnTrackRangeListener listener;

    public SimpleRangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        paint.setStrokeWidth(3 * density);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setStart(int start) {
        this.start = start;
        invalidate();
    }

    public void setEnd(int end) {
        this.end = end;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setOnRangeLabelsListener(OnRangeLabelsListener formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnTrackRangeListener(OnTrackRangeListener listener) {
        this.listener = listener;
    }

    // Centre of position i: the width is split into count equal cells.
    private float x(int i) {
        return getWidth() * (i + 0.5f) / count;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize((int) (48 * density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float y = getHeight() / 3f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(x(0), y, x(count - 1), y, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(x(start), y, x(end), y, paint);
        for (int i = 0; i < count; i++) {
            boolean in = i >= start && i <= end;
            paint.setColor(in ? Color.rgb(0x21, 0x96, 0xF3) : Color.GRAY);
            canvas.drawCircle(x(i), y, (i == start || i == end ? 8 : 4) * density, paint);
            if (formatter != null) canvas.drawText(formatter.format(i), x(i), getHeight() - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (count == 0) return false;
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return true;
        int i = Math.max(0, Math.min(count - 1, (int) (event.getX() * count / getWidth())));
        // The end nearer the first touch follows the finger until it is lifted.
        if (action == MotionEvent.ACTION_DOWN) movingStart = i < start || (i <= end && i - start < end - i);
        int oldStart = start, oldEnd = end;
        if (movingStart) start = Math.min(i, end);
        else end = Math.max(i, start);
        if (start != oldStart || end != oldEnd) {
            invalidate();
            if (listener != null) listener.onRangeChanged(start, end);
        }
        return true;
    }
}
