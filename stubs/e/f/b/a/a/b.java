// Stand-in for the ad SDK's ad listener. The stand-in SDK keeps listeners and never calls them.
package e.f.b.a.a;

public abstract class b {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void j() {
    }
}
