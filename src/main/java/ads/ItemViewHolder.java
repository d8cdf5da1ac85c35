/*
 * Caches the three text views of one event row, kept as that row's tag.
 */
package ads;

import android.widget.TextView;

final class ItemViewHolder {
   TextView titleView;
   TextView subtitleView;
   TextView detailView;
}
