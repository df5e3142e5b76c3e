package com.almezo.android

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.almezo.android.modules.main.MainActivity
import com.almezo.backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part of a start (what a device does before and around the app), shared by the tests
 * and the launcher: the backend replacement, the device id, the Firebase provider, the activity.
 */
object TestHost {
    /**
     * noy.server.port overrides the port.
     */
    val port: Int = Integer.getInteger("noy.server.port", 18787)

    fun startServer() = BackendServer.start(port)

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        // A new ANDROID_ID for every launch. nanoTime keeps two launches in one run from sharing
        // an id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-" + System.nanoTime())
        // Runs Firebase's init provider, as a device does before the app starts, so Firebase is
        // set up before the activity uses it.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Runs the main looper (and its delayed posts) until [done] holds, while other threads work. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Moves the main looper's clock 100 ms forward, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            // The deadline is checked after done(), so a check that passes at the last moment
            // still counts.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // Gives background threads, such as network calls, time to deliver their work.
            Thread.sleep(20)
        }
    }

    /**
     * The last added fragment that is not hidden in the main container is the one on screen.
     */
    fun MainActivity.shown(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden && it.id == R.id.main_fragment_container }

    /** The texts of the visible text views below [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // An invisible or gone view gives nothing, and neither do its children.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank texts are left out.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
