/*
 * Runs the second step of password recovery, where an SMS code arrives and is sent with the phone
 * and card numbers from step 1. The code is either read automatically through the SMS Retriever
 * API or typed by hand. onCreateView reads both numbers from the arguments and starts listening
 * for the SMS. The receiver or the done button then calls startWithForgotPass, which saves the
 * code and calls RestorePasswordViewModel2; on success it stores the account in Paper and moves to
 * step 3. A timer animation keeps the resend button disabled until it ends, and each successful
 * resend restarts it.
 */
package fido.mkb_mobile.ui.fragments.restore_password

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentRestoreStep2Binding
import fido.mkb_mobile.services.SMSBroadcastReceiver
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.LocaleHelper
import fido.mkb_mobile.utils.encryption.cryptos.AESUtils
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

@AndroidEntryPoint
class RestorePasswordStep2: Hilt_RestorePasswordStep2(), View.OnClickListener {

    private lateinit var binding: FragmentRestoreStep2Binding
    /**
     * Sends the code with both numbers, and its result decides whether the flow moves on.
     */
    private val restorePasswordViewModel: RestorePasswordViewModel2 by viewModels()
    // Asks for another code with step 1's request.
    private val resendCodeViewModel: RestorePasswordViewModel by viewModels()

    /**
     * Both values are read once in onCreateView and later used with !!, so the fragment must be
     * opened with both arguments or the submit and resend paths throw.
     */
    private var phoneNumber: String? = null
    private var cardNumber: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRestoreStep2Binding.inflate(inflater, container, false)
        phoneNumber = requireArguments().getString(BUNDLE_PHONE_NUMBER)
        cardNumber = requireArguments().getString(BUNDLE_CARD_NUMBER)
        // Paired with stopSMSReceiver in onDestroyView, so listening lasts as long as the view.
        registerSMSReceiver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        stopSMSReceiver()
        super.onDestroyView()
    }

    private fun textWatchers() {

    }

    private fun registerSMSReceiver(){
        // The receiver is registered only if starting the retriever succeeds; otherwise the user
        // has to type the code.
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireActivity())
        val task: Task<Void> = client.startSmsRetriever()

        // Listen for success/failure of the start Task. If in a background thread, this
        // can be made blocking using Tasks.await(task, [timeout]);
        task.addOnSuccessListener {
            // Takes the code SMSBroadcastReceiver re-broadcasts from this app; not exported, so no
            // other app can send it one.
            ContextCompat.registerReceiver(requireActivity(), smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        task.addOnFailureListener {
        }
    }

    private val smsBroadcastReceiver: SMSBroadcastReceiver = object : SMSBroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a non-null, non-empty "otp" extra moves the flow on; anything else is ignored
            // and the receiver stays registered.
            val consentMessage = intent.getStringExtra("otp")
            if (consentMessage != null && consentMessage.isNotEmpty()) {
                // goNextStep touches views, so it is posted to the UI thread.
                requireActivity().runOnUiThread {
                    goNextStep(consentMessage)
                }
            }
        }
    }

    private fun stopSMSReceiver(){
        // unregisterReceiver throws when the receiver is not registered, for example after
        // goNextStep already removed it or when the retriever never started; that exception is
        // swallowed here.
        try {
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        }catch (e: Exception){}
    }

    private fun goNextStep(code: String){
        // Stops listening first, so a second SMS cannot trigger another request.
        stopSMSReceiver()
        binding.etSmsCode.setText(code)
        startWithForgotPass(code)
    }

    private fun startWithForgotPass(key: String){
        showProgress()
        // The code is saved and given to the activity before the request is made, whatever the
        // outcome.
        Paper.book().write("sms_code", key)
        (requireActivity() as BaseActivity).setUserKey(key)
        // Strips plus signs and spaces, so "+1 555 0100" becomes "15550100".
        val num = phoneNumber!!.replace("+", "").replace(" ", "")
        val cNum = cardNumber!!
        // Observed with viewLifecycleOwner, so results that arrive after the view is destroyed are
        // not delivered; only a result for which checkForError returns true is cast to
        // AccountResponse.
        restorePasswordViewModel.startWithForgotPass(num, cNum, "0", LocaleHelper.getSelectedLang().toString()).observe(viewLifecycleOwner){
            if (checkForError(it)){
                val response = it as AccountResponse
                Paper.book().write("client_account", response)
                Paper.book().write("client_id", response.client_id)
                hideProgress()

                // The phone number is stored encrypted with AESUtils, and navigation happens only
                // after all three Paper entries are written.
                Paper.book().write("client_phone_number", AESUtils.encrypt(phoneNumber))
                goto(R.id.action_restorePasswordStep2_to_restorePasswordStep3)
            }
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.back -> {
                pop()
            }
            R.id.done_button -> {
                // An empty field sends nothing.
                if (binding.etSmsCode.text.toString().isNotEmpty()){
                    startWithForgotPass(binding.etSmsCode.text.toString())
                }
            }
            R.id.resend_code -> {
                resendCode()
            }
        }
    }

    private fun initViews(){
        binding.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.resendCode.setOnClickListener(this)
        binding.animatedTime.setAnimation(R.raw.time_anim)
        // When the wait is over, the resend button works again.
        binding.animatedTime.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.resendCode.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
                binding.resendCodeText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                binding.resendCode.isClickable = true
            }
        })
        binding.animatedTime.playAnimation()
        // Disables resend for as long as the first animation runs.
        startTimer()
    }

    private fun resendCode() {
        showProgress()
        val num = phoneNumber!!.replace("+", "").replace(" ", "")
        // Uses the same stripped phone format as startWithForgotPass and adds this app's hash,
        // which the SMS Retriever API needs in the message to route it to this app.
        resendCodeViewModel.checkForForgetPassword(num, cardNumber!!, AppSignatureHelper(requireContext()).appKeyHash)
            .observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    hideProgress()
                    // A successful resend disables the button again and replays the wait.
                    startTimer()
                }
            }
    }

    /**
     * Greys out the resend button and makes it unclickable while the animation plays; its end
     * makes it clickable again.
     */
    private fun startTimer(){
        binding.animatedTime.playAnimation()
        binding.resendCode.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.disabledButtonColor))
        binding.resendCodeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryBlack))
        binding.resendCode.isClickable = false
    }

    companion object{
        /**
         * Argument keys the caller must set; they fill phoneNumber and cardNumber.
         */
        const val BUNDLE_PHONE_NUMBER = "phone_number"
        const val BUNDLE_CARD_NUMBER = "card_number"
    }
}
