/*
 * Sets up app-wide services when the process starts: onCreate starts mobile ads and crash
 * reporting, then calls initRouter, which maps screen keys to activities and then runs initDagger
 * and Stetho setup in turn. initDagger stores the dependency graph in the companion `component`,
 * which other classes such as BaseActivity read. Because of that chain, `component` exists only
 * after initRouter has finished.
 */
package com.almezo.android

import android.app.Application
import android.content.Context
import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import com.almezo.android.di.AppModule
import com.almezo.android.di.ApplicationComponent
import com.almezo.android.di.DaggerApplicationComponent
import com.almezo.android.di.NetworkModule
import com.almezo.android.modules.faq.FaqActivity
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.router.Router
import org.acra.ACRA
import org.acra.annotation.AcraMailSender

@AcraMailSender(mailTo = "support@mail.example")
class NoyApplication : Application() {

    companion object {
        /**
         * lateinit: any read before initDagger has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var component: ApplicationComponent
    }

    private val preferencesName = "SharedPreferencesProvider"

    override fun onCreate() {
        super.onCreate()
            MobileAds.initialize(this)
        ACRA.init(this)
        // initRouter also builds the component, so nothing that reads `component` may run before
        // this call.
        initRouter()
    }

    fun initRouter() {
        Router.sharedRouter().context = applicationContext
        Router.sharedRouter().map("MAIN_ACTIVITY", MainActivity::class.java)
        Router.sharedRouter().map("FAQ_ACTIVITY", FaqActivity::class.java)
        initDagger()
        initStethoMonitoring()
    }

    fun initDagger() {
        val sharedPreferences = applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // The JVM property "noy.api.url", when set, replaces BuildConfig.BASE_URL as the network
        // base URL.
        component = DaggerApplicationComponent.builder()
            .appModule(AppModule(this, sharedPreferences))
            .networkModule(NetworkModule(System.getProperty("noy.api.url", BuildConfig.BASE_URL)))
            .build()
    }

    fun initStethoMonitoring() {
        Stetho.initializeWithDefaults(this)
    }

    fun allowErrorCodesParsing(): Boolean {
        return false
    }
}
