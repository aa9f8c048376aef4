// Stand-in for the VPN SDK's list of countries, in a_4.
package e.b.f.a.i;

import e.b.f.a.f.d_2;

import java.util.List;

public class a {
    public final List<d_2> a_4;

    public a(List<d_2> countries) {
        this.a_4 = countries;
    }
}
