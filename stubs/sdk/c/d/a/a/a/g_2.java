package c.d.a.a.a;

/**
 * Stand-in for the billing library's purchase details (obfuscated name kept from the callers).
 */
public class g_2 {
    public final String productId;

    public g_2(String productId) {
        this.productId = productId;
    }
}
