// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener.
package e.f.b.a.e.a;

import android.view.View;

public class t4 {
    /** Told the loaded native ad's view. */
    public interface a {
        void a(View adView);
    }

    public final a listener;

    public t4(a listener) {
        this.listener = listener;
    }
}
