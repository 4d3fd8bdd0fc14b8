/*
 * Confirms an operation with a one-time SMS code. The caller starts the screen with an "operation"
 * extra, and onCreate uses it to set up the phone line and any extra input that operation needs,
 * while a 100-second countdown and the SMS Retriever receiver run. When done is pressed with at
 * least five characters, goNextStep switches on the same string and sends the code through
 * SmsViewModel, observing each LiveData result. Successful sign-in and sign-up write the session
 * to the Paper store and move to the next screen; most other operations return RESULT_OK to the
 * caller.
 */
package fido.mkb_mobile.ui.activity.sms

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.ActivitySMSBinding
import fido.mkb_mobile.extensions.startActivityWithClearTask
import fido.mkb_mobile.services.SMSBroadcastReceiver
import fido.mkb_mobile.ui.activity.LoginActivity
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.ui.fragments.credit.models.CreateMobileCreditResponse
import fido.mkb_mobile.ui.fragments.sign_up.models.SignUpData
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.GetDeviceInfo
import fido.mkb_mobile.utils.LocaleHelper
import fido.mkb_mobile.utils.encryption.cryptos.AESUtils
import io.paperdb.Paper
import java.text.DecimalFormat

@AndroidEntryPoint
class SMSActivity : Hilt_SMSActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySMSBinding

    private val smsViewModel: SmsViewModel by viewModels()
    /**
     * Held so onDestroy can cancel the countdown; it is null only until itemTimePisker runs.
     */
    private var timer: CountDownTimer? = null
    /**
     * Read from the "operation" extra in onCreate and compared against the companion constants and
     * the "activate_card" literal in both onCreate and goNextStep.
     */
    private var operation: String = ""
    /**
     * Only displayed; it stays empty for operations whose onCreate branch does not set it, such as
     * sign-up, payment confirmation and reset_pin_count.
     */
    private var phoneNumber: String = ""

    /**
     * Set only in the credit branch of onCreate and read only by executeCreditApplication, which
     * goNextStep reaches for that same operation, so it is initialised before use.
     */
    private lateinit var jsonCredit: JsonObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySMSBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The receiver property is initialised when the activity is constructed, before onCreate,
        // so it already exists when registration happens here.
        registerSMSReceiver()
        itemTimePisker()

        // The extra is required; without it the !! throws and the screen fails to start.
        operation = intent.getStringExtra("operation")!!
        when (operation) {
            OPERATION_SIGN_IN -> {
                phoneNumber = intent.getStringExtra("phone_number")!!
            }
            OPERATION_SIGN_UP -> {

            }
            OPERATION_ADD_CARD -> {
                // Reads the number that signINRequest or finishRegistration stored through
                // AESUtils.encrypt.
                phoneNumber =
                    AESUtils.decrypt(Paper.book().read("client_phone_number"))
            }
            OPERATION_DELETE_ACCOUNT -> {
                phoneNumber =
                    AESUtils.decrypt(Paper.book().read("client_phone_number"))
            }

            OPERATION_TERMINATE_SESSION -> {
                phoneNumber =
                    AESUtils.decrypt(Paper.book().read("client_phone_number"))
            }

            "activate_card" -> {
                binding.tvHint.visibility = View.VISIBLE
                binding.tiActivate.visibility = View.VISIBLE
                // "birthday" switches the extra field to a date mask; any other value shows the
                // sms_activate prompt followed by the formatted card number.
                val data = intent.getStringExtra("control_data")!!
                if (data == "birthday") {
                    binding.tvHint.text = "Введите дату рождения"
                    binding.etActivateCode.setMask("##.##.####")
                    binding.tiActivate.hint = "дд.мм.гггг"
                } else {
                    binding.tvHint.text = getString(R.string.sms_activate) + Format
                        .formatCardNumber(intent.getStringExtra("card_number").toString())
                }
            }

            OPERATION_CREDIT -> {
                phoneNumber = intent.getStringExtra("phone_number")!!
                // Keeps the application as a JsonObject so the SMS code can be added as a property
                // before it is sent.
                jsonCredit = JsonParser().parse(intent.getStringExtra("json")!!).asJsonObject
            }
            PAYMENT_CONFIRM -> {

            }
        }

        // trimMargin strips the indentation up to the bar, giving the label on one line and the
        // phone number on the next.
        binding.phoneNumber.text = """${getString(R.string.sms_code_sended_to)}
            |$phoneNumber""".trimMargin()
        binding.back.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
    }

    private fun itemTimePisker() {
        // Runs for 100 seconds and ticks every second, so the first tick shows about 01:40.
        timer = object : CountDownTimer(100000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val f = DecimalFormat("00")
                // Example: with 65000 ms left, 65000/60000 gives 1 minute and 65000/1000 % 60
                // gives 5 seconds, shown as "01:05" by the two-digit format.
                val min = millisUntilFinished / 60000 % 60
                val sec = millisUntilFinished / 1000 % 60
                binding.timePisker.text = """${f.format(min)}:${f.format(sec)}"""
            }

            // When the time is over it shows 00:00 and disables code input
            override fun onFinish() {
                binding.smsCodeLayout.isEnabled = false
                binding.timePisker.text = "00:00"
                errorMessage(getString(R.string.time_end))
            }
        }.start()
    }

    // Puts the code delivered by the SMS Retriever into the input field
    private val smsBroadcastReceiver = object : SMSBroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // A null or empty "otp" extra leaves the input field unchanged.
            val otp = intent.getStringExtra("otp")
            if (!otp.isNullOrEmpty())
                // Goes through runOnUiThread so the view is only touched from the main thread.
                runOnUiThread {
                    binding.etSmsCode.setText(otp)
                }
        }
    }

    private fun registerSMSReceiver() {
        val client = SmsRetriever.getClient(this)

        // The receiver is registered only after the retriever starts successfully. On failure
        // nothing is registered and the code must be typed by hand, which is why onDestroy guards
        // the unregister call.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // Takes the code SMSBroadcastReceiver re-broadcasts from this app; not exported, so no
            // other app can send it one.
            ContextCompat.registerReceiver(
                this,
                smsBroadcastReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        task.addOnFailureListener {
        }
    }

    private fun signINRequest() {
        showProgress()
        // Both extras are required for sign-in; a missing one makes the !! throw.
        val phone = intent.getStringExtra("phone_number")!!
        val password = intent.getStringExtra("password")!!

        smsViewModel.signIN(
            GetDeviceInfo(this).deviceInfoJson,
            phone.replace("+", "").replace(" ", ""),
            LocaleHelper.getSelectedLang().toString(),
            "0"
        ).observe(this) {
            // Only an accepted result is cast to AccountResponse; the progress indicator is hidden
            // on both branches.
            if (checkForError(it)) {
                hideProgress()
                val accountResponse = (it as AccountResponse)
                // These keys make up the stored session. For example, client_phone_number is
                // decrypted later by the add-card, delete-account and terminate-session branches
                // of onCreate.
                Paper.book().write("client_id", accountResponse.client_id)
                Paper.book()
                    .write("client_phone_number", AESUtils.encrypt(phone))
                Paper.book().write("client_account", accountResponse)
                Paper.book()
                    .write("client_type_id", accountResponse.client_type_id)
                Paper.book().write("user_logged", true)

                Paper.book().write("client_token", accountResponse.token)

                // finish removes this screen, so pressing back after sign-in does not return to
                // code entry.
                val intent1 = Intent(this, PinCodeActivity::class.java)
                intent1.putExtra("operation", "first_sign_in")
                startActivity(intent1)
                finish()
            } else {
                hideProgress()
            }
        }
    }

    private fun finishRegistration() {
        showProgress()
        // goNextStep already passes the same code to setUserKey before it calls this method for
        // sign-up.
        setUserKey(binding.etSmsCode.text.toString())
        // The caller must supply the SignUpData under "model"; if it is missing, the cast throws.
        val signUpData = intent.getSerializableExtra("model") as SignUpData
        smsViewModel.finishRegistration(
            GetDeviceInfo(this).deviceInfoJson, signUpData, LocaleHelper.getSelectedLang()
                .toString()
        ).observe(
            this
        ) {
            if (checkForError(it)) {
                hideProgress()
                val account = it as AccountResponse
                Log.d("TAG", "finishRegistration: ${account.card_list}")
                Paper.book().write("client_id", account.client_id)
                Paper.book().write(
                    "client_phone_number",
                    AESUtils.encrypt(signUpData.phoneNumber)
                )
                Paper.book().write("client_account", account)
                // Sign-up stores the client id, the encrypted phone and the account, but no token
                // or user_logged flag, and then hands over to LoginActivity with operation
                // "sign_up".
                val intent1 = Intent(this, LoginActivity::class.java)
                intent1.putExtra("operation", "sign_up")
                startActivity(intent1)
                finish()
            } else {
                hideProgress()
            }
        }
    }

    private fun resetPinCount(otpCode: String, cardNumber: String) {
        showProgress()

        // The app signature hash from AppSignatureHelper is sent along with the code and the card
        // number.
        smsViewModel.resetPinCount(
            otpCode,
            cardNumber,
            AppSignatureHelper(this).appKeyHash
        ).observe(this) {
            if (checkForError(it)) {
                hideProgress()
                // The caller gets an empty result Intent; only RESULT_OK signals success.
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    private fun addCardRequest(otpCode: String) {
        // No progress indicator is shown here. The caller must pass the Account extra, or the cast
        // throws.
        val account: Account =
            intent.getSerializableExtra("account") as Account
        smsViewModel.addCardRequest(
            otpCode,
            account
        ).observe(this) {
            if (checkForError(it)) {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    private fun executeCreditApplication(otpCode: String) {
        showProgress()
        // Changes the stored application object itself, so a repeated attempt overwrites the same
        // sms_code property.
        jsonCredit.addProperty("sms_code", otpCode)
        smsViewModel.createMobileCreditApplication(jsonCredit).observe(this) {
            if (checkForError(it)) {
                val response = (it as CreateMobileCreditResponse)
                // A second request takes the loan, using the loan_id from the created application;
                // the screen closes only when both requests succeed.
                smsViewModel.takeMobileCredit(response.loan_id).observe(this) {
                    if (checkForError(it)) {
                        hideProgress()
                        setResult(RESULT_OK, Intent())
                        finish()
                    } else {
                        hideProgress()
                    }
                }
            } else {
                hideProgress()
            }
        }
    }

    private fun terminateSession(otpCode: String) {
        showProgress()
        // Both extras identify the device session to end and must be present.
        val device_code = intent.getStringExtra("device_code")!!
        val device_type = intent.getStringExtra("device_type")!!
        smsViewModel.finishDeleteUserDevices(device_code, device_type, otpCode).observe(this) {
            if (checkForError(it)) {
                hideProgress()
                Toast.makeText(this, getString(R.string.success_operation), Toast.LENGTH_SHORT)
                    .show()
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                hideProgress()
            }
        }
    }

    private fun deleteAccount(otpCode: String) {
        showProgress()
        smsViewModel.finishDeleteAccount(otpCode).observe(this) {
            if (checkForError(it)) {
                hideProgress()
                // Overwrites the stored PIN, then restarts at SplashActivity through
                // startActivityWithClearTask.
                Paper.book().write("client_pin", "")
                this@SMSActivity.startActivityWithClearTask(SplashActivity::class.java)
            } else {
                hideProgress()
            }
        }
    }

    /**
     * Switches on the operation read in onCreate; an operation string with no matching branch does
     * nothing.
     */
    private fun goNextStep() {
        val smsCode = binding.etSmsCode.text.toString()
        when (operation) {
            OPERATION_SIGN_IN -> {
                // Sign-in and sign-up save the code and pass it to setUserKey before sending their
                // requests.
                Paper.book().write("sms_code", smsCode)
                setUserKey(smsCode)
                signINRequest()
            }
            OPERATION_SIGN_UP -> {
                Paper.book().write("sms_code", smsCode)
                setUserKey(smsCode)
                finishRegistration()
            }
            OPERATION_ADD_CARD -> {
                addCardRequest(smsCode)
            }

            OPERATION_TERMINATE_SESSION -> {
                terminateSession(smsCode)
            }

            OPERATION_RESET_PIN_COUNT -> {
                val cardNumber = intent.getStringExtra("card_number")!!
                resetPinCount(smsCode, cardNumber)
            }

            OPERATION_CREDIT -> {
                executeCreditApplication(smsCode)
            }
            "activate_card" -> if (binding.etActivateCode.text!!.isNotEmpty() &&
                binding.etSmsCode.text!!.isNotEmpty() &&
                binding.etSmsCode.text!!.length == 5
            ) {
                // Reached only when the extra field is filled and the SMS code is exactly five
                // characters; otherwise pressing done does nothing for this operation.
                showProgress()
                Log.d("TAG", "goNextStep: activate card")

                val cardNumber = intent.getStringExtra("card_number")!!
                val cardExpire = intent.getStringExtra("card_expire")!!

                smsViewModel.activateCardAction(
                    cardNumber, cardExpire, binding.etActivateCode.text.toString(), smsCode
                ).observe(this) {
                    Log.d("TAG", "goNextStep:$it")
                    // Progress is hidden before the check, so the indicator goes away whether or
                    // not the result is accepted.
                    hideProgress()
                    if (checkForError(it)) {
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
            }

            OPERATION_DELETE_ACCOUNT -> {

                deleteAccount(smsCode)
            }

            OPERATION_PAYMENT_CONFIRM -> {
                // Neither payment operation sends a request here; both return the code in the
                // "sms_code" extra for the caller to use.
                val intent1 = Intent()
                intent1.putExtra("sms_code", smsCode)
                setResult(RESULT_OK, intent1)
                finish()
            }

            PAYMENT_CONFIRM -> {
                val intent1 = Intent()
                intent1.putExtra("sms_code", smsCode)
                setResult(RESULT_OK, intent1)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from updating the binding after the screen is gone.
        timer?.cancel()
        try {
            // unregisterReceiver throws IllegalArgumentException if registration never happened,
            // and the empty catch absorbs it.
            unregisterReceiver(smsBroadcastReceiver)
        } catch (_: Exception) {
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.back -> {
                finish()
            }
            R.id.done_button -> {
                // Needs more than four characters, so five is the shortest code that proceeds; the
                // activate_card branch narrows this to exactly five.
                if (binding.etSmsCode.text.toString().length > 4)
                    goNextStep()
            }
        }
    }

    /**
     * These values are the strings callers put in the "operation" extra; "activate_card" is
     * compared as a plain literal instead.
     */
    companion object {
        const val PAYMENT_CONFIRM = "payment_confirm_item"
        const val OPERATION_SIGN_IN = "sign_in"
        const val OPERATION_SIGN_UP = "sign_up"
        const val OPERATION_PAYMENT_CONFIRM = "payment_confirm"
        const val OPERATION_CREDIT = "credit"
        const val OPERATION_ADD_CARD = "add_card"
        const val OPERATION_DELETE_ACCOUNT = "delete_account"
        const val OPERATION_RESET_PIN_COUNT = "reset_pin_count"
        const val OPERATION_TERMINATE_SESSION = "terminate_session"
    }
}
