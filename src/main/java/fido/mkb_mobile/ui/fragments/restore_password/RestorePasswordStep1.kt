/*
 * Runs the first step of password recovery. On the done click, it reads the phone and card numbers
 * the user typed. It passes them to the view model along with this app's key hash. When the
 * response is accepted, it navigates to the second step with both numbers in a bundle. onClick
 * routes the done view to this check and the back view to popping the screen.
 */
package fido.mkb_mobile.ui.fragments.restore_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import io.paperdb.Paper
import fido.mkb_mobile.databinding.FragmentRestoreStep1Binding
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class RestorePasswordStep1 : Hilt_RestorePasswordStep1(), View.OnClickListener {

    private lateinit var binding: FragmentRestoreStep1Binding

    private val restorePasswordViewModel: RestorePasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRestoreStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
    }

    private fun checkForForgetPassword() {
        showProgress()
        // Plus signs and spaces are stripped, so "+1 23 45" becomes "12345". This normalized value
        // is stored in Paper under phone_number and sent in the request.
        val phone = binding.phoneNumber.text.toString().replace("+", "").replace(" ", "")
        Paper.book().write("phone_number", phone)
        val cardNumber = binding.cardNumber.rawText
        val appSignatureHelperMultiAppSupport = AppSignatureHelper(requireContext())

        // Each click attaches a new observer bound to viewLifecycleOwner, so the response is
        // handled only while the view exists.
        restorePasswordViewModel.checkForForgetPassword(
            phone,
            cardNumber,
            appKeyHash = appSignatureHelperMultiAppSupport.appKeyHash
        )
            .observe(viewLifecycleOwner) { response ->
                if (checkForError(response)) {
                    hideProgress()
                    val bundle = Bundle()
                    // The bundle holds the phone exactly as typed, not the stripped value stored
                    // above. The card number uses rawText, the same value sent in the request.
                    bundle.putString("phone_number", binding.phoneNumber.text.toString())
                    bundle.putString("card_number", binding.cardNumber.rawText)
                    gotoWithTransition(
                        R.id.restorePasswordStep2,
                        bundle
                    )

                }
            }
    }


    private fun textWatchers() {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.done_button -> {
                checkForForgetPassword()
            }
            com.otaliastudios.cameraview.R.id.back -> {
                pop()
            }
        }
    }
}
