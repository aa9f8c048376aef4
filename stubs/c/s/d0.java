// Stand-in for the ad SDK's static helper: it holds the app's interstitial and banner, and the
// SDK's null check and log calls. No ad service is reached.
package c.s;

import android.util.Log;

import e.f.b.a.a.f_2;
import e.f.b.a.a.i_2;

public class d0 {
    public static final String TAG = "Ads";
    /** The interstitial. */
    public static i_2 d;
    /** The banner. */
    public static f_2 c_4;

    /** Throws a NullPointerException with the message when the reference is null. */
    public static Object a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
