// Stand-in for the ad SDK's ad request and its builder (a() builds it).
package e.f.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class d_2 {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();

    public static class a {
        public final d_2 a = new d_2();

        public d_2 a() {
            return a;
        }
    }
}
