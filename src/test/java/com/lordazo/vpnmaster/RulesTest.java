/*
 * Checks, under Robolectric, the branches the app's behavior rests on: which network state lets
 * the server chooser open and from which entry point, what a first and a later start do, how the
 * splash hands over to the main screen, and how server rows, backend failures and a country change
 * show up. Each test sets up state with the inherited AppDriver helpers and, where servers matter,
 * sets the stub backend's vpn.countries property first. It then reads views, dialogs, started
 * intents or notifications.
 */
package com.lordazo.vpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lordazo.vpnmaster.activity.DetailsActivity;
import com.lordazo.vpnmaster.activity.MainActivity;
import com.lordazo.vpnmaster.splash.Splasmyh;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules and branches that the jobs rest on. */
public class RulesTest extends AppDriver {
    // The network check: Wi-Fi first, then mobile.

    @Test
    public void wifiUpOpensTheChooserFromTheMenu() throws Exception {
        MainActivity main = mainScreen();
        // Wi-Fi up and mobile down, so the menu path must reach the chooser on Wi-Fi alone.
        network(true, false);
        shadowOf(main).clickMenuItem(R.id.action_choosecountry);
        idle();
        assertNotNull(chooser(main));
    }

    @Test
    public void mobileOnlyOpensTheChooserFromTheDrawer() throws Exception {
        MainActivity main = mainScreen();
        // Mobile alone must be enough, and the drawer's server item is the second way into the
        // chooser.
        network(false, true);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_server, 0);
        idle();
        assertNotNull(chooser(main));
    }

    @Test
    public void noNetworkAlertsOnTheChooseCountryRow() throws Exception {
        MainActivity main = mainScreen();
        network(false, false);
        click(main.chooseCountry);
        // With neither network, the row raises an alert dialog in place of the chooser.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(chooser(main));
    }

    @Test
    public void noWifiInfoLeavesTheConnectClickUnanswered() throws Exception {
        MainActivity main = mainScreen();
        // Null Wi-Fi info with mobile up: the connect tap must show no dialog and leave the status
        // at the R.string.tapto text.
        network(null, true);
        click(main.connection_Btn);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.tapto), text(main.connectionStatusTextView));
    }

    // Start-up.

    @Test
    public void onlyTheFirstStartConnectsByItself() throws Exception {
        launch();
        // The launch has already run; this second start must begin no further activity and only
        // show the existing connected state.
        MainActivity second = (MainActivity) start(new Intent(app(), MainActivity.class));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("Connected", text(second.connectionStatusTextView));
    }

    @Test
    public void closingTheSplashAdGoesToMain() throws Exception {
        Splasmyh splash = (Splasmyh) start(launcherIntent());
        // The stub interstitial stores its listener and never calls it, so the test fires the
        // closed callback a() itself.
        splash.interstitialAd.listener.a();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    // Servers.

    @Test
    public void rowsShowTheFastestServerAndLeaveAnUnknownCodeBlank() throws Exception {
        // split(",", -1) gives "" and "pl". The stub skips the check for "", which becomes the
        // fastest row, and accepts "pl" because PL is an ISO code, so two rows are served.
        System.setProperty("vpn.countries", ",pl");
        MainActivity main = mainScreen();
        click(main.chooseCountry);
        RecyclerView list = chooser(main).regionsRecyclerView;
        View fastest = list.getChildAt(0);
        assertEquals("Fastest Server", text(fastest.findViewById(R.id.region_title)));
        assertEquals(R.drawable.fastestserver, imageOf(fastest.findViewById(R.id.flagicon)));
        assertEquals(R.drawable.box, shadowOf(fastest.getBackground()).getCreatedFromResId());
        // The pl row passes the backend but gets an empty title, which is the rule for a code the
        // app gives no name.
        assertEquals("", text(list.getChildAt(1).findViewById(R.id.region_title)));
        // The fastest row's holder, recycled for another server, loses the highlight.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(fastest), 1);
        assertNull(fastest.getBackground());
    }

    @Test
    public void aBackendErrorClosesTheChooser() throws Exception {
        // ZZ is not among Locale.getISOCountries(), so the stub answers with its n error on the
        // main looper, and the chooser must close.
        System.setProperty("vpn.countries", "zz");
        MainActivity main = mainScreen();
        click(main.chooseCountry);
        assertNull(chooser(main));
    }

    @Test
    public void choosingACountryWhileConnectedReconnects() throws Exception {
        // No empty code, so there is no fastest row and child 0 is de.
        System.setProperty("vpn.countries", "de,fr");
        MainActivity main = connected();
        click(main.chooseCountry);
        click(chooser(main).regionsRecyclerView.getChildAt(0));
        assertEquals("Germany", text(main.selectedServerTextView));
        assertEquals("Connected", text(main.connectionStatusTextView));
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        String notice = shadowOf(notifications).getNotification(main.notificationId).extras.getString(Notification.EXTRA_TEXT);
        // After the reconnect, the notification text must end with the newly chosen country's
        // name.
        assertTrue(notice.endsWith("Germany"));
    }

    @Test
    public void detailsKeepTheDefaultFlagForAnUnknownCountry() throws Exception {
        // No flag matches Poland, so the image keeps its default fastestserver drawable.
        DetailsActivity details = (DetailsActivity) start(new Intent(app(), DetailsActivity.class).putExtra("countryname", "Poland"));
        assertEquals(R.drawable.fastestserver, imageOf(details.flagImage));
    }
}
