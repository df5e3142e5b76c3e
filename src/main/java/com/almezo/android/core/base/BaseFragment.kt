/*
 * Serves as the abstract base for fragments hosted by MainActivity, wiring a data-binding layout
 * to a view model and routing their loading and error state to the activity. The subclass supplies
 * a layout id through setBindingView and a view model through setViewModel; both are built lazily
 * on first use, which happens in onCreateView. onCreateView binds the view model and the fragment
 * into the layout as variables. onViewCreated then registers LiveData observers before calling
 * initView. Loading changes go to the activity's loading view, and errors go to its bottom dialog.
 */
package com.almezo.android.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.almezo.android.BR
import com.almezo.android.NoyApplication
import com.almezo.android.R
import com.almezo.android.modules.main.MainActivity
import com.almezo.android.utils.CheckInternetConnection

abstract class BaseFragment<B : ViewDataBinding, M : BaseViewModel> : Fragment() {

    val connection: CheckInternetConnection by lazy { NoyApplication.component.checkInternetConnection }
    /**
     * Resolved on first access: requireActivity throws if the fragment is not attached, and the
     * cast throws if the host is not a MainActivity.
     */
    val mainActivity by lazy { requireActivity() as MainActivity }
    /**
     * The JVM name is renamed because Fragment already declares getActivity(), and this getter
     * would otherwise clash with it on the JVM.
     */
    @get:JvmName("getActivity_2")
    val activity: MainActivity get() = mainActivity
    val baseActivity: MainActivity get() = mainActivity
    protected val viewModel: M by lazy { setViewModel() }
    /**
     * Built once on first access, so later onCreateView calls on the same fragment instance return
     * the same root view.
     */
    protected val binding: B by lazy { initBinding() }
    /**
     * Reading this before a value is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog

    abstract fun initView()

    abstract fun setViewModel(): M

    abstract fun setBindingView(): Int

    // Shows or hides the loading view of the hosting activity
    fun toggleLoading(show: Boolean, isCancellable: Boolean) {
        mainActivity.toggleLoading(show, isCancellable)
    }

    fun isLoading() = mainActivity.isLoading

    fun changeViewBottomMargin(view: View, bottom: Int) {
        // The view's layout params must be RelativeLayout params, otherwise the cast throws; left,
        // top and right margins are set to zero.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, bottom)
        view.requestLayout()
    }

    @Suppress("UNCHECKED_CAST")
    fun initBinding(): B {
        // The layout is inflated with no parent and is not attached, so the fragment container
        // attaches the returned root.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, setBindingView(), null, false
        )
        return binding as B
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.run {
            // setVariable returns false and has no effect if the layout does not declare the
            // variable.
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.view, this@BaseFragment)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initView, so updates posted while initView runs are
        // already delivered; viewLifecycleOwner removes them when the view is destroyed.
        setViewModelListeners()
        initView()
    }

    open fun setViewModelListeners() {
        viewModel.loading.observe(viewLifecycleOwner) { toggleLoading(it, false) }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showBottomDialog(
                it ?: getString(R.string.generic_error),
                true
            )
        }
    }

    fun showFragment(fragment: Fragment, container: Int) {
        mainActivity.supportFragmentManager
            .beginTransaction()
            .replace(container, fragment)
            .commitAllowingStateLoss()
    }

    fun showBottomDialog(message: String, isError: Boolean) {
        mainActivity.showBottomDialog(message, isError)
    }

    fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun openDialogue(
        content: String,
        okButtonAction: () -> Unit,
        cancelButtonAction: () -> Unit
    ) {
        // The positive button runs okButtonAction and the negative button runs cancelButtonAction.
        val builder = AlertDialog.Builder(mainActivity)
        builder.setMessage(content).setPositiveButton(
            mainActivity.getString(R.string.yes)
        ) { dialog, which -> okButtonAction() }.setNegativeButton(
            mainActivity.getString(R.string.no)
        ) { dialog, which -> cancelButtonAction() }
        builder.create().show()
    }
}
