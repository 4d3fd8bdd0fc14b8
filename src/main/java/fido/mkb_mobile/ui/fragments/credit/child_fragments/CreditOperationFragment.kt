/*
 * Lets the user either repay or draw down an online credit. The screen is set up from the "type",
 * "loan_id" and "position" arguments and from credit data already held in an activity-scoped
 * CreditViewModel. init picks an operation entry (index 0 for repayment, index 1 otherwise),
 * stores its cap and operation id, then attaches the amount watcher and click handlers. Each
 * amount edit and each card choice re-runs validation, which sets whether the pay button is
 * enabled. Pressing the button sends the loan id, operation id, amount and card number through the
 * view model, and opens the success screen once the result passes checkForError.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.CreditOperationLayoutBinding
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.CreditData
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop
import java.math.BigDecimal

@AndroidEntryPoint
class CreditOperationFragment : Hilt_CreditOperationFragment(), View.OnClickListener {

    private lateinit var binding: CreditOperationLayoutBinding
    private var type = ""
    private var position = 0
    private var loan_id = ""
    private var oper_id = ""
    /**
     * Cap in som, taken from the chosen operation. It is set in init before the watcher is
     * attached, so the later !! reads find it set.
     */
    private var maxAmount: BigDecimal? = null
    /**
     * Last amount the watcher accepted. It stays null until a positive entry is made, and while it
     * is null checkForErrorInputs returns false.
     */
    private var amount: BigDecimal? = null
    /**
     * Stays empty when no card is chosen, for example when the provider field replaces the picker,
     * and is sent as it stands.
     */
    private var card_number = ""
    private var selectedAccount: Account? = null
    private lateinit var viewModel: CreditViewModel
    private lateinit var online_credit: CreditData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to defaults, so a fragment without "type" takes the issue branch
        // and uses credit 0.
        arguments?.let {
            type = it.getString("type", "")
            loan_id = it.getString("loan_id", "")
            position = it.getInt("position", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditOperationLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this reads the same operations and credit list that were
        // loaded before this screen opened.
        viewModel = ViewModelProvider(requireActivity())[CreditViewModel::class.java]
        binding.appBar.back.setOnClickListener {
            pop()
            hideSoftKeyboard()
        }
        // init reads viewModel, so it has to run after the assignment above.
        init()
    }

    private fun init(){
        binding.payButton.isEnabled = false
        // "pogash" is a repayment (first operation); otherwise the credit is issued (second operation)
        if (type == "pogash") {
            binding.appBar.collapsingToolbarLayout.title = getString(R.string.repayment_title)
            val font = Typeface.createFromAsset(
                requireContext().resources.assets,
                "fonts/google_bold_2.ttf"
            )
            binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(font);
            binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(font);
            // max_amount is in hundredths. It is divided by 100 at scale 2 with rounding mode 2
            // (ceiling), so 150050 shows as 1500.50 som.
            binding.maxAmount.text =
                "${Format.formatAmount(viewModel.mobileCreditOperations.value!![0].max_amount.toBigDecimal().divide(BigDecimal(100), 2,2).toString())} ${getString(R.string.som)}"
            maxAmount = viewModel.mobileCreditOperations.value!![0].max_amount.toBigDecimal().divide(BigDecimal(100), 2,2)
            oper_id = viewModel.mobileCreditOperations.value!![0].oper_id
            binding.payButton.text = getString(R.string.make_title)
        }
        else{
            binding.appBar.collapsingToolbarLayout.title = getString(R.string.issue_title)
            binding.payButton.text = getString(R.string.issue_title)
            // The position argument indexes credit_list, and the !! needs mobileCreditResponse to
            // be already loaded.
            online_credit = viewModel.mobileCreditResponse.value!!.credit_list[position]
            // When a purpose is set, the card picker is hidden and the provider id is shown
            // instead. checkForErrorInputs demands a card only while the picker is visible, so
            // here no card is required and card_number stays empty.
            if (online_credit.purpose_id.isNotEmpty()) {
                binding.chooseCard.root.visibility = View.GONE
                binding.textInputProvider.visibility = View.VISIBLE
                binding.editTextProvider.setText(online_credit.provider_id)

            }
            binding.maxAmount.text =
                "${Format.formatAmount(viewModel.mobileCreditOperations.value!![1].max_amount.toBigDecimal().divide(BigDecimal(100), 2,2).toString())} ${getString(R.string.som)}"
            maxAmount = viewModel.mobileCreditOperations.value!![1].max_amount.toBigDecimal().divide(BigDecimal(100), 2,2)
            oper_id = viewModel.mobileCreditOperations.value!![1].oper_id
        }
        // Attached after maxAmount is set, because the watcher compares against it with !!.
        textWatcher()
        binding.chooseCard.layoutCardChoose.setOnClickListener(this)
        binding.payButton.setOnClickListener(this)

    }

    private fun textWatcher(){
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // && binds tighter than ||. The check rejects empty text, a leading zero without a
                // dot such as "05" ("0.5" passes), and any text that is zero, negative or
                // unparseable. For example "1,5" parses to null, which counts as 0 and is
                // rejected.
                if (editable.isEmpty() || editable.toString()
                        .startsWith("0") && !editable.toString().contains(".")
                    || (editable.toString().replace(" ", "").toBigDecimalOrNull()?.signum() ?: 0) <= 0
                ) {
                    binding.payButton.isEnabled = false
                    binding.textInputAmount.isErrorEnabled = true
                    binding.textInputAmount.error = getString(R.string.wrong_amount)
                } else {
                    binding.textInputAmount.error = null
                    binding.textInputAmount.isErrorEnabled = false
                    // Spaces are removed, so grouped input "1 500" becomes 1500.
                    amount = editable.toString().replace(" ", "").toBigDecimal()
                    // With a cap of 1500.50, an entry of 2000 shows the max-amount error with the
                    // formatted cap and keeps the button disabled.
                    if (maxAmount!! < binding.etAmount.text.toString().replace(" ","").toBigDecimal()) {
                            binding.payButton.isEnabled = false
                            binding.textInputAmount.isErrorEnabled = true
                            binding.textInputAmount.error = getString(R.string.max_amount_error, Format.formatAmount(maxAmount.toString()))
                        }
                    else {
                        binding.payButton.isEnabled = checkForErrorInputs()
                        binding.textInputAmount.error = null
                        binding.textInputAmount.isErrorEnabled = false
                    }
                }
            }
        })
    }

    private fun checkForErrorInputs(): Boolean {
        // Repeats the amount checks because the card-choice callback also calls this method,
        // without the watcher having run.
        if (binding.etAmount.text.isNullOrBlank() || (binding.etAmount.text.toString().replace(" ","").toBigDecimalOrNull()?.signum() ?: 0) <= 0 || maxAmount!! < binding.etAmount.text.toString().replace(" ","").toBigDecimal()) return false
        // A card is required only while the picker is shown.
        if (binding.chooseCard.root.visibility == View.VISIBLE) {
            if (selectedAccount == null) return false
        }
        if (amount != null)
        {
            if (type == "pogash") {
                // Only repayment checks the card balance. Spaces are stripped and the comma
                // becomes a dot first, so "1 200,50" becomes 1200.50 before Format.checkForBalance
                // compares it with the amount.
                if (!Format.checkForBalance(selectedAccount!!.balance.replace(" ","").replace(",",".").toBigDecimal(),amount!!))
                {
                    binding.textInputAmount.isErrorEnabled = true
                    binding.textInputAmount.error = getString(R.string.not_enough_money)
                    return false
                }
            }
        }
        else return false
        return true
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.pay_button -> {
               executeCreditOperations()
            }

            R.id.layout_card_choose -> {
                // The callback shows the chosen card's number, name and icon, then re-validates so
                // that choosing a card can enable the button.
                val chooseCardBottomSheet = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        binding.chooseCard.textChooseCard.visibility = View.GONE
                        binding.chooseCard.layoutCard.visibility = View.VISIBLE
                        selectedAccount = account
                        card_number = selectedAccount!!.card_number
                        binding.chooseCard.textCardNumber.text =
                            Format.substringCardNumber(selectedAccount!!.card_number)
                        binding.chooseCard.textCardName.text = selectedAccount!!.card_name
                        // The icon depends on card_type: "SV" and "GL" get their own drawables,
                        // and any other value gets the grey Visa icon.
                        binding.chooseCard.ivCard.setImageResource(
                            when (selectedAccount?.card_type) {
                                "SV" -> R.drawable.ic_uzcard_blue
                                "GL" -> R.drawable.humo
                                else -> R.drawable.ic_visa_grey
                            }
                        )
                        binding.payButton.isEnabled = checkForErrorInputs()
                    }
                })
                val bundle = Bundle()
                // The bottom sheet receives "UZS" under "currency" in its arguments.
                bundle.putSerializable("currency", "UZS")
                chooseCardBottomSheet.arguments = bundle
                chooseCardBottomSheet.show(childFragmentManager, "")
            }
        }
    }

    private fun executeCreditOperations(){
        showProgress()
        // The amount is sent as the field text with spaces removed, in the same units the user
        // typed, not multiplied back by 100. The observer is tied to viewLifecycleOwner, so it
        // stops when this view is destroyed.
        viewModel.executeMobileCreditOperations(loan_id,oper_id,binding.etAmount.text.toString().replace(" ",""),card_number).observe(viewLifecycleOwner){
            // Progress is hidden and the success screen opened only when checkForError accepts the
            // result.
            if (checkForError(it)){
            hideProgress()
                gotoWithTransition(R.id.successFragment,   bundleOf("type" to "credit_operation", "SUCCESS_HEADER" to getString(R.string.success_title)))
            }
        }
    }
}
