package com.lordazo.vpnmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts activities the way Android does: from the manifest's launcher entry, then from each
 * intent that the app itself starts.
 */
public final class AppDriver {
    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the launcher activity and lets the splash's 5 s pass; returns the activity in front. */
    public static Activity launch() throws ClassNotFoundException {
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return startNext();
    }

    /** Starts the activity that the app asked for last. */
    public static Activity startNext() throws ClassNotFoundException {
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** Lets 2 s pass: long enough to connect and lay the screen out, short of the 10 s updates. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
