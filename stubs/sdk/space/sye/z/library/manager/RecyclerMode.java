package space.sye.z.library.manager;

/**
 * Stand-in for RefreshRecyclerView's mode: the end of the list that loads more.
 */
public enum RecyclerMode {
    BOTTOM
}
