/*
 * A four-digit PIN screen whose behaviour depends on the "operation" extra. Keypad taps build up
 * pin, and four dot images mirror its length. When the fourth digit arrives, goNext either checks
 * it against a stored encrypted PIN, runs a two-pass set-and-confirm flow, or hands the PIN back
 * to the caller through setResult. In sign-in and session time-out modes, a match or a successful
 * biometric check starts a server chain: swapKey, then initPinRequest, then sendSignInRequest,
 * which saves session data to Paper. The fields pin, confirmPinCode and isFirstTry hold the entry
 * state shared by the click handlers and goNext.
 */
package fido.mkb_mobile.ui.activity.pin_code

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.ActivityPinCodeBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.network.interfaces.rest.ApiClient
import fido.mkb_mobile.network.interfaces.rest.crypto.DiffieHellman
import fido.mkb_mobile.network.interfaces.rest.extensions.getUUID
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysRequest
import fido.mkb_mobile.network.interfaces.rest.models.SwapKeysResponse
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.utils.GetDeviceInfo
import fido.mkb_mobile.utils.LocaleHelper
import fido.mkb_mobile.utils.encryption.cryptos.AESUtils
import fido.mkb_mobile.utils.toast
import io.paperdb.Paper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class PinCodeActivity : Hilt_PinCodeActivity(), View.OnClickListener {

    /**
     * Allowed values for the "operation" intent extra that init and goNext switch on.
     */
    companion object {
        const val OPERATION_SIGN_IN = "sign_in"
        const val OPERATION_FIRST_SIGN_IN = "first_sign_in"
        const val OPERATION_SESSION_TIME_OUT = "session_time_out"
        const val OPERATION_NFC_SET_PIN = "nfc_set_pin"
        const val OPERATION_NFC_CONFIRM = "nfc_confirm"

    }

    private lateinit var binding: ActivityPinCodeBinding
    private var isFingerAvailable: Boolean = false
    private val pinCodeViewModel: PinCodeViewModel by viewModels()
    private var operation: String = ""
    private var pin = ""
    /**
     * Holds the first entry in the two-pass set flows until the second entry is compared against
     * it.
     */
    private var confirmPinCode = ""
    /**
     * True once the first entry of a set flow has been captured and the screen is waiting for the
     * confirmation entry.
     */
    private var isFirstTry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.disabledButtonColor)
        init()
        setOnClickListeners()
    }

    /**
     * finishAffinity closes this activity and the ones below it in the task, so Back leaves the
     * app instead of returning to a screen behind the PIN.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    private fun hasFingerPrint(): Boolean {
        // The elvis operator falls back to false if the stored flag reads back as null, so only an
        // explicit true enables the fingerprint path.
        return Paper.book().read("fingerprint", false) ?: false
    }

    private fun init() {
        // The caller must supply the "operation" extra; without it the !! throws a
        // NullPointerException during onCreate.
        operation = intent.getStringExtra("operation")!!
        binding.finger.visibility = View.INVISIBLE
        when (operation) {
            OPERATION_SESSION_TIME_OUT -> {
                binding.pinCodeText.text = getString(R.string.session_recovery)
                checkFingerprint()
            }
            OPERATION_SIGN_IN -> {
                binding.layoutExit.visibility = View.VISIBLE
                // The exit action clears the local database and blanks the stored PIN and client
                // id. It then restarts the splash screen, and the NEW_TASK and CLEAR_TASK flags
                // drop every activity in the current task.
                binding.layoutExit.setOnClickListener {
                    MobileDBHelper(this).clearAll()
                    Paper.book().write("client_pin", "")
                    Paper.book().write("client_id", "")
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                binding.pinCodeText.text = getString(R.string.enter_pin_code)
                checkFingerprint()
            }
            // First sign-in keeps the layout's default prompt text and never offers the
            // fingerprint prompt.
            OPERATION_FIRST_SIGN_IN -> {

            }
            OPERATION_NFC_SET_PIN -> {
                binding.pinCodeText.text = getString(R.string.set_humo_pin)
            }
            OPERATION_NFC_CONFIRM -> {
                binding.pinCodeText.text = getString(R.string.enter_humo_pin)
                checkFingerprint()
            }
        }
    }

    /**
     * The biometric prompt is only launched from here, during init, and only when the
     * "fingerprint" flag is set.
     */
    private fun checkFingerprint() {
        if (hasFingerPrint()) {
            binding.finger.visibility = View.VISIBLE
            isFingerEnable()
        } else {
            binding.finger.visibility = View.INVISIBLE
        }
    }

    /**
     * The view model returns LiveData, and the observer is bound to this activity's lifecycle.
     * Only when checkForError accepts the result is the new PIN stored encrypted and MainActivity
     * opened in a fresh task, which also removes this screen.
     */
    private fun changePinRequest() {
        val deviceInfo = GetDeviceInfo(this).deviceInfoJson
        pinCodeViewModel.changePin(deviceInfo, pin).observe(this) {
            if (checkForError(it)) {
                Paper.book().write("client_pin", AESUtils.encrypt(pin))
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
    }

    private fun setOnClickListeners() {
        binding.num0.setOnClickListener(this)
        binding.num1.setOnClickListener(this)
        binding.num2.setOnClickListener(this)
        binding.num3.setOnClickListener(this)
        binding.num4.setOnClickListener(this)
        binding.num5.setOnClickListener(this)
        binding.num6.setOnClickListener(this)
        binding.num7.setOnClickListener(this)
        binding.num8.setOnClickListener(this)
        binding.num9.setOnClickListener(this)
        binding.delete.setOnClickListener(this)
        binding.finger.setOnClickListener(this)
    }

    override fun onClick(view: View) {

        // Only the twelve views registered in setOnClickListeners reach this handler. Tapping the
        // fingerprint icon does nothing here.
        when (view.id) {
            R.id.delete -> {
                onDeleteClicked()
            }
            R.id.finger -> {

            }
            else -> {
                // Every other registered view is a digit button, and its visible text becomes the
                // digit that is appended. Any non-TextView routed here would throw a
                // ClassCastException.
                onNumberClicked((view as TextView).text.toString())
            }
        }
    }

    private fun onNumberClicked(n: String) {
        // Digits past the fourth are ignored. For example, with pin "12", tapping 3 gives "123"
        // and fills dot3. The fourth digit fills dot4 and triggers goNext.
        if (pin.length < 4) {
            pin += n
            when (pin.length) {
                1 -> {
                    binding.dot1.setImageResource(R.drawable.ic_star_selected)
                }
                2 -> {
                    binding.dot2.setImageResource(R.drawable.ic_star_selected)
                }
                3 -> {
                    binding.dot3.setImageResource(R.drawable.ic_star_selected)
                }
                4 -> {
                    binding.dot4.setImageResource(R.drawable.ic_star_selected)
                    goNext()
                }
                else -> {
//                    no ops
                }
            }
        }
    }

    private fun goNext() {

        when (operation) {
            OPERATION_SIGN_IN -> {
                // The typed PIN is compared with the decrypted stored client_pin. On a match, the
                // key exchange starts. On a mismatch, the entry is wiped so the user can retry.
                if (pin == AESUtils.decrypt(Paper.book().read<String>("client_pin"))) {
                    showProgress()
                    swapKey()
                } else {
                    toast(getString(R.string.passcode_do_not_match))
                    clearDots()
                    pin = ""
                }
            }
            OPERATION_FIRST_SIGN_IN -> {
                // On the first pass, the entry is remembered and the keypad is reset for
                // confirmation. On the second pass, a match sends the PIN to the server. A
                // mismatch goes through errorConfirmPin, which resets isFirstTry and restarts from
                // the first pass.
                if (!isFirstTry) {
                    isFirstTry = true
                    confirmPinCode = pin
                    clearDots()
                    pin = ""
                    binding.pinCodeText.text = getString(R.string.confirm_pin_code)
                } else {
                    if (confirmPinCode == pin) {
                        changePinRequest()
                    } else {
                        binding.pinCodeText.text = getString(R.string.set_new_pin_code)
                        errorConfirmPin()
                    }
                }
            }
            OPERATION_SESSION_TIME_OUT -> {

                // This guards on a non-empty stored PIN. An empty value, like the one the sign-in
                // exit action writes, skips the comparison entirely.
                if (Paper.book().read<String>("client_pin").length > 0) {
                    val decryptedPin = AESUtils.decrypt(Paper.book().read<String>("client_pin"))
                    if (pin == decryptedPin) {
                        swapKey()
                    } else {
                        toast(getString(R.string.passcode_do_not_match))
                        clearDots()
                        pin = ""
                    }
                }
            }
            OPERATION_NFC_SET_PIN -> {

                // This uses the same two-pass scheme as first sign-in. On a match, an encrypted
                // copy is kept under nfc_pin_code for later NFC_CONFIRM checks, and the plain PIN
                // goes back to the caller in the "pin_code" extra.
                if (!isFirstTry) {
                    isFirstTry = true
                    confirmPinCode = pin
                    clearDots()
                    pin = ""
                    binding.pinCodeText.text = getString(R.string.confirm_humo_pin_code)
                } else {
                    if (confirmPinCode == pin) {
                        Paper.book().write("nfc_pin_code", AESUtils.encrypt(pin))
                        val intent = Intent()
                        intent.putExtra("pin_code", pin)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        binding.pinCodeText.text = getString(R.string.set_humo_pin)
                        errorConfirmPin()
                    }
                }
            }

            OPERATION_NFC_CONFIRM -> {
                // This is a single-pass check against the stored NFC PIN. isFirstTry plays no part
                // here, so a mismatch simply clears the entry.
                val nfcPin = AESUtils.decrypt(Paper.book().read<String>("nfc_pin_code"))
                if (pin == nfcPin) {
                    val intent = Intent()
                    intent.putExtra("pin_code", pin)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    errorConfirmPin()
                }
            }
        }
    }

    /**
     * This resets the set-and-confirm state machine, so the next four digits count as a fresh
     * first entry.
     */
    private fun errorConfirmPin() {
        isFirstTry = false
        clearDots()
        pin = ""
        toast(getString(R.string.passcode_do_not_match))
    }

    private fun clearDots() {
        binding.dot1.setImageResource(R.drawable.ic_star)
        binding.dot2.setImageResource(R.drawable.ic_star)
        binding.dot3.setImageResource(R.drawable.ic_star)
        binding.dot4.setImageResource(R.drawable.ic_star)
        pin = ""
    }

    /**
     * After removing the last digit, the dot whose index is the new length plus one is cleared.
     * For example, "123" becomes "12" and dot3 is reset.
     */
    private fun onDeleteClicked() {
        if (pin.isEmpty()) {
            return
        }
        pin = pin.substring(0, pin.length - 1)
        when (pin.length) {
            0 -> {
                binding.dot1.setImageResource(R.drawable.ic_star)
            }
            1 -> {
                binding.dot2.setImageResource(R.drawable.ic_star)
            }
            2 -> {
                binding.dot3.setImageResource(R.drawable.ic_star)
            }
            3 -> {
                binding.dot4.setImageResource(R.drawable.ic_star)
            }
        }
    }


    /**
     * The callbacks are delivered on the main executor, and runOnUiThread keeps the view updates
     * on the UI thread.
     */
    private fun isFingerEnable() {
        val executor: Executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt = BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(
                    errorCode: Int, errString: CharSequence,
                ) {
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult,
                ) {
                    super.onAuthenticationSucceeded(result)
                    // On success, all four dots are filled to mimic a complete entry. Session
                    // time-out goes straight to the key exchange. Sign-in skips the key exchange
                    // and PIN init and calls sendSignInRequest directly.
                    runOnUiThread {
                        binding.finger.setImageResource(R.drawable.finger_success)
                        binding.dot1.setImageResource(R.drawable.ic_star_selected)
                        binding.dot2.setImageResource(R.drawable.ic_star_selected)
                        binding.dot3.setImageResource(R.drawable.ic_star_selected)
                        binding.dot4.setImageResource(R.drawable.ic_star_selected)

                        when (operation) {
                            OPERATION_SESSION_TIME_OUT -> {
                                swapKey()
                            }
                            OPERATION_SIGN_IN -> {
                                sendSignInRequest()
                            }
                            OPERATION_NFC_CONFIRM -> {
                                // Loading the stored NFC PIN into pin makes goNext's comparison
                                // succeed, so the caller receives the PIN as if it had been typed.
                                pin = AESUtils.decrypt(Paper.book().read<String>("nfc_pin_code"))
                                goNext()
                            }
                        }
                    }
                }

                override fun onAuthenticationFailed() {
                    runOnUiThread {
                        isFingerAvailable = false
                        binding.finger.setImageResource(R.drawable.finger_error)
                    }
                    super.onAuthenticationFailed()
                }
            })

        // The builder requires a negative button label because device credentials are not allowed.
        // Pressing that button dismisses the prompt, which is reported through
        // onAuthenticationError, and leaves the keypad in use.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.enter_fingerprint_or_faceid))
            .setNegativeButtonText(getString(R.string.enter_pin_code))
            .build()

        // The no-argument Handler binds to the current thread's looper. Posting defers
        // authenticate until after the init code that called it has returned.
        Handler().post {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun initPinRequest() {
        // The stored phone number is decrypted and stripped of "+" and spaces. For example, "+1
        // 234 56" becomes "123456".
        val phone = AESUtils.decrypt(Paper.book().read<String>("client_phone_number"))
        pinCodeViewModel.initPin(
            phone.replace("+", "").replace(" ", ""),
            GetDeviceInfo(this).deviceInfoJson
        ).observe(this) {
            // On success, the stored PIN is decrypted again and passed to setUserKey before the
            // sign-in request. The local pin here shadows the field.
            if (checkForError(it)) {
                val pin = AESUtils.decrypt(Paper.book().read<String>("client_pin"))
                setUserKey(pin)
                sendSignInRequest()
            }
        }
    }

    private fun sendSignInRequest() {
        val deviceInfoJson = GetDeviceInfo(this).deviceInfoJson
        val phoneNumber = AESUtils.decrypt(Paper.book().read<String>("client_phone_number"))
            .replace("+", "").replace(" ", "")
        val language = LocaleHelper.getSelectedLang().toString()
        // Defaults to "0" when no payment version id has been stored.
        val versionId = Paper.book().read("payment_version_id", "0") ?: "0"
        pinCodeViewModel.signIN(
            deviceInfoJson,
            phoneNumber,
            language,
            versionId
        ).observe(this) {
            // The progress indicator shown by swapKey is hidden here on any result, whether
            // success or error.
            hideProgress()
            if (checkForError(it)) {
                val response = it as AccountResponse
                // The stored client_account is only updated when one already exists. Otherwise,
                // only the separate client_* keys are written.
                val account: AccountResponse? = Paper.book().read("client_account")
                Paper.book().write("client_type_id", response.client_type_id)
                Paper.book().write("client_type_name", "black")
                Paper.book().write("client_type_color", "xx")
                Paper.book().write("user_logged", true)
                Paper.book().write("client_token", response.token)
                if (account != null) {
                    account.client_id = response.client_id
                    account.fio = response.fio
                    Paper.book().write("client_account", account)
                }
                Paper.book().write("client_id", response.client_id)
                // A missing need_update is treated as 0. A non-numeric value would throw
                // NumberFormatException from toInt.
                Paper.book().write("need_update", (response.need_update ?: "0").toInt())
                // After a session time-out, this screen just finishes and returns to the activity
                // beneath it. Other operations open MainActivity in a cleared task with the
                // "activate" extra.
                if (operation != OPERATION_SESSION_TIME_OUT) {
                    val intent = Intent(this@PinCodeActivity, MainActivity::class.java)
                    intent.putExtra("activate", "activate_card")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    hideProgress()
                    startActivity(intent)
                }
                finish()

            }
        }
    }

    /**
     * The request carries a UUID, the Diffie-Hellman g, p and public key A, and the normalized
     * phone number. It is enqueued asynchronously, and Retrofit delivers the callbacks on
     * Android's main thread.
     */
    private fun swapKey() {
        val phone = AESUtils.decrypt(Paper.book().read<String>("client_phone_number"))
        val phoneNumber = phone.replace("+", "").replace(" ", "")
        showProgress()
        val service = ApiClient.retrofitServiceKey()

        service.swapKey(
            SwapKeysRequest(
                getUUID(),
                DiffieHellman.getDiffieHellman().get_g(),
                DiffieHellman.getDiffieHellman().get_p(),
                DiffieHellman.getDiffieHellman().getKeyA(), phoneNumber
            )
        ).enqueue(object : Callback<SwapKeysResponse> {
            override fun onResponse(
                call: Call<SwapKeysResponse>,
                response: Response<SwapKeysResponse>,
            ) {
                // The server's value is stored as key B on the same DiffieHellman instance that
                // produced A. Only sign-in and session time-out continue to initPinRequest, and
                // the progress indicator stays up until sendSignInRequest hides it.
                if (response.isSuccessful && response.body() != null) {
                        val dh = DiffieHellman.getDiffieHellman()
                        dh.SetKeyB(response.body()!!.ecnryptData)
                        when (operation) {
                            OPERATION_SIGN_IN -> {
                                initPinRequest()
                            }
                            OPERATION_SESSION_TIME_OUT -> {
                                initPinRequest()
                            }
                        }
                } else {
                    // An unsuccessful HTTP status or an empty body hides the progress indicator
                    // and shows the response's status message.
                    hideProgress()
                    errorMessage(response.message())
                }
            }

            // Transport failures, such as no connection or a parse error, end the chain here.
            // Their localized message is shown.
            override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                hideProgress()
                errorMessage(t.localizedMessage)
            }
        })
    }
}
