// Stand-in for the ad SDK's client holder.
package e.f.b.a.e.a;

public class ty1 {
    public static final ty1 i = new ty1();
    public final ly1 b = new ly1();
}
