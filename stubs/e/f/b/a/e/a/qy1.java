// Stand-in for the ad SDK's native ad loader request: a() makes the loader builder.
package e.f.b.a.e.a;

import android.content.Context;

public class qy1 {
    public qy1(ly1 clientFactory, Context context, String adUnitId, ma adapterCreator) {
    }

    public Object a(Context context, boolean ignored) {
        return new cz1();
    }
}
