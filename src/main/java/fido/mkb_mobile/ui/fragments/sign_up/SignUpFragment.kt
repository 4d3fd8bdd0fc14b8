/*
 * A sign-up screen that takes a card number, expiry and phone, checks them as they are typed and
 * enables the done button only when all pass. Card fields can also be filled from a camera or NFC
 * scan. Tapping done runs swapKey, which sends Diffie-Hellman values and, on success, stores the
 * server's key and calls startRegistration. That observes the view model's result and opens
 * SMSActivity with the collected data. The three text watchers read all three fields on every
 * edit, so the button state always reflects the whole form.
 */
package fido.mkb_mobile.ui.fragments.sign_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Annotation
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentSignUpBinding
import fido.mkb_mobile.network.interfaces.rest.ApiClient
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman
import fido.mkb_mobile.network.interfaces.rest.extensions.getUUID
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysRequest
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysResponse
import fido.mkb_mobile.ui.activity.scan_card.ChooseCardScanBottomSheet
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.sign_up.models.SignUpData
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.AsteriskPasswordTransformationMethod
import fido.mkb_mobile.utils.CardUtils
import fido.mkb_mobile.utils.camera.OcrCaptureActivity
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.fido.nfccardreaderlib.ScanNfcCardActivity

/**
 * Hilt-injected fragment that is also its own click listener, so one onClick dispatches the back,
 * done and scanner taps by view id.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignUpBinding
    private val signUpViewModel by viewModels<SignUpViewModel>()

    /**
     * Camera scan launcher, registered as a property initializer so it exists before the fragment
     * starts, as the Activity Result API requires. It reads the extras "result" and "expire_date";
     * a non-OK result leaves the fields unchanged. setText fires the text watchers, so validation
     * reruns on the scanned values.
     */
    private val scanCardResultIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.cardNumber.setText(result.data?.extras?.getString("result"))
                binding.cardExpire.setText(result.data?.extras?.getString("expire_date"))
            }

        }
    /**
     * NFC scan launcher, which uses different extra keys ("card_number", "card_expire") from the
     * camera launcher. The fields are written 400 ms after the result arrives rather than at once.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Activity results are delivered on the main thread, so myLooper is the main looper
            // here.
            Handler(Looper.myLooper()!!).postDelayed({
                binding.cardNumber.setText(result.data?.extras?.getString("card_number"))
                binding.cardExpire.setText(result.data?.extras?.getString("card_expire"))
            }, 400)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initTermsOfUse()
    }


    private fun initViews() {
        requireActivity().window.statusBarColor = requireActivity().getColor(R.color.mainBackgroundColor)
        binding.password.transformationMethod = AsteriskPasswordTransformationMethod()
        binding.retypePassword.transformationMethod = AsteriskPasswordTransformationMethod()
        binding.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.scanner.setOnClickListener(this)
        textWatchers()
    }

    /**
     * The resource must contain markup: getText returns a plain String for an unstyled string, and
     * this cast would then throw ClassCastException.
     */
    private fun initTermsOfUse() {
        val text = getText(R.string.terms_of_use) as SpannedString
        // A mutable copy, since spans can only be added to a Spannable; positions are still read
        // from the original text.
        val text1 = SpannableString(text)
        // text1.length: kotlinc compiles text.length here as a cast to SpannableString, which throws.
        val spannedString = text.getSpans(0, text1.length, Annotation::class.java)
        // One shared span that opens the terms dialog; the underline is turned off so only the
        // colour marks the link.
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                TermsOfUseWebView().show(childFragmentManager, "")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // Only the value of each Annotation is matched, not its key. firstOrNull stops at the
        // first "help_link", so only that range becomes clickable and coloured; the returned span
        // is ignored.
        spannedString.firstOrNull {
            when (it.value) {
                "help_link" -> {
                    text1.setSpan(
                        span,
                        text.getSpanStart(it),
                        text.getSpanEnd(it),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text1.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        ), text.getSpanStart(it),
                        text.getSpanEnd(it), 0
                    )
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.termsOfUse.text = text1
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.termsOfUse.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Adds a separate watcher to each of the three fields. Each watcher rereads every field, so an
     * edit in any one field revalidates the whole form.
     */
    private fun textWatchers() {
        val listOfEdts = listOf(binding.cardNumber, binding.cardExpire, binding.phoneNumber)

        val cal = Calendar.getInstance()
        // Formats with the default locale; only the last two digits are used below.
        val sdf = SimpleDateFormat("yyyy")
        // Keeps the last two digits of the four-digit year. If they are 31, years 26 through 36
        // pass the expiry year check in onTextChanged.
        val yearText = sdf.format(cal.time).substring(2, sdf.format(cal.time).length)

        // Accepted expiry years: two-digit current year plus or minus five
        val yearPLus = yearText.toInt() + 5

        // For example, in 2024 yearText is "24", so years 19 through 29 are accepted.
        val yearMinus = yearText.toInt() - 5

        for (item in listOfEdts) {
            item.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val pan = binding.cardNumber.text.toString().replace(" ", "")
                    val exp = binding.cardExpire.text.toString()
                    val phone = binding.phoneNumber.text.toString().replace(" ", "")
                    // Any edit in the three watched fields clears the password error messages.
                    binding.tlPassword.error = ""
                    binding.tlRetypePassword.error = ""

                    // Spaces are removed but "+" is kept, so 13 counts the plus sign. The layout
                    // hides the password fields (the step before takes the password), so these
                    // focus requests leave the focus where it is.
                    if (phone.length == 13 && binding.phoneNumber.hasFocus()) binding.password.requestFocus()
                    else if (phone.length == 13 && s === binding.phoneNumber.text && !binding.retypePassword.hasFocus()) binding.password.requestFocus()
                    // The card-type icon appears once at least 6 digits are entered, and is
                    // cleared below that.
                    if (pan.isNotEmpty() && pan.length > 5) {
                        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, CardUtils.getCardType(pan), 0)
                    } else {
                        binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    if (exp.isEmpty()) binding.doneButton.isEnabled = false

                    if (phone.isEmpty()) binding.doneButton.isEnabled = false

                    if (exp.isNotEmpty()) {
                        // Only lengths 2 and 5 are checked here; other lengths keep the current
                        // button state until afterTextChanged.
                        when (exp.length) {
                            2 -> {
                                // For example, "1/" clears the field. Clearing calls the watchers
                                // again with empty text.
                                if (exp.contains("/")) {
                                    binding.cardExpire.setText("")
                                } else if (exp.toInt() <= 12 && exp.isNotEmpty()) {
                                    binding.doneButton.isEnabled = true
                                    binding.tiExpire.error = null
                                    binding.tiExpire.isErrorEnabled = false
                                } else {
                                    binding.doneButton.isEnabled = false
                                    binding.tiExpire.isErrorEnabled = true
                                    binding.tiExpire.error = getString(R.string.validation_error_card_exp_date)
                                }
                            }


                            5 -> {
                                // For "08/27" the year part is "27", which passes in 2024. The
                                // month is not rechecked at this length.
                                val yearPart = exp.substring(3, exp.length)
                                if (yearPart.toInt() in yearMinus..yearPLus) {
                                    binding.doneButton.isEnabled = true
                                    binding.tiExpire.error = null
                                    binding.tiExpire.isErrorEnabled = false
                                } else {
                                    binding.doneButton.isEnabled = false
                                    binding.tiExpire.isErrorEnabled = true
                                    binding.tiExpire.error = getString(R.string.validation_error_card_exp_date)
                                }
                            }
                        }
                    }
                }

                // Runs after onTextChanged for the same edit.
                override fun afterTextChanged(s: Editable) {
                    val pan = binding.cardNumber.text.toString().replace(" ", "")
                    val exp = binding.cardExpire.text.toString()
                    val phone = binding.phoneNumber.text.toString().replace(" ", "")

                    // The card prefix check runs only when the edited text is the card field's
                    // content.
                    if (binding.cardNumber.editableText.toString() == s.toString()) {
                        // 19 characters is 16 digits plus three spaces. Only numbers starting with
                        // 8600, 9860, 9000, 4242 or 6262 clear the error; any other prefix sets
                        // it.
                        if (binding.cardNumber.editableText.length == 19) {
                            if (s.toString().startsWith("8600") || s.toString().startsWith("9860") || s.toString()
                                    .startsWith("9000") || s.toString().startsWith("4242") || s.toString()
                                    .startsWith("6262")
                            ) {
                                binding.cardNumberLayout.error = null
                            } else
                                binding.cardNumberLayout.error = getString(R.string.error_card_number)
                        }
                    }


                    // afterTextChanged runs after onTextChanged for the same edit, so this line
                    // decides the button's final state. On top of the checks above, it needs 16
                    // digits with no card error, "MM/YY", and a 13-character phone.
                    binding.doneButton.isEnabled = binding.doneButton.isEnabled && binding.cardNumberLayout.error == null &&
                            pan.length == 16 && exp.length == 5 && phone.length == 13

                }
            })
        }
    }

    /**
     * The request sends the phone without "+" and spaces, the card fields' raw text, and the app
     * key hash from AppSignatureHelper. Observing with viewLifecycleOwner removes the observer
     * when the view is destroyed.
     */
    private fun startRegistration() {
        val phone = binding.phoneNumber.text.toString().replace("+", "").replace(" ", "")
        val cardNumber = binding.cardNumber.rawText!!
        val expireDate = binding.cardExpire.rawText!!

        signUpViewModel.startRegistration(phone, cardNumber, expireDate, AppSignatureHelper(requireContext()).appKeyHash)
            .observe(viewLifecycleOwner) {
                // Progress is hidden here only when checkForError returns true.
                if (checkForError(it)) {
                    hideProgress()
                    // The phone here is the displayed text, which keeps "+" and spaces, unlike the
                    // request in startRegistration. The "password" argument must be present.
                    val data = SignUpData(
                        binding.phoneNumber.text.toString(),
                        binding.cardExpire.rawText!!,
                        binding.cardNumber.rawText!!,
                        arguments!!.getString("password").toString()
                    )
                    // SMSActivity gets the operation "sign_up" and the data as a Serializable
                    // extra.
                    val intent = Intent(requireActivity(), SMSActivity::class.java)
                    intent.putExtra("operation", "sign_up")
                    intent.putExtra("model", data as Serializable)
                    startActivity(intent)
                }
            }
    }

    /**
     * The pattern needs a digit, a Latin letter, one of @#$%^&+=, no whitespace and at least 8
     * characters. For example, "abc12345@" matches, but "abc12345" fails for lack of a symbol.
     */
    fun isValidPassword(password: String): Boolean {
        val pattern: Pattern
        val pwd = "^(?=.*[0-9])(?=.*[a-zA-Z])(?=.*[@#\$%^&+=])(?=\\S+\$).{8,}\$"
        pattern = Pattern.compile(pwd)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.back -> pop()
            R.id.done_button -> {
                // Shows progress at once; swapKey and its callbacks hide it on error.
                showProgress()
                swapKey()
            }
            R.id.scanner -> {
                ChooseCardScanBottomSheet(object : BaseInterface {
                    override fun scanCardCamera() {
                        // Both scan paths set the shared BaseActivity.PAUSE_TIME to 999 before
                        // launching.
                        BaseActivity.PAUSE_TIME = 999L
                        val intent = Intent(requireActivity(), OcrCaptureActivity::class.java)
                        scanCardResultIntent.launch(intent)
                    }

                    override fun scanCardNfc() {
                        BaseActivity.PAUSE_TIME = 999L
                        val intent = Intent(requireActivity(), ScanNfcCardActivity::class.java)
                        activityResultLauncher.launch(intent)
                    }

                }).show(childFragmentManager, "")
            }
        }
    }

    /**
     * Saves the stripped phone under "phone_number", then sends a UUID, the Diffie-Hellman g, p
     * and public key A, and the phone. startRegistration runs only after key B is set from the
     * reply, so registration always follows a successful exchange.
     */
    private fun swapKey() {
        Paper.book().write("phone_number", binding.phoneNumber.text.toString().replace("+", "").replace(" ", ""))
        showProgress()
        ApiClient.retrofitServiceKey()
            .swapKey(
                SwapKeysRequest(
                    getUUID(),
                    DiffieHellman.getDiffieHellman()._g!!,
                    DiffieHellman.getDiffieHellman()._p!!,
                    DiffieHellman.getDiffieHellman().keyA!!,
                    binding.phoneNumber.text.toString().replace("+", "").replace(" ", "")
                )
            )
            .enqueue(object : Callback<SwapKeysResponse> {
                override fun onResponse(call: Call<SwapKeysResponse>, response: Response<SwapKeysResponse>) {

                    if (response.isSuccessful && response.body() != null) {
                        // The response field ecnryptData is taken as the other side's key.
                        DiffieHellman.getDiffieHellman().SetKeyB(response.body()!!.ecnryptData)
                        startRegistration()
                    } else {
                        hideProgress()
                        // A non-2xx status or an empty body shows the HTTP status message.
                        errorMessage(response.message())
                    }
                }

                override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                    hideProgress()
                    // Network or conversion failures end here, with the throwable's localized
                    // message.
                    errorMessage(t.localizedMessage)
                }
            })
    }


}
