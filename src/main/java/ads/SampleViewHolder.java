package ads;

import android.widget.TextView;

/**
 * The number label of an animation list row, kept in the row's tag.
 */
final class SampleViewHolder {
    TextView textView;
}
