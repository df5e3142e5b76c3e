/*
 * Runs one Robolectric test that walks the app's first launch against the local backend: it starts
 * the server, launches MainActivity, then steps through splash, privacy, tutorial, home and the
 * side menu. At each stop it prints the visible texts and saves a PNG of the window. Each step
 * waits on a condition about the shown fragment or view before capturing. The backend is stopped
 * in the finally block whether or not a step fails.
 */
package com.almezo.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import com.almezo.android.TestHost.shown
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.android.modules.tutorial.TutorialFragment
import com.almezo.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (mvn -B -ntp test -Dtest=AppLauncher): starts the backend
 * replacement, runs the app under Robolectric against it, drives a first run from the splash screen
 * to home, and prints (and saves under target/screens) what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        println("Backend replacement at " + TestHost.startServer())
        try {
            val activity = TestHost.launch().get()
            show(activity, "splash")
            TestHost.waitFor("registration and the privacy screen") { activity.shown() is PrivacyFragment }
            // A stored session token with the Bearer prefix shows that registration completed;
            // readField falls back to the empty string when nothing is stored, which prints false.
            println("Registered; session token stored: " +
                NoyApplication.component.vpnSharedPreferancesHelper.readField("SESSION_TOKEN", "").startsWith("Bearer "))
            show(activity, "privacy")

            activity.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
            (activity.shown() as PrivacyFragment).onAgreeCLicked()
            TestHost.waitFor("the tutorial") { activity.shown() is TutorialFragment }
            // Jumps to index 4, the page the wait below treats as the tutorial's last, where
            // tv_next is shown.
            activity.findViewById<ViewPager2>(R.id.vp_tutorial).currentItem = 4
            TestHost.waitFor("the tutorial's last page") { activity.findViewById<android.view.View>(R.id.tv_next).isShown }
            show(activity, "tutorial")
            activity.findViewById<android.view.View>(R.id.tv_next).performClick()
            TestHost.waitFor("the home screen") { activity.shown() is HomeFragment }
            show(activity, "home")

            activity.findViewById<android.view.View>(R.id.ic_drawer).performClick()
            TestHost.waitFor("the side menu") { activity.resideMenu.getWorkingSided(false).isShown }
            show(activity, "side-menu")
        } finally {
            BackendServer.stop()
        }
    }

    private fun show(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        println("== $name (${activity.shown()?.javaClass?.simpleName ?: "no screen yet"})")
        TestHost.texts(root).forEach { println("   $it") }
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the decor view has not
        // been laid out, e.g. a 0x0 root yields a 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
