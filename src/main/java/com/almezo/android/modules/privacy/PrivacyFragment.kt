/*
 * Shows the privacy consent screen. Agreeing asks the host activity to display TUTORIAL_ACTIVITY,
 * but only when the consent box is ticked; otherwise the box's row is shaken. Two more methods
 * open the policy and terms pages in an external viewer. The view model comes from
 * ViewModelProviders scoped to this fragment, and the layout id is handed to BaseFragment for
 * binding.
 */
package com.almezo.android.modules.privacy

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentPrivacyPolicyBinding

class PrivacyFragment : BaseFragment<FragmentPrivacyPolicyBinding, PrivacyViewModel>() {

    override fun setViewModel() =  ViewModelProviders.of(this).get(PrivacyViewModel::class.java)

    override fun setBindingView() = R.layout.fragment_privacy_policy

    override fun initView() {

    }

    /**
     * Reads the box state at click time instead of caching it, so it needs the fragment's view to
     * exist; requireView throws if it does not.
     */
    fun onAgreeCLicked() {
        val checkBox = requireView().findViewById<CheckBox>(R.id.cb_privacy)
        val isChecked = checkBox.isChecked
        if (isChecked){
            activity.displayView("TUTORIAL_ACTIVITY" , true)
        }else{
            // Shake the check box row to draw attention to it
            val checkBoxRow = requireView().findViewById<LinearLayout>(R.id.ll_checkBox)
            // The offsets swing 25 pixels each way, then 15, then 6, and end at 0, so the row
            // settles back where it started after the 1500 ms shake.
            val animation = ObjectAnimator.ofFloat(checkBoxRow,  View.TRANSLATION_X,  0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).setDuration(1500)
            animation.start()
        }
    }

    fun openPrivacyPolicy(){
        // ACTION_VIEW with an https URI lets whatever app handles web links open the page.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/privacy-police"))
        startActivity(intent)
    }

    fun openTermsofUse(){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/terms"))
        startActivity(intent)
    }

    companion object {
        fun newInstance(): PrivacyFragment = PrivacyFragment()
    }
}
