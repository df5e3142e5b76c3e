package com.almezo.android.utils

import android.content.Context
import android.net.ConnectivityManager
import com.almezo.android.NoyApplication

class CheckInternetConnection {

    /**
     * True when the device has an active network that is connected.
     */
    fun netCheck(): Boolean {
        val cm = NoyApplication.component.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null, which is not equal to true, so the
        // result is false.
        return cm.activeNetworkInfo?.isConnected == true
    }
}
