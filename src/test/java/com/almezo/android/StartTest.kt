/*
 * Robolectric test of a first launch and a later one, against the BackendServer started on
 * TestHost.port before the test and stopped after it. The first launch must show the privacy
 * screen with its checkbox unchecked and leave a stored session token that the backend accepts. A
 * second launch of MainActivity, with FIRST_TIME stored as true, must reach the home screen.
 */
package com.almezo.android

import android.widget.CheckBox
import com.almezo.android.TestHost.shown
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        TestHost.startServer()
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    @Test
    fun firstRunRegistersAndShowsPrivacyThenHomeOnALaterRun() {
        val activity = TestHost.launch().get()
        TestHost.waitFor("privacy screen") { activity.shown() is PrivacyFragment }
        val shown = TestHost.texts(activity.window.decorView)
        // The joined list is the failure message, so a miss shows every visible text.
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.privacy_header), activity.getString(R.string.agree))))
        assertFalse(activity.findViewById<CheckBox>(R.id.cb_privacy).isChecked)

        // the stored token is the one the server issued at registration
        val helper = NoyApplication.component.vpnSharedPreferancesHelper
        val token = helper.readField("SESSION_TOKEN", "")
        assertTrue(token.startsWith("Bearer "))
        val user = URL("http://127.0.0.1:${TestHost.port}/user").openConnection() as HttpURLConnection
        user.setRequestProperty("Authorization", token)
        // A 200 shows the backend maps the stored token, minus its Bearer prefix, to a live user.
        assertEquals(200, user.responseCode)

        val later = TestHost.launch().get()
        helper.saveField("FIRST_TIME", true)
        TestHost.waitFor("home screen") { later.shown() is HomeFragment }
    }
}
