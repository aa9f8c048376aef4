// Stand-in for the ad SDK's interstitial: it never loads, so there is never an ad to show, and
// its listener is kept but never called.
package e.f.b.a.a;

import android.content.Context;

public class i_2 {
    public b listener;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }
}
