/*
 * Runs a two-step QR payment. It reads the scanned QrCode fields from the launching intent and
 * sends a step 1 prepare request carrying the QR id. From the returned service details it builds
 * input rows, and when the done button is pressed it sends a step 2 request with the entered
 * values and then opens the confirmation screen. The values pass through paymentHashMap, keyed by
 * parameter code: drawViews seeds it with defaults, the field watchers update it, and
 * preparePayment reads it. Only AMOUNT fields are checked for emptiness and for the 500 to
 * 50000000 range, and that check decides whether the done button is enabled.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.Navigation

import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ActivityQrPaymentBinding
import fido.mkb_mobile.ui.custom_view.MaskEditText
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr.models.QrCode
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.getNavOptions

import io.paperdb.Paper

@AndroidEntryPoint
class QrPaymentActivity : Hilt_QrPaymentActivity(), View.OnClickListener {
    private lateinit var binding: ActivityQrPaymentBinding
    /**
     * Scanned QR fields from the intent extra "list". It is lateinit and is assigned only when
     * that extra is present.
     */
    private lateinit var list: ArrayList<QrCode>
    /**
     * init replaces this with a fresh instance and fills in the contract and detail code.
     * preparePayment later sets nameIndex and passes the object to the confirmation screen.
     */
    var paymentService = PaymentService()
    private val paymentViewModel: PaymentViewModel by viewModels()
    private var amountEditText: MaskEditText? = null
    /**
     * Holds the edit text of each AMOUNT field, and checkForButton treats an empty visible entry
     * here as a reason to disable the done button.
     */
    private val editTextList = ArrayList<MaskEditText>()
    private var editTextList2 = ArrayList<EditText>()
    private var amountTextInputLayout: TextInputLayout? = null
    /**
     * Maps each parameter code to its current text, so the step 2 request always sends the latest
     * value of every field.
     */
    private val paymentHashMap = HashMap<String, String>()
    /**
     * Stays null when no scanned field has the matching name, and the QR_ID parameter then carries
     * null. It is also passed on as "account".
     */
    private var qrId: String? = null
    /**
     * Key values for the step 1 request: SETTLEMENT and QR_ID.
     */
    private var params: java.util.ArrayList<KeyValue>? = null
    /**
     * The string bounds appear only in the error message, and the double bounds are used for the
     * comparison, so both pairs must be changed together. Both bounds are inclusive.
     */
    private val minAmountString = "500"
    private val maxAmountString = "50000000"
    private val minAmount = 500.00
    private val maxAmount = 50000000.00
    private var keyValueList = ArrayList<KeyValue>()
    private val templateKeyValues = ArrayList<TemplateKeyValue>()
    /**
     * Holds the step 1 service details, which preparePayment iterates. After step 2 succeeds it is
     * replaced by the step 2 details, so any later press iterates those instead.
     */
    private var paymentParamsArrayList: ArrayList<PaymentParams>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrPaymentBinding.inflate(layoutInflater)
        binding.doneButton.setOnClickListener(this)
        setContentView(binding.root)

        // The extra is read again in init, which does the actual work. This read only logs the
        // list.
        if (intent.getSerializableExtra("list") != null) {
            list = intent.getSerializableExtra("list") as ArrayList<QrCode>
            Log.d("===", list.toString())
        }
        init()

    }

    /**
     * Builds the step 1 request and, when it succeeds, hands its service details to drawViews. The
     * done button depends on this call having finished, because preparePayment needs
     * paymentParamsArrayList.
     */
    private fun init() {
        paymentService = PaymentService()
        val hashMap = HashMap<String, Any>()
        if (intent.getSerializableExtra("list") != null) {
            list = intent.getSerializableExtra("list") as ArrayList<QrCode>
            // The QR id is taken from the scanned field with this name
            for (item: QrCode in list) {
                // If several items match, the last non-empty value wins.
                if (item.value != null) {
                    if (item.value!!.isNotEmpty()) {
                        if (item.name.equals("Уникальный идентификатор QR кода в платежной системе")) {
                            qrId = item.value
                        }
                    }
                }
            }
            paymentService.contract_id = 1217
            paymentService.icon_name = "bank_logo.xml"
            paymentService.payment_detail_code = "MUNIS_9998"
            params = java.util.ArrayList()
            val param = KeyValue()
            param.key = "SETTLEMENT"
            param.value = "01"
            params!!.add(param)
            val param1 = KeyValue()
            param1.key = "QR_ID"
            param1.value = qrId
            params!!.add(param1)
            hashMap["contract_id"] = "1217"
            hashMap["detail_code"] = "MUNIS_9998"
        }
        hashMap["level_position"] = "1"
        hashMap["keyValueList"] = params!!
        // The progress indicator is hidden only when checkForError accepts the response.
        showProgress()
        paymentViewModel.preparePayment("1", 1476, "MUNIS_9998", params!!).observe(this) {
            if (checkForError(it)) {
                hideProgress()
                paymentParamsArrayList = (it as PreparePaymentResponse).service_details
                drawViews(paymentParamsArrayList!!)
            }
        }
    }

    /**
     * Rebuilds the form: it adds one row per service parameter, in response order. Text rows are
     * filled with the default, hinted, limited to param_length, and wired into paymentHashMap.
     */
    private fun drawViews(paymentParamsArrayList: List<PaymentParams>) {
        binding.mainLayout.removeAllViewsInLayout()
        // layoutParams gives each row 8dp above and below. layoutParams1 has no margins and is
        // shared by the input layouts and the edit texts.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val layoutParams1 = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, dpToPx(8), 0, dpToPx(8))
        for (paymentParams: PaymentParams in paymentParamsArrayList) {
            val linearLayout = LinearLayout(this)
            linearLayout.layoutParams = layoutParams
            // The owner name becomes the toolbar title. preparePayment later copies that title
            // into nameIndex, and it is also stored under "title" in Paper.
            if (paymentParams.code == "QR_OWNER_NAME") {
                binding.appBar.toolbar.title = paymentParams.def_value
                Paper.book().write("title", paymentParams.def_value)
            }
            // Only these four types get an input. A parameter of any other type still adds an
            // empty row.
            if (paymentParams.param_type == "T" || paymentParams.param_type == "N" || paymentParams.param_type == "F" || paymentParams.param_type == "I") {
                val textInputLayout =
                    TextInputLayout(ContextThemeWrapper(this, R.style.OutlinedEditText))
                textInputLayout.setBoxBackgroundColor(Color.WHITE)
                textInputLayout.layoutParams = layoutParams1
                val editText = MaskEditText(this)
                editText.setPadding(dpToPx(16), dpToPx(32), 0, dpToPx(16))
                if (paymentParams.param_type == "T") {
                    editText.inputType = InputType.TYPE_CLASS_TEXT
                }
                if (paymentParams.param_type == "N") {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                if (paymentParams.param_type == "F") {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                if (paymentParams.param_type == "I") {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                if (paymentParams.is_read_only == "Y") {
                    // A read-only field shows a single space and cannot be edited. A non-empty
                    // default set a few lines below replaces the space.
                    editText.setText(" ")
                    editText.isEnabled = false
                    editText.imeOptions = EditorInfo.IME_ACTION_DONE
                }
                // hint and name are dereferenced with !!, so the response must supply them.
                if (paymentParams.hint!!.isNotEmpty()) {
                    editText.hint = paymentParams.hint
                } else if (paymentParams.name!!.isNotEmpty()) {
                    editText.hint = paymentParams.name
                }
                if (paymentParams.def_value != null) {
                    if (paymentParams.def_value!!.isNotEmpty()) {
                        editText.setText(paymentParams.def_value)
                        // The default enters paymentHashMap here; the amount's default and the
                        // fields' watchers keep it current, and step 2 reads its values from it.
                        paymentHashMap.put(paymentParams.code, paymentParams.def_value!!)
                    }
                }
                if (paymentParams.param_length != null) {
                    if (paymentParams.param_length!!.isNotEmpty()) {
                        // param_length must be a decimal integer string, because it is passed to
                        // Integer.parseInt.
                        editText.setMaxLength(Integer.parseInt(paymentParams.param_length!!))
                    }
                }
                editText.setTextColor(Color.BLACK)
                editText.layoutParams = layoutParams1
                // The size is converted to pixels by hand and then set in pixels. For example, at
                // density 2.0 this gives 32px.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16).toFloat())
                textInputLayout.addView(editText)
                if (paymentParams.code == "AMOUNT") {
                    amountTextInputLayout = textInputLayout
                    amountEditText = editText
                    if (paymentParams.def_value != null) {
                        if (paymentParams.def_value!!.isNotEmpty()) {
                            var amount = paymentParams.def_value
                            // A comma decimal becomes a dot, so "1500,50" is stored as "1500.50".
                            // This value overwrites the raw default put into the map above.
                            if(amount!!.contains(",")) amount = amount.replace(",", ".")
                            amountEditText!!.setText(amount)
                            paymentHashMap.put(paymentParams.code, amount!!)
                        }
                    }
                    // This overrides any decimal input type the F branch set, so the keyboard
                    // offers digits only.
                    amountEditText!!.inputType = InputType.TYPE_CLASS_NUMBER
                    amountEditText!!.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {

                        }

                        // The default text was set before this watcher was attached, so the
                        // watcher first runs on the user's first edit. An empty field leaves its
                        // last value in paymentHashMap.
                        override fun afterTextChanged(s: Editable) {
                            if (s.toString().isEmpty()) {
                                binding.doneButton.isEnabled = checkForButton()
                            } else {
                                // A value of 0 or less fails the minimum check in checkForAmount
                                // and is not stored in the map.
                                if (s.toString().toDouble() <= 0.00) {
                                    checkForAmount(s.toString().toDouble())
                                    binding.doneButton.isEnabled = checkForButton()
                                } else {
                                    // For example, 499 shows the range error and disables the
                                    // button, while 500 clears the error and stores "500".
                                    checkForAmount(s.toString().toDouble())
                                    paymentHashMap.put(paymentParams.code, s.toString())
                                }
                            }
                        }
                    })
                    linearLayout.addView(textInputLayout)
                    editTextList.add(amountEditText!!)
                } else {
                    // Other fields are shown only when they have a non-empty default. They are
                    // still added and watched, so their values reach paymentHashMap.
                    if (paymentParams.def_value != null) {
                        if (paymentParams.def_value!!.isEmpty()) {
                            linearLayout.visibility = View.GONE
                        }
                    } else {
                        linearLayout.visibility = View.GONE
                    }
                    linearLayout.addView(textInputLayout)
                    editText.doAfterTextChanged { paymentHashMap.put(paymentParams.code, it.toString()) }
                }
            }
            binding.mainLayout.addView(linearLayout)
        }
    }

    /**
     * Sends step 2 with the values currently in paymentHashMap. On success it bundles the step 2
     * details, paymentService, templateKeyValues and qrId, and navigates to
     * confirmPaymentFragment.
     */
    private fun preparePayment() {
        keyValueList = ArrayList()
        templateKeyValues.clear()
        for (params: PaymentParams in paymentParamsArrayList!!) {
            val templateKeyValue = TemplateKeyValue()
            val keyValue = KeyValue()
            // Any is_required value other than "N", null included, sends the parameter. Its value
            // is null if nothing was ever stored for that code.
            if (params.is_required != "N") {
                keyValue.key = params.code
                keyValue.value = paymentHashMap[params.code]
                keyValue.level_position = params.level_position
                keyValueList.add(keyValue)
            }
            // Only fields that are visible and editable go into templateKeyValues.
            if (params.is_visible == "Y" && params.is_read_only == "N") {
                templateKeyValue.code = params.code
                templateKeyValue.value = paymentHashMap[params.code]
                templateKeyValue.level_position = params.level_position
                templateKeyValues.add(templateKeyValue)
            }
        }
        val hashMap = HashMap<String, Any>()
        when (paymentService.contract_id) {
            1254 -> {
                hashMap["contract_id"] = "1254"
                hashMap["detail_code"] = "MUNIS_0202"
            }

            else -> {
                hashMap["contract_id"] = "1217"
                hashMap["detail_code"] = "MUNIS_9998"
            }
        }
        hashMap["level_position"] = "2"
        hashMap["keyValueList"] = keyValueList

        showProgress()
        // The same contract and detail code as step 1 are sent, now with level "2".
        paymentViewModel.preparePayment("2", 1476, "MUNIS_9998", keyValueList).observe(this) {
            if (checkForError(it)) {
                hideProgress()
                paymentParamsArrayList = (it as PreparePaymentResponse).service_details

                val bundle = Bundle()
                paymentService.nameIndex = binding.appBar.toolbar.title.toString()
                bundle.putSerializable("list", paymentParamsArrayList!!)
                bundle.putSerializable("paymentService", paymentService)
                bundle.putSerializable("templateKeyValues", templateKeyValues)
                bundle.putSerializable("account", qrId)
                bundle.putString("operation", "qr_oplata")
                // The nav controller is looked up from the view with id R.id.view, so that view
                // must host the navigation graph.
                Navigation.findNavController(findViewById(R.id.view))
                    .navigate(R.id.confirmPaymentFragment, bundle, getNavOptions())
            }
        }
    }

    /**
     * Rounds dp times the screen density. For example, at density 2.625, 8dp gives 21.0, which
     * rounds to 21px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = this.resources.displayMetrics.density
        return Math.round(dp.toFloat() * density)
    }

    /**
     * Shows the range error and disables the button when the amount is out of range. Otherwise it
     * clears the error and leaves the button state to checkForButton. The amount must not be null.
     */
    private fun checkForAmount(amount: Double?) {
        if (minAmount > amount!! || amount > maxAmount) {
            binding.doneButton.isEnabled = false
            amountTextInputLayout?.isErrorEnabled = true
            amountTextInputLayout?.error =
                "От ${Format.formatAmount(minAmountString)} до ${Format().formatAmount(maxAmountString)} UZS"
        } else {
            binding.doneButton.isEnabled = checkForButton()
            amountTextInputLayout?.error = null
            amountTextInputLayout?.isErrorEnabled = false

        }
    }

    /**
     * Returns false as soon as a visible AMOUNT field in a visible mainLayout has an empty
     * getRawText(). Otherwise it returns true.
     */
    private fun checkForButton(): Boolean {
        if (binding.mainLayout.isVisible) {
            for (text in editTextList) {
                if (text.isVisible) {
                    if (text.getRawText().isEmpty()) return false
                }
            }
        }
        for (text in editTextList2) {
            if (text.isVisible) {
                if (text.text.toString().isEmpty()) return false
            }
        }
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.done_button -> preparePayment()
            else -> {}
        }
    }
}
