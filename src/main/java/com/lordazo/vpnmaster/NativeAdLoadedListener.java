/*
 * Keeps an activity and a frame from construction so that each later call to a can replace the
 * frame's content with the view it is given.
 */
package com.lordazo.vpnmaster;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import e.f.b.a.e.a.t4;

/**
 * Puts a loaded native ad's view into the frame it was given, on the activity's UI thread.
 */
public class NativeAdLoadedListener implements t4.a {
    public final Activity activity;
    public final FrameLayout adFrame;

    public NativeAdLoadedListener(Activity activity, FrameLayout adFrame) {
        this.activity = activity;
        this.adFrame = adFrame;
    }

    @Override
    public void a(final View adView) {
        activity.runOnUiThread(() -> {
            // Clearing first keeps one ad in the frame: a second call replaces the first ad rather
            // than stacking beside it.
            adFrame.removeAllViews();
            adFrame.addView(adView);
        });
    }
}
