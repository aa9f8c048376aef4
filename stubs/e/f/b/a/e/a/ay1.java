// Stand-in for the ad SDK's wrapper of an ad listener.
package e.f.b.a.e.a;

import e.f.b.a.a.b;

public class ay1 {
    public final b listener;

    public ay1(b listener) {
        this.listener = listener;
    }
}
