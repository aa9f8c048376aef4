/*
 * Each test starts from one AppDriver entry point (launch, mainScreen, connected or start). It
 * then clicks, presses back or changes the network, and asserts on views, intents, notifications,
 * toasts and dialogs. Time moves only when the main looper is idled, so each test idles to the
 * exact point where a state should be visible. Traffic is simulated with ShadowTrafficStats and
 * networks with AppDriver.network.
 */
package com.lordazo.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import c.s.d0;

import com.lordazo.vpnmaster.activity.DetailsActivity;
import com.lordazo.vpnmaster.activity.MainActivity;
import com.lordazo.vpnmaster.splash.Splasmyh;

import e.f.b.a.a.f_2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One test for each of the app's jobs, driven from the screen as a user drives it. */
public class JobsTest extends AppDriver {
    @Test
    public void launchShowsTheSplashForFiveSecondsThenMain() throws Exception {
        Activity splash = start(launcherIntent());
        assertTrue(splash instanceof Splasmyh);
        // start has already let 2 s pass and nothing has been started yet, so the splash is still
        // up at this point.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // 3 s more brings the total to 5 s, by which time the splash has finished and asked for
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartSetsUpTheMainScreenAndConnectsOnce() throws Exception {
        // launch goes through the splash, so this is a first start with its firstRun handling.
        MainActivity main = (MainActivity) launch();
        assertSame(main.toolbar, main.findViewById(R.id.drwaer_toolbar));
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        // The default true comes back only if firstRun was never written, so false shows that the
        // first start recorded itself.
        assertFalse(app().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getBoolean("firstRun", true));
        assertEquals("Connected", text(main.connectionStatusTextView));
    }

    @Test
    public void connectGoesThroughConnectingToConnected() throws Exception {
        MainActivity main = mainScreen();
        // performClick followed by a plain idle runs only the tasks due now, which leaves the
        // screen in its connecting state.
        main.connection_Btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.toolbar.getVisibility());
        assertEquals(View.GONE, main.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, main.viewSpaceLayout.getVisibility());

        // The 2 s idle lets the connection finish.
        idle();
        assertEquals(View.VISIBLE, main.toolbar.getVisibility());
        assertEquals(View.VISIBLE, main.mainLayout.getVisibility());
        assertEquals(R.drawable.disconnect_btn, imageOf(main.connection_Btn));
        assertEquals(View.VISIBLE, main.trafficLimitTextView.getVisibility());
        assertEquals("Connected", text(main.connectionStatusTextView));
        assertEquals("Fastest Server", text(main.selectedServerTextView));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("channel_id01", shadowOf(notifications).getNotification(main.notificationId).getChannelId());
        // A queued updateRunnable shows that the periodic update started after connecting.
        assertTrue(main.handler.hasCallbacks(main.updateRunnable));
    }

    @Test
    public void disconnectStopsAndOpensTheDetails() throws Exception {
        // Upload starts at 0 and reaches 2048 before disconnect, so the details screen reports
        // 2048 bytes sent.
        ShadowTrafficStats.setTotalTxBytes(0);
        MainActivity main = connected();
        ShadowTrafficStats.setTotalTxBytes(2048);
        click(main.connection_Btn);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Size 0 shows that the connect notification was removed on disconnect.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("VPN Disconnect ...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.connt_btn, imageOf(main.connection_Btn));
        assertEquals(View.VISIBLE, main.upload_stats.getVisibility());
        assertEquals(main.getString(R.string.tapto), text(main.connectionStatusTextView));
        assertFalse(main.handler.hasCallbacks(main.updateRunnable));
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Fastest Server", details.getStringExtra("countryname"));
        assertEquals("127.0.0.1", details.getStringExtra("ip"));
        assertEquals(Formatter.formatFileSize(main, 2048), details.getStringExtra("upload"));
    }

    @Test
    public void detailsShowTheConnectionAndBackCloses() throws Exception {
        DetailsActivity details = (DetailsActivity) start(new Intent(app(), DetailsActivity.class)
                .putExtra("countryname", "France").putExtra("upload", "1 kB").putExtra("download", "2 kB").putExtra("ip", "127.0.0.2"));
        assertEquals("France", text(details.connectionNameView));
        assertEquals("1 kB", text(details.uploadSpeedView));
        assertEquals("2 kB", text(details.downloadSpeedView));
        assertEquals("127.0.0.2", text(details.ipAddressView));
        assertEquals(R.drawable.ic_fance, imageOf(details.flagImage));
        // The toolbar's ImageButton child is its navigation button; clicking it is how a user goes
        // back.
        for (int i = 0; i < details.toolbar.getChildCount(); i++) {
            if (details.toolbar.getChildAt(i) instanceof ImageButton) {
                details.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(details.isFinishing());
    }

    @Test
    public void choosingACountryConnectsToIt() throws Exception {
        // vpn.countries limits the servers to these two codes, in this order.
        System.setProperty("vpn.countries", "de,fr");
        MainActivity main = mainScreen();
        click(main.chooseCountry);
        RecyclerView list = chooser(main).regionsRecyclerView;
        // Two codes give two rows, with Germany first, matching the property's order.
        assertEquals(2, list.getAdapter().getItemCount());
        View germany = list.getChildAt(0);
        assertEquals("Germany", text(germany.findViewById(R.id.region_title)));
        assertEquals(R.drawable.ic_gerfgmany, imageOf(germany.findViewById(R.id.flagicon)));
        assertEquals("France", text(list.getChildAt(1).findViewById(R.id.region_title)));

        // Tapping France dismisses the chooser, selects fr and reconnects to it.
        click(list.getChildAt(1));
        assertNull(chooser(main));
        assertEquals("France", text(main.selectedServerTextView));
        assertEquals("Connected", text(main.connectionStatusTextView));
    }

    @Test
    public void withoutNetworkTheAlertShowsAndOkClosesIt() throws Exception {
        MainActivity main = mainScreen();
        // Both Wi-Fi and mobile are stored as disconnected, so the connect tap finds no network.
        network(false, false);
        click(main.connection_Btn);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(alert.findViewById(android.R.id.message)).startsWith("No internet connectivity"));
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(alert.isShowing());
        assertEquals(main.getString(R.string.tapto), text(main.connectionStatusTextView));
    }

    @Test
    public void moreInTheChooserOpensTheServerRequest() throws Exception {
        MainActivity main = mainScreen();
        click(main.chooseCountry);
        // performIdentifierAction runs the menu item as a tap would, reaching ServerListDialog's
        // more branch.
        chooser(main).toolbar.getMenu().performIdentifierAction(R.id.more, 0);
        Dialog request = ShadowDialog.getLatestDialog();
        assertTrue(request.isShowing());
        // The request layout's first child is the text checked below.
        ViewGroup content = request.findViewById(android.R.id.content);
        assertEquals(main.getString(R.string.request_server), text((TextView) content.getChildAt(0)));
    }

    @Test
    public void shareAndRateSendTheStoreLink() throws Exception {
        MainActivity main = mainScreen();
        String link = "https://play.google.com/store/apps/details?id=com.lordazo.vpnmaster";
        click(main.shareLayout);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        click(main.rateLayout);
        Intent rate = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(link, rate.getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() throws Exception {
        MainActivity main = mainScreen();
        // Opening without animation makes the drawer fully open at once, before the listener is
        // added, so only the back press's states are recorded.
        main.mDrawerLayout.openDrawer(GravityCompat.START, false);
        List<Integer> drawerStates = new ArrayList<>();
        main.mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        pressBack(main);
        // Robolectric draws no frames, so the drawer is left closing, not closed.
        assertEquals(List.of(DrawerLayout.STATE_SETTLING), drawerStates);
        assertFalse(main.exitDialog.isShowing());
        // The drawer is closed without animation so that the next back press reaches the exit
        // dialog.
        main.mDrawerLayout.closeDrawer(GravityCompat.START, false);

        pressBack(main);
        assertTrue(main.exitDialog.isShowing());
        click(main.dialogView.findViewById(R.id.no));
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        // Each back press with the drawer closed shows exitDialog again, so this third press can
        // test the exit button.
        pressBack(main);
        click(main.dialogView.findViewById(R.id.exit));
        assertTrue(main.isFinishing());
    }

    @Test
    public void trafficIsCountedSinceConnectingUntilPaused() throws Exception {
        // The counters start at nonzero values to show that the screen reports the change since
        // connecting, not the device total.
        ShadowTrafficStats.setTotalTxBytes(1000);
        ShadowTrafficStats.setTotalRxBytes(5000);
        MainActivity main = connected();
        ShadowTrafficStats.setTotalTxBytes(1000 + 2048);
        ShadowTrafficStats.setTotalRxBytes(5000 + 4096);
        // 10 s is the update period, so one update runs and reads 2048 up and 4096 down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Formatter.formatFileSize(main, 2048), text(main.upload_stats));
        assertEquals(Formatter.formatFileSize(main, 4096), text(main.download_stats));
        // The formatted figure is also kept in the static downloadTraffic.
        assertEquals(text(main.download_stats), MainActivity.downloadTraffic);

        // Pausing the activity stops the periodic update.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertFalse(main.handler.hasCallbacks(main.updateRunnable));
    }

    @Test
    public void adsAreRequestedAndANativeAdGoesIntoTheExitSheet() throws Exception {
        MainActivity main = mainScreen();
        // The banner layout's first child must be an f_2 once the screen has started.
        assertTrue(main.bannerAdLayout.getChildAt(0) instanceof f_2);
        assertTrue(d0.d.listener != null);
        View ad = new View(main);
        // The listener is called straight from the test with a plain view. runOnUiThread runs its
        // task at once on the main thread, so the frame holds the view when the next line checks
        // it.
        new NativeAdLoadedListener(main, main.nativeAdLayout).a(ad);
        // fb_banner in the exit sheet's view is the frame that receives the ad.
        assertSame(main.dialogView.findViewById(R.id.fb_banner), ad.getParent());
    }
}
