// Stand-in for the VPN SDK's country: its code is in a_4 ("" is the fastest server).
package e.b.f.a.f;

public class d_2 {
    public final String a_4;

    public d_2(String code) {
        this.a_4 = code;
    }
}
