/*
 * Robolectric tests that drive MainActivity against a local backend, which TestHost starts before
 * each test and BackendServer stops after it. open waits past the privacy screen, switches to the
 * requested screen and waits until that screen has a view and loading is over. The view helpers
 * find nodes by text or id, and serverUser reads the user back with the app's stored session
 * token. The tests cover coupon redemption, plan listing, the Play Billing purchase callback, and
 * the contact form's validation, failure and retry.
 */
package com.almezo.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almezo.android.TestHost.shown
import com.almezo.android.modules.account.AccountFragment
import com.almezo.android.modules.contact.ContactFragment
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.modules.plans.PlansFragment
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.time.LocalDate
import java.time.ZoneOffset

/** The account screen with its coupon, the plans with Play Billing, and the contact form. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The plan id that the server should hold after the completed purchase in the purchase test,
     * compared as an opaque string.
     */
    private val silver = "317bb35dfd02fed3c340fd57"

    @Before
    fun setUp() {
        TestHost.startServer()
    }

    @After
    fun tearDown() {
        // Stopping the backend frees TestHost.port; the last contact test depends on this to bind
        // a mock server on that port.
        BackendServer.stop()
    }

    private fun open(screen: String): MainActivity {
        val activity = TestHost.launch().get()
        // The privacy screen is the first screen shown, so the switch to the requested screen
        // waits until it appears.
        TestHost.waitFor("privacy screen") { activity.shown() is PrivacyFragment }
        activity.displayView(screen, true)
        // Waiting for both a view and isLoading turning false ensures any load started by the
        // switch has ended.
        TestHost.waitFor(screen) { activity.shown()?.view != null && !activity.isLoading }
        return activity
    }

    /**
     * Returns v and every descendant, depth first with each parent before its children; a plain
     * View yields only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * first throws NoSuchElementException, which fails the test, when no TextView in the tree has
     * exactly this text.
     */
    private fun View.withText(text: String) = views(this).first { it is TextView && it.text.toString() == text }

    /**
     * Fails if no fragment is shown or its view lacks the id.
     */
    private fun MainActivity.text(id: Int) = shown()!!.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Collects the texts of every txv_msg view in the window, in tree order; the tests treat these
     * as the bottom messages shown so far.
     */
    private fun MainActivity.bottomMessages() =
        views(window.decorView).filter { it.id == R.id.txv_msg }.map { (it as TextView).text.toString() }

    /** The user as the server now has it, read with the app's own session token. */
    private fun serverUser(): JSONObject {
        // Reads the session token from the app's preferences, or an empty string when none is
        // stored, and sends it as the Authorization header.
        val token = NoyApplication.component.vpnSharedPreferancesHelper.readField("SESSION_TOKEN", "")
        val request = Request.Builder().url("http://127.0.0.1:${TestHost.port}/user").header("Authorization", token).build()
        return JSONObject(OkHttpClient().newCall(request).execute().body()!!.string()).getJSONObject("user")
    }

    /**
     * Opens the coupon dialog through its add_coupon label, types the code and taps send; the
     * latest dialog is taken to be the one just opened.
     */
    private fun couponDialog(activity: MainActivity, code: String) {
        activity.shown()!!.requireView().withText(activity.getString(R.string.add_coupon)).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_coupon_code).setText(code)
        dialog.findViewById<View>(R.id.tv_send_coupon_code).performClick()
    }

    @Test
    fun couponRestartsTheAccountScreenWithThePlanTitleAndEndDate() {
        val activity = open("ACCOUNT_FRAGMENT")
        // Before any coupon the account has no plan, so the plan-type row is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_plan_type).visibility)

        // Registers a 30-day coupon on the backend; the restarted screen is expected to name its
        // plan Gold.
        BackendServer.addCoupon("NOY30", "6eee90dc521581c15f770800", 30)
        couponDialog(activity, "NOY30")
        // A redeemed coupon finishes this activity and starts a new one with MAIN_FIRST_SCREEN set
        // to the account screen.
        TestHost.waitFor("restart") { activity.isFinishing }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("ACCOUNT_FRAGMENT", intent.getStringExtra("MAIN_FIRST_SCREEN"))

        // Robolectric only records the started intent, so the test builds the restarted activity
        // from it by hand.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestHost.waitFor("plan row") { restarted.findViewById<View>(R.id.ll_plan_end_date)?.visibility == View.VISIBLE }
        assertTrue(restarted.shown() is AccountFragment)
        assertEquals("Gold", restarted.text(R.id.tv_plan))
        // LocalDate prints yyyy-MM-dd; the app is expected to show the same date with slashes, in
        // UTC, 30 days after today.
        val end = LocalDate.now(ZoneOffset.UTC).plusDays(30).toString().replace('-', '/')
        assertEquals(restarted.getString(R.string.end_date, end), restarted.text(R.id.tv_end_date))
    }

    @Test
    fun emptyCouponKeepsTheDialogAndABadCouponShowsTheError() {
        val activity = open("ACCOUNT_FRAGMENT")
        couponDialog(activity, "")
        // An empty code sends nothing, so the dialog stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        ShadowDialog.getLatestDialog().dismiss()
        couponDialog(activity, "NOPE")
        // The backend's rejection is expected to show up as a bottom message containing the status
        // 400.
        TestHost.waitFor("error message") { activity.bottomMessages().any { it.contains("400") } }
        assertTrue(activity.shown() is AccountFragment)
        // No restart and no plan on the server show that the bad coupon changed nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(serverUser().isNull("currentPlan"))
    }

    @Test
    fun plansAreListedAndATapAnswersBillingUnavailable() {
        val activity = open("PLANS_FRAGMENT")
        val list: RecyclerView = activity.findViewById(R.id.rv_plans)
        // Two rows are expected, one per plan; containsAll checks only that the texts are present,
        // in any order, and prints them on failure.
        TestHost.waitFor("plans list") { list.childCount == 2 }
        val shown = TestHost.texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("Silver", "Gold", "1.99$", "4.99$", "49.99$")))

        // In this environment, a tap on the monthly option is expected to end in
        // billing_unavailable and leave the server's plan unset.
        list.getChildAt(0).findViewById<View>(R.id.ll_monthly_plan).performClick()
        val unavailable = activity.getString(R.string.billing_unavailable)
        TestHost.waitFor("billing unavailable") { activity.bottomMessages().contains(unavailable) }
        assertTrue(serverUser().isNull("currentPlan"))
    }

    @Test
    fun aCompletedPurchaseIsSentToTheServerAndACancelledOneIsNot() {
        val activity = open("PLANS_FRAGMENT")
        // Builds a Purchase from its JSON with purchaseState 1 and the given token, which is also
        // used in the order id.
        fun purchase(token: String) = Purchase(
            """{"orderId":"GPA.$token","packageName":"com.almezo.android","productId":"noy_silver_monthly",""" +
                """"purchaseTime":1620000000000,"purchaseState":1,"purchaseToken":"$token","autoRenewing":true}""", "sig")
        val billing = activity.mainBillingViewModel
        val cancelled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        billing.onPurchasesUpdated(cancelled, mutableListOf(purchase("t1")))
        // a purchase is taken for verification at once, before its call to the server
        assertTrue(billing.proccessedpurchases.isEmpty())
        // every update ends in billingDone, which reloads the data and leaves for the first screen
        TestHost.waitFor("reload") { activity.shown() is PrivacyFragment }

        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // A successful update sends the token to the backend, which grants the plan; the
        // activity's data catches up only after its reload.
        billing.onPurchasesUpdated(ok, mutableListOf(purchase("t2")))
        TestHost.waitFor("plan granted") { serverUser().optString("currentPlan") == silver }
        TestHost.waitFor("refreshed data") { activity.data.user.currentPlan == silver }
    }

    @Test
    fun aFullContactFormIsSentThenHomeIsShown() {
        val activity = open("CONTACT_FRAGMENT")
        val form = activity.shown()!!.requireView()
        // All three fields are filled, so validation passes and exactly one message should reach
        // the backend.
        form.findViewById<EditText>(R.id.et_name).setText("Ann")
        form.findViewById<EditText>(R.id.et_subject).setText("Speed")
        form.findViewById<EditText>(R.id.et_message).setText("Slow in de")
        form.withText(activity.getString(R.string.send)).performClick()

        TestHost.waitFor("home screen") { activity.shown() is HomeFragment }
        assertTrue(activity.bottomMessages().contains(activity.getString(R.string.message_sent)))
        @Suppress("UNCHECKED_CAST")
        val sent = BackendServer::class.java.getDeclaredField("messages").apply { isAccessible = true }.get(null) as List<JsonObject>
        assertEquals(listOf("Ann", "Speed", "Slow in de"), sent.single().let { m -> listOf("name", "subject", "message").map { m[it].asString } })
    }

    @Test
    fun theFirstEmptyContactFieldIsReportedAndAFailedSendShowsTheGenericErrorThenASendIsConfirmedOnce() {
        val activity = open("CONTACT_FRAGMENT")
        val form = activity.shown()!!.requireView()
        val send = form.withText(activity.getString(R.string.send))
        val expected = mutableListOf<String>()
        // Each round taps send with the next field still empty: name, then subject, then message.
        // Messages accumulate, so the list grows by one each round, which shows that only the
        // first empty field is reported.
        for ((field, missing) in listOf(R.id.et_name to R.string.name_missing, R.id.et_subject to R.string.subject_missing,
                R.id.et_message to R.string.message_missing)) {
            send.performClick()
            expected += activity.getString(missing)
            TestHost.waitFor("message") { !activity.isLoading }
            assertEquals(expected, activity.bottomMessages())
            form.findViewById<EditText>(field).setText("x")
        }

        // With the backend down, the send fails and the form stays, showing generic_error.
        BackendServer.stop()
        send.performClick()
        val generic = activity.getString(R.string.generic_error)
        TestHost.waitFor("generic error") { activity.bottomMessages().contains(generic) }
        assertTrue(activity.shown() is ContactFragment)

        // sent again once the server answers: confirmed once
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{}"))
        // The mock server binds the same port, so the app's requests now reach it; the single
        // enqueued {} answer serves one send.
        server.start(InetAddress.getByName("127.0.0.1"), TestHost.port)
        try {
            send.performClick()
            TestHost.waitFor("home screen") { activity.shown() is HomeFragment }
            // Draining the main looper lets any late duplicate confirmation appear before the
            // count.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, activity.bottomMessages().count { it == activity.getString(R.string.message_sent) })
        } finally {
            server.shutdown()
        }
    }
}
