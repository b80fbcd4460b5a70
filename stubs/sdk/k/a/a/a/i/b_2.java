package k.a.a.a.i;

/**
 * Stand-in for RefreshRecyclerView's mode (obfuscated name kept from the callers): the end of the
 * list that loads more.
 */
public enum b_2 {
    BOTTOM
}
