/*
 * A Dagger module that supplies app-wide objects built from the Application and the one
 * SharedPreferences passed in at construction. Both preference wrappers wrap that same
 * SharedPreferences, so a value written through one is readable through the other. Each repository
 * provider binds a domain interface to its data implementation. The API object it needs is
 * resolved from the component's graph. Most providers are singleton-scoped, so each exists once
 * per component.
 */
package com.almezo.android.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.data.config.ConfigApi
import com.data.config.ConfigRepositoryImpl
import com.data.faq.FaqApi
import com.data.faq.FaqRepositoryImpl
import com.data.plan.PlanApi
import com.data.plan.PlanRepositoryImpl
import com.data.vpn.VpnApi
import com.data.vpn.VpnRepositoryImpl
import com.domain.config.ConfigRepository
import com.domain.faq.FaqRepository
import com.domain.plan.PlanRepository
import com.domain.vpn.VpnRepository
import com.almezo.android.core.data.DataManagerAccessor
import com.almezo.android.di.annotation.ApplicationContext
import com.almezo.android.utils.CheckInternetConnection
import com.almezo.android.utils.SharedPreferencesProvider
import dagger.Module
import dagger.Provides
import de.blinkt.openvpn.utils.VpnSharedPreferancesHelper
import javax.inject.Singleton

@Module
class AppModule (val app: Application,val sharedPreferences: SharedPreferences) {


    @Provides
    @Singleton
    fun provideSharedPreferencesProvider():SharedPreferencesProvider{
        return SharedPreferencesProvider(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideVpnSharedPreferancesHelper():VpnSharedPreferancesHelper{
        return VpnSharedPreferancesHelper(sharedPreferences,app.resources)
    }
    /**
     * This binding is unscoped, but it returns the application context each time. The
     * ApplicationContext qualifier keeps it apart from any other Context binding.
     */
    @ApplicationContext
    @Provides
    internal fun provideContext(): Context {
        return app.applicationContext
    }

    @Provides
    @Singleton
    fun provideDataManagerAccessor() = DataManagerAccessor()

    @Provides
    @Singleton
    fun provideVpnRepository(api: VpnApi): VpnRepository = VpnRepositoryImpl(api)

    @Provides
    @Singleton
    fun providePlanRepository(api: PlanApi): PlanRepository = PlanRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideConfigRepository(api: ConfigApi): ConfigRepository = ConfigRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideFaqRepository(api: FaqApi): FaqRepository = FaqRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideCheckInternetConnection() = CheckInternetConnection()

    @Provides
    @Singleton
    fun provideBillingClien(): BillingClient {
        // The client is only built here, not connected. Callers must start its connection before
        // making billing calls.
        return BillingClient.newBuilder(app)
            .enablePendingPurchases().build()
    }


}
