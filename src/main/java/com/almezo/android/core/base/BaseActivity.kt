/*
 * Base for screens that bind a data-binding layout to a view model. Subclasses give the layout id,
 * the view model and whether back is allowed. onCreate puts both the view model and the activity
 * into the layout, then observes the view model's loading, toast and error events. Loading shows
 * as an overlay view added on top of the content root. attachBaseContext runs before onCreate and
 * wraps the context with a stored or default language.
 */
package com.almezo.android.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.almezo.android.BR
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.utils.CheckInternetConnection
import com.almezo.android.utils.DialogUtils
import com.almezo.android.utils.MyContextWrapper
import com.almezo.android.utils.StringsUtils
import java.util.Locale

// B = binding class of the screen
// V = view model of the screen
abstract class BaseActivity<B : ViewDataBinding, V : BaseViewModel> : AppCompatActivity() {


    /**
     * Taken from the application's component on first access.
     */
    val connection: CheckInternetConnection by lazy {
        NoyApplication.component.checkInternetConnection
    }

    /**
     * The first access calls setContentView, so the first read in onCreate both inflates the
     * layout and attaches it to the activity.
     */
    private val binding: B by lazy {
        DataBindingUtil.setContentView<B>(this, setBindingView())
    }

    private val container: ViewGroup by lazy {
        findViewById<ViewGroup>(android.R.id.content)
    }

    /**
     * Inflated once and reused for every show; attachToRoot is false, so the view appears only
     * when toggleLoading adds it.
     */
    private val loading: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.layout_loading, container, false)
    }

    /**
     * setViewModel is called once, on first access, and its result is kept for the activity's
     * lifetime.
     */
    val viewModel: V by lazy {
        setViewModel()
    }

    var isLoading: Boolean = false

    abstract fun setBindingView(): Int
    abstract fun setViewModel(): V
    abstract fun canGoBack(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // viewModel and view must be declared in every screen layout, or setVariable ignores them.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.view, this)
        // Loading events from the view model always show a non-cancellable overlay, so touches are
        // blocked while it is visible.
        viewModel.loading.observe(this) {
            toggleLoading(it, false)
        }
        viewModel.toastEvent.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        viewModel.errorEvent.observe(this) {
            // A null error message falls back to the generic_error string.
            showBottomDialog(it ?: getString(R.string.generic_error), true)
        }
    }

    fun toggleLoading(show: Boolean, isCancellable: Boolean) {
        isLoading = show
        if (show) {
            // The tag holds the cancellable flag while the overlay is shown and is reset to null
            // when it is hidden.
            loading.tag = isCancellable
            // Removing the view first lets a repeated show add it again without an
            // IllegalStateException for a child that already has a parent. It also moves the view
            // back to the top of the stack.
            container.removeView(loading)
            container.addView(loading)
            if (!isCancellable) {
                // Consuming every touch blocks the screen underneath. A cancellable show clears
                // the listener again.
                loading.setOnTouchListener { _, _ ->
                    true
                }
            } else loading.setOnTouchListener(null)
        } else {
            loading.tag = null
            container.removeView(loading)
        }
    }

    override fun onBackPressed() {
        // When canGoBack returns false, the back press is consumed and does nothing.
        if (canGoBack()) {
            super.onBackPressed()
        }
    }

    fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a new View is used only to get a window token.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    fun showBottomDialog(message: String, isError: Boolean) {
        DialogUtils.showBottomMessage(this, message, isError)
    }

    fun closeAppDialog(message: Int) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(this.getString(message))
        // The only button closes this activity.
        alertDialog.setPositiveButton(this.getString(R.string.ok)) { _, _ ->
            finish()
        }
        val dialog = alertDialog.create()
        dialog.show()
    }

    override fun attachBaseContext(newBase: Context) {

        // This runs before onCreate, so the application's component must already be built at this
        // point.
        val language = NoyApplication.component.vpnSharedPreferancesHelper.readField("CURRENT_LANGUAGE", null)
        if (language != "null") {
            val context: Context = MyContextWrapper.wrap(newBase, language)
            super.attachBaseContext(context)
        } else {
            // The default language is worked out from the device locale, saved, and then the same
            // value wraps the context.
            NoyApplication.component.vpnSharedPreferancesHelper.saveField("CURRENT_LANGUAGE",
                StringsUtils.getDefaultLanguage(Locale.getDefault().language).first)
            val context: Context = MyContextWrapper.wrap(newBase,
                StringsUtils.getDefaultLanguage(Locale.getDefault().language).first)
            super.attachBaseContext(context)
        }
    }
}
