// Stand-in for the ad SDK's client factory.
package e.f.b.a.e.a;

public class ly1 {
}
