package c.d.a.a.a;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for an in-app billing library (obfuscated names kept from the callers): k() asks
 * whether the store is there, j() starts the connection, m() reloads owned items, l() asks
 * whether an item is owned, purchase() asks the store for one. No store takes payment here, so
 * nothing is owned and every purchase answers unpaid, unless a test's own call has put the item
 * into {@link #purchased}.
 */
public class c_2 {

    public interface c_3 {
        void a();
        void b();
        void c(String productId, g_2 details);
        void d(int errorCode, Throwable error);
    }

    public static final int RESULT_USER_CANCELED = 1;

    /** Items paid for; only a test's own call adds one. */
    public static final Set<String> purchased = new HashSet<>();

    private final c_3 handler;

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.handler = handler;
    }

    public static boolean k(Context context) {
        return true;
    }

    public void j() {
        handler.a();
    }

    public boolean m() {
        handler.b();
        return true;
    }

    public boolean l(String productId) {
        return purchased.contains(productId);
    }

    /** Answers whether the item is owned once the store has answered. */
    public boolean purchase(Activity activity, String productId) {
        if (l(productId)) {
            handler.c(productId, new g_2(productId));
            return true;
        }
        handler.d(RESULT_USER_CANCELED, null);
        return false;
    }
}
