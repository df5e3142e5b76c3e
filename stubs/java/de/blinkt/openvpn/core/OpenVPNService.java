// Stand-in for the OpenVPN engine's (ics-openvpn) VPN service, which drives a device's tunnel: it
// carries no traffic, but runs and reports a session as the engine does, as "connectionState"
// local broadcasts (extras "state", "duration", "byteIn", "byteOut"): CONNECTING, CONNECTED a
// moment later, the duration each second, DISCONNECTED once stopped.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Locale;

public class OpenVPNService extends VpnService {

    public interface onStopListener {
        void onStopListener();
    }

    // called once a stop has been reported
    public static onStopListener onStopListener;

    private static String status;
    private static Context context;
    private static int session;
    private static long connectedAt;

    public static String getStatus() {
        return status;
    }

    public static void setDefaultStatus() {
        status = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    static void connectedTick(int current) {
        if (current != session) return;
        report("CONNECTED".equals(status) ? null : "CONNECTED");
        new Handler(Looper.getMainLooper()).postDelayed(() -> connectedTick(current), 1000);
    }

    public static void connect(Context c, Intent profile) {
        context = c.getApplicationContext();
        context.startService(profile);
        int current = ++session;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> report("CONNECTING"));
        handler.postDelayed(() -> {
            connectedAt = SystemClock.elapsedRealtime();
            connectedTick(current);
        }, 1500);
    }

    static void disconnect() {
        session++;
        if (context != null) context.stopService(new Intent(context, OpenVPNService.class));
        new Handler(Looper.getMainLooper()).post(() -> {
            report("DISCONNECTED");
            onStopListener listener = onStopListener;
            if (listener != null) listener.onStopListener();
        });
    }

    // a null state reports only the duration and byte counts
    private static void report(String state) {
        if (state != null) status = state;
        if (context == null) return;
        long seconds = "CONNECTED".equals(status) ? (SystemClock.elapsedRealtime() - connectedAt) / 1000 : 0;
        // No traffic flows, so both counts always read "0 B".
        String bytes = humanReadableByteCount(0, false, context.getResources());
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent("connectionState")
                .putExtra("state", state)
                .putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putExtra("byteIn", bytes)
                .putExtra("byteOut", bytes));
    }

    // decimal units, as "1.5 MB"
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        Locale locale = res.getConfiguration().locale;
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        // speed is ignored here, while ics-openvpn multiplies by 8 to give bits when it is set.
        double value = bytes;
        int unit = 0;
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        if (unit == 0) return String.format(locale, "%d B", bytes);
        return String.format(locale, "%.1f %s", value, units[unit]);
    }
}
