/*
 * Drives the settings screen: the push-notification and auto-connect switches, the stored
 * language, and links to external pages. Auto-connect is stored locally and, when turned on,
 * offers a power-manager settings screen. The notification switch goes through
 * SettingsViewModel.pushConfig, and the result comes back through pushEnabled. initView's listener
 * and setViewModelListeners' observer share that LiveData: the observer sets the switch and saves
 * NOTIF_ON, and the listener calls the server only when the new state differs from the held value,
 * so programmatic updates do not loop back. A language change saves the choice and restarts the
 * activity.
 */
package com.almezo.android.modules.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.kolyom.coronacheck.utils.LANGUAGES
import com.kolyom.coronacheck.utils.POWERMANAGER_INTENTS
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentSettingsBinding
import com.almezo.android.router.Router
import com.almezo.android.utils.DialogUtils

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>() {

    override fun setViewModel() =  ViewModelProviders.of(this).get(SettingsViewModel::class.java)



    override fun setBindingView() = R.layout.fragment_settings

    /**
     * Counts taps for addTaps and is reset to 0 on each initView.
     */
    var tapsCount : Int = 0

     /**
      * The first LANGUAGES code is both the read default and the fallback when the helper returns
      * null.
      */
     var currentLanguage  = NoyApplication.component.vpnSharedPreferancesHelper.readField("CURRENT_LANGUAGE", LANGUAGES[0].first ) ?: LANGUAGES[0].first


    /**
     * Opens dest through the shared Router, always with FLAG_ACTIVITY_NEW_TASK.
     */
    fun navigate(dest: String, activity: Boolean) {
        Router.sharedRouter().open(dest, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun initView() {
        tapsCount = 0
        // Posting rather than setting means the switch is updated after the listener below is
        // attached, so the initial value passes through the listener's check against the last
        // value the server gave.
        viewModel.pushEnabled.postValue(activity.data.user.notifEnabled)


        setLanguage()


        val autoConnectSwitch = requireView().findViewById<Switch>(R.id.sw_auto_connect)

        // The stored state is applied before the listener below is attached, so this assignment
        // neither saves nor opens the settings dialog.
        autoConnectSwitch.isChecked = NoyApplication.component.vpnSharedPreferancesHelper.readField("AUTO_CONNECT", false )

        requireView().findViewById<View>( R.id.sw_auto_connect)?.let { view->
            (view as? Switch)?.let {
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    when (buttonView.id) {
                        R.id.sw_auto_connect -> {
                            NoyApplication.component.vpnSharedPreferancesHelper.saveField("AUTO_CONNECT", isChecked )

                            // Only turning the switch on offers the power-manager screen; turning
                            // it off just saves false.
                            if (isChecked) {
                                openSettings()
                            }
                        }

                    }
                }
            }
        }

        requireView().findViewById<View>( R.id.sw_notif)?.let { view->
            (view as? Switch)?.let {
                it.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.id==R.id.sw_notif && isChecked != viewModel.pushEnabled.value){
                        viewModel.pushConfig(isChecked)
                    }
                }
            }
        }

    }

    fun setLanguage(){
        // An unknown stored code shows the first language's name but leaves currentLanguage
        // unchanged.
        LANGUAGES.find{it.first==currentLanguage}?.let{
            requireView().findViewById<TextView>(R.id.tv_language).text = it.second
        } ?: run{
            requireView().findViewById<TextView>(R.id.tv_language).text = LANGUAGES[0].second
        }
    }

    fun openLanguageDialog(){
        context?.let{
            DialogUtils.openLanguageDialog(it, currentLanguage, {language->
                viewModel.loading.postValue(true)
                currentLanguage = language
                NoyApplication.component.vpnSharedPreferancesHelper.saveField("CURRENT_LANGUAGE", currentLanguage )
                // The language is saved before the restart, so a new fragment's currentLanguage
                // initializer reads the new choice.
                activity.restartActvity("SETTINGS_FRAGMENT", null)
            })
        }
    }

    override fun setViewModelListeners() {
        super.setViewModelListeners()
        // Every value, whether initView's post, the server's answer or the view model's rollback,
        // sets the switch and stores it under NOTIF_ON.
        viewModel.pushEnabled.observe(this, Observer {enabled->
            requireView().findViewById<View>( R.id.sw_notif)?.let { view->
                (view as? Switch)?.let {
                    it.isChecked = enabled
                    NoyApplication.component.vpnSharedPreferancesHelper.saveField("NOTIF_ON", enabled )
                }
            }
        })
    }

    // Offers the first power-manager settings screen that resolves on this device
    fun openSettings() {
        // When no intent in the list resolves, no dialog appears and the switch stays on.
        for (intent in POWERMANAGER_INTENTS) {
            if (activity.packageManager.resolveActivity(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    ) != null) {
                showSettingsDialog(intent)
                break
            }
        }
    }

    fun showSettingsDialog(intent: Intent) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.auto_connect_dialog))
        builder.setPositiveButton(activity.getString(R.string.yes), DialogInterface.OnClickListener { dialog, which ->
            startActivity(intent)
        })
        // Declining turns the switch back off. That fires the listener, which saves false for
        // AUTO_CONNECT and does not reopen the dialog because isChecked is false.
        builder.setNegativeButton(activity.getString(R.string.no), DialogInterface.OnClickListener { dialog, which ->

            requireView().findViewById<View>( R.id.sw_auto_connect)?.let { view->
                (view as? Switch)?.let {
                    it.isChecked = false
                }
            }
        })
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    fun openPrivacyPolicy(){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/privacy-police"))
        startActivity(intent)
    }

    fun openTermsofUse(){
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/terms"))
        startActivity(intent)
    }

    fun openAboutUs() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-site.example/about-us"))
        startActivity(intent)
    }

    /**
     * Each call adds one. Only the tenth tap shows the developer credit toast; later taps count
     * past 10 and show nothing more.
     */
    fun addTaps(){
        tapsCount++
        if (tapsCount==10){
            showToast("Developed By : Jane Roe\n jane.roe@mail.example")
            tapsCount = 10
        }
    }


    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()
    }


}
