// Stand-in for MaterialSpinner: a TextView showing its adapter's selected item; a tap lists the items and the chosen one is selected and reported.
package com.jaredrummler.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

public class MaterialSpinner extends TextView {
    public interface OnItemSelectedListener {
        void onItemSelected(MaterialSpinner view, int position, long id, Object item);
    }

    private ListAdapter adapter;
    private int selectedIndex;
    private OnItemSelectedListener listener;

    /**
     * Only TextView's own XML attributes take effect in this stub; it reads none of the library's
     * ms_ attributes, such as arrow tint, background colour or hint.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        setSelectedIndex(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (adapter != null && index < adapter.getCount()) setText(String.valueOf(adapter.getItem(index)));
    }

    @Override
    public boolean performClick() {
        if (adapter != null) {
            ListPopupWindow popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setAdapter(adapter);
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                setSelectedIndex(position);
                if (listener != null) listener.onItemSelected(this, position, id, adapter.getItem(position));
            });
            popup.show();
        }
        return super.performClick();
    }
}
