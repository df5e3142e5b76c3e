/*
 * Shows short-lived messages and modal pickers on top of an Android activity or context. The
 * bottom-message helpers inflate a layout into a container, fade it in over 500 ms and, if it is
 * still attached, fade it out after a delay. The country and language pickers fill a RecyclerView
 * and keep the pending choice in a local variable that the adapter callback updates. Once a picker
 * is shown, it scrolls near the current item. The choice reaches the caller's lambda only when the
 * done view is tapped. The coupon dialog passes non-empty text to its callback.
 */
package com.almezo.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.domain.vpn.models.CountryModel
import com.kolyom.coronacheck.utils.LANGUAGES
import com.almezo.android.R
import com.almezo.android.utils.adapters.CountryAdapter
import com.almezo.android.utils.adapters.LanguagesAdapter

object DialogUtils {
    /**
     * Parents the message to the activity's content root so it overlays the screen. Inflating with
     * attachToRoot false means only the explicit addView attaches it. The message stays visible
     * for 2 seconds between fades.
     */
    fun showErrorBottomMessage(context: Activity, msg: String?) {
        val viewGroup = context.findViewById<ViewGroup>(android.R.id.content)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.layout_round_corner_bottom_message, viewGroup, false)
        val message: TextView = dialogView.findViewById(R.id.txv_msg)
        message.text = msg
        viewGroup.addView(dialogView)
        // Starting from zero, alphaBy(1f) animates to fully opaque: 0 + 1 = 1.
        dialogView.alpha = 0f
        dialogView
            .animate()
            .alphaBy(1f)
            .setDuration(500L)
            .withEndAction {
                // The fade-out is queued only if the view is still in a window when the fade-in
                // ends, so nothing is scheduled for a view already detached.
                if (dialogView.isAttachedToWindow) {
                    dialogView
                        .animate()
                        .alpha(0f)
                        .setStartDelay(2000)
                        .duration = 500
                }
            }
    }

    /**
     * Delegates to the overload below, with the activity's content root as the container.
     */
    fun showBottomMessage(
        activity: Activity,
        msg: String?,
        isError: Boolean
    ) {
        showBottomMessage(
            activity.findViewById<ViewGroup>(android.R.id.content),
            activity, msg, isError
        )
    }

    /**
     * isError picks the error or success layout, and both must contain a TextView with id txv_msg.
     * The message stays visible for 4 seconds between fades.
     */
    fun showBottomMessage(
        viewGroup: ViewGroup,
        context: Context,
        msg: String?,
        isError: Boolean
    ) {
        val dialogView = LayoutInflater.from(context)
            .inflate(
                if (isError) R.layout.layout_round_corner_error_bottom_message
                else R.layout.layout_round_corner_success_bottom_message,
                viewGroup,
                false
            )
        val message: TextView = dialogView.findViewById(R.id.txv_msg)
        message.text = msg
        viewGroup.addView(dialogView)
        dialogView.alpha = 0f
        dialogView
            .animate()
            .alphaBy(1f)
            .setDuration(500L)
            .withEndAction {
                if (dialogView.isAttachedToWindow) {
                    dialogView
                        .animate()
                        .alpha(0f)
                        .setStartDelay(4000)
                        .duration = 500
                }
            }
    }

    fun openCountriesDialog(
        context: Context,
        countries: List<CountryModel>,
        doneAction: (country: CountryModel) -> Unit
    ) {
        // The loop keeps the last entry whose selected flag is set. If none is set, the index
        // stays -1 and no dialog is shown.
        var selectCountry: CountryModel? = null
        var selectCountryIndex = -1
        for (i in 0 until countries.size) {
            if (countries[i].selected) {
                selectCountry = countries[i]
                selectCountryIndex = i
            }
        }
        if (selectCountryIndex > -1 && selectCountry != null) {
            val dialog = Dialog(context).apply {
                // The dialog is not cancelable, so tapping the done view is the only path here
                // that closes it and reports a choice.
                setCancelable(false)
                setContentView(R.layout.dialog_servers)
            }
            (dialog.findViewById<TextView>(R.id.tv_servers_done))
                .setOnClickListener {
                    doneAction(selectCountry!!)
                    dialog.dismiss()
                }
            dialog.findViewById<RecyclerView>(R.id.rv_countries)
                .apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = CountryAdapter(
                        context,
                        countries,
                        object : CountryAdapter.OnCountrySelected {
                            override fun onCountrySelected(countryModel: CountryModel) {
                                // Moves the selected flag from the previous pick to the new one by
                                // mutating the models in place, so the caller's list objects
                                // reflect the change.
                                selectCountry!!.selected = false
                                selectCountry = countryModel
                                selectCountry!!.selected = true
                            }
                        }
                    )
                }
            dialog.setOnShowListener {
                val countriesList =
                    dialog.findViewById<RecyclerView>(R.id.rv_countries)
                // Requests the position two rows past the selection, e.g. index 5 requests
                // position 7. The last index is requested directly.
                if (selectCountryIndex == countries.size - 1) {
                    countriesList.scrollToPosition(selectCountryIndex)
                } else {
                    countriesList.scrollToPosition(selectCountryIndex + 2)
                }
            }

            // A transparent window background means only the inflated layout is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    fun sendCouponCode(
        context: Context,
        sendCode: (code: String) -> Unit
    ) {
        val dialog = Dialog(context).apply {
            setCancelable(true)
            setContentView(R.layout.dialog_add_coupon)
        }
        val tvSend = dialog.findViewById<TextView>(R.id.tv_send_coupon_code)
        val etCode = dialog.findViewById<EditText>(R.id.et_coupon_code)
        tvSend.setOnClickListener {
            // Empty input is ignored and the dialog stays open. Otherwise the text is passed
            // exactly as typed.
            if (etCode.text.toString().isNotEmpty()) {
                sendCode(etCode.text.toString())
                dialog.dismiss()
            }
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Gravity is set on the window attributes, which must be written back for the change to
        // take effect.
        val layoutParams = dialog.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        dialog.show()
    }

    fun openLanguageDialog(
        context: Context,
        currentLanguage: String,
        changeLanguage: (lng: String) -> Unit
    ) {
        // Holds the pending choice. The adapter callback overwrites it, and the done handler
        // compares it with currentLanguage.
        var selectLanguage = currentLanguage
        val dialog = Dialog(context).apply {
            setCancelable(true)
            setContentView(R.layout.dialog_languages)
        }
        val currentLanguageIndex = (LANGUAGES.indexOfFirst { it.first == currentLanguage })
        // Falls back to position 0 when currentLanguage matches no pair's first element in
        // LANGUAGES.
        val currentLng = if (currentLanguageIndex > -1) {
            LANGUAGES.indexOfFirst { it.first == currentLanguage }
        } else {
            0
        }
        val done = dialog.findViewById<TextView>(R.id.tv_language_done)
        dialog.findViewById<RecyclerView>(R.id.rv_languages).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LanguagesAdapter(
                context,
                LANGUAGES,
                currentLng,
                object : LanguagesAdapter.OnLanguageSelected {
                    override fun onLanguageSelected(lng: Pair<String, String>) {
                        selectLanguage = lng.first
                    }
                }
            )
        }

        dialog.setOnShowListener {
            val languagesList =
                dialog.findViewById<RecyclerView>(R.id.rv_languages)
            if (currentLng == LANGUAGES.size - 1) {
                languagesList.scrollToPosition(currentLng)
            } else {
                languagesList.scrollToPosition(currentLng + 2)
            }
        }
        done.setOnClickListener {
            // The callback fires only when the pick differs from the starting language. Closing by
            // back press or an outside tap skips this handler, so the pick is dropped.
            if (selectLanguage != currentLanguage) {
                changeLanguage(selectLanguage)
            }
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog.window!!.attributes
        // Anchors the language dialog to the bottom of the screen, unlike the centered coupon
        // dialog.
        layoutParams.gravity = Gravity.BOTTOM
        dialog.window!!.attributes = layoutParams
        dialog.show()
    }
}
