package c.k.d.u2;

import c.k.d.s2.c_2;

/**
 * Stand-in for the IronSource SDK's interstitial listener (obfuscated names kept from the
 * callers): c() ready, a() load failed, j() opened, i() closed, n() shown, g() show failed.
 */
public interface k_2 {
    void c();
    void a(c_2 error);
    void j();
    void i();
    void n();
    void g(c_2 error);
    void onInterstitialAdClicked();
}
