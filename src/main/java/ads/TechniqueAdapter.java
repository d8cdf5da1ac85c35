/*
 * List adapter with one row per Techniques enum value, each row showing its 1-based number, with
 * row views reused through a SampleViewHolder stored in the tag.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.lanbenia.calendar.kor.ui.R;

public final class TechniqueAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    @Override
    public final int getCount() {
        return Techniques.values().length;
    }

    @Override
    public final Object getItem(int position) {
        // The item is that technique's animator, not the enum constant; position must lie between
        // 0 and count minus one.
        return Techniques.values()[position].getAnimator();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SampleViewHolder holder;

        // A recycled convertView already carries its holder in the tag, so findViewById runs only
        // when a row is first inflated.
        if (convertView == null) {
            holder = new SampleViewHolder();
            // Inflated with a null parent, so the layout_ params of the XML root are not applied.
            convertView = inflater.inflate(R.layout.animate_sample_card, null);
            holder.textView = convertView.findViewById(R.id.sample_tv);
            convertView.setTag(holder);
        } else {
            holder = (SampleViewHolder)convertView.getTag();
        }

        // Positions are shown 1-based: position 0 shows 1.
        holder.textView.setText(String.valueOf(position + 1));

        return convertView;
    }

    public TechniqueAdapter(Context context) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
