/*
 * Drives the VPN home screen. It picks the server country from the saved CURRENT_SERVER code or
 * the config default, shows its flag and name, and starts or stops an OpenVPN tunnel when the user
 * asks. A connect tap goes through connectClick, which may open a premium dialog or a rewarded ad
 * whose LiveData observers call prepareVpn; prepareVpn asks for VPN permission, and startVpn
 * launches the tunnel and stores the server, config and user id. Local broadcasts with the action
 * "connectionState" feed setStatus, which maps the service's state strings onto three UI states.
 * Taps, the receiver, the stop listeners and the 30 s auto-cancel timers all share vpnStart,
 * readyToConnect, autoCancelArmed and currentStatus, so each path must leave them consistent.
 */
package com.almezo.android.modules.home

import android.animation.ObjectAnimator
import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.ybq.android.spinkit.SpinKitView
import com.domain.vpn.models.CountryModel
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentHomeBinding
import com.almezo.android.modules.main.MainViewModel
import com.almezo.android.utils.BitmapUtils
import com.almezo.android.utils.DialogUtils
import com.almezo.android.utils.StringsUtils
import com.almezo.android.utils.Utils
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus

/**
 * initView must set the lateinit selectedCountry before setServerView, connectClick or startVpn
 * read it.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {
    lateinit var pulseAnimation: ObjectAnimator
    /**
     * The country whose server marked selected is used for connecting, for the config and for the
     * CONNECTED IP label. openServersDialog replaces it only when the picked country's selected
     * server has an ip.
     */
    lateinit var selectedCountry: CountryModel
    /**
     * Set by startVpn or a CONNECTED state and cleared by a successful stopVpn or a DISCONNECTED
     * state. prepareVpn uses it to choose between connecting and disconnecting.
     */
    var vpnStart = false
    /**
     * Set on each CONNECTING status and cleared on NOT_CONNECTED and CONNECTED, so a timer that
     * fires later only acts while an attempt is still open.
     */
    var autoCancelArmed = true
    /**
     * Gates connectClick. A confirmed stop clears it until the service reports that it stopped,
     * and an auto-cancel clears it for 3 s.
     */
    var readyToConnect = true
    /**
     * The last state passed to status(), one of the three companion constants.
     * autoCancelConnection reads it when its timer fires.
     */
    var currentStatus = NOT_CONNECTED
    // holds the pending auto-cancel timers of the current attempt
    val autoCancelHandler = Handler()

    /**
     * Scoped to this fragment; the activity's MainViewModel is reached separately through
     * activity.viewModel.
     */
    override fun setViewModel(): HomeViewModel =
        ViewModelProviders.of(this).get(HomeViewModel::class.java)

    override fun setBindingView(): Int = R.layout.fragment_home

    override fun initView() {
        try {
            activity.showDrawer()
            (activity.viewModel as MainViewModel).adClosed.observe(this, Observer {
                if (it && activity.viewModel.rewardEarned)
                    prepareVpn()
            })
            (activity.viewModel as MainViewModel).rewardedAdListener.observe(
                this,
                Observer { ad ->
                    if (ad != null)
                        // When an ad is present it is shown, and the connection waits for
                        // adClosed. A null value connects straight away, with no ad.
                        activity.viewModel.showAd(ad)
                    else
                        prepareVpn()
                })
            // With the default "NONE", a missing key is handled like a cleared one. setStatus
            // writes "NONE" on disconnect, so after a disconnect the default country is picked
            // again.
            NoyApplication.component.vpnSharedPreferancesHelper.readField("CURRENT_SERVER", "NONE")?.let {
                // fall back to the default country when no server was saved
                if (it == "NONE") {
                            activity.data.config.defaultCountry.let { countryModel ->
                        selectedCountry = countryModel
                            }
                } else {
                    // The ISO code is matched case-insensitively, and the last match wins. If none
                    // matches and the field was never set, reading it in setServerView throws
                    // UninitializedPropertyAccessException, which the catch below handles.
                    activity.data.config.countries.forEach { countryModel ->
                        if (countryModel.codeISO2l.toLowerCase() == it.toLowerCase())
                            selectedCountry = countryModel
                    }
                }
            }
            VpnStatus.initLogCache(activity.cacheDir)
            // The receiver is registered for local broadcasts only. onReceive reads the extras
            // state, duration, byteIn and byteOut.
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                broadcastReceiver,
                IntentFilter("connectionState")
            )
            // Local broadcasts are not sticky, so a state reached before registration is read
            // directly from the service.
            isServiceRunning()
            setServerView()
        } catch (e: UninitializedPropertyAccessException) {
            // This is reached when a lateinit such as selectedCountry was never set; the
            // activity's closeAppDialog is shown with error_spalsh.
            activity.closeAppDialog(R.string.error_spalsh)
        }
    }

    // The receiver updates this view, so it goes with it; initView registers it again if the
    // view comes back.
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver)
        super.onDestroyView()
    }

    /**
     * The flag file name, minus ".webp", is looked up as a drawable by name. For example, flag128
     * "fr.webp" resolves to drawable "fr". getIdentifier returns 0 when no such drawable exists.
     */
    fun setServerView() {
        requireView().findViewById<ImageView>(R.id.iv_selected_server).setImageBitmap(
            BitmapUtils.getRoundedCornerBitmap(
                requireContext().resources.getIdentifier(
                    selectedCountry.flag128.replace(".webp", ""),
                    "drawable",
                    requireContext().applicationContext.packageName
                ), 64, requireContext()
            )
        )
        // An Arabic display language picks nameAR. Any other language, or a null locale (which the
        // code turns into the string "null"), shows nameEN.
        when (Utils.getLocal(requireContext())?.displayLanguage.toString()) {
            "العربية" -> requireView().findViewById<TextView>(R.id.tv_selected_server).text =
                selectedCountry.nameAR
            else -> requireView().findViewById<TextView>(R.id.tv_selected_server).text =
                selectedCountry.nameEN
        }
    }

    /**
     * Runs on the main thread for each local broadcast. The state and the statistics sit in
     * separate try blocks, so a failure in one still lets the other update the view.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A missing state extra gives null, which setStatus ignores.
                setStatus(intent.getStringExtra("state"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Missing extras fall back to "00:00:00" and a single space, so the labels are
                // overwritten instead of keeping stale values.
                updateConnectionStatus(
                    intent.getStringExtra("duration") ?: "00:00:00",
                    intent.getStringExtra("byteIn") ?: " ",
                    intent.getStringExtra("byteOut") ?: " "
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A selected server with a null ip counts as premium-only and offers the plans screen. A user
     * without a plan whose selected server is free must watch a rewarded ad first. Every other
     * case goes straight to prepareVpn, which disconnects instead if vpnStart is set.
     */
    fun connectClick() {
        if (readyToConnect) {
            if (
                selectedCountry.servers.first { it.selected }.ip == null
            ) openDialogue(
                getString(R.string.premium_pop_up),
                okButtonAction = { goToPremium() },
                cancelButtonAction = {})
            else {
                if (activity.userhasNoPlan)
                    if (selectedCountry.servers.firstOrNull { it.selected }?.free == true) {
                        openDialogue(
                            getString(R.string.watch_video_ad),
                            okButtonAction = { activity.loadAd() },
                            cancelButtonAction = {}
                        )
                        // Returning here skips prepareVpn. The connection then starts from the ad
                        // observers registered in initView.
                        return
                    }
                prepareVpn()
            }
        }
    }

    /**
     * When not started and the network check passes, VpnService.prepare returns an Intent if the
     * user must still grant VPN permission; the answer comes back in onActivityResult with request
     * code 1. It returns null if permission was already granted, and then the tunnel starts at
     * once. Either way the UI moves to CONNECTING, which arms a 30 s auto-cancel. When already
     * started, a successful stop shows the disconnected toast.
     */
    fun prepareVpn() {
        if (!vpnStart) {
            if (connection.netCheck()) {
                val intent = VpnService.prepare(context)
                if (intent != null) {
                    startActivityForResult(intent, 1)
                } else startVpn()
                status(CONNECTING)
            } else {
                showToast(getString(R.string.no_internet))
            }
        } else if (stopVpn()) {
            showToast(getString(R.string.disconntected_suuc))
        }
    }

    /**
     * Returns false only if OpenVPNThread.stop throws. vpnStart is cleared only on success, so
     * after a failed stop the next prepareVpn still takes the disconnect branch.
     */
    fun stopVpn(): Boolean {
        return try {
            OpenVPNThread.stop()
            vpnStart = false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Builds the config text from the app config, the selected server and the user. It then starts
     * the tunnel with the country's English name, the user id and the session token with its
     * "Bearer " prefix removed.
     */
    fun startVpn() {
        activity.data.config.let { appConfig ->
            val vpnConfig = StringsUtils.getVpnString(
                appConfig,
                selectedCountry.servers.first { it.selected },
                activity.data.user
            )
            OpenVpnApi.startVpn(
                context,
                vpnConfig,
                selectedCountry.nameEN,
                activity.data.user._id,
                NoyApplication.component.vpnSharedPreferancesHelper.readField("SESSION_TOKEN", "")
                    ?.removePrefix("Bearer ")
            )
            // Saved as soon as the tunnel is started, before any CONNECTED state arrives. A later
            // DISCONNECTED state resets CURRENT_SERVER to "NONE".
            NoyApplication.component.vpnSharedPreferancesHelper.saveField(
                "CURRENT_SERVER",
                selectedCountry.codeISO2l
            )
            NoyApplication.component.vpnSharedPreferancesHelper.saveField(
                "LATEST_VPN_CONFIG",
                vpnConfig
            )
            NoyApplication.component.vpnSharedPreferancesHelper.saveField(
                "LATEST_USER_ID",
                activity.data.user._id
            )
            // Set before the service reports CONNECTED, so another tap in prepareVpn stops this
            // attempt instead of starting a second one.
            vpnStart = true
        }
    }

    /**
     * The duration goes through the R.string.duration template; the byte counts are shown exactly
     * as the broadcast sent them.
     */
    fun updateConnectionStatus(duration: String, byteIn: String, byteOut: String) {
        requireView().findViewById<TextView>(R.id.tv_duration)
            .text = getString(R.string.duration, duration)
        requireView().findViewById<TextView>(R.id.tv_byte_in)
            .text = byteIn
        requireView().findViewById<TextView>(R.id.tv_byte_out)
            .text = byteOut

    }

    /**
     * Applies one of the three UI states and records it in currentStatus. Any other value changes
     * only currentStatus. NOT_CONNECTED and CONNECTED drop every pending auto-cancel timer,
     * because removeCallbacksAndMessages(null) clears all callbacks on the handler.
     */
    fun status(status: String) {
        currentStatus = status
        when (status) {
            NOT_CONNECTED -> {
                requireView().findViewById<TextView>(R.id.tv_status)
                    .text = getString(R.string.home_header, getString(R.string.status_not_connected))
                requireView().findViewById<ImageView>(R.id.iv_vpn_status_ghost).setImageResource(R.drawable.ic_disconnected_ghost)
                requireView().findViewById<ImageView>(R.id.iv_status_circle).setImageResource(R.drawable.ic_disconnecting_circle)
                requireView().findViewById<SpinKitView>(R.id.vpn_loading).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_connect).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl_consumption).visibility =
                    View.GONE
                viewModel.stopPulse()
                autoCancelArmed = false
                autoCancelHandler.removeCallbacksAndMessages(null)
            }
            CONNECTING -> {
                requireView().findViewById<TextView>(R.id.tv_status)
                    .text = getString(R.string.home_header, getString(R.string.connecting))
                requireView().findViewById<ImageView>(R.id.iv_vpn_status_ghost).setImageResource(R.drawable.ic_connecting_ghost)
                requireView().findViewById<ImageView>(R.id.iv_status_circle).setImageResource(R.drawable.ic_connecting_circle)
                requireView().findViewById<SpinKitView>(R.id.vpn_loading).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_connect).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_consumption).visibility =
                    View.GONE
                // Starts the pulse on iv_pulse. The NOT_CONNECTED and CONNECTED branches stop it
                // through the same view model.
                viewModel.animatePulse(requireView().findViewById<ImageView>(R.id.iv_pulse))
                autoCancelArmed = true
                // Every CONNECTING status posts a new timer. Repeated intermediate states from the
                // receiver each schedule one, and all of them check the same currentStatus and
                // autoCancelArmed when they fire.
                autoCancelHandler.postDelayed({ autoCancelConnection() }, 30000)
            }
            CONNECTED -> {
                autoCancelArmed = false
                autoCancelHandler.removeCallbacksAndMessages(null)
                requireView().findViewById<TextView>(R.id.tv_status)
                    .text = getString(R.string.home_header, getString(R.string.status_connected))
                requireView().findViewById<ImageView>(R.id.iv_vpn_status_ghost).setImageResource(R.drawable.ic_connected_ghost)
                requireView().findViewById<ImageView>(R.id.iv_status_circle).setImageResource(R.drawable.ic_connected_circle)
                requireView().findViewById<SpinKitView>(R.id.vpn_loading).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_connect).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_consumption).visibility =
                    View.VISIBLE
                // Shows the ip from the selected server in the config, not an address reported by
                // the service.
                requireView().findViewById<TextView>(R.id.tv_ip_adresse).text =
                    getString(
                        R.string.ip_adresse,
                        selectedCountry.servers.first { it.selected }.ip
                    )
                viewModel.stopPulse()
            }
        }
    }

    /**
     * "DISCONNECTED" or an empty string means not connected, and "CONNECTED" means connected. Any
     * other non-null text means connecting, which posts another 30 s timer. A null state is
     * ignored.
     */
    fun setStatus(connectionState: String?) {
        if (connectionState != null)
            when (connectionState) {
                "DISCONNECTED", "" -> {
                    status(NOT_CONNECTED)
                    vpnStart = false
                    // Clearing the saved server makes the next initView fall back to the default
                    // country.
                    NoyApplication.component.vpnSharedPreferancesHelper.saveField("CURRENT_SERVER", "NONE")
                    OpenVPNService.setDefaultStatus()
                }
                "CONNECTED" -> {
                    // Sets the server code and vpnStart again. This also covers a connection that
                    // isServiceRunning finds already running when the view is created.
                    NoyApplication.component.vpnSharedPreferancesHelper.saveField(
                        "CURRENT_SERVER", selectedCountry.codeISO2l)
                    vpnStart = true
                    status(CONNECTED)
                }
                else -> {
                    status(CONNECTING)
                }
            }
    }

    fun isServiceRunning() {
        setStatus(OpenVPNService.getStatus())
    }

    /**
     * A picked country whose selected server has an ip becomes selectedCountry. If a tunnel is
     * running, it is stopped, and a one-shot stop listener reconnects to the new country once the
     * service reports the stop. A pick without an ip is unmarked, the previous country is marked
     * selected again, and the premium dialog opens.
     */
    fun openServersDialog() {
        DialogUtils.openCountriesDialog(
            requireContext(),
            activity.data.config.countries
        ) {
            val server = it.servers.first { it.selected }
            if (server.ip != null) {
                selectedCountry = it
                setServerView()
                // stopVpn clears vpnStart before the listener runs, so the listener's prepareVpn
                // takes the connect branch.
                if (vpnStart && stopVpn()) {
                    OpenVPNService.onStopListener = object : OpenVPNService.onStopListener {
                        override fun onStopListener() {
                            prepareVpn()
                            // The listener removes itself, so a later stop does not reconnect
                            // unless a new listener is set.
                            OpenVPNService.onStopListener = null
                        }
                    }
                }
            } else {
                it.selected = false
                // Marks as selected again the country in the config list whose code matches the
                // current selectedCountry.
                activity.data.config.countries.first {
                    it.codeISO2l == selectedCountry.codeISO2l
                }.selected = true
                openDialogue(
                    getString(R.string.premium_pop_up),
                    okButtonAction = { goToPremium() },
                    cancelButtonAction = {}
                )
            }
        }
    }

    fun goToPremium() {
        activity.displayView(
            "PLANS_FRAGMENT",
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // A denied permission returns the UI to not-connected. The 30 s timer then finds
            // autoCancelArmed cleared and does nothing.
            if (resultCode == RESULT_OK) startVpn() else {
                status(NOT_CONNECTED)
            }
        }
    }

    /**
     * Asks for confirmation only while vpnStart is set. Confirming blocks connectClick until the
     * service's stop listener fires; that listener also removes itself. Cancelling does nothing.
     */
    fun statusIconClicked() {
        if (vpnStart)
            openDialogue(
                getString(R.string.connection_close_confirm),
                okButtonAction = {
                    readyToConnect = false
                    stopVpn()
                    OpenVPNService.onStopListener = object : OpenVPNService.onStopListener {
                        override fun onStopListener() {
                            readyToConnect = true
                            OpenVPNService.onStopListener = null
                        }
                    }
                },
                cancelButtonAction = {}
            )
    }

    /**
     * Runs 30 s after each CONNECTING status. It only tears down when the state never reached
     * CONNECTED and autoCancelArmed is still set; NOT_CONNECTED and CONNECTED clear autoCancelArmed
     * and drop the pending timers, so a timer from an earlier attempt that already settled never
     * runs.
     */
    fun autoCancelConnection() {
        if (currentStatus != CONNECTED && autoCancelArmed) {
            readyToConnect = false
            // A new Handler() is bound to the current thread's looper and is separate from
            // autoCancelHandler, so status changes cannot cancel this 3 s re-enable.
            Handler().postDelayed({ readyToConnect = true }, 3000)
            stopVpn()
            (activity.viewModel as MainViewModel).errorEvent.postValue(null)
        }
    }

    /**
     * These UI state names differ from the service's strings; setStatus translates "DISCONNECTED",
     * "CONNECTED" and any other state into them.
     */
    companion object {
        const val CONNECTING = "CONNECTING"
        const val CONNECTED = "CONNECTED"
        const val NOT_CONNECTED = "NOT_CONNECTED"

        fun newInstance(): HomeFragment = HomeFragment()
    }

}
