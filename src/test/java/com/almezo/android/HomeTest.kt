/*
 * Drives MainActivity's home screen against the backend replacement, with VPN permission
 * pre-granted and FIRST_TIME set so each launch lands directly on home. Helpers wait for a fresh
 * HomeFragment, redeem a coupon to get a plan user, answer AlertDialogs by their message text and
 * pick a server in the countries dialog. Tests observe the connection through the tv_status
 * header, CURRENT_SERVER in preferences, and OpenVPNService's static status and stop listener.
 * They advance the main looper's clock to exercise the 30-second connect limit. tearDown resets
 * that static status and clears the listener.
 */
package com.almezo.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.almezo.android.TestHost.shown
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.modules.plans.PlansFragment
import com.almezo.android.modules.settings.SettingsFragment
import com.almezo.backend.BackendServer
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val prefs get() = NoyApplication.component.vpnSharedPreferancesHelper

    @Before
    fun setUp() {
        TestHost.startServer()
        ShadowVpnService.setPrepareResult(null) // VPN permission granted earlier
        // a later run: the loaded data opens home
        prefs.saveField("FIRST_TIME", true)
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        OpenVPNService.setDefaultStatus()
        OpenVPNService.onStopListener = null
    }

    /**
     * Waits for a HomeFragment other than old; passing the previous instance skips a fragment
     * still shown from before a reload.
     */
    private fun home(activity: MainActivity, old: HomeFragment? = null): HomeFragment {
        TestHost.waitFor("home") { activity.shown().let { it is HomeFragment && it !== old } }
        return activity.shown() as HomeFragment
    }

    private fun home() = home(TestHost.launch().get())

    /** Home after the user redeemed a coupon and the app loaded its data again. */
    private fun planHome(): HomeFragment {
        val activity = TestHost.launch().get()
        val old = home(activity)
        var redeemed = false
        BackendServer.addCoupon("NOY30", "6eee90dc521581c15f770800", 30)
        // The error callback is empty, so a failed redemption shows only as redeemed staying false
        // in the wait below.
        NoyApplication.component.dataManagerAccessor.sendCoupon("NOY30").subscribe({ redeemed = true }, {})
        TestHost.waitFor("coupon") { redeemed }
        // Reloading data puts a new home on screen, so the plan-aware fragment is the one that
        // differs from old.
        activity.viewModel.loadData()
        return home(activity, old)
    }

    private fun HomeFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun HomeFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()
    /**
     * Builds the expected header by formatting home_header with the status string, e.g.
     * status_connected placed into the header template.
     */
    private fun HomeFragment.waitStatus(status: Int) {
        val expected = getString(R.string.home_header, getString(status))
        TestHost.waitFor(expected) { text(R.id.tv_status) == expected }
    }

    /**
     * Waits until the latest AlertDialog is showing with the given message, then presses button,
     * which defaults to positive.
     */
    private fun answer(message: Int, button: Int = DialogInterface.BUTTON_POSITIVE) {
        val text = RuntimeEnvironment.getApplication().getString(message)
        TestHost.waitFor(text) {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == text
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /** Picks [country] in the servers dialog and confirms it. */
    private fun HomeFragment.pickServer(country: String) {
        (requireView().findViewById<View>(R.id.tv_selected_server).parent as View).performClick()
        // Clicking the parent of tv_selected_server opens the countries dialog; the wait holds
        // until that dialog contains rv_countries.
        TestHost.waitFor("servers dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_countries) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_countries)
        // The index in config.countries is used as the list's adapter position; indexOfFirst
        // yields -1 when no nameEN matches.
        val index = mainActivity.data.config.countries.indexOfFirst { it.nameEN == country }
        // The row must be scrolled into view and bound before findViewHolderForAdapterPosition
        // returns it, hence the wait.
        list.scrollToPosition(index)
        TestHost.waitFor(country) { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The pick takes effect only once tv_servers_done confirms it.
        dialog.findViewById<View>(R.id.tv_servers_done).performClick()
    }

    @Test
    fun planUserConnectsThroughTheEngineAndDisconnects() {
        val home = planHome()
        home.click(R.id.tv_connect)
        // Right after the tap the header already reads connecting, before the engine reports in.
        assertEquals(home.getString(R.string.home_header, home.getString(R.string.connecting)), home.text(R.id.tv_status))
        home.waitStatus(R.string.status_connected)
        assertEquals("IP address: 127.0.0.1", home.text(R.id.tv_ip_adresse))
        // With no country picked, CURRENT_SERVER is stored as SMARTCONNECT; after the disconnect
        // it becomes NONE.
        assertEquals("SMARTCONNECT", prefs.readField("CURRENT_SERVER", ""))

        // Tapping the status ghost asks for confirmation before disconnecting.
        home.click(R.id.iv_vpn_status_ghost)
        answer(R.string.connection_close_confirm)
        home.waitStatus(R.string.status_not_connected)
        assertEquals("NONE", prefs.readField("CURRENT_SERVER", ""))
        // the stop was reported, so a new connect is taken
        home.click(R.id.tv_connect)
        home.waitStatus(R.string.status_connected)
    }

    @Test
    fun premiumServerWithoutPlanPromptsAndOpensThePlans() {
        val home = home()
        // Without a plan, this pick brings up the premium pop-up, which leads to plans, and the
        // selection stays on Smart connect.
        home.pickServer("United Kingdom")
        answer(R.string.premium_pop_up)
        TestHost.waitFor("plans screen") { home.mainActivity.shown() is PlansFragment }
        assertEquals("Smart connect", home.text(R.id.tv_selected_server))
        // Exactly one country stays selected, so the refused pick left no mark in config.
        assertEquals(listOf("Smart connect"), home.mainActivity.data.config.countries.filter { it.selected }.map { it.nameEN })
    }

    @Test
    fun serverDialogSwitchesTheCountryAndReconnectsThere() {
        val home = planHome()
        home.click(R.id.tv_connect)
        home.waitStatus(R.string.status_connected)
        // Switching while connected must end in a reconnect to de with the engine reporting
        // CONNECTED.
        home.pickServer("Germany")
        assertEquals("Germany", home.text(R.id.tv_selected_server))
        TestHost.waitFor("reconnected to de") {
            prefs.readField("CURRENT_SERVER", "") == "de" && OpenVPNService.getStatus() == "CONNECTED"
        }
        home.waitStatus(R.string.status_connected)
    }

    @Test
    fun savedPremiumServerWithoutPlanPromptsInsteadOfConnecting() {
        // A stored gb is restored as the selection on launch; with no plan, connect prompts, and
        // the negative answer leaves the engine status null.
        prefs.saveField("CURRENT_SERVER", "gb")
        val home = home()
        assertEquals("United Kingdom", home.text(R.id.tv_selected_server))
        home.click(R.id.tv_connect)
        answer(R.string.premium_pop_up, DialogInterface.BUTTON_NEGATIVE)
        assertNull(OpenVPNService.getStatus())
    }

    @Test
    fun vpnPermissionIsAskedFirstAndADenialLeavesItDisconnected() {
        // A non-null prepare result means the system must ask for VPN permission, so connect
        // starts that intent for a result.
        val ask = Intent("android.net.vpn.action.CONFIRM")
        ShadowVpnService.setPrepareResult(ask)
        val home = planHome()
        val activity = shadowOf(home.mainActivity)
        home.click(R.id.tv_connect)
        // receiveResult feeds the cancelled answer back as if the system dialog had returned it.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        home.waitStatus(R.string.status_not_connected)
        assertNull(OpenVPNService.getStatus())

        // A second attempt answered RESULT_OK connects, so a denial does not block later tries.
        home.click(R.id.tv_connect)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        home.waitStatus(R.string.status_connected)
    }

    @Test
    fun noNetworkOnlyTellsTheUser() {
        val home = planHome()
        // With a null active network the app sees no connection; the toast is the only reaction
        // and the engine is never started.
        shadowOf(home.mainActivity.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        home.click(R.id.tv_connect)
        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertNull(OpenVPNService.getStatus())
    }

    @Test
    fun anAttemptThatNeverConnectsIsCancelledAfter30Seconds() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONFIRM"))
        val home = planHome()
        var stopped = false
        // The stop listener records the engine being told to stop.
        OpenVPNService.onStopListener = OpenVPNService.onStopListener { stopped = true }
        home.click(R.id.tv_connect) // the permission dialog stays unanswered
        // 29 seconds of looper time stays under the limit; two more (31 in total) pass the
        // 30-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertFalse(stopped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the engine is told to stop and the user hears of the failure
        assertTrue(stopped)
        assertTrue(TestHost.texts(home.requireActivity().window.decorView).contains(home.getString(R.string.generic_error)))
    }

    // A stale timer of a denied attempt must not cancel the next one.
    @Test
    fun aNewAttemptGetsItsOwnThirtySeconds() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONFIRM"))
        val home = planHome()
        val activity = shadowOf(home.mainActivity)
        var stopped = false
        OpenVPNService.onStopListener = OpenVPNService.onStopListener { stopped = true }
        home.click(R.id.tv_connect)
        // The first attempt's timer, started at 0, would fire at 30; the second, started at 10,
        // fires at 40. At 35 (10+25) nothing has stopped, so the first timer was dropped, and at
        // 41 the second one fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        home.click(R.id.tv_connect) // asked again, left unanswered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertFalse(stopped)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(stopped)
    }

    // A home screen that was left stops hearing the engine.
    @Test
    fun aHomeScreenThatWasLeftNoLongerHearsTheEngine() {
        val activity = TestHost.launch().get()
        val first = home(activity)
        // Showing HOME_FRAGMENT again replaces the home on screen with a new instance, which
        // home(activity, first) waits for.
        activity.displayView("HOME_FRAGMENT", true)
        home(activity, first)
        // sendBroadcastSync delivers at once; first.vpnStart staying false shows the old fragment
        // no longer reacts.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("connectionState").putExtra("state", "CONNECTED"))
        assertFalse(first.vpnStart)
    }

    // A no-plan user restarted with data (language change, coupon) must still watch the ad.
    @Test
    fun restartedActivityStillAsksANoPlanUserForTheAd() {
        val first = TestHost.launch().get()
        home(first)
        // The restart intent is only recorded, so it is taken from the shadow and launched by
        // hand.
        first.restartActvity("HOME_FRAGMENT", null)
        val again = TestHost.launch(shadowOf(first).nextStartedActivity).get()
        val home = home(again)
        home.click(R.id.tv_connect)
        // The negative answer declines the ad, so no connection starts.
        answer(R.string.watch_video_ad, DialogInterface.BUTTON_NEGATIVE)
        assertNull(OpenVPNService.getStatus())
    }

    // Coming back to home after an ad-paid connection must neither replay the ad nor drop the VPN.
    @Test
    fun returningHomeKeepsTheConnectionWithoutAnotherAd() {
        val activity = TestHost.launch().get()
        val home = home(activity)
        home.click(R.id.tv_connect)
        // This user has no plan, so connect asks for the ad first; accepting it connects.
        answer(R.string.watch_video_ad)
        home.waitStatus(R.string.status_connected)
        activity.displayView("SETTINGS_FRAGMENT", true)
        TestHost.waitFor("settings") { activity.shown() is SettingsFragment }
        activity.displayView("HOME_FRAGMENT", true)
        val again = home(activity, home)
        again.waitStatus(R.string.status_connected)
        // Three seconds of looper time lets any delayed work run before checking that the engine
        // is still CONNECTED and no disconnect toast appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertNotEquals(again.getString(R.string.disconntected_suuc), ShadowToast.getTextOfLatestToast())
    }
}
