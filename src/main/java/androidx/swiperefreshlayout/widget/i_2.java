package androidx.swiperefreshlayout.widget;

/**
 * Own-tree name for SwipeRefreshLayout.OnRefreshListener, whose onRefresh() is a().
 */
public interface i_2 extends SwipeRefreshLayout.OnRefreshListener {
    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
