package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The icon grid: the asset images whose names contain the query, ignoring case. getNames() gives
 * the kept names in grid order, which the grid's item clicks index.
 */
public final class FilteredAdapter extends BaseAdapter {
    private final Context context;
    private final String[] names;

    public FilteredAdapter(Context context, String[] names, String query) {
        this.context = context;
        // As in EventListAdapter, a query of only spaces trims to empty and keeps every name.
        String key = query == null ? "" : query.toLowerCase().trim();
        ArrayList<String> kept = new ArrayList<>();
        for (String name : names) {
            if (name.toLowerCase().contains(key)) {
                kept.add(name);
            }
        }
        this.names = kept.toArray(new String[0]);
    }

    public final String[] getNames() {
        return this.names;
    }

    public final int getCount() {
        return this.names.length;
    }

    public final Object getItem(int position) {
        return this.names[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(this.context);
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (56 * this.context.getResources().getDisplayMetrics().density)));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        view.setImageBitmap(icon(this.context, this.names[position]));
        return view;
    }

    /**
     * The asset image of that name; null, an empty image, when there is none or it can't be read.
     */
    public static Bitmap icon(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
