// Stand-in for the VPN SDK's entry point and its backend; no VPN tunnel is opened. Like the SDK,
// it answers on the main looper after the call returns. Its settings are system properties:
// vpn.countries, the comma-separated country codes that the backend serves ("" being the fastest
// server; none by default), and vpn.server, the server address (this machine by default).
// Traffic is what android.net.TrafficStats counted since the connection started.
package e.b.i;

import android.app.ActivityThread;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import e.b.f.a.f.d_2;
import e.b.f.a.i.a;
import e.b.l.j.b;
import e.b.l.l.n;
import e.b.l.u.p2;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class l5 {
    /** One SDK per running application. */
    public static final Map<Object, l5> running = new WeakHashMap<>();
    /** How long each connecting step takes. */
    public static final long STEP_MS = 500;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Backend backend = new Backend();
    public p2 state = p2.IDLE;
    public long sentAtStart, receivedAtStart;

    /** The SDK. */
    public static synchronized l5 a() {
        return running.computeIfAbsent(ActivityThread.currentApplication(), application -> new l5());
    }

    /** The backend. */
    public Backend b() {
        return backend;
    }

    /** Answers the VPN's state. */
    public static void b(b<p2> callback) {
        l5 sdk = a();
        sdk.mainHandler.post(() -> callback.a(sdk.state));
    }

    /**
     * Connects to a server in the country ("" for the fastest), going through the connecting
     * states one step at a time, and answers the server's address.
     */
    public void a(String country, b<String> callback) {
        state = p2.CONNECTING_CREDENTIALS;
        mainHandler.postDelayed(() -> state = p2.CONNECTING_PERMISSIONS, STEP_MS);
        mainHandler.postDelayed(() -> state = p2.CONNECTING_VPN, 2 * STEP_MS);
        mainHandler.postDelayed(() -> {
            state = p2.CONNECTED;
            sentAtStart = TrafficStats.getTotalTxBytes();
            receivedAtStart = TrafficStats.getTotalRxBytes();
            callback.a(System.getProperty("vpn.server", InetAddress.getLoopbackAddress().getHostAddress()));
        }, 3 * STEP_MS);
    }

    /** Disconnects and answers the new state. */
    public void c(b<p2> callback) {
        state = p2.IDLE;
        mainHandler.post(() -> callback.a(state));
    }

    /** Bytes sent and received since the connection started. */
    public long[] d() {
        return new long[] {TrafficStats.getTotalTxBytes() - sentAtStart, TrafficStats.getTotalRxBytes() - receivedAtStart};
    }

    /** The backend: it serves the countries of the vpn.countries setting. */
    public final class Backend {
        /** Answers the countries, or fails on a code that names no country. */
        public void c(b<a> callback) {
            String setting = System.getProperty("vpn.countries", "");
            List<d_2> countries = new ArrayList<>();
            List<String> known = Arrays.asList(Locale.getISOCountries());
            for (String code : setting.isEmpty() ? new String[0] : setting.split(",", -1)) {
                if (!code.isEmpty() && !known.contains(code.toUpperCase(Locale.ROOT))) {
                    mainHandler.post(() -> callback.a(new n("No such country: " + code)));
                    return;
                }
                countries.add(new d_2(code));
            }
            mainHandler.post(() -> callback.a(new a(countries)));
        }
    }
}
