package space.sye.z.library.listener;

/**
 * Stand-in for RefreshRecyclerView's load-more listener: onLoadMore() runs when the list reaches
 * its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
