package k.a.a.a.h;

/**
 * Stand-in for RefreshRecyclerView's load-more listener (obfuscated name kept from the callers):
 * a() runs when the list reaches its end.
 */
public interface c_2 {
    void a();
}
