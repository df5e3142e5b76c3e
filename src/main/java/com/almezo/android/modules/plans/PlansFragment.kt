/*
 * Shows subscription plans in a list and starts a subscription purchase when one is tapped.
 * initView sets up the list and calls getPlans on the view model, and the plans observer installs
 * a new adapter on each emission, with this fragment as the click handler. A tap connects the
 * billing client, looks up the tapped SKU as a subscription and, if it is found, opens the billing
 * flow on the main activity. Any failure along the way shows the billing_unavailable dialog. The
 * client is created lazily and ended in onDestroy only if it exists.
 */
package com.almezo.android.modules.plans

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentPlansBinding
import com.almezo.android.modules.plans.adapters.PlansAdapter

class PlansFragment : BaseFragment<FragmentPlansBinding, PlansViewModel>(), PlansAdapter.PlanClicked {

    override fun setBindingView(): Int = R.layout.fragment_plans

    override fun setViewModel(): PlansViewModel =
        ViewModelProviders.of(this).get(PlansViewModel::class.java)

    // Purchases made here reach the main billing view model, which verifies them with the server.
    private val billingClientLazy = lazy {
        // requireContext throws if the fragment is detached, so the client must first be read
        // while the fragment is attached.
        BillingClient.newBuilder(requireContext())
            .setListener(mainActivity.mainBillingViewModel)
            .enablePendingPurchases()
            .build()
    }
    /**
     * Reading this property runs the lazy block once; onDestroy checks the lazy itself so that it
     * does not build a client just to end it.
     */
    val billingClient: BillingClient by billingClientLazy

    override fun initView() {
        binding.rvPlans.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewModel.getPlans()
    }

    override fun setViewModelListeners() {
        super.setViewModelListeners()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and
        // each new list replaces the whole adapter.
        viewModel.plans.observe(viewLifecycleOwner, Observer { plans ->
            binding.rvPlans.adapter = PlansAdapter(requireContext(), plans, mainActivity, this)
        })
    }

    override fun onPlanClicked(purchaseId: String) {
        // An already connected client answers OK at once; without Play Store the setup fails and
        // nothing is bought.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    subscribePlan(purchaseId)
                else
                    showBottomDialog(getString(R.string.billing_unavailable), true)
            }

            // A dropped connection is not retried here; the next tap calls startConnection again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    fun subscribePlan(sku: String) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            val skuDetails = skuDetailsList?.firstOrNull()
            // For example, an OK response with a null or empty list leaves skuDetails null, so the
            // dialog is shown and no flow is launched.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null)
                billingClient.launchBillingFlow(
                    mainActivity,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                )
            else
                showBottomDialog(getString(R.string.billing_unavailable), true)
        }
    }

    override fun onDestroy() {
        // A client is made only when a price was tapped
        if (billingClientLazy.isInitialized()) billingClient.endConnection()
        super.onDestroy()
    }

    companion object {
        fun newInstance(): PlansFragment {
            return PlansFragment()
        }
    }
}
