package com.almezo.android.modules.contact

import androidx.lifecycle.LifecycleOwner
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

        // The form is checked before reading fields; a failed check has already shown its own
        // error dialog.
        if(isFormFilled()){
            val name = (requireView().findViewById(R.id.et_name) as EditText).text.toString()
            val subject = (requireView().findViewById(R.id.et_subject) as EditText).text.toString()
            val message = (requireView().findViewById(R.id.et_message) as EditText).text.toString()

            viewModel.sendmessage(name, subject, message)

            // The observer is added after each successful validation; the one of an earlier send
            // is removed first, so a success is handled once.
            viewModel.messagestatus.removeObservers(this as LifecycleOwner)
            viewModel.messagestatus.observe(this as LifecycleOwner, Observer { isMsgsent ->
                if(isMsgsent){
                    showBottomDialog(getString(R.string.message_sent), false)
                    // After a sent message the user is taken back to the home screen.
                    mainActivity.displayView("HOME_FRAGMENT",true)
                }

            })


        }


    }

    fun isFormFilled() : Boolean {

        var isValidated = true


        // Only the first empty field is reported, in the order name, subject, message;
        // whitespace-only text counts as filled.
        if ((requireView().findViewById(R.id.et_name) as EditText).text.toString().isEmpty()) {
            val from = getString(R.string.name_missing)
            showBottomDialog(from, true)
            isValidated = false
        } else if ((requireView().findViewById(R.id.et_subject) as EditText).text.toString().isEmpty()) {
            val subject = getString(R.string.subject_missing)
            showBottomDialog(subject, true)
            isValidated = false
        } else if ((requireView().findViewById(R.id.et_message) as EditText).text.toString().isEmpty()) {
            val message = getString(R.string.message_missing)
            showBottomDialog(message, true)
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
