/*
 * Runs a credit screen in one of two modes, set by the "type" argument: "create" submits an online
 * credit application, and "calculator" computes a repayment plan. The arguments select a credit
 * group and a product from the activity-scoped CreditViewModel's creditGroupTypes list, so that
 * list must already be loaded before the view is created. The amount watcher and each picker
 * callback recompute whether the create button is enabled. Choosing a card fetches the available
 * amount, which replaces maxAmount and re-runs the amount check. Pressing the button calculates,
 * creates and then takes the credit, or for consumer products asks for an SMS code and continues
 * in SMSActivity.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.CreditCreateLayoutBinding
import fido.mkb_mobile.ui.BottomSheetCodeAndName
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.CalculateCreditResponse
import fido.mkb_mobile.ui.fragments.credit.models.CreateMobileCreditResponse
import fido.mkb_mobile.ui.fragments.credit.models.CreditGroupType
import fido.mkb_mobile.ui.fragments.credit.models.CreditProducts
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditAvailableAmountResponse
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists
import fido.mkb_mobile.ui.offerta.OffertaFragment
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Acts as the click listener for the card layout, the create button and the three picker fields,
 * and onClick tells them apart by view id.
 */
class CreateCreditFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: CreditCreateLayoutBinding
    private lateinit var viewModel: CreditViewModel
    /**
     * Set to true only when the product's is_consumer is "Y". It sends the create action through
     * the SMS branch.
     */
    private var isSms = false
    /**
     * Expected to be "create" or "calculator". It is an empty string when the argument is missing.
     */
    private var type = ""
    /**
     * Index into creditGroup.credit_products. parent_position indexes viewModel.creditGroupTypes,
     * and both must be in range or onViewCreated throws.
     */
    private var position = 0
    /**
     * "M" hides the acceptance text, and any other value hides acceptanceFiften. It defaults to
     * "M" when the argument is absent.
     */
    private var term_type = ""
    private var parent_position = 0
    private var selectedAccount: Account? = null
    private lateinit var creditProducts: CreditProducts
    private lateinit var creditGroup: CreditGroupType
    /**
     * Last amount parsed from etAmount with spaces removed. It stays null until a non-empty entry
     * that does not start with "0" has been typed.
     */
    private var amount: BigDecimal? = null
    /**
     * Upper limit used by the amount watcher. getAvailableAmount replaces it once a card is
     * chosen, and calculator mode resets it to the starting value.
     */
    private var maxAmount = BigDecimal(999999999);

    /**
     * purpose_temp, insurance_temp, provider_id and phone_number hold the codes chosen in the
     * bottom sheets. They stay empty until chosen and are sent unchanged in the request JSON.
     */
    private var purpose_temp: String = ""
    private var insurance_temp: String = ""
    private var provider_id: String = ""
    private var phone_number: String = ""
    private var product_id: String = ""

    /**
     * Arguments are read here, before the view exists, so onViewCreated can rely on term_type,
     * position and parent_position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getString("type", "")
            position = getInt("position", 0)
            parent_position = getInt("parent_position", 0)
            term_type = getString("term_type", "M")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditCreateLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (term_type == "M") {
            binding.acceptance.visibility = View.GONE
        } else {
            binding.acceptanceFiften.visibility = View.GONE
        }
        // The ViewModel is scoped to the activity, so its already-loaded creditGroupTypes is
        // shared with other credit screens. The !! throws if that list has not been populated yet.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)
        creditGroup = (viewModel.creditGroupTypes.value!!)[parent_position]
        creditProducts = creditGroup.credit_products[position]
        // LinkMovementMethod makes the links inside both acceptance texts clickable.
        binding.acceptance.movementMethod = LinkMovementMethod.getInstance()
        binding.acceptance.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        binding.acceptanceFiften.movementMethod = LinkMovementMethod.getInstance()
        binding.acceptanceFiften.setLinkTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        // init must run after creditProducts is assigned, because it reads product_id and
        // is_consumer from it.
        init()
        textWatcher()
    }

    /**
     * Builds the toolbar, wires the click listeners and applies the mode- and product-specific
     * visibility. The create button starts disabled.
     */
    private fun init() {
        binding.appBar.back.setOnClickListener {
            pop()
            hideSoftKeyboard()
        }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.online_credit_title)
        // The bold font is loaded from assets again each time the view is created, and it is used
        // for both the expanded and the collapsed title.
        val tf = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.appBar.collapsingToolbarLayout.apply {
            setCollapsedTitleTypeface(tf)
            setExpandedTitleTypeface(tf)
        }
        binding.chooseCard.layoutCardChoose.setOnClickListener(this)
        binding.createButton.setOnClickListener(this)
        binding.editTextPurpose.setOnClickListener(this)
        binding.editTextProvider.setOnClickListener(this)
        binding.editTextInsurance.setOnClickListener(this)
        // The button stays disabled until the amount watcher or a picker callback finds every
        // required input filled.
        binding.createButton.isEnabled = false
        product_id = creditProducts.product_id

        // Calculator mode hides the card chooser because no card lookup happens, so maxAmount
        // keeps its starting limit. The acceptance text becomes INVISIBLE, which keeps its space,
        // while acceptanceFiften becomes GONE.
        if (type == "calculator") {
            binding.appBar.collapsingToolbarLayout.title = getString(R.string.kalkulyator)
            binding.createButton.text = getString(R.string.calculate_title)
            binding.chooseCard.root.visibility = View.GONE
            maxAmount = BigDecimal(999999999)
            binding.acceptance.visibility = View.INVISIBLE
            binding.acceptanceFiften.visibility = View.GONE
        }
        // Consumer products use the SMS flow and show the purpose, provider and insurance fields.
        // Because textInputPurpose is then visible, checkForErrorInputs also requires all three
        // fields.
        if (creditProducts.is_consumer == "Y") {
            isSms = true
            showMessageWithListener(
                "",
                getString(R.string.message_for_credit),
                object : BaseInterface {}
            )
            binding.textInputProvider.visibility = View.VISIBLE
            binding.textInputPurpose.visibility = View.VISIBLE
            binding.textInputInsurance.visibility = View.VISIBLE
        }
    }

    /**
     * Validates the amount on every edit and sets the button state and the error text.
     */
    private fun textWatcher() {
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty entry or any text starting with "0" is rejected, so "0" and "0500" both
                // disable the button.
                if (s!!.length == 0 || s.toString().startsWith("0")) {
                    binding.createButton.isEnabled = false
                    binding.textInputAmount.isErrorEnabled = true
                    binding.textInputAmount.error = getString(R.string.wrong_amount)
                } else {
                    binding.textInputAmount.error = null
                    binding.textInputAmount.isErrorEnabled = false
                    // Spaces are stripped before parsing, so a grouped entry such as "1 500 000"
                    // becomes 1500000.
                    amount = BigDecimal(s.toString().replace(" ", ""))
                    // The >= check on BigDecimal uses compareTo, so scale is ignored. For example,
                    // 1500000 against a maxAmount of 1500000.00 passes, while 1500001 shows
                    // max_amount_error with the formatted limit.
                    if (maxAmount >= BigDecimal(binding.etAmount.text.toString().replace(" ", ""))) {
                        binding.createButton.isEnabled = checkForErrorInputs()
                        binding.textInputAmount.error = null
                        binding.textInputAmount.isErrorEnabled = false
                    } else {
                        binding.createButton.isEnabled = false
                        binding.textInputAmount.isErrorEnabled = true
                        binding.textInputAmount.error = getString(
                            R.string.max_amount_error, Format.formatAmount( maxAmount.toString()
                            )
                    )
                    }
                }
            }

            // The other two TextWatcher callbacks are required by the interface and are left
            // empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_FOR_SUCCESS matches the request code used when starting SMSActivity.
        if (requestCode == OffertaFragment.REQUEST_FOR_SUCCESS && resultCode == Activity.RESULT_OK) {
            // Success after the SMS step leads to the same success screen and bundle as the
            // direct, non-SMS path.
            gotoWithTransition(R.id.successFragment, bundleOf(
                "type" to "credit",
                "SUCCESS_HEADER" to getString(R.string.sended_title),
                "SUCCESS_AMOUNT" to getString(R.string.check_credit)
            ))
        }
    }

    /**
     * The !! assumes the click always comes from a view.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Opens the card picker for UZS cards. The chosen card's number, name and an icon
            // picked from card_type ("SV", "GL", or a fallback for anything else) are shown.
            R.id.layout_card_choose -> {
                ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        binding.chooseCard.textChooseCard.visibility = View.GONE
                        binding.chooseCard.layoutCard.visibility = View.VISIBLE
                        selectedAccount = account
                        binding.chooseCard.textCardNumber.text =
                            Format.substringCardNumber(selectedAccount!!.card_number)
                        binding.chooseCard.textCardName.text = selectedAccount!!.card_name
                        binding.chooseCard.ivCard.setImageResource(
                            when (selectedAccount?.card_type) {
                                "SV" -> {
                                    R.drawable.ic_uzcard_blue
                                }
                                "GL" -> {
                                    R.drawable.humo
                                }
                                else -> {
                                    R.drawable.ic_visa_grey
                                }
                            }
                        )
                        // Fetches the credit limit for this card, which updates maxAmount and
                        // re-runs the amount check.
                        getAvailableAmount()
                    }

                }).apply {
                    arguments = Bundle().apply { putSerializable("currency", "UZS") }
                }.show(childFragmentManager, "")
            }
            // In create mode the button can only be enabled once a card is chosen, because the
            // card block is visible and checkForErrorInputs demands selectedAccount.
            R.id.create_button -> {
                if (type == "create") {
                    val obj = JsonObject().apply {
                        addProperty("product_id", product_id)
                        addProperty("card_number", selectedAccount!!.card_number)
                        // The amount is sent as its plain BigDecimal string, for example
                        // "1500000".
                        addProperty("amount", amount.toString())
                        addProperty("insurance_id", insurance_temp)
                        addProperty("purpose_id", purpose_temp)
                        addProperty("provider_id", provider_id)
                        addProperty("phone_number", phone_number)
                    }
                    // SMS flow: request a code first, then hand the full request JSON to
                    // SMSActivity, which returns through onActivityResult with REQUEST_FOR_SUCCESS.
                    if (isSms) {
                        // The SMS request needs only the provider, the phone and the card, and
                        // these are read back from the JSON just built.
                        showProgress()
                        viewModel.getCreditSms(
                            obj.getAsJsonPrimitive("provider_id").asString,
                            obj.getAsJsonPrimitive("phone_number").asString,
                            obj.getAsJsonPrimitive("card_number").asString,
                        ).observe(viewLifecycleOwner) {
                            if (checkForError(it)) {
                                hideProgress()
                                // The full request JSON and the phone number go to SMSActivity,
                                // which completes the application after the code is entered.
                                val intent = Intent(requireActivity(), SMSActivity::class.java)
                                intent.putExtra(
                                    "phone_number",
                                    obj.getAsJsonPrimitive("phone_number").asString
                                )
                                intent.putExtra(
                                    "json", obj.toString()
                                )
                                intent.putExtra("operation", "credit")
                                startActivityForResult(intent, OffertaFragment.REQUEST_FOR_SUCCESS)
                            }
                        }
                    } else {
                        // The direct path sends an empty sms_code in place of the code the SMS
                        // flow would collect.
                        obj.addProperty("sms_code", "")
                        showProgress()
                        // Two chained requests run here. The application returns a loan_id, and
                        // takeMobileCredit(loan_id) must also pass checkForError before the
                        // success screen opens.
                        viewModel.createMobileCreditApplication(obj)
                            .observe(viewLifecycleOwner) {
                                if (checkForError(it)) {
                                    hideProgress()
                                    val loan_id = (it as CreateMobileCreditResponse).loan_id
                                    viewModel.takeMobileCredit(loan_id)
                                        .observe(viewLifecycleOwner) {
                                            if (checkForError(it))
                                                gotoWithTransition(
                                                    R.id.successFragment,
                                                    bundleOf(
                                                        "type" to "credit",
                                                        "SUCCESS_HEADER" to getString(R.string.sended_title),
                                                        "SUCCESS_AMOUNT" to getString(R.string.check_credit)
                                                    )
                                                )
                                        }
                                }
                            }


                    }
                } else if (type == "calculator") {
                    // The calculator sends only the product and the amount. The returned
                    // operations are serialized with Gson and passed as the "data" string to
                    // creditCalculatedFragment.
                    showProgress()
                    viewModel.calculateMobileCredit(product_id, amount.toString())
                        .observe(viewLifecycleOwner) {
                            if (checkForError(it)) {
                                hideProgress()
                                val creditCalculatedFragment = it as CalculateCreditResponse
                                gotoWithTransition(
                                    R.id.creditCalculatedFragment, bundleOf(
                                        "type" to "calculator",
                                        "data" to Gson().toJson(creditCalculatedFragment.operations)
                                    )
                                )

                            }
                        }
                }
            }
            R.id.editTextProvider -> {
                // Providers are filtered by the chosen purpose, so a purpose must be picked first.
                // Otherwise an error message asks the user to choose one.
                if (purpose_temp.length > 0) {
                    BottomSheetCodeAndName(object : BaseInterface {
                        override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                            // The provider's code becomes provider_id and its addition becomes
                            // phone_number, and the !! throws if either is missing.
                            provider_id = allServiceLists.code!!
                            phone_number = allServiceLists.addition!!
                            binding.editTextProvider.setText(allServiceLists.name)
                            binding.createButton.isEnabled = checkForErrorInputs()
                        }
                    }).apply {
                        arguments = Bundle().apply {
                            putSerializable("list", getListAddition("provider"))
                        }
                    }.let { it.show(childFragmentManager, it.tag) }
                } else {
                    errorMessage(getString(R.string.choose_goal_product))
                }
            }
            R.id.editTextInsurance -> {
                BottomSheetCodeAndName(object : BaseInterface {
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        // The insurance code is kept for the request, and the shown name includes
                        // the commission percentage.
                        insurance_temp = allServiceLists.code!!
                        binding.editTextInsurance.setText(allServiceLists.name)
                        binding.createButton.isEnabled = checkForErrorInputs()
                    }
                }).apply {
                    arguments = Bundle().apply {
                        putSerializable("list", getListAddition("insurance"))
                    }
                }.let { it.show(childFragmentManager, it.tag) }
            }
            R.id.editTextPurpose -> {
                BottomSheetCodeAndName(object : BaseInterface {
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        // A different purpose clears the provider, because the provider list
                        // depends on purpose_temp. Choosing the same purpose again keeps the
                        // current provider.
                        if (purpose_temp != allServiceLists.code) {
                            provider_id = ""
                            phone_number = ""
                            binding.editTextProvider.setText("")
                        }
                        purpose_temp = allServiceLists.code!!
                        binding.editTextPurpose.setText(allServiceLists.name)
                        binding.createButton.isEnabled = checkForErrorInputs()
                    }
                }).apply {
                    arguments = Bundle().apply {
                        putSerializable("list", getListAddition("purpose"))
                    }
                }.let { it.show(childFragmentManager, it.tag) }
            }
        }
    }

    /**
     * Returns whether every required input is filled. It does not check the amount limit, which is
     * handled only in the amount watcher.
     */
    private fun checkForErrorInputs(): Boolean {
        // Calculator mode requires only a non-empty amount.
        if(type == "calculator"){
            if (binding.etAmount.text.toString().isEmpty())
                return false
        }else{
            if (binding.etAmount.text.toString().isEmpty())
                return false
            // A card is required only while the card block is visible.
            if (binding.chooseCard.root.visibility == View.VISIBLE && selectedAccount == null)
                return false
            // The three picker fields are required only for consumer products, where
            // textInputPurpose is made visible.
            if (binding.textInputPurpose.visibility == View.VISIBLE) {
                if (binding.editTextPurpose.text.toString().isEmpty())
                    return false
                if (binding.editTextInsurance.text.toString().isEmpty())
                    return false
                if (binding.editTextProvider.text.toString().isEmpty())
                    return false
            }
        }
        return true
    }

    /**
     * Fetches the card's available credit for this product and makes it the new amount limit.
     */
    private fun getAvailableAmount(){
        showProgress()
        viewModel.getMobileCreditAvailableAmount(
            creditProducts.product_id,
            selectedAccount!!.card_number
        )
            .observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    hideProgress()
                    binding.availableAmountLayout.visibility = View.VISIBLE
                    val response = it as MobileCreditAvailableAmountResponse
                    // amount arrives in minor units
                    maxAmount = BigDecimal(response.amount).divide(BigDecimal(100), 2, RoundingMode.CEILING)
                    binding.availableAmount.text = Format.formatAmount(maxAmount.toString()) + " " + getString(R.string.som)
                    // Re-runs the amount watcher so the entered amount is checked against the new limit.
                    if (binding.etAmount.text.toString().isNotEmpty()) {
                        // Setting the field to its own text fires afterTextChanged, which rechecks
                        // the amount and the button state. setSelection then moves the cursor back
                        // to the end.
                        binding.etAmount.setText(binding.etAmount.text)
                        binding.etAmount.setSelection(binding.etAmount.text.length)
                    }
                }
            }
    }
    /**
     * Converts the group's insurance, purpose or provider entries into AllServiceLists items for
     * the bottom sheet. Any other key returns an empty list.
     */
    private fun getListAddition(typeList: String): ArrayList<AllServiceLists> {
        var objects = ArrayList<AllServiceLists>()
        when (typeList) {
            "insurance" -> {
                for (i in creditGroup.loan_insure_compnys) {
                    objects.add(
                        AllServiceLists().apply {
                            this.code = i.insurance_id
                            // The name shows the commission in brackets. For example, an insurer
                            // "A" with comission_perc 2 is listed as "A (2%)".
                            this.name = i.insurance_name + " (" + i.comission_perc + "%)"
                        })
                }
            }
            "purpose" -> {
                for (i in creditGroup.loan_purposes) {
                    objects.add(
                        AllServiceLists().apply {
                            this.code = i.purpose_id
                            this.name = i.name
                        }
                    )
                }
            }
            "provider" -> {
                for (i in creditGroup.loan_providers) {
                    // Only providers whose purpose_id matches the current purpose_temp are listed.
                    // Each one carries its mobile phone in addition, which later becomes
                    // phone_number.
                    if (purpose_temp == i.purpose_id) {
                        objects.add(
                            AllServiceLists().apply {
                                this.code = i.provider_id
                                this.addition = i.mobile_phone
                                this.name = i.client_name
                            }
                        )
                    }
                }
            }
        }
        return objects
    }


}
