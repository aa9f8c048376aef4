/*
 * Keeps the Splasmyh it was built with and, when a is called, passes it to the static
 * Splasmyh.navigateToMain.
 */
package com.lordazo.vpnmaster.splash;

import e.f.b.a.a.b;

/**
 * The splash interstitial's listener: once the ad is closed, the app goes on to MainActivity.
 */
public class SplashAdListener extends b {
    public final Splasmyh activity;

    public SplashAdListener(Splasmyh activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Splasmyh.navigateToMain(activity);
    }
}
