/*
 * Posts a reminder notification when Wi-Fi comes up while OpenVPNService is not among the running
 * services. Four broadcast actions are handled: Wi-Fi state, network state, supplicant connection
 * and connectivity changes. Each branch decides from its own data whether Wi-Fi is up. Every
 * branch then makes the same isServiceRunning check and shows the same notification text. Any
 * other action is ignored.
 */
package com.almezo.android.core.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.almezo.android.R
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.utils.NotificationsUtils

class WifiStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends handling without a notification.
        if (context == null || intent == null) return

        if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            // A missing extra defaults to WIFI_STATE_UNKNOWN. That value never equals
            // WIFI_STATE_ENABLED, so nothing is shown.
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                if (!isServiceRunning(OpenVPNService::class.java.name, context)) {
                    NotificationsUtils.showDefenderNotification(context.getString(R.string.notif_title), context.getString(R.string.wifi_notif),context)
                }
            }

        }
        else if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            // The extra may be absent, giving null, which is treated the same as not connected.
            val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            if (networkInfo != null && networkInfo.isConnected) {
                if (!isServiceRunning(OpenVPNService::class.java.name, context)) {
                    NotificationsUtils.showDefenderNotification(context.getString(R.string.notif_title), context.getString(R.string.wifi_notif),context)
                }
            }
        }
        else if (intent.action == WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION) {
            // A missing extra reads as false, so no notification is shown.
            val connected = intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, false)
            if (connected) {
                if (!isServiceRunning(OpenVPNService::class.java.name, context)) {
                    NotificationsUtils.showDefenderNotification(context.getString(R.string.notif_title), context.getString(R.string.wifi_notif),context)
                }
            }
        }
        else if(intent.action == ConnectivityManager.CONNECTIVITY_ACTION){
            // This branch ignores the intent extras and asks ConnectivityManager for the currently
            // active network.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = cm.activeNetworkInfo
            // This branch notifies only when the active network is Wi-Fi and connected. Mobile
            // data or no network at all stays silent.
            if(networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected){
                if (!isServiceRunning(OpenVPNService::class.java.name, context)) {
                    NotificationsUtils.showDefenderNotification(context.getString(R.string.notif_title), context.getString(R.string.wifi_notif),context)
                }
            }
        }
    }

    /**
     * Returns true if any running service's class name equals serviceName exactly. The loop keeps
     * scanning after a match, but the result stays true once set.
     */
    private fun isServiceRunning(serviceName: String, context: Context): Boolean {
        var serviceRunning = false
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 50 entries are examined. A matching service beyond that count reads as not
        // running and would trigger the notification.
        val runningServices: List<ActivityManager.RunningServiceInfo> = am.getRunningServices(50)
        val iterator: Iterator<ActivityManager.RunningServiceInfo> = runningServices.iterator()
        while (iterator.hasNext()) {
            val runningServiceInfo: ActivityManager.RunningServiceInfo = iterator.next()
            if (runningServiceInfo.service.className == serviceName){
                serviceRunning = true
                if (runningServiceInfo.foreground)
                {
                    //service run in foreground
                }
            }
        }
        return serviceRunning
    }

}
