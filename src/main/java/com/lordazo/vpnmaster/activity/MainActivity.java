/*
 * Runs the main screen's VPN flow on state kept in BaseActivity. selectCountry sets countryFlag
 * and countryName, and connectVpn passes countryFlag to l5.a().a; on success it stores the
 * address, posts the status notification and restarts the periodic update. disconnectVpn reads the
 * traffic figures before calling l5.a().c. A server picked in ServerListDialog comes back through
 * onServerSelected, which reselects the country and reconnects, and every error branch shows the
 * exception's message in a snackbar.
 */
package com.lordazo.vpnmaster.activity;

import android.app.NotificationManager;
import android.text.format.Formatter;

import androidx.core.app.NotificationCompat;

import c.s.d0;

import com.lordazo.vpnmaster.R;
import com.lordazo.vpnmaster.dialog.ServerListDialog;

import e.b.f.a.f.d_2;
import e.b.i.l5;
import e.b.l.j.b;
import e.b.l.l.n;
import e.b.l.u.p2;

import java.util.Locale;

/**
 * The main screen: connects the VPN to the chosen country, shows its state and traffic, and lets
 * the user choose another country.
 */
public class MainActivity extends BaseActivity implements ServerListDialog.ServerSelectListener {

    /**
     * A fixed id makes each successful connect replace the earlier notification instead of adding
     * another one.
     */
    public final int notificationId = 1;

    public MainActivity() {
        // Starting with "" means the screen begins on the fastest server, with a name set before
        // any connect can read it.
        selectCountry("");
    }

    /**
     * Chooses the country by its code, kept in countryFlag; "" is the fastest server.
     */
    public void selectCountry(String code) {
        countryFlag = code;
        // For example "fr" gives new Locale("", "fr"), whose English display country is France;
        // the empty code skips the Locale lookup entirely.
        countryName = code.isEmpty() ? "Fastest Server" : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    public void connectVpn() {
        l5.a().a(countryFlag, new b<String>() {
            @Override
            public void a(String serverAddress) {
                currentIp = serverAddress;
                createNotificationChannel();
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, new NotificationCompat.Builder(MainActivity.this, "channel_id01")
                        .setSmallIcon(R.drawable.ic_bar)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.connected) + ": " + countryName)
                        .build());
                // stopUpdates runs before the post so that repeated connects leave one
                // updateRunnable queued, not two.
                stopUpdates();
                handler.post(updateRunnable);
            }

            @Override
            public void a(n exception) {
                refreshConnectionState();
                showSnackbar(exception.getMessage());
            }
        });
        // This runs as soon as the request is made, so the screen is refreshed once when
        // connecting starts and again from the error branch if it fails.
        refreshConnectionState();
    }

    public void disconnectVpn() {
        // Traffic is read before the stop request so that the last figures are kept in
        // uploadTraffic and downloadTraffic.
        updateTrafficStats();
        l5.a().c(new b<p2>() {
            @Override
            public void a(p2 vpnState) {
                stopUpdates();
            }

            @Override
            public void a(n exception) {
                showSnackbar(exception.getMessage());
            }
        });
    }

    @Override
    public void onServerSelected(d_2 server) {
        selectCountry(server.a_4);
        observeVpnConnected(new b<Boolean>() {
            @Override
            public void a(Boolean vpnConnected) {
                // When connected, disconnectVpn runs first; connectVpn follows in both cases and
                // uses the countryFlag just set by selectCountry.
                if (vpnConnected) {
                    disconnectVpn();
                }
                connectVpn();
            }

            @Override
            public void a(n exception) {
                showSnackbar(exception.getMessage());
            }
        });
    }

    @Override
    public void observeSelectedServer(b<String> callback) {
        callback.a(countryName);
    }

    @Override
    public void observeVpnConnected(b<Boolean> callback) {
        l5.b(new b<p2>() {
            @Override
            public void a(p2 vpnState) {
                // Only p2.CONNECTED maps to true; every other state reports false.
                callback.a(vpnState == p2.CONNECTED);
            }

            @Override
            public void a(n exception) {
                callback.a(exception);
            }
        });
    }

    @Override
    public void updateTrafficStats() {
        // Index 0 is shown as upload and index 1 as download; both are byte counts that Formatter
        // turns into readable sizes for the current locale.
        long[] traffic = l5.a().d();
        uploadTraffic = Formatter.formatFileSize(this, traffic[0]);
        downloadTraffic = Formatter.formatFileSize(this, traffic[1]);
        upload_stats.setText(uploadTraffic);
        download_stats.setText(downloadTraffic);
    }

    @Override
    public void showCountryChooser() {
        // When d0.d.a() is true, the chooser is not shown for this tap and d0.d.b() runs instead.
        if (d0.d.a()) {
            d0.d.b();
        } else {
            ServerListDialog.newInstance().show(getSupportFragmentManager(), ServerListDialog.TAG);
        }
    }
}
