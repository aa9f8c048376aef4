/*
 * Logs a native ad's load failure with its error code under the tag fbnative and does nothing
 * more.
 */
package com.lordazo.vpnmaster;

import android.util.Log;

import e.f.b.a.a.b;

/**
 * The exit sheet's native ad listener; a failed load only leaves the ad frame empty.
 */
public class NativeAdListener extends b {
    @Override
    public void a(int errorCode) {
        Log.e("fbnative", "Native ad failed to load: " + errorCode);
    }
}
