/*
 * Fragment whose view is a single GridView from the viewpage layout, wired to a MonthAdapter and
 * to click and long-click listeners. The setters only store values and onCreateView applies them,
 * so they must be called before the view is created; a later setter call does not reach a grid
 * that already exists.
 */
package ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lanbenia.calendar.kor.ui.General;
import com.lanbenia.calendar.kor.ui.MonthAdapter;
import com.lanbenia.calendar.kor.ui.R;

public class GridFragment extends androidx.fragment.app.Fragment {
    private MonthAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemLongClickListener onItemLongClickListener;
    private GridView gridView;

    public GridFragment() {
        super();
    }

    public final void setAdapter(MonthAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        gridView = (GridView)inflater.inflate(R.layout.viewpage, container, false);

        // Without an adapter the grid stays empty and does not get the line colour either.
        if (adapter != null) {
            // The cells sit a pixel apart (viewpage), so the calendar line colour shows between them.
            gridView.setBackgroundColor(General.homeColor("ivCalLineColor"));
            gridView.setAdapter(adapter);
        }

        if (onItemClickListener != null) {
            gridView.setOnItemClickListener(onItemClickListener);
        }

        if (onItemLongClickListener != null) {
            gridView.setOnItemLongClickListener(onItemLongClickListener);
        }

        return gridView;
    }
}
