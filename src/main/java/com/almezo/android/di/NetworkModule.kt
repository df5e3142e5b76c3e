/*
 * Builds the networking stack and creates ApiService from the resulting Retrofit. The stack is a
 * Retrofit instance with a lenient Gson converter and an RxJava2 call adapter, on top of an OkHttp
 * client that carries Stetho's network interceptor.
 */
package com.almezo.android.di

import com.data.ApiService
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * appServerUrl is the server base URL used by Retrofit.
 */
@Module
class NetworkModule(val appServerUrl: String) {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .client(provideOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(appServerUrl).build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient() = OkHttpClient.Builder()
        .addNetworkInterceptor(  StethoInterceptor())
        .build()

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }


}
