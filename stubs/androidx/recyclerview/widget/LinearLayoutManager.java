// Stand-in for androidx LinearLayoutManager: names the vertical row layout that RecyclerView always uses.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation) {
    }
}
