package k.a.a.a.h;

/**
 * Stand-in for RefreshRecyclerView's refresh listener (obfuscated name kept from the callers):
 * b() runs on a pull from the top.
 */
public interface d_2 {
    void b();
}
