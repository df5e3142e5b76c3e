/*
 * Hosts every screen of the app as a fragment inside one activity, with a ResideMenu side drawer
 * for navigation. Without saved data, initData runs a chain of steps: it requests a token from
 * device identifiers, stores it, fetches config and starts billing. Billing completion loads user
 * data, which leads to the home or privacy screen. displayView maps a screen name to a fragment
 * and its drawer item, and performFragmentTransaction puts that fragment in the container.
 * restartActvity relaunches the activity with screen and data extras, which onCreate reads to skip
 * the loading chain.
 */
package com.almezo.android.modules.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.domain.vpn.models.Data
import com.google.android.gms.ads.rewarded.RewardedAd
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.core.base.BaseActivity
import com.almezo.android.databinding.ActivityMainBinding
import com.almezo.android.modules.account.AccountFragment
import com.almezo.android.modules.contact.ContactFragment
import com.almezo.android.modules.defender.DefenderFragment
import com.almezo.android.modules.home.HomeFragment
import com.almezo.android.modules.plans.PlansFragment
import com.almezo.android.modules.privacy.PrivacyFragment
import com.almezo.android.modules.settings.SettingsFragment
import com.almezo.android.modules.speed_test.SpeedTestFragment
import com.almezo.android.modules.splash.SplashFragment
import com.almezo.android.modules.tutorial.TutorialFragment
import com.almezo.android.modules.update.UpdateActivity
import com.almezo.android.utils.StringsUtils
import com.almezo.android.utils.views.DrawerItem
import com.resideMenu.ResideMenu

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Read once from a boolean resource. It picks the drawer side, the side passed to openMenu and
     * the side searched by getWorkingSided.
     */
    val isRtl: Boolean by lazy {
        resources.getBoolean(R.bool.is_right_to_left)
    }
    val resideMenu by lazy {
        // the menu layout goes on the side that matches the layout direction
        val left = if (isRtl) -1 else R.layout.menu_layout
        val right = if (isRtl) R.layout.menu_layout else -1
        ResideMenu(this, left, right)
    }

    /**
     * Assigned only in displayView when the screen name matches a known fragment; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: Fragment
    /**
     * Comes either from the MAIN_DATA_RESPONSE extra or from viewModel.data; navigateToHome and
     * restartActvity both read it, so it must be set before they run.
     */
    lateinit var data: Data
    /**
     * SPLASH_ACTIVITY, TUTORIAL_ACTIVITY and PRIVACY_FRAGMENT do not reassign this, so the
     * previous item stays referenced and is highlighted again after those screens open.
     */
    var selectedDrawerItem: DrawerItem? = null

    /**
     * With no extra, as on a normal launch, the activity starts on the splash screen.
     */
    private val firstScreen: String by lazy {
        intent.getStringExtra("MAIN_FIRST_SCREEN") ?: "SPLASH_ACTIVITY"
    }

    val mainBillingViewModel: MainBillingViewModel by lazy {
        ViewModelProviders.of(this).get(MainBillingViewModel::class.java)
    }

    var delayDone = false
    var rewardedAd: RewardedAd? = null
    /**
     * True when the user's currentPlan is null or empty; set in onCreate or navigateToHome once
     * data is known.
     */
    var userhasNoPlan = false

    override fun canGoBack(): Boolean = true

    override fun setBindingView() = R.layout.activity_main

    override fun setViewModel(): MainViewModel =
        ViewModelProviders.of(this).get(MainViewModel::class.java)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The data extra is cast without a null check, so callers that set MAIN_FIRST_SCREEN must
        // also set MAIN_DATA_RESPONSE, as restartActvity does.
        intent?.apply {
            if (hasExtra("MAIN_FIRST_SCREEN")) {
                this@MainActivity.data = getSerializableExtra("MAIN_DATA_RESPONSE") as Data
            }
        }

        // The drawer icon stays hidden during the splash screen and is shown here for any other
        // starting screen.
        if (firstScreen != "SPLASH_ACTIVITY") showDrawer()
        displayView(firstScreen, true)

        setResideMenu()
        // opens the menu from the right side (1) in RTL, otherwise from the left side (0)
        findViewById<ImageView>(R.id.ic_drawer).setOnClickListener { resideMenu.openMenu(if (isRtl) 1 else 0) }

        // Data passed in the intent skips the whole network chain; only the menu's id label and
        // plan flag are filled from it.
        if (!::data.isInitialized) {
            initData()
        } else {
            resideMenu.getWorkingSided(isRtl).findViewById<TextView>(R.id.tv_id).text =
                StringsUtils.getIdtoShow(data.user._id)
            userhasNoPlan = data.user.currentPlan == null || data.user.currentPlan?.isEmpty() == true
        }
    }

    /**
     * Observers chain the startup order: token leads to getConfig and startBilling, then
     * billingDone true leads to loadData, then data leads to navigateToHome. A null data value or
     * a true dataError leads to closeAppDialog.
     */
    fun initData() {

        // The device's ANDROID_ID and the SIM's ISO country code are the inputs for the token
        // request.
        viewModel.initData(
            phoneId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
            country = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
        )
        viewModel.token.observe(this, { token ->
            NoyApplication.component.vpnSharedPreferancesHelper
                .saveField("SESSION_TOKEN", "Bearer " + token.token)
            NoyApplication.component.vpnSharedPreferancesHelper
                .saveField("REFRESH_TOKEN", token.refreshToken)
            viewModel.getConfig()
            mainBillingViewModel.startBilling()
        })
        mainBillingViewModel.message.observe(this,  { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        })

        mainBillingViewModel.billingDone.observe(this,  { done ->

            if (done) {
                viewModel.loadData()
            }
        })
        viewModel.data.observe(this, { data ->
            if (data != null) {
                this.data = data
                navigateToHome()
            } else
                closeAppDialog(R.string.error_spalsh)
        })
        viewModel.dataError.observe(this,  { dataError ->
            if (dataError)
                closeAppDialog(R.string.error_spalsh)
        })
        viewModel.versionStatus.observe(this) { versionStatus ->
            val appVersion = try {
                // If the package info lookup fails, the installed version is taken as "1.0".
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "1.0"
            }

            // Versions are compared part by part as numbers (1.0.10 is newer than 1.0.9), so the
            // update screen opens only when the installed version is older than the server value.
            val installed = appVersion.split(".").map { it.toIntOrNull() ?: 0 }
            val required = versionStatus.split(".").map { it.toIntOrNull() ?: 0 }
            // Shorter lists are padded with 0 and parts that are not numbers count as 0. For
            // installed 1.2 and required 1.2.1, [1,2,0] against [1,2,1] gives 0, 0, -1, so order
            // is -1 and the update screen opens.
            val order = (0 until maxOf(installed.size, required.size))
                .map { installed.getOrElse(it) { 0 }.compareTo(required.getOrElse(it) { 0 }) }
                .firstOrNull { it != 0 } ?: 0
            if (order < 0) {
                val intent = Intent(this, UpdateActivity::class.java)
                startActivity(intent)
                // finishAffinity also closes the activities below in this task, so Back from the
                // update screen does not return here.
                finishAffinity()
            }
        }
    }


    fun navigateToHome() {
        // Until the home screen has been shown once, FIRST_TIME stays false and the user gets the
        // privacy screen instead.
        if (!NoyApplication.component.vpnSharedPreferancesHelper
                .readField("FIRST_TIME", false)
        )
            displayView("PRIVACY_FRAGMENT", true)
        else
            displayView("HOME_FRAGMENT", true)

        resideMenu.getWorkingSided(isRtl).findViewById<TextView>(R.id.tv_id).text =
            StringsUtils.getIdtoShow(data.user._id)
        userhasNoPlan = data.user.currentPlan == null || data.user.currentPlan?.isEmpty() == true
    }

    fun loadAd() {
        viewModel.createAndLoadRewardedAd(
            this,
            getString(R.string.ads_unit_id)
        )
    }

    fun setResideMenu() {
        resideMenu.apply {
            setBackground(R.color.drawer_bg)
            attachToActivity(this@MainActivity)
            setScaleValue(0.6f)
            fitsSystemWindows = true
            // swiping is disabled on both sides
            setSwipeDirectionDisable(1)
            setSwipeDirectionDisable(0)
        }
    }

    fun drawerItemClicked(destinationPage: String, drawerItem: View) {
        // Tapping the item that is already selected does nothing and leaves the menu open; with no
        // selected item, every tap navigates.
        if (drawerItem.id != selectedDrawerItem?.id) {
            displayView(destinationPage, true)
            resideMenu.closeMenu()
        }
    }

    //displays a specific fragment and highlight its drawer item
    fun displayView(targetScreen: String, isAnimated: Boolean) {
        hideKeyboard()
        var targetFragment: Fragment? = null

        // The old highlight is cleared first and the new one is set after the when block. For an
        // unknown screen name no fragment is made and the same item is highlighted again.
        selectedDrawerItem?.setUnselected()
        when (targetScreen) {

            "SPLASH_ACTIVITY" -> {
                targetFragment = SplashFragment.newInstance()
            }
            "TUTORIAL_ACTIVITY" -> {
                targetFragment = TutorialFragment.newInstance()
            }
            "HOME_FRAGMENT" -> {
                if (!NoyApplication.component.vpnSharedPreferancesHelper
                        .readField("FIRST_TIME", false)
                )
                    // Opening home sets FIRST_TIME, so later calls to navigateToHome skip the
                    // privacy screen.
                    NoyApplication.component.vpnSharedPreferancesHelper
                        .saveField("FIRST_TIME", true)
                targetFragment = HomeFragment.newInstance()
                selectedDrawerItem = resideMenu.getWorkingSided(isRtl).findViewById<DrawerItem>(R.id.di_home)
            }
            "DEFENDER_FRAGMENT" -> {
                targetFragment = DefenderFragment.newInstance()
                selectedDrawerItem = resideMenu.getWorkingSided(isRtl).findViewById<DrawerItem>(R.id.di_defender)
            }
            "SPEED_TEST_FRAGMENT" -> {
                targetFragment = SpeedTestFragment.newInstance()
                selectedDrawerItem = resideMenu.getWorkingSided(isRtl).findViewById<DrawerItem>(R.id.di_speed_test)
            }
            "PRIVACY_FRAGMENT" -> {
                targetFragment = PrivacyFragment.newInstance()
            }
            "SETTINGS_FRAGMENT" -> {
                targetFragment = SettingsFragment.newInstance()
                selectedDrawerItem = resideMenu.getWorkingSided(isRtl).findViewById<DrawerItem>(R.id.di_settings)
            }
            "ACCOUNT_FRAGMENT" -> {
                targetFragment = AccountFragment.newInstance()
                selectedDrawerItem = null
            }
            "PLANS_FRAGMENT" -> {
                targetFragment = PlansFragment.newInstance()
                selectedDrawerItem = null
            }
            "CONTACT_FRAGMENT" -> {
                targetFragment = ContactFragment.newInstance()
                selectedDrawerItem = resideMenu.getWorkingSided(isRtl).findViewById<DrawerItem>(R.id.di_contact_us)
            }
        }
        selectedDrawerItem?.setSelected()

        // currentFragment changes only when a fragment was made, so an unknown name leaves the
        // current screen and field as they are.
        targetFragment?.let {
            currentFragment = it
            performFragmentTransaction(it, isAnimated, true)
        }
    }

    //shows the target fragment in the container and hides the other visible ones
    private fun performFragmentTransaction(
        targetFragment: Fragment,
        isAnimated: Boolean,
        reload: Boolean
    ) {
        // Each call gets a fresh instance from newInstance, so this check only stops a fragment
        // object that is already on screen.
        if (targetFragment.isVisible) {
            Log.w("MainActivity", "performTransaction, fragment is already visible")
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        if (isAnimated) ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)

        var found = false
        // Only fragments with a tag are checked; every fragment added below is tagged with its
        // class simple name. displayView always passes reload true, so a fragment of the same
        // class is detached rather than shown again, and other visible fragments are hidden.
        supportFragmentManager.fragments.filter { (it.tag != null) }.forEach {
            if (it::class.java == targetFragment::class.java && !reload) {
                ft.show(it)
                found = true
            } else if (it::class.java == targetFragment::class.java) {
                //if we already have made a transaction with the same target fragment
                ft.detach(it)
            } else if (it.isVisible) {
                ft.hide(it)
            }
        }
        // found stays false when reload is true, so a new instance of the target is always added
        // to main_fragment_container.
        if (!found) {
            ft.add(R.id.main_fragment_container, targetFragment, targetFragment::class.java.simpleName)
        }

        try {
            // commitAllowingStateLoss lets the commit go through after onSaveInstanceState,
            // accepting that this change may be lost if the activity is later recreated.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("MainActivity", "performFragmentTransaction")
        }
    }

    fun restartActvity(targetScreen: String, newData: Data?) {
        val intent = Intent(this, MainActivity::class.java)
        // A null newData falls back to the current data, which then must already be set. The two
        // extras match what onCreate reads.
        intent.putExtra("MAIN_DATA_RESPONSE", newData ?: data)
        intent.putExtra("MAIN_FIRST_SCREEN", targetScreen)
        startActivity(intent)
        // finishAffinity clears the old stack, so after the restart only the new MainActivity
        // remains.
        finishAffinity()
    }

    fun showDrawer() {
        findViewById<ImageView>(R.id.ic_drawer).visibility = View.VISIBLE
    }

    fun rateUs() {
        // Opens the store app's page for this package through the market scheme.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }

    fun shareContent() {
        // The share text resource is formatted with the store web link for this package.
        val shareBody =
            getString(R.string.share_text, "https://play.google.com/store/apps/details?id=$packageName")

        startActivity(Intent().apply {
            action = Intent.ACTION_SEND
            // The wildcard MIME type lets any app that accepts ACTION_SEND show up as a target for
            // the text.
            type = "*/*"
            putExtra(Intent.EXTRA_TEXT, shareBody)
        })
    }
}
