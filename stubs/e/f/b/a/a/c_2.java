// Stand-in for the ad SDK's native ad loader: it takes requests and loads no ad.
package e.f.b.a.a;

import android.content.Context;

import e.f.b.a.e.a.cz1;

public class c_2 {
    public final cz1 builder;

    public c_2(Context context, cz1 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
    }
}
