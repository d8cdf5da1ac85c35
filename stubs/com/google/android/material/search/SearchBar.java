// Stand-in for Material's SearchBar: a plain framework Toolbar.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
