package c.k.d.s2;

/**
 * Stand-in for the IronSource SDK's error (obfuscated name kept from the callers).
 */
public class c_2 {
    public final int code;
    public final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
