/*
 * Posts a simple auto-cancelling notification, but only when the NOTIF_ON preference is enabled.
 * It reads that flag through VpnSharedPreferancesHelper from the app's private
 * SharedPreferencesProvider file. On Android O and later it first registers the "Default" channel,
 * and it always returns null.
 */
package de.blinkt.openvpn.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import de.blinkt.openvpn.R

object NotificationsUtils {

    private const val preferencesName: String = "SharedPreferencesProvider"

    fun showDefenderNotification(title: String?, msg: String?, context: Context): Unit? {
        val sharedPref = context.getSharedPreferences(preferencesName,  Context.MODE_PRIVATE)
        val res = context.resources
        val sharedHelper = VpnSharedPreferancesHelper(sharedPref, res)
        // The default of true means notifications are shown until NOTIF_ON has been stored as
        // false.
        if(sharedHelper.readField("NOTIF_ON", true)) {
            val builder = NotificationCompat.Builder(context, "Default")
                    .setSmallIcon(R.drawable.ic_notif)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Android O and later require a channel, and its id must match the "Default" id given
            // to the builder; creating a channel that already exists does not create a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Default channel"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("Default", name, importance)
                notificationManager.createNotificationChannel(channel)
            }
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, builder.build())
        }
        return null
    }
}
