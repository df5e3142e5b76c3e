/*
 * Feeds system events straight to the app's receivers and push service under Robolectric and
 * checks their effects: services started, notifications posted and data totals stored. broadcast
 * resolves receivers from the manifest, creates each by reflection and calls onReceive, then idles
 * the main looper so posted work finishes before the assertions. VPN permission counts as granted
 * unless a test sets a prepare intent, and tearDown resets OpenVPNService's static status.
 */
package com.almezo.android

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import com.almezo.android.core.services.PushNotificationService
import com.google.firebase.messaging.RemoteMessage
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** What the system hands the app outside its screens: boot, Wi-Fi changes, push messages, traffic. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = NoyApplication.component.vpnSharedPreferancesHelper
    /**
     * The getter queries the shadow NotificationManager on every access, so each read sees the
     * notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        ShadowVpnService.setPrepareResult(null) // VPN permission granted earlier
    }

    @After
    fun tearDown() {
        OpenVPNService.setDefaultStatus()
    }

    /** Hands [intent] to the receivers the manifest declares for it, as the system does. */
    private fun broadcast(intent: Intent) {
        // Creating receivers by class name needs a public no-argument constructor; each gets the
        // same intent, in the order queryBroadcastReceivers returns.
        app.packageManager.queryBroadcastReceivers(intent, 0).forEach {
            (Class.forName(it.activityInfo.name).newInstance() as BroadcastReceiver).onReceive(app, intent)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun boot() = broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

    @Test
    fun bootReconnectsTheLatestSessionOnlyWithAutoConnect() {
        prefs.saveField("LATEST_VPN_CONFIG", "client\nremote 127.0.0.1 1194")
        prefs.saveField("LATEST_USER_ID", "user-1")
        prefs.saveField("CURRENT_SERVER", "de")
        boot()
        // Without AUTO_CONNECT the stored session is ignored and no service starts.
        assertNull(shadowOf(app).nextStartedService)

        prefs.saveField("AUTO_CONNECT", true)
        boot()
        // nextStartedService consumes the recorded start, so this sees only the second boot's
        // service.
        val started = shadowOf(app).nextStartedService
        assertEquals(OpenVPNService::class.java.name, started.component!!.className)
        assertEquals("client\nremote 127.0.0.1 1194", started.getStringExtra("config"))
        assertEquals("user-1", started.getStringExtra("username"))
        TestHost.waitFor("engine session") { OpenVPNService.getStatus() == "CONNECTED" }
    }

    @Test
    fun bootDoesNotReconnectWithoutVpnPermission() {
        prefs.saveField("AUTO_CONNECT", true)
        // A non-null prepare result means permission is missing, which stops the reconnect even
        // with AUTO_CONNECT on.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONFIRM"))
        boot()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun wifiUpNotifiesOnlyWhileTheVpnServiceIsNotRunning() {
        val wifiOn = Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED)
        broadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED))
        assertEquals(0, notifications.size)

        // Listing OpenVPNService among the running services makes Wi-Fi coming up post nothing.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, OpenVPNService::class.java) }))
        broadcast(wifiOn)
        assertEquals(0, notifications.size)

        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(emptyList())
        broadcast(wifiOn)
        // single() also asserts that exactly one notification was posted.
        assertEquals(app.getString(R.string.wifi_notif), shadowOf(notifications.single()).contentText)
    }

    /**
     * Builds a message whose data carries the title Offer and the body Half price, and hands it to
     * the service as if it had been delivered.
     */
    private fun push() = Robolectric.setupService(PushNotificationService::class.java).onMessageReceived(
        RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Offer").addData("gcm.n.body", "Half price").build()
    )

    @Test
    fun pushMessageIsShownUnlessNotificationsAreOff() {
        push()
        val shown = shadowOf(notifications.single())
        assertEquals("Offer", shown.contentTitle)
        assertEquals("Half price", shown.contentText)

        // cancelAll clears the first notification so the count reflects only the second push.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        prefs.saveField("NOTIF_ON", false)
        push()
        assertEquals(0, notifications.size)
    }

    @Test
    fun dataUsageAddsUpSessionsAndNotifiesOncePerGigabyte() {
        // saveData takes running totals within a session: 300M then 900M adds 900M, not 1.2G.
        // After endDataSession, a new session's 300M adds on top, reaching 1.2G and crossing the
        // 1G mark once.
        var notified = 0
        // running totals of one session count once
        prefs.saveData(300_000_000L) { notified++ }
        prefs.saveData(900_000_000L) { notified++ }
        prefs.endDataSession()
        assertEquals(900_000_000L, prefs.readField("TOTAL_DATA", 0L))
        assertEquals(0, notified)

        prefs.saveData(300_000_000L) { notified++ }
        assertEquals(1_200_000_000L, prefs.readField("TOTAL_DATA", 0L))
        assertEquals(1, notified)
        // The counter reads 0 right after the notification.
        assertEquals(0L, prefs.readField("CURRENT_DATA_NOTIFICATION_COUNTER", -1L))

        // 400M replaces the session's earlier 300M: 1.2G - 0.3G + 0.4G = 1.3G, still within the
        // same gigabyte, so there is no second notification.
        prefs.saveData(400_000_000L) { notified++ }
        assertEquals(1_300_000_000L, prefs.readField("TOTAL_DATA", 0L))
        assertEquals(1, notified)
    }
}
