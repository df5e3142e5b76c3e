/*
 * A contact form. It checks that name, subject and message are filled, sends them through
 * ContactViewModel, and on success shows a confirmation and goes to the home screen. Validation
 * reports one missing field at a time through a bottom dialog, and nothing is sent until all three
 * fields have text.
 */
package com.almezo.android.modules.contact

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.almezo.android.R
import com.almezo.android.core.base.BaseFragment
import com.almezo.android.databinding.FragmentContactBinding
import android.widget.EditText

class ContactFragment : BaseFragment<FragmentContactBinding, ContactViewModel>() {


    override fun setBindingView(): Int {

        return R.layout.fragment_contact
    }

    override fun setViewModel(): ContactViewModel {
        return ViewModelProviders.of(this).get(ContactViewModel::class.java)
    }

    override fun initView() {

    }

    fun sendMessage(){

        // An unfilled form has already shown its dialog inside isFormFilled, so nothing more
        // happens here.
        if(isFormFilled()){
            val name = requireView().findViewById<EditText>(R.id.et_name).text.toString()
            val subject = requireView().findViewById<EditText>(R.id.et_subject).text.toString()
            val message = requireView().findViewById<EditText>(R.id.et_message).text.toString()

            // The request starts before the observer is added. The result is posted asynchronously
            // and held by the LiveData, so the later registration still receives it.
            viewModel.sendmessage(name, subject, message)

            // The observer is added after each successful validation; the one of an earlier send
            // is removed first, so a success is handled once.
            viewModel.messagestatus.removeObservers(this)
            viewModel.messagestatus.observe(this, Observer { isMsgsent ->
                if(isMsgsent){
                    showBottomDialog(getString(R.string.message_sent), false)
                    mainActivity.displayView("HOME_FRAGMENT",true)
                }

            })


        }


    }

    /**
     * Checks name, subject and message in that order and stops at the first empty one. For
     * example, with name and message both empty, only name_missing is shown. Text made only of
     * spaces counts as filled, because isEmpty is used.
     */
    fun isFormFilled() : Boolean {

        var isValidated = true


        if (requireView().findViewById<EditText>(R.id.et_name).text.toString().isEmpty()) {
            showBottomDialog(getString(R.string.name_missing), true)
            isValidated = false
        } else if (requireView().findViewById<EditText>(R.id.et_subject).text.toString().isEmpty()) {
            showBottomDialog(getString(R.string.subject_missing), true)
            isValidated = false
        } else if (requireView().findViewById<EditText>(R.id.et_message).text.toString().isEmpty()) {
            showBottomDialog(getString(R.string.message_missing), true)
            isValidated = false
        }



        return isValidated
    }


    companion object {
        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }
}
