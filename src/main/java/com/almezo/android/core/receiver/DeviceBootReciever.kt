/*
 * Restarts the VPN from stored preferences whenever this receiver gets a broadcast with a non-null
 * context. The intent's action is not checked. The restart happens only when the AUTO_CONNECT
 * preference is true and the user has already granted VPN permission.
 */
package com.almezo.android.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.utils.VpnSharedPreferancesHelper

class DeviceBootReciever : BroadcastReceiver() {
    private val preferencesName = "SharedPreferencesProvider"

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val sharedPreferences = it.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
            val resources = it.resources
            val preferencesHelper = VpnSharedPreferancesHelper(sharedPreferences, resources)

            // VpnService.prepare returns null only once the user has granted VPN consent. A
            // receiver cannot show that consent dialog, so without consent the restart is skipped.
            if (preferencesHelper.readField("AUTO_CONNECT", false) && VpnService.prepare(context) == null) {
                // reconnect using the latest stored vpn connection
                Log.e("DeviceBootReciever", "starting service")

                val latestVpnServer = preferencesHelper.readField("LATEST_VPN_CONFIG", "")
                val vpnUserId = preferencesHelper.readField("LATEST_USER_ID", "")
                val currentServerJson = preferencesHelper.readField("CURRENT_SERVER", "")
                // The server JSON is passed before the user id, which is not the order the values
                // are read in above.
                OpenVpnApi.startVpn(context, latestVpnServer, currentServerJson, vpnUserId, "a")
            }
        }
    }
}
