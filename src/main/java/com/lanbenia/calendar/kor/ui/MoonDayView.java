package com.lanbenia.calendar.kor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moon of one day: a dark disc with its lit part. The lunar day is the view's description.
 */
public final class MoonDayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path lit = new Path();
    private int lightColor = Color.WHITE;
    private int darkColor = Color.DKGRAY;
    private double phase;
    private boolean south;

    public MoonDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setLightColor(int color) {
        lightColor = color;
        invalidate();
    }

    void setDarkColor(int color) {
        darkColor = color;
        invalidate();
    }

    /**
     * phase as MoonPhaseCalculator gives it: 0 new moon, 0.5 full moon. Hemisphere "S" sees the
     * moon mirrored.
     */
    void setPhase(double phase, int lunarDay, String hemisphere) {
        this.phase = phase;
        this.south = "S".equalsIgnoreCase(hemisphere);
        setContentDescription(String.valueOf(lunarDay));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        paint.setColor(darkColor);
        canvas.drawCircle(cx, cy, r, paint);
        // The lit limb is a half circle on the right; the terminator, a half ellipse, bulges right
        // for a crescent and left past the quarter.
        double cos = Math.cos(2 * Math.PI * phase);
        float rx = (float) Math.abs(cos) * r;
        lit.reset();
        lit.addArc(cx - r, cy - r, cx + r, cy + r, -90, 180);
        lit.arcTo(cx - rx, cy - r, cx + rx, cy + r, 90, cos > 0 ? -180 : 180, false);
        lit.close();
        canvas.save();
        // Waning in the north, and waxing in the south, the lit side is the left.
        if (phase > 0.5 != south) {
            canvas.scale(-1, 1, cx, cy);
        }
        paint.setColor(lightColor);
        canvas.drawPath(lit, paint);
        canvas.restore();
        // A thin dark rim keeps a pale full moon visible on a light cell.
        paint.setColor(darkColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r - 0.5f, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
