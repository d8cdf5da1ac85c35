package com.lanbenia.calendar.kor.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Round button showing its first item's icon on a filled circle. A click sends a fading circle
 * (expandImage) out of the button, drawn in the button's parent.
 */
public final class ExpButton extends View {
    View expandImage;
    boolean animating;
    boolean animationFinished;
    private ArrayList<ExpButtonItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.expand_button_color));
        setClickable(true);
    }

    void setItems(ArrayList<ExpButtonItem> items) {
        this.items = items;
        invalidate();
    }

    /**
     * The circle is added hidden and shows once its animation has started.
     */
    static void beginAnimation(ExpButton button) {
        button.expandImage.setVisibility(VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without items (the home screen's colour buttons) only the background colour shows.
        if (items.isEmpty()) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        ExpButtonItem item = items.get(0);
        item.icon.setBounds(item.padding, item.padding, getWidth() - item.padding, getHeight() - item.padding);
        item.icon.draw(canvas);
    }

    @Override
    public boolean performClick() {
        ViewGroup parent = (ViewGroup) getParent();
        // One circle at a time: a click during the animation only clicks.
        if (!animating && parent != null) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(paint.getColor());
            expandImage = new View(getContext());
            expandImage.setBackground(circle);
            expandImage.setVisibility(INVISIBLE);
            parent.addView(expandImage, new ViewGroup.LayoutParams(getWidth(), getHeight()));
            expandImage.setX(getX());
            expandImage.setY(getY());
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(expandImage,
                    PropertyValuesHolder.ofFloat(SCALE_X, 1f, 2f),
                    PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 2f),
                    PropertyValuesHolder.ofFloat(ALPHA, 0.5f, 0f));
            animator.addListener(new ExpButtonAnimatorListener(this));
            animator.addListener(new ExpButtonRemoveListener(this, parent));
            animator.setDuration(400).start();
        }
        return super.performClick();
    }
}
