package space.sye.z.library.listener;

/**
 * Stand-in for RefreshRecyclerView's refresh listener: onPullDown() runs on a pull from the top.
 */
public interface OnPullDownListener {
    void onPullDown();
}
