/*
 * Builds a QR-code payment form in two server steps and then hands the result to the confirmation
 * screen. The "list" argument of QrCode entries supplies the QR identifier, which init sends with
 * a settlement code as step "1" of PaymentViewModel.preparePayment. The returned service
 * parameters become outlined text fields in mainLayout, and every value is kept in paymentHashMap
 * under its parameter code. The amount field is checked against a fixed range, which also decides
 * whether the done button is enabled. Pressing done sends the collected values as step "2" and
 * navigates to confirmPaymentFragment, so step "1" must have returned first.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.qr

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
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
import fido.mkb_mobile.utils.gotoWithTransition
import io.paperdb.Paper
import kotlin.math.roundToInt

/**
 * Fragment whose dependencies, including the viewModels()-backed PaymentViewModel, are supplied by
 * Hilt; it handles its own done-button clicks through View.OnClickListener.
 */
@AndroidEntryPoint
class QrPaymentFragment : Hilt_QrPaymentFragment(), View.OnClickListener {
    private lateinit var binding: ActivityQrPaymentBinding

    /**
     * Replaced in init and later forwarded to the confirmation screen, with nameIndex set to the
     * toolbar title just before navigation.
     */
    var paymentService = PaymentService()
    private val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Null until the step "1" response arrives; preparePayment dereferences it with !!, so it
     * relies on that response having been received.
     */
    private var paymentParamsArrayList: ArrayList<PaymentParams>? = null
    /**
     * Filled only with the amount field in drawViews, and it is the list that checkForButton
     * inspects for empty input.
     */
    private val editTextList = java.util.ArrayList<MaskEditText>()
    private var editTextList2 = java.util.ArrayList<EditText>()
    /**
     * Parameter code to current field text; defaults are written here while drawing, so untouched
     * fields still have a value when the request is built.
     */
    private val paymentHashMap = HashMap<String, String>()
    /**
     * The string bounds feed only the error message, while min_amount and max_amount below are
     * used for the comparison.
     */
    private val min_amount_string = "500"
    private val max_amount_string = "50000000"
    private val min_amount = 500.0
    private val max_amount = 50000000.0

    /**
     * Set only when the response contains an AMOUNT parameter; otherwise these stay null.
     */
    private var amountTextInputLayout: TextInputLayout? = null
    private var amountEditText: MaskEditText? = null

    /**
     * Both lists are rebuilt on every done-button press, so repeated presses do not accumulate
     * entries.
     */
    private var keyValueList = arrayListOf<KeyValue>()
    private val templateKeyValues = ArrayList<TemplateKeyValue>()

    private lateinit var list: ArrayList<QrCode>
    /**
     * Request parameters for step "1": SETTLEMENT first, then QR_ID.
     */
    private var params: ArrayList<KeyValue>? = null
    private var qrId: String? = null




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityQrPaymentBinding.inflate(inflater, container, false)
        val typeface = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )
        binding.appBar.collapsingToolbarLayout.collapsedTitleTypeface = typeface
        binding.appBar.collapsingToolbarLayout.expandedTitleTypeface = typeface
        binding.doneButton.setOnClickListener(this)

        // "list" is optional here; when it is absent, list stays uninitialised in this method.
        if (requireArguments().getSerializable("list") != null) {
            list = requireArguments().getSerializable("list") as ArrayList<QrCode>
            Log.d("===", list.toString())
        }

        init()

        return binding.root
    }

    private fun init(){
        paymentService = PaymentService()
        val map: HashMap<String, Any> = HashMap()

        if (requireArguments().getSerializable("list") != null) {
            list = requireArguments().getSerializable("list") as ArrayList<QrCode>

            // Entries with a null or empty value are skipped; if several entries carry the
            // matching label, the last one wins.
            for (item in list){
                if (item.value != null && item.value!!.isNotEmpty()){

                    if (item.name.equals("Уникальный идентификатор QR кода в платежной системе")) {
                        qrId = item.value
                    }
                }
            }

            // Fixed service identity; the same contract id and detail code are passed again in
            // both preparePayment calls.
            paymentService.contract_id = 1476
            paymentService.icon_name = "bank_logo.xml"
            paymentService.payment_detail_code = "MUNIS_9998"

            params = arrayListOf()
            val settlementKeyValue = KeyValue()
            settlementKeyValue.key = "SETTLEMENT"
            settlementKeyValue.value = "01"
            params!!.add(settlementKeyValue)
            val qr = KeyValue()
            qr.key = "QR_ID"
            qr.value = qrId
            params!!.add(qr)

            map["contract_id"] = "1217"
            map["detail_code"] = "MUNIS_9998"
        }
        map["level_position"] = "1"
        map["keyValueList"] = params!!


        showProgress()
        // Step "1" is observed with viewLifecycleOwner, so delivery stops once the view is
        // destroyed; the form is drawn only when checkForError accepts the response.
        paymentViewModel.preparePayment("1", 1476, "MUNIS_9998", params!!).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                paymentParamsArrayList = (it as PreparePaymentResponse).service_details
                drawViews(paymentParamsArrayList!!)
            }
        }
    }

    /**
     * Clears previous rows and the amount list first, so a redraw replaces the form instead of
     * appending to it.
     */
    private fun drawViews(paymentParamsArrayList: List<PaymentParams>) {
        binding.mainLayout.removeAllViewsInLayout()
        editTextList.clear()
        val params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val params2 =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only the outer row gets 8dp vertical margins; params2, shared by the input layout and
        // its EditText, has none.
        params.setMargins(0, dpToPx(8), 0, dpToPx(8))
        for (item in paymentParamsArrayList) {
            val mainLinearLayout = LinearLayout(requireContext())
            mainLinearLayout.layoutParams = params
            // The owner name's default becomes the toolbar title and is also stored in Paper under
            // "title".
            if (item.code.equals("QR_OWNER_NAME")) {
                binding.appBar.toolbar.title = item.def_value
                Paper.book().write("title", item.def_value)
            }
            if (item.param_type == "T" || item.param_type == "N" || item.param_type == "F" || item.param_type == "I") {
                val textInputLayout =
                    TextInputLayout(ContextThemeWrapper(requireContext(), R.style.OutlinedEditText))

                textInputLayout.boxBackgroundColor = Color.WHITE
                textInputLayout.layoutParams = params2

                val editText =
                    MaskEditText(requireContext())

                editText.setPadding(dpToPx(16), dpToPx(32), 0, dpToPx(16))

                if (item.param_type == "T") editText.inputType = InputType.TYPE_CLASS_TEXT
                if (item.param_type == "N") editText.inputType = InputType.TYPE_CLASS_NUMBER
                if (item.param_type == "F") editText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                if (item.param_type == "I") editText.inputType = InputType.TYPE_CLASS_NUMBER
                editText.imeOptions =
                    EditorInfo.IME_ACTION_DONE
                // A read-only field starts with a single space and is disabled, but a non-empty
                // default below overwrites that text.
                if (item.is_read_only == "Y") {
                    editText.setText(" ")
                    editText.isEnabled = false
                    editText.imeOptions =
                        EditorInfo.IME_ACTION_DONE
                }
                // The hint falls back to the parameter name when the hint is empty; item.hint
                // itself must be non-null because of the !!.
                if (item.hint!!.isNotEmpty()) {
                    editText.hint = item.hint
                } else {
                    if (item.name!!.isNotEmpty()) {
                        editText.hint = item.name
                    }
                }
                if (item.def_value?.isNotEmpty() == true) {
                    editText.setText(item.def_value)
                    paymentHashMap[item.code] = item.def_value
                }
                // param_length is parsed with toInt, so a non-numeric length throws
                // NumberFormatException while drawing.
                if (item.param_length != null) {
                    if (item.param_length!!.length > 0) {
                        editText.setMaxLength(item.param_length!!.toInt())
                    }
                }
                editText.setTextColor(Color.BLACK)

                editText.layoutParams = params2
                // The size is given in pixels after conversion, e.g. 16dp at density 2.0 becomes
                // 32px.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16).toFloat())

                textInputLayout.addView(editText)

                // The amount default is normalised from a decimal comma, e.g. "1500,50" becomes
                // "1500.50", and stored in that form; the field is then limited to
                // TYPE_CLASS_NUMBER.
                if (item.code.equals("AMOUNT")) {
                    amountTextInputLayout = textInputLayout
                    amountEditText = editText
                    if (item.def_value?.isNotEmpty() == true) {
                        var amountStr = item.def_value!!
                        if (amountStr.contains(",")) {
                            amountStr = amountStr.replace(Regex(","), ".")
                        }
                        amountEditText!!.setText(amountStr)
                        paymentHashMap[item.code] = amountStr
                    }
                    amountEditText!!.inputType = InputType.TYPE_CLASS_NUMBER
                    amountEditText!!.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        }

                        // An empty or non-positive amount is not written to paymentHashMap, so the
                        // map keeps the previous value; any positive value is stored even when out
                        // of range, e.g. "300" is saved while the error is shown and the button is
                        // disabled.
                        override fun afterTextChanged(s: Editable) {
                            if (s.toString().isEmpty()) {
                                binding.doneButton.isEnabled = checkForButton()
                            } else if (s.toString().toDouble() <= 0.0) {
                                checkForAmount(s.toString().toDouble())
                                binding.doneButton.isEnabled = checkForButton()
                            } else {
                                checkForAmount(s.toString().toDouble())
                                paymentHashMap[item.code] = s.toString()
                            }
                        }
                    })

                    // Registering the field here makes checkForButton treat an empty amount as
                    // blocking.
                    mainLinearLayout.addView(textInputLayout)
                    editTextList.add(amountEditText!!)
                } else {
                    // fields without a default value are hidden
                    if (item.def_value != null) {
                        // A default that is present but empty also hides the row.
                        if (item.def_value != null && item.def_value!!.isEmpty()) {
                            mainLinearLayout.visibility = View.GONE
                        }
                    } else {
                        mainLinearLayout.visibility = View.GONE
                    }
                    mainLinearLayout.addView(textInputLayout)
                    // Hidden and visible fields alike are still tracked, so their text, even when
                    // empty, is written to the map on every change.
                    editText.doAfterTextChanged { paymentHashMap[item.code] = it.toString() }
                }
            }

            binding.mainLayout.addView(mainLinearLayout)
        }
    }

    /**
     * Builds the step "2" request from the parameters of step "1", reading each value from
     * paymentHashMap; a code that was never set yields a null value.
     */
    private fun preparePayment() {
        keyValueList = ArrayList()
        templateKeyValues.clear()
        for (item in paymentParamsArrayList!!) {
            val keyValue = KeyValue()
            val templateKeyValue = TemplateKeyValue()
            // Every parameter whose is_required is anything other than "N" (including null) is
            // sent.
            if (item.is_required != "N") {
                keyValue.key = item.code
                keyValue.value = paymentHashMap[item.code]
                keyValue.level_position = item.level_position
                keyValueList.add(keyValue)
            }
            // Only parameters that are both visible and editable go into the template list passed
            // on to confirmation.
            if (item.is_visible == "Y" && item.is_read_only == "N") {
                templateKeyValue.code = item.code
                templateKeyValue.value = paymentHashMap[item.code]
                templateKeyValue.level_position = item.level_position
                templateKeyValues.add(templateKeyValue)
            }
        }
        showProgress()
        // Unlike step "1", this observer is tied to the fragment's own lifecycle rather than the
        // view's.
        paymentViewModel.preparePayment("2", 1476, "MUNIS_9998", keyValueList)
            .observe(this) {
                if (checkForError(it)) {
                    hideProgress()
                    // The step "2" response replaces the stored parameters and is what the
                    // confirmation screen receives as "list".
                    paymentParamsArrayList = (it as PreparePaymentResponse).service_details
                    val bundle = Bundle()
                    paymentService.nameIndex  = binding.appBar.toolbar.title.toString()
                    bundle.putSerializable("list", paymentParamsArrayList!!)
                    bundle.putSerializable("paymentService", paymentService)
                    bundle.putSerializable("templateKeyValues", templateKeyValues)
                    // The amount is read from the field through !!, so this path needs an AMOUNT
                    // parameter to have been drawn.
                    bundle.putString("amount", amountEditText!!.editableText.toString())
                    bundle.putSerializable("account", qrId)
                    bundle.putString("operation", "qr_oplata")
                    bundle.putString("N", "sms_confirmation")
                    gotoWithTransition(R.id.confirmPaymentFragment, bundle)
                }
            }
    }

    /**
     * Converts density-independent pixels to whole pixels, rounding to nearest: 8dp at density
     * 2.75 is 22.0, giving 22.
     */
    private fun dpToPx(dp: Int): Int {
        val density: Float = resources.displayMetrics.density
        return (dp.toFloat() * density).roundToInt()
    }

    /**
     * Both bounds are inclusive: 500 and 50000000 pass, 499 fails; when the amount is in range the
     * button state is left to checkForButton.
     */
    private fun checkForAmount(amount: Double) {
        if ((min_amount > amount) || (amount > max_amount)) {
            binding.doneButton.isEnabled = false
            amountTextInputLayout?.isErrorEnabled = true
            amountTextInputLayout?.error =
                "От ${Format.formatAmount(min_amount_string)} до ${Format().formatAmount(max_amount_string)} UZS"
        } else {
            binding.doneButton.isEnabled = checkForButton()
            amountTextInputLayout?.error = null
            amountTextInputLayout?.isErrorEnabled = false
        }
    }

    /**
     * Returns false as soon as a visible field in the amount list has empty rawText (checked only
     * while mainLayout is visible) or a visible field in the second list has empty text; otherwise
     * true.
     */
    private fun checkForButton(): Boolean {
        if (binding.mainLayout.visibility == View.VISIBLE) {
            editTextList.forEach {
                if (it.visibility == View.VISIBLE) {
                    if (it.rawText.isEmpty()) return false
                }
            }
        }
        editTextList2.forEach {
            if (it.visibility == View.VISIBLE) {
                if (it.text.toString().isEmpty()) return false
            }
        }
        return true
    }


    /**
     * Only the done button is routed here, and it starts step "2".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.done_button -> preparePayment()
        }
    }
}
