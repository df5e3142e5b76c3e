/*
 * Shows the account screen: the user's id, the total data consumption stored by the VPN side, and
 * the current plan's title, tinted icon and end date. initView fills the static fields and asks
 * AccountViewModel for the plan list. setViewModelListeners watches planTitle and fills the plan
 * views. sendCoupon opens a coupon dialog and sends the code to the view model. When a coupon is
 * accepted, fresh Data is fetched and the activity restarts with it.
 */
package com.almezo.android.modules.account

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentAccountBinding
import com.almezo.android.utils.DialogUtils
import com.almezo.android.utils.StringsUtils
import com.almezo.android.utils.Utils
import de.blinkt.openvpn.core.OpenVPNService

class AccountFragment : BaseFragment<FragmentAccountBinding, AccountViewModel>() {



    override fun setBindingView(): Int {

        return R.layout.fragment_account
    }

    override fun setViewModel(): AccountViewModel {
        return ViewModelProviders.of(this).get(AccountViewModel::class.java)
    }

    override fun initView() {

        // Total bytes are read from the VPN preferences under "TOTAL_DATA", defaulting to 0 when
        // nothing has been stored yet.
        val byteCount = NoyApplication.component.vpnSharedPreferancesHelper.readField("TOTAL_DATA", 0L)
        val statusLine = getString(com.almezo.android.R.string.statusline_bytecount)
        val readableByteCount = OpenVPNService.humanReadableByteCount(byteCount, false, resources)
        // only the readable byte count is shown
        val dataConsumption =   java.lang.String.format("%2\$s", statusLine, readableByteCount)
        requireView().findViewById<TextView>(R.id.tv_unique_id).text = StringsUtils.getIdtoShow(mainActivity.data.user._id)
        requireView().findViewById<TextView>(R.id.tv_data_consumption).text = getString(R.string.data_consumption, dataConsumption)

        // The plan is looked up only when the user has a current plan id. This check is what makes
        // the !! below hold. With a null or empty id, the plan views keep their layout visibility.
        if(!mainActivity.data.user.currentPlan.isNullOrEmpty()){

            viewModel.getPlans(mainActivity.data.user.currentPlan!!)
        }

    }

    override fun setViewModelListeners() {
        super.setViewModelListeners()

        // planTitle keeps its last posted value, so the observer still gets a plan posted before
        // it was registered. A null plan leaves every plan view untouched.
        viewModel.planTitle.observe(this, Observer { plan ->
            if(plan != null){
                requireView().findViewById<TextView>(R.id.tv_plan).text = StringsUtils.getString(plan.title)
                requireView().findViewById<LinearLayout>(R.id.ll_plan_type).visibility = View.VISIBLE

                requireView().findViewById<ImageView>(R.id.iv_plan).visibility = View.VISIBLE
                // Color.parseColor needs the hex form with a leading '#', so the first entry of
                // plan.colors is prefixed with it before it becomes the icon tint.
                ImageViewCompat.setImageTintList(requireView().findViewById(R.id.iv_plan), ColorStateList.valueOf(Color.parseColor("#"+plan.colors[0])))

                val endDate =  mainActivity.data.user.currentPlanEndDate
                // The end-date row is shown only when the user has an end date; otherwise it stays
                // as the layout sets it.
                if (endDate != null) {
                    requireView().findViewById<TextView>(R.id.tv_end_date).text = getString(R.string.end_date, Utils.formatDateString(endDate))
                    requireView().findViewById<LinearLayout>(R.id.ll_plan_end_date).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Registers the Data observer before showing the dialog. The entered code goes to
     * viewModel.sendCode, which on success calls fetchData, and that posts the value observed
     * here.
     */
    fun sendCoupon(){

        // The observer is registered on every call; the one of an earlier dialog is removed
        // first, so an accepted coupon restarts the activity once.
        viewModel.data.removeObservers(this)
        viewModel.data.observe(this, Observer { data ->

            if (data != null) {
              // The activity restarts with the "ACCOUNT_FRAGMENT" tag and the freshly fetched
              // data.
              mainActivity.restartActvity("ACCOUNT_FRAGMENT", data)
            }
        })

        DialogUtils.sendCouponCode(requireContext(), { couponCode ->
            viewModel.sendCode(couponCode)

        })
    }

     companion object{
        fun newInstance() : AccountFragment{
            return AccountFragment()
        }
     }
}
