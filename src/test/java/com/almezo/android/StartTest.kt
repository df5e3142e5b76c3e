package com.almezo.android

import com.almezo.android.TestHost.shown
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val helper = NoyApplication.component.vpnSharedPreferancesHelper
        assertTrue(helper.readField("SESSION_TOKEN", "").startsWith("Bearer "))
        println(TestHost.texts(activity.window.decorView))

        val later = TestHost.launch().get()
        helper.saveField("FIRST_TIME", true)
        TestHost.waitFor("home screen") { later.shown() is HomeFragment }
    }
}
