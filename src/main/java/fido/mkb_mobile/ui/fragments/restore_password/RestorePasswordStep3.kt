/*
 * Final step of restoring a password. The fragment checks that the new password and its
 * confirmation are each 6 to 11 characters long and equal. It then sends the confirmation value
 * and the stored client id to the view model. On a successful response it saves the password
 * locally, opens PinCodeActivity and finishes the host activity. Both buttons route through
 * onClick.
 */
package fido.mkb_mobile.ui.fragments.restore_password

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentRestoreStep3Binding
import fido.mkb_mobile.network.interfaces.rest.extensions.setClientPassword
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

@AndroidEntryPoint
class RestorePasswordStep3: Hilt_RestorePasswordStep3(), View.OnClickListener {

    /**
     * Scoped to this fragment, so it is created lazily on first use in changePassword.
     */
    private val restorePasswordViewModel by viewModels<RestorePasswordViewModel3>()
    private lateinit var binding: FragmentRestoreStep3Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRestoreStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * function for init views
     */
    private fun initViews(){
        binding.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
    }

    /**
     * function for check errors
     */
    private fun checkForErrors(): Boolean{
        // Length is checked before equality, so "12345" (5 characters) shows the validation
        // message even when both fields match.
        if (binding.password.text.toString().length < 6 || binding.password.text.toString().length > 11){
            errorMessage(getString(R.string.password_validation))
        } else if (binding.confirmPassword.text.toString().length < 6 || binding.confirmPassword.text.toString().length > 11){
            errorMessage(getString(R.string.password_validation))
        } else if (binding.password.text.toString() != binding.confirmPassword.text.toString()){
            errorMessage(getString(R.string.password_do_not_match))
        }else{
            return true
        }
        // Reached after any error branch; only the all-valid path returns true.
        return false
    }

    /**
     * api for change password
     */
    private fun changePassword(){
        showProgress()
        // The confirmation field is safe to send here because checkForErrors already required it
        // to equal the password field.
        val password = binding.confirmPassword.text.toString()
        // Requires an earlier step to have stored "client_id" in Paper.
        val clientId: String = Paper.book().read("client_id")
        restorePasswordViewModel.changePassword(password, clientId).observe(viewLifecycleOwner){
            if (checkForError(it)){
                hideProgress()
                setClientPassword(password)
                val intent = Intent(requireActivity(), PinCodeActivity::class.java)
                // Passes "first_sign_in" under the "operation" key.
                intent.putExtra("operation", "first_sign_in")
                startActivity(intent)
                // Finishing the activity keeps the back button from returning to the restore flow.
                requireActivity().finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.done_button -> {
                if (checkForErrors()){
                    changePassword()
                }
            }
            // Back pops this fragment through pop.
            R.id.back -> pop(this)
        }
    }
}
