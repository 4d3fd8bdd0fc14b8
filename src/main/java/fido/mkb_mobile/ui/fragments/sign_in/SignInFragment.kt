/*
 * Sign-in screen that enables the done button only for valid input and, on tap, runs a two-step
 * network flow. swapKey stores the stripped phone number in Paper and sends key-exchange values
 * through Retrofit. On a successful response it stores the server's value in the shared
 * DiffieHellman instance, then calls getSignInSmsRequest. That method observes the SignInViewModel
 * result; when checkForError passes, it saves the password and opens SMSActivity. Progress is
 * shown at the start of swapKey and hidden when the exchange fails or the SMS result passes
 * checkForError.
 */
package fido.mkb_mobile.ui.fragments.sign_in

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentSignInBinding
import fido.mkb_mobile.network.interfaces.rest.ApiClient
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman
import fido.mkb_mobile.network.interfaces.rest.extensions.getUUID
import fido.mkb_mobile.network.interfaces.rest.extensions.setClientPassword
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysRequest
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysResponse
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.AsteriskPasswordTransformationMethod
import fido.mkb_mobile.utils.gotoWithTransition
import io.paperdb.Paper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(), View.OnClickListener {

    /**
     * Created by the viewModels delegate on first access and scoped to this fragment.
     */
    private val signInViewModel: SignInViewModel by viewModels()
    /**
     * Assigned in onCreateView; the other methods read it, so they must not run before the layout
     * is inflated.
     */
    private lateinit var binding: FragmentSignInBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }


    private fun initViews() {

        requireActivity().window.statusBarColor = requireActivity().getColor(R.color.mainBackgroundColor)
        binding.signUp.paintFlags = binding.signUp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.password.transformationMethod = AsteriskPasswordTransformationMethod()

        binding.signUp.setOnClickListener(this)
        binding.forgotPassword.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)

        // Must stay after the setOnClickListener calls: setting a listener makes a view clickable,
        // and textWatchers then turns the done button's clickability back off until the input is
        // valid.
        textWatchers()
    }

    // Enables the done button once a full phone number and a password longer than 5 characters are entered
    private fun textWatchers() {

        binding.doneButton.isClickable = false
        val editTextArray = arrayOf(binding.phoneNumber, binding.password)

        // Both fields get the same logic, and it reads both fields on every change, so editing
        // either one re-evaluates the button.
        for (i in editTextArray) {
            i.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // Only spaces are removed and the plus sign is kept, so 13 characters means a
                    // plus followed by 12 digits: "+12 345 678 90 12" becomes "+123456789012",
                    // which is 13 characters.
                    val telephone = binding.phoneNumber.text.toString().trim().replace(" ", "")
                    val password = binding.password.text.toString().trim()

                    // Focus jumps to the password field once the phone number is complete and no
                    // password has been typed yet.
                    if (telephone.length == 13 && password.isEmpty()) {
                        binding.password.requestFocus()
                    }

                    // length > 5 means at least six characters after trimming: "abc12" keeps the
                    // button disabled, while "abc123" enables it.
                    if (telephone.length == 13 && password.length > 5) {
                        binding.doneButton.isClickable = true
                        binding.doneButton.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        binding.doneButtonText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )

                    } else {
                        binding.doneButton.isClickable = false
                        binding.doneButton.setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.disabledButtonColor
                            )
                        )
                        binding.doneButtonText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.disabledButtonTextColor
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }

    }

    private fun getSignInSmsRequest() {

        // Both the plus sign and spaces are stripped, so "+12 345" becomes "12345". This is the
        // same form swapKey writes to Paper.
        val phone_number =
            binding.phoneNumber.text.toString().replace("+", "").replace(" ", "")

        // This runs from the swapKey network callback, which can arrive after the view is gone.
        // requireContext and viewLifecycleOwner are used only while a view exists.
        if (view != null) {
            val password = binding.password.text.toString()

            // Sends the app key hash from AppSignatureHelper with the phone and password.
            // Observing with viewLifecycleOwner drops the observer when the view is destroyed.
            signInViewModel.getSignInSmsRequest(
                phone_number,
                password,
                AppSignatureHelper(requireContext()).getAppKeyHash()
            ).observe(viewLifecycleOwner, { response ->
                if (checkForError(response) ){
                    hideProgress()
                    setClientPassword(binding.password.text.toString())
                    val intent = Intent(requireActivity(), SMSActivity::class.java)
                    // Unlike the stripped number sent to the server, this extra carries the field
                    // text as typed, including the plus sign and spaces.
                    intent.putExtra("phone_number", binding.phoneNumber.text.toString())
                    intent.putExtra("password",binding.password.text.toString())
                    intent.putExtra("operation", "sign_in")
                    startActivity(intent)
                }
            })
        }
    }

    override fun onClick(p0: View?) {
        // A null view or an id not listed here matches no branch, so the click does nothing.
        when (p0?.id) {

            R.id.sign_up -> {
                gotoWithTransition(R.id.newSignUpFragment)
            }

            R.id.forgot_password -> {
                gotoWithTransition(R.id.restorePasswordStep1)
            }

            R.id.done_button -> {
                swapKey()
            }
        }
    }


    // Exchanges Diffie-Hellman keys with the server, then requests the sign-in SMS
    private fun swapKey() {

        val nummber = binding.phoneNumber.text.toString().replace("+", "").replace(" ", "")
        // Written before the request is sent, so the stored value stays in Paper even if the
        // exchange fails.
        Paper.book().write("phone_number", nummber)

        showProgress()
            val retrofitProductServiceCallBack =
                ApiClient.retrofitServiceKey()
        // The request carries the getUUID value, the get_g, get_p and getKeyA values from the
        // shared DiffieHellman instance, and the phone digits. Because the call is enqueued, the
        // callbacks below run asynchronously.
        retrofitProductServiceCallBack.swapKey(
            SwapKeysRequest(
                getUUID(),
                DiffieHellman.getDiffieHellman().get_g(),
                DiffieHellman.getDiffieHellman().get_p(),
                DiffieHellman.getDiffieHellman().getKeyA(),
                binding.phoneNumber.text.toString().replace("+", "").replace(" ", "")

            )
        ).enqueue(object : Callback<SwapKeysResponse?> {

            override fun onResponse(
                call: Call<SwapKeysResponse?>,
                response: Response<SwapKeysResponse?>
            ) {
                // isSuccessful covers only 2xx codes. A 2xx response with a null body also takes
                // the error branch and shows response.message().
                if (response.isSuccessful && response.body() != null) {
                    // The server's ecnryptData must reach SetKeyB before getSignInSmsRequest runs,
                    // which is why the SMS request is started only from here.
                    DiffieHellman.getDiffieHellman()
                        .SetKeyB(response.body()!!.ecnryptData)

                    // Progress stays visible on this path; getSignInSmsRequest hides it when its
                    // result passes checkForError.
                    getSignInSmsRequest()
                } else {
                    hideProgress()
                    errorMessage(response.message())
                }

            }

            // Retrofit calls this when no response is obtained, for example on a connection error,
            // and the throwable's localized message is shown.
            override fun onFailure(call: Call<SwapKeysResponse?>, t: Throwable) {
                hideProgress()
                errorMessage(t.localizedMessage)
            }
        })
    }

}
