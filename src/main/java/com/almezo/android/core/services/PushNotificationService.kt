/*
 * Shows each incoming Firebase message's title and body as a local notification, unless the
 * NOTIF_ON preference is false. New tokens are only handed to the superclass.
 */
package com.almezo.android.core.services

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.blinkt.openvpn.utils.NotificationsUtils
import de.blinkt.openvpn.utils.VpnSharedPreferancesHelper

class PushNotificationService: FirebaseMessagingService() {
    private val preferencesName = "SharedPreferencesProvider"

    override fun onNewToken(token: String) {

        super.onNewToken(token)
    }
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val preferencesHelper = VpnSharedPreferancesHelper(sharedPreferences, resources)

        // NOTIF_ON defaults to true, so users who never set it still get notifications. The title
        // and body are null when the message has no notification payload.
        if(preferencesHelper.readField("NOTIF_ON", true)){
            super.onMessageReceived(remoteMessage)
            NotificationsUtils.showDefenderNotification(remoteMessage.notification?.title, remoteMessage.notification?.body, this)}
    }
}
