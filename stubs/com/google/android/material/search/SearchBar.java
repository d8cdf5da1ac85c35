// Stand-in for Material's SearchBar: a plain framework Toolbar; the app only casts its search bar to it.
package com.google.android.material.search;

import android.content.Context;
import android.widget.Toolbar;

public class SearchBar extends Toolbar {
    SearchBar(Context context) {
        super(context);
    }
}
