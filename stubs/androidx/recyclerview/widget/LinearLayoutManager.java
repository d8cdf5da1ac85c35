// Stand-in for androidx LinearLayoutManager: names the vertical row layout that RecyclerView always uses.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
