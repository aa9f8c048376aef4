/*
 * Base for Robolectric tests. Each step runs the main looper on a simulated clock, and start
 * builds an activity from an intent, then lets 2 s pass. Tests chain launch, mainScreen or
 * connected with click, pressBack and network, then read state through text, imageOf and chooser.
 * Setup switches Glide to a same-thread executor, and teardown clears the vpn.countries property.
 */
package com.lordazo.vpnmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.google.common.util.concurrent.MoreExecutors;
import com.lordazo.vpnmaster.activity.MainActivity;
import com.lordazo.vpnmaster.dialog.ServerListDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

/**
 * Starts activities the way Android does: from the manifest's launcher entry, then from each
 * intent that the app itself starts; and the steps a user takes on them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
    @After
    public void clearSettings() {
        // Tests set vpn.countries to pick the chooser's servers; clearing it stops one test's list
        // from reaching the next.
        System.clearProperty("vpn.countries");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Glide loads images on the main thread, so that a load ends before the next step of the
     * simulated clock, as it does on a device well within a connection's time.
     */
    @Before
    public void loadImagesInStep() throws Exception {
        // The constructor that takes an ExecutorService is not public, so reflection is used to
        // reach it.
        Constructor<GlideExecutor> direct = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        direct.setAccessible(true);
        // A direct executor service runs each task on the calling thread before execute returns.
        GlideExecutor executor = direct.newInstance(MoreExecutors.newDirectExecutorService());
        Glide.init(app(), new GlideBuilder().setSourceExecutor(executor).setDiskCacheExecutor(executor).setAnimationExecutor(executor));
    }

    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts the launcher activity and lets the splash's 5 s pass; returns the activity in front. */
    public static Activity launch() throws ClassNotFoundException {
        start(launcherIntent());
        // start has already let 2 s pass, so the splash gets 7 s in all before the next activity
        // is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return startNext();
    }

    /** Starts the activity that the app asked for last. */
    public static Activity startNext() throws ClassNotFoundException {
        // getNextStartedActivity also removes the intent it returns, so each call takes the next
        // one in order.
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** The main screen of a start after the first, with the VPN down. */
    public static MainActivity mainScreen() throws ClassNotFoundException {
        // commit writes synchronously, so the activity sees firstRun set to false as it starts.
        app().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).commit();
        return (MainActivity) start(new Intent(app(), MainActivity.class));
    }

    /** Lets 2 s pass: long enough to connect and lay the screen out, short of the 10 s updates. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static int imageOf(ImageView view) {
        // Returns the resource id the shown drawable was created from, so tests can compare it
        // with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static MainActivity connected() throws ClassNotFoundException {
        MainActivity main = mainScreen();
        // click lets 2 s pass after the tap, which is enough for the connection to finish.
        click(main.connection_Btn);
        return main;
    }

    public static ServerListDialog chooser(MainActivity main) {
        // Returns null when the chooser is not showing, for example after a row click has
        // dismissed it.
        return (ServerListDialog) main.getSupportFragmentManager().findFragmentByTag(ServerListDialog.TAG);
    }

    public static void pressBack(Activity activity) {
        // Both a down and an up event are sent, because the activity handles back when the key is
        // released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Sets Wi-Fi and mobile up or down; null leaves that NetworkInfo out. */
    public static void network(Boolean wifi, Boolean mobile) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(wifi, ConnectivityManager.TYPE_WIFI));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(mobile, ConnectivityManager.TYPE_MOBILE));
    }

    private static NetworkInfo info(Boolean up, int type) {
        // null makes setNetworkInfo store no info for that type, unlike false, which stores a
        // disconnected one.
        if (up == null) {
            return null;
        }
        // Subtype is 0 and availability is true; only the two states differ between up and down.
        return ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
