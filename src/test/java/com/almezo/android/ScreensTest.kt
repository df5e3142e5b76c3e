/*
 * Robolectric tests that drive the app's screens against the in-process BackendServer, which each
 * test starts on TestHost.port and stops afterwards. Every test first launches MainActivity
 * through started(), which waits for the privacy screen of a first run. It then switches screens
 * with displayView and polls with TestHost.waitFor, which runs the main looper while the server
 * and background work answer on other threads. Server failures are produced by stopping
 * BackendServer inside a test, so later requests find nothing listening. Stored values are read
 * and written through the application component's preference helper, under the keys the app uses.
 */
package com.almezo.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almezo.android.TestHost.shown
import com.almezo.android.modules.defender.DefenderFragment
import com.almezo.android.modules.faq.FaqActivity
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.android.modules.settings.SettingsFragment
import com.almezo.android.modules.speed_test.SpeedTestFragment
import com.almezo.android.utils.adapters.LanguagesAdapter
import com.almezo.backend.BackendServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Speed test, defender, settings and FAQ, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * A getter, so each access fetches the application Robolectric has set up for the running test
     * instead of one captured once.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = NoyApplication.component.vpnSharedPreferancesHelper

    @Before
    fun setUp() {
        // BackendServer.start first stops any server left running and clears its users, tokens and
        // messages, so every test registers a new device from scratch.
        TestHost.startServer()
    }

    @After
    fun tearDown() {
        // Tests that already stopped the server end here too; stop checks for a null server, so a
        // second call does nothing.
        BackendServer.stop()
    }

    /**
     * Launches MainActivity with a fresh device id and returns it once the first-run privacy
     * screen is shown.
     */
    private fun started(): MainActivity {
        val activity = TestHost.launch().get()
        TestHost.waitFor("privacy screen") { activity.shown() is PrivacyFragment }
        return activity
    }

    /**
     * Opens a screen by name and returns its root view; reified lets the wait test the fragment's
     * type at run time.
     */
    private inline fun <reified F> MainActivity.open(screen: String): View {
        displayView(screen, true)
        // Both a matching type and a created view are required, so requireView below cannot throw
        // for a fragment whose view does not exist yet.
        TestHost.waitFor(screen) { shown() is F && shown()?.view != null }
        return shown()!!.requireView()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    // ---- speed test ----

    @Test
    fun speedTestMeasuresDownloadAndUploadAndASecondTapCancels() {
        val view = started().open<SpeedTestFragment>("SPEED_TEST_FRAGMENT")
        val button = view.requireViewById<TextView>(R.id.tv_start_test)
        // The button shows the cancel label while a run goes and this label again when it ends,
        // which is how the waits below detect a finished run.
        val startText = app.getString(R.string.start_test)
        button.performClick()
        assertEquals(app.getString(R.string.cancel_test), button.text.toString())
        TestHost.waitFor("speed test end", 30000) { button.text == startText }
        // Both values must parse as numbers; placeholder text throws NumberFormatException and
        // zero fails the comparison.
        assertTrue(view.text(R.id.tv_download_value).toDouble() > 0)
        assertTrue(view.text(R.id.tv_upload_value).toDouble() > 0)

        button.performClick()
        // The second run is cancelled only after its download value has left the ... placeholder,
        // so the cancel lands during the download stage.
        TestHost.waitFor("download stage") { view.text(R.id.tv_download_value) != "..." }
        button.performClick()
        // Runs the main-thread work the cancel posted, so the button text and spinner are checked
        // after they update.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(startText, button.text.toString())
        assertEquals(View.INVISIBLE, view.requireViewById<View>(R.id.speed_loading).visibility)
        // an unstopped run would reach its upload stage within the 3 s download time
        Thread.sleep(3500)
        // Delivers any upload result a still-running test posted during the sleep, so the
        // placeholder check below would see it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("...", view.text(R.id.tv_upload_value))
    }

    @Test
    fun speedTestShowsTheMeasuredPing() {
        val view = started().open<SpeedTestFragment>("SPEED_TEST_FRAGMENT")
        // a test point whose every answer takes 40 ms
        val slow = MockWebServer()
        slow.dispatcher = object : Dispatcher() {
            // Each answer's headers are held 40 ms, so no round trip to this server can be
            // shorter; the body is a plain address, like the getIP answer.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("127.0.0.1").setHeadersDelay(40, TimeUnit.MILLISECONDS)
        }
        slow.start()
        // Kept so the finally block can restore the API address for the tests that follow.
        val api = System.getProperty("noy.api.url")
        System.setProperty("noy.api.url", slow.url("/").toString())
        try {
            view.requireViewById<TextView>(R.id.tv_start_test).performClick()
            TestHost.waitFor("ping") { view.text(R.id.tv_ping_value) != "..." }
            // With every answer delayed 40 ms the ping must be at least 40; the shown text becomes
            // the failure message.
            assertTrue(view.text(R.id.tv_ping_value), view.text(R.id.tv_ping_value).toDouble() >= 40)
            // The second tap cancels the run before the slow server shuts down in the finally
            // block.
            view.requireViewById<TextView>(R.id.tv_start_test).performClick()
        } finally {
            System.setProperty("noy.api.url", api)
            slow.shutdown()
        }
    }

    @Test
    fun aSpeedTestScreenThatIsLeftEndsItsRun() {
        val activity = started()
        activity.open<SpeedTestFragment>("SPEED_TEST_FRAGMENT").requireViewById<TextView>(R.id.tv_start_test).performClick()
        val first = activity.shown() as SpeedTestFragment
        activity.open<HomeFragment>("HOME_FRAGMENT")
        // open is not used here because its wait would also accept the first fragment; this wait
        // demands a different SpeedTestFragment object.
        activity.displayView("SPEED_TEST_FRAGMENT", true)
        TestHost.waitFor("a new speed test screen") { activity.shown().let { it is SpeedTestFragment && it !== first } }
        assertFalse(first.isTesting)
        // the first run, were it still going, would now report to a screen that has no view
        Thread.sleep(1000)
        // Runs any update the first run posted while sleeping; an exception thrown there is this
        // test's only way to fail after the flag check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun speedTestFailureResetsTheControlsForANewRun() {
        val activity = started()
        val view = activity.open<SpeedTestFragment>("SPEED_TEST_FRAGMENT")
        val fragment = activity.shown() as SpeedTestFragment
        BackendServer.stop()
        view.requireViewById<TextView>(R.id.tv_start_test).performClick()
        // The wait ends when the fragment reports it stopped testing; the checks below then
        // require the controls of a fresh screen.
        TestHost.waitFor("failure") { !fragment.isTesting }
        assertEquals(app.getString(R.string.start_test), view.text(R.id.tv_start_test))
        assertEquals("...", view.text(R.id.tv_download_value))
        assertEquals(View.INVISIBLE, view.requireViewById<View>(R.id.speed_loading).visibility)
    }

    // ---- defender ----

    @Test
    fun defenderShowsTheStoredCounters() {
        val activity = started()
        // The counters are saved before the screen opens, so its view is built from them; no
        // tracking counter is saved, and that field shows 0.
        prefs.saveField("ATTACKS_COUNTER", 3)
        prefs.saveField("SPY_COUNTER", 12)
        val view = activity.open<DefenderFragment>("DEFENDER_FRAGMENT")
        assertEquals("3", view.text(R.id.tv_attacks_value))
        assertEquals("12", view.text(R.id.tv_spy_value))
        assertEquals("0", view.text(R.id.tv_tracking_value))
    }

    // ---- settings ----

    private fun serverUser(): String {
        // Fetches the user as the server keeps it, with the stored token, whose Bearer prefix the
        // backend strips; a non-2xx answer makes inputStream throw.
        val c = URL("http://127.0.0.1:${TestHost.port}/user").openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", prefs.readField("SESSION_TOKEN", ""))
        return c.inputStream.bufferedReader().use { it.readText() }
    }

    @Test
    fun notificationSwitchIsSentToTheServerAndKeepsItsAnswer() {
        val activity = started()
        val view = activity.open<SettingsFragment>("SETTINGS_FRAGMENT")
        val switch = view.requireViewById<Switch>(R.id.sw_notif)
        // A new backend user has notifications on, so the switch turning on shows the user data
        // has reached the screen.
        TestHost.waitFor("switch from user data") { switch.isChecked }
        for (on in listOf(false, true)) {
            switch.performClick()
            // The preference default is the opposite of the expected value, so a missing key never
            // passes; loading must also have ended.
            TestHost.waitFor("server answer $on") { prefs.readField("NOTIF_ON", !on) == on && !activity.isLoading }
            assertEquals(on, switch.isChecked)
            // Checks the server's own record; Gson writes compact JSON, so there is no space after
            // the colon.
            assertTrue(serverUser().contains("\"notifEnabled\":$on"))
        }
    }

    @Test
    fun notificationSwitchFallsBackWhenTheServerFails() {
        val activity = started()
        val view = activity.open<SettingsFragment>("SETTINGS_FRAGMENT")
        val switch = view.requireViewById<Switch>(R.id.sw_notif)
        TestHost.waitFor("switch from user data") { switch.isChecked }
        BackendServer.stop()
        switch.performClick()
        assertFalse(switch.isChecked)
        // With the server stopped, the switch first flips off, then must return to on while the
        // stored preference stays true.
        TestHost.waitFor("rollback") { switch.isChecked && !activity.isLoading }
        assertTrue(prefs.readField("NOTIF_ON", false))
    }

    /**
     * A null index presses done without choosing a row; otherwise that row is tapped first.
     */
    private fun pickLanguage(view: View, index: Int?) {
        view.requireViewById<View>(R.id.ll_language).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        if (index != null) {
            val rv = dialog.requireViewById<RecyclerView>(R.id.rv_languages)
            rv.scrollToPosition(index)
            // A row's holder exists only once laid out; without this idle the lookup can give null
            // and the cast fails.
            shadowOf(Looper.getMainLooper()).idle()
            (rv.findViewHolderForAdapterPosition(index) as LanguagesAdapter.LanguageViewHolder).tv_language_item.performClick()
        }
        dialog.requireViewById<View>(R.id.tv_language_done).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun languageChangeRestartsInThatLocaleOnlyWhenItDiffers() {
        val activity = started()
        val view = activity.open<SettingsFragment>("SETTINGS_FRAGMENT")
        // Clears earlier starts so the next checks see only what picking a language causes.
        shadowOf(app).clearNextStartedActivities()
        pickLanguage(view, null)
        assertNull(shadowOf(app).nextStartedActivity)

        // Row 1 of the list is Arabic, stored as ar, which differs from the current language and
        // so triggers a restart.
        pickLanguage(view, 1)
        assertEquals("ar", prefs.readField("CURRENT_LANGUAGE", ""))
        assertTrue(activity.isFinishing)
        // Robolectric records a started activity without running it, so the test builds the
        // restarted MainActivity from the recorded intent.
        val intent = shadowOf(app).nextStartedActivity
        val restarted = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestHost.waitFor("settings again") { restarted.shown() is SettingsFragment }
        assertEquals("ar", restarted.resources.configuration.locales[0].language)
        assertTrue(restarted.isRtl)
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.window.decorView.layoutDirection)
        assertEquals("العربية", restarted.shown()!!.requireView().text(R.id.tv_language))
    }

    @Test
    fun helpCenterOpensTheFaqThroughTheRouter() {
        val view = started().open<SettingsFragment>("SETTINGS_FRAGMENT")
        shadowOf(app).clearNextStartedActivities()
        view.requireViewById<View>(R.id.ll_help_center).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FaqActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    // ---- FAQ ----

    private fun faq(): FaqActivity {
        // The app is started first so a session token is stored before the FAQ screen calls the
        // faq route, which requires one.
        started()
        return Robolectric.buildActivity(FaqActivity::class.java).setup().get()
    }

    @Test
    fun faqListsTheServersEntries() {
        val faq = faq()
        val list = faq.requireViewById<RecyclerView>(R.id.rv_faq)
        // Six texts match the three adapter items of the next test, a question and an answer each.
        TestHost.waitFor("faq entries") { TestHost.texts(list).size == 6 }
        assertEquals("Is Noy VPN free?", TestHost.texts(list)[0])
        assertTrue(TestHost.texts(list).contains("No. We do not record the sites you visit."))
        assertFalse(faq.isLoading)
    }

    @Test
    fun aRecreatedFaqListsEachEntryOnce() {
        started()
        val controller = Robolectric.buildActivity(FaqActivity::class.java).setup()
        // controller.get() is read on each poll, and the wait ends once the adapter holds three
        // entries.
        TestHost.waitFor("faq entries") { controller.get().requireViewById<RecyclerView>(R.id.rv_faq).adapter!!.itemCount == 3 }
        controller.recreate()
        val faq = controller.get()
        TestHost.waitFor("faq reloaded") { !faq.isLoading }
        // The reload must replace the entries, so the count stays 3 instead of reaching 6.
        assertEquals(3, faq.requireViewById<RecyclerView>(R.id.rv_faq).adapter!!.itemCount)
    }

    @Test
    fun faqReportsAServerFailure() {
        started()
        BackendServer.stop()
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        // findViewById gives null until the error message view has been added, which ends the
        // wait.
        TestHost.waitFor("error message") { faq.findViewById<TextView>(R.id.txv_msg) != null }
        assertFalse(faq.isLoading)
        assertEquals(0, faq.requireViewById<RecyclerView>(R.id.rv_faq).adapter!!.itemCount)
    }
}
