// Stand-in for androidx LinearLayoutManager: names the vertical row layout that RecyclerView always uses.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public LinearLayoutManager(int orientation) {
    }
}
