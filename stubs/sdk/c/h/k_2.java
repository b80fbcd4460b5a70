package c.h;

/**
 * Stand-in for an unknown library's start call (obfuscated name kept from MyApplication); it
 * does nothing here.
 */
public class k_2 {

    public static void p() {
    }
}
