/*
 * Drives the subscription purchase check. startBilling connects the Play billing client, and a
 * successful setup queries subscription purchases. Each purchase token not seen before is sent to
 * the server for verification, a verified purchase is acknowledged, and a successful
 * acknowledgement queries again. proccessedpurchases is the shared record that keeps this loop
 * from handling a token twice. billingDone is posted true at the end of every path, on success or
 * failure, so observers learn that the flow has settled.
 */
package com.almezo.android.modules.main

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.almezo.android.NoyApplication
import com.almezo.android.core.base.BaseViewModel

import io.reactivex.functions.Consumer

class MainBillingViewModel: BaseViewModel(), BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Set only by startBilling, so startBilling must run before queryPurchases or
     * acknowledgePurchase use it.
     */
    private lateinit var billingClient:BillingClient
    val billingDone = MutableLiveData<Boolean>()
    /**
     * Purchase tokens already sent for verification. It only grows, so each token is handled at
     * most once for the life of this view model.
     */
    val proccessedpurchases = mutableListOf<String>()
    val message = MutableLiveData<String>()

    fun startBilling() {
        billingClient = BillingClient.newBuilder(NoyApplication.component.context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        if(!billingClient.isReady)
            billingClient.startConnection(this)
    }

    fun verifyPurchase(purchase: Purchase) {
        toggleLoading(true)
        // Only the first sku of the purchase is sent with the token. On success the purchase is
        // acknowledged, and on error the flow ends through billingDone.
        subscribe(dataManagerAccessor.verifyPurchase(
                purchase.purchaseToken,
                purchase,
                purchase.skus[0]),
                Consumer {
                    acknowledgePurchase(purchase.purchaseToken)
                },
                Consumer {
                    billingDone.postValue(true)
                }
            )
    }

    override fun onBillingServiceDisconnected() {
       billingDone.postValue(true)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any setup result other than OK ends the flow.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            queryPurchases()
        else {
            billingDone.postValue(true)
        }
    }

    /**
     * Also called for purchases made after setup. A non-OK code, such as a cancelled purchase,
     * ends the flow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases == null)
                processPurchases(null)
            else
                 processPurchases(purchases)
        } else
            billingDone.postValue(true)
    }

    fun queryPurchases() {
        // Guards against being called before the connection is ready or after a disconnect.
        if (!billingClient.isReady) {
            billingDone.postValue(true)
            return
        }
        val purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if(purchaseResult == null)
            processPurchases(null)
        else if(purchaseResult.purchasesList == null)
            processPurchases(null)
        else
            processPurchases(purchaseResult.purchasesList)
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        if (purchasesList != null)
            for (p in purchasesList) {
                if (!proccessedpurchases.contains(p.purchaseToken)) {
                    proccessedpurchases.add(p.purchaseToken)
                    verifyPurchase(p)
                }
            }
        // Posted right after the verifications are started, not after they finish. Each
        // verification later ends in its own billingDone or acknowledgement.
        billingDone.postValue(true)
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams,
            object : AcknowledgePurchaseResponseListener{
                override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                    when(billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Querying again after an acknowledgement stops, because the
                            // acknowledged token is already in proccessedpurchases and is skipped.
                            queryPurchases()
                        }
                        else -> billingDone.postValue(true)
                    }

                }

            })
    }
}
