/*
 * The root Dagger component combining AppModule and NetworkModule. It exposes the objects the app
 * reads straight from the graph. Neither module provides the use cases, so Dagger can build them
 * only through injectable constructors. Singleton bindings are shared for the life of one
 * component instance.
 */
package com.almezo.android.di

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.domain.config.ConfigUseCase
import com.domain.faq.FaqUseCase
import com.domain.plan.PlanUseCase
import com.domain.vpn.VpnUseCase
import com.almezo.android.core.data.DataManagerAccessor
import com.almezo.android.di.annotation.ApplicationContext
import com.almezo.android.utils.CheckInternetConnection
import com.almezo.android.utils.SharedPreferencesProvider
import dagger.Component
import de.blinkt.openvpn.utils.VpnSharedPreferancesHelper
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class])
interface ApplicationComponent {
    /**
     * The qualifier on the getter makes this property resolve to AppModule's provideContext
     * binding.
     */
    @get:ApplicationContext
    val context: Context
    val vpnUseCase: VpnUseCase
    val planUseCase: PlanUseCase
    val faqUseCase:FaqUseCase
    val configUseCase:ConfigUseCase
    val sharedPreferanceProvider:SharedPreferencesProvider
    val vpnSharedPreferancesHelper:VpnSharedPreferancesHelper
    val billingClient:BillingClient
    val checkInternetConnection:CheckInternetConnection
    val dataManagerAccessor:DataManagerAccessor


}
