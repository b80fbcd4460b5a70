package c.j.a.a.b.g;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.k.d.s2.c_2;
import c.k.d.u2.k_2;

/**
 * Stand-in for the IronSource SDK's interstitial (obfuscated names kept from the callers):
 * i0 sets the listener, a0 loads, m0 shows, q0 hands over the activity. There is no ad server
 * here, so a load always fails with "no fill" and a show fails for want of a loaded ad, each
 * reported to the listener set at the time of the call, on the main thread after it returns.
 */
public class b_2 {

    private static k_2 listener;

    public static void i0(k_2 interstitialListener) {
        listener = interstitialListener;
    }

    public static void a0() {
        final k_2 target = listener;
        post(new Runnable() {
            @Override
            public void run() {
                target.a(new c_2(509, "no fill"));
            }
        });
    }

    public static void m0() {
        final k_2 target = listener;
        post(new Runnable() {
            @Override
            public void run() {
                target.g(new c_2(520, "no ad loaded"));
            }
        });
    }

    /** The activity ads would show over; none is shown here. */
    public static void q0(Activity activity) {
    }

    private static void post(Runnable runnable) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
