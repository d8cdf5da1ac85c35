// Stand-in for ToggleImageButton: an ImageButton whose click flips a checked state, showing the checked or unchecked drawable and reporting the change.
package net.colindodd.toggleimagebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

public class ToggleImageButton extends ImageButton implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleImageButton button, boolean isChecked);
    }

    private boolean checked;
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private OnCheckedChangeListener listener;

    /**
     * The checked and unchecked drawables come only from the two setters in this stub; it reads
     * none of the library's XML attributes for them.
     */
    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUncheckedDrawable(Drawable drawable) {
        uncheckedDrawable = drawable;
        setChecked(checked);
    }

    public void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        setChecked(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        Drawable drawable = checked ? checkedDrawable : uncheckedDrawable;
        if (drawable != null) setImageDrawable(drawable);
        if (changed && listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
