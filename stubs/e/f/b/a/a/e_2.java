// Stand-in for the ad SDK's banner sizes.
package e.f.b.a.a;

public class e_2 {
    public static final e_2 j = new e_2();
}
