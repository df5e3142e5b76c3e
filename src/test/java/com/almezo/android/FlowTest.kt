/*
 * Exercises the main activity's flows end to end under Robolectric: registration failure, forced
 * update, privacy consent, tutorial, side menu navigation and token refresh. Most tests use the
 * backend started through TestHost. The others start a MockWebServer on the same TestHost port
 * with a per-request answer function, so the app's calls reach it instead. Helpers reach the
 * privacy screen, tick and accept it, and search the view tree by type and predicate. tearDown
 * stops both servers and clears the androidVersion system property, so one test's setup does not
 * carry into the next.
 */
package com.almezo.android

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.almezo.android.TestHost.shown
import com.almezo.android.modules.contact.ContactFragment
import com.almezo.android.modules.defender.DefenderFragment
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.modules.plans.PlansFragment
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.android.modules.settings.SettingsFragment
import com.almezo.android.modules.speed_test.SpeedTestFragment
import com.almezo.android.modules.tutorial.TutorialFragment
import com.almezo.android.modules.update.UpdateActivity
import com.almezo.backend.BackendServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FlowTest {
    /**
     * A getter rather than a stored value, so every access fetches the helper from
     * NoyApplication.component as it is at that moment.
     */
    private val helper get() = NoyApplication.component.vpnSharedPreferancesHelper
    /**
     * Set only by mockServer; tearDown shuts it down when present.
     */
    private var mock: MockWebServer? = null

    @After
    fun tearDown() {
        BackendServer.stop()
        mock?.shutdown()
        System.clearProperty("noy.server.androidVersion")
    }

    private fun mockServer(answer: (RecordedRequest) -> MockResponse) = MockWebServer().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        it.start(InetAddress.getByName("127.0.0.1"), TestHost.port)
        mock = it
    }

    private fun toPrivacy(): MainActivity {
        val activity = TestHost.launch().get()
        TestHost.waitFor("privacy screen") { activity.shown() is PrivacyFragment }
        return activity
    }

    private fun agreeTicked(activity: MainActivity) {
        // Ticks the box directly through its view, then taps agree; the helper returns only once
        // the tutorial is shown.
        activity.shown()!!.requireView().findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        agree(activity)
        TestHost.waitFor("tutorial screen") { activity.shown() is TutorialFragment }
    }

    /**
     * Finds the agree control by its displayed text rather than an id, compared with the localized
     * R.string.agree.
     */
    private fun agree(activity: MainActivity) =
        find<TextView>(activity.shown()!!.requireView()) { it.text == activity.getString(R.string.agree) }.performClick()

    /**
     * Returns the first T in view's subtree that match accepts; first throws
     * NoSuchElementException when none does.
     */
    private inline fun <reified T : View> find(view: View, match: (T) -> Boolean = { true }): T =
        all(view).filterIsInstance<T>().first(match)

    /**
     * Pre-order flattening: the view itself, then each child's subtree in child order, so find
     * returns the topmost, earliest match.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun closeDialogShown(activity: MainActivity): Boolean {
        // False when no dialog has been shown yet or the latest is not an AlertDialog; true only
        // while the showing dialog's message is the splash error text.
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: return false
        return dialog.isShowing &&
            dialog.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.error_spalsh)
    }

    /**
     * Looks the item up in the side menu panel chosen by the activity's isRtl flag.
     */
    private fun menuItem(activity: MainActivity, id: Int): View =
        activity.resideMenu.getWorkingSided(activity.isRtl).findViewById<View>(id)

    // a failed registration closes the app through the splash error dialog
    @Test
    fun dataErrorShowsTheCloseAppDialog() {
        // Every request, registration included, gets a 500, so the first call the app makes is the
        // one that fails.
        mockServer { MockResponse().setResponseCode(500) }
        val activity = TestHost.launch().get()
        TestHost.waitFor("close-app dialog") { closeDialogShown(activity) }
        // takeRequest returns the earliest recorded request, so this checks that registration was
        // the call that failed.
        assertEquals("/register", mock!!.takeRequest().path)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.waitFor("activity finished") { activity.isFinishing }
    }

    // a newer server version opens the update screen, whose button opens the store page
    @Test
    fun newerServerVersionOpensUpdateScreenThatOpensTheStore() {
        // Set before startServer; tearDown clears it so later tests do not inherit it.
        System.setProperty("noy.server.androidVersion", "1.0.8")
        TestHost.startServer()
        val activity = TestHost.launch().get()
        TestHost.waitFor("update screen started") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, started.component!!.className)
        // The main activity finishes itself once it has started the update screen.
        assertTrue(activity.isFinishing)

        // Starts UpdateActivity from the exact intent the main activity fired, so any extras it
        // carried reach the update screen.
        val update = Robolectric.buildActivity(UpdateActivity::class.java, started).setup().get()
        find<Button>(update.window.decorView).performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=" + update.packageName), store.data)
    }

    // versions compare part by part as numbers: an installed 1.0.10 is newer than 1.0.9
    @Test
    fun anInstalledVersionNewerByNumberIsNotSentToUpdate() {
        System.setProperty("noy.server.androidVersion", "1.0.9")
        TestHost.startServer()
        val app = RuntimeEnvironment.getApplication()
        // Overrides the installed versionName so 1.0.10 is compared with the server's 1.0.9;
        // compared as text, 1.0.10 would sort below 1.0.9.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.10"
        val activity = TestHost.launch().get()
        // Waiting for versionStatus proves the server version arrived before asserting that
        // nothing was started.
        TestHost.waitFor("server version") { activity.viewModel.versionStatus.value == "1.0.9" }
        // Runs pending main-looper work so any navigation queued after the version arrived has
        // already happened by the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(activity.isFinishing)
    }

    // agreeing needs the box ticked; then the tutorial follows
    @Test
    fun privacyAgreeMovesOnOnlyWithTheBoxTicked() {
        TestHost.startServer()
        val activity = toPrivacy()
        // Agree tapped with the box unticked; after idling, the privacy fragment must still be the
        // one shown.
        agree(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is PrivacyFragment)

        agreeTicked(activity)
    }

    // only the last tutorial page shows next, and next leads home (first use done)
    @Test
    fun tutorialLastPageShowsNextWhichLeadsHome() {
        TestHost.startServer()
        val activity = toPrivacy()
        agreeTicked(activity)
        val tutorial = activity.shown()!!.requireView()
        val next = tutorial.findViewById<View>(R.id.tv_next)
        // On the first page next is GONE, not merely invisible.
        assertEquals(View.GONE, next.visibility)

        // smoothScroll false jumps straight to page 4 without animating through the pages between.
        tutorial.findViewById<ViewPager2>(R.id.vp_tutorial).setCurrentItem(4, false)
        TestHost.waitFor("next button") { next.visibility == View.VISIBLE }
        next.performClick()
        TestHost.waitFor("home screen") { activity.shown() is HomeFragment }
        assertTrue(helper.readField("FIRST_TIME", false))
    }

    // the drawer icon opens the menu, which shows the user id and switches screens;
    // tapping the item of the screen shown keeps the menu open
    @Test
    fun sideMenuShowsUserIdAndSwitchesScreens() {
        TestHost.startServer()
        // FIRST_TIME set to true skips privacy and tutorial, so the launch goes straight to home.
        helper.saveField("FIRST_TIME", true)
        val activity = TestHost.launch().get()
        TestHost.waitFor("home screen") { activity.shown() is HomeFragment }
        val menu = activity.resideMenu.getWorkingSided(activity.isRtl)
        // "Noy" and the four characters before the id's last one
        val id = activity.data.user._id
        // For an id of 0123456789, substring(5, 9) gives 5678, so the menu must read Noy5678.
        assertEquals("Noy" + id.substring(id.length - 5, id.length - 1), menu.findViewById<TextView>(R.id.tv_id).text.toString())

        for ((item, screen) in listOf(
            R.id.di_speed_test to SpeedTestFragment::class, R.id.di_defender to DefenderFragment::class,
            R.id.di_settings to SettingsFragment::class, R.id.di_contact_us to ContactFragment::class
        )) {
            // Each round reopens the drawer, because choosing an item leaves the menu GONE.
            activity.findViewById<View>(R.id.ic_drawer).performClick()
            assertEquals(View.VISIBLE, menu.visibility)
            menuItem(activity, item).performClick()
            // isInstance accepts a null shown() as false and also matches subclasses.
            TestHost.waitFor("$screen") { screen.isInstance(activity.shown()) }
            assertEquals(View.GONE, menu.visibility)
        }
        val contact = activity.shown()
        activity.findViewById<View>(R.id.ic_drawer).performClick()
        // Choosing the item of the screen already shown: the fragment instance must stay the same
        // and the menu stays VISIBLE.
        menuItem(activity, R.id.di_contact_us).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(contact, activity.shown())
        assertEquals(View.VISIBLE, menu.visibility)
    }

    // a call answered 401 refreshes the session, stores the new tokens and runs again
    @Test
    fun unauthorizedCallRefreshesTheTokenAndRetries() {
        TestHost.startServer()
        val activity = toPrivacy()
        // Keeps the refresh token from registration so the assertion below can prove it was
        // replaced.
        val refresh = helper.readField("REFRESH_TOKEN", "")
        // The planted session token drives the 401 path named above while PrivacyFragment is still
        // shown.
        helper.saveField("SESSION_TOKEN", "Bearer stale")
        // The premium item is clicked straight from the menu panel, without opening the drawer
        // first.
        menuItem(activity, R.id.ll_go_premium).performClick()
        // A non-empty plans list shows that the retried call succeeded after the refresh.
        TestHost.waitFor("plans listed") {
            ((activity.shown() as? PlansFragment)?.view?.findViewById<RecyclerView>(R.id.rv_plans)?.adapter?.itemCount ?: 0) > 0
        }
        assertNotEquals("Bearer stale", helper.readField("SESSION_TOKEN", ""))
        assertNotEquals(refresh, helper.readField("REFRESH_TOKEN", ""))
    }

    // rule: the retry runs once with the refreshed token; a second 401 goes to the subscriber
    @Test
    fun secondUnauthorizedAfterRefreshIsAnError() {
        // A concurrent list, because the dispatcher adds from MockWebServer's threads while the
        // test thread reads.
        val configAuth = CopyOnWriteArrayList<String>()
        mockServer {
            // register and refresh hand out t1/r1 and then t2/r2; every other path answers 401,
            // and only /config calls have their Authorization header recorded.
            when (it.path) {
                "/register" -> MockResponse().setBody("""{"token":"t1","refreshToken":"r1"}""")
                "/user/refresh" -> MockResponse().setBody("""{"token":"t2","refreshToken":"r2"}""")
                else -> MockResponse().setResponseCode(401).also { _ ->
                    if (it.path == "/config") configAuth.add(it.getHeader("Authorization"))
                }
            }
        }
        val activity = TestHost.launch().get()
        // Two /config attempts are expected: the first with t1 and the retry with t2 after the
        // refresh.
        TestHost.waitFor("close-app dialog") { closeDialogShown(activity) && configAuth.size == 2 }
        // Allows 1000 more for a third /config call; runCatching absorbs the wait failing, which
        // is the expected outcome here.
        runCatching { TestHost.waitFor("a further retry", 1000) { configAuth.size > 2 } }
        // removePrefix strips Bearer so raw tokens are compared: exactly [t1, t2] means one retry
        // and no more.
        assertEquals(listOf("t1", "t2"), configAuth.map { it.removePrefix("Bearer ") })
    }
}
