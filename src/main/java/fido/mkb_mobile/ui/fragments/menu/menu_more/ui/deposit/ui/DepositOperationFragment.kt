/*
 * Shows one deposit operation, lets the user choose a card and an amount, and then runs the
 * operation. onCreate reads the operation model and deposit id from the arguments. onViewCreated
 * uses them to request the operation's amount and to prefill or lock the amount field. The card
 * chosen in the bottom sheet is stored in selectedAccount. Continue sends the deposit id, the
 * operation id, the amount and that card's number to the view model, then opens the success
 * screen. Both fetch and execute assert that the argument fields and the chosen card are non-null.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentDepositOperationBinding
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperation
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationAmountResponse
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class DepositOperationFragment : Hilt_DepositOperationFragment(), View.OnClickListener {

    /**
     * Filled from the "model" argument in onCreate; its oper_id identifies the operation in both
     * view model calls.
     */
    private var depositOperation: DepositOperation? = null
    private var depId: String? = null

    private val viewModel: DepositOperationViewModel by viewModels()

    /**
     * Stays null until a card is picked in the bottom sheet, and continue does nothing while it is
     * null.
     */
    private var selectedAccount: Account? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments bundle must exist, or requireArguments throws; the "model" entry is cast
        // to a non-null DepositOperation.
        depositOperation = requireArguments().getSerializable("model") as DepositOperation
        depId = requireArguments().getString("dep_id")
    }

    private lateinit var binding: FragmentDepositOperationBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDepositOperationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            appBar.back.setOnClickListener(this@DepositOperationFragment)
            buttonContinue.setOnClickListener(this@DepositOperationFragment)
            chooseCard.layoutCardChoose.setOnClickListener(this@DepositOperationFragment)
            // The amount is fetched only when an operation model is present, because the fetch
            // reads its oper_id.
            depositOperation?.let {
                appBar.collapsingToolbarLayout.title = it.name
                fetchDepositOperationAmount()
            }

            // One bold asset font serves both the collapsed and the expanded toolbar title, so the
            // title keeps its look while the toolbar collapses.
            val tfExpand: Typeface =
                Typeface.createFromAsset(requireContext().resources.assets,"fonts/google_bold_2.ttf")
            appBar.collapsingToolbarLayout.collapsedTitleTypeface = tfExpand
            appBar.collapsingToolbarLayout.expandedTitleTypeface = tfExpand

            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Continue is enabled only for non-empty text that does not start with "0": "150"
                // enables it, while "" or "0.5" disables it.
                override fun afterTextChanged(s: Editable?) {
                    this@run.buttonContinue.isEnabled =
                        !(s.toString().isEmpty() || s.toString().startsWith("0"))
                }
            })
        }
    }

    private fun fetchDepositOperationAmount() {

        showProgress()
        viewModel.fetchDepositOperationAmount(depId!!, depositOperation!!.oper_id).observe(viewLifecycleOwner){ result ->
            if (checkForError(result)) {
                hideProgress()
                result as DepositOperationAmountResponse

                // An is_edit_amount of "N" locks the field, leaving the user with the amount the
                // server sent.
                if (result.is_edit_amount == "N")
                    binding.etAmount.isEnabled = false

                if (result.amount.isNotEmpty()) {
                    // Spaces are removed and commas become dots before the amount is shown, so "1
                    // 500,00" is shown as "1500.00".
                    binding.etAmount.setText(result.amount.replace(" ", "").replace(",", "."))
                    // Set directly because setText may not trigger the enable rule, and a
                    // prefilled amount has to be submittable.
                    binding.buttonContinue.isEnabled = true
                }
            }
        }
    }

    private fun executeDepositOperation() {

        showProgress()
        // The amount is sent with its spaces removed, together with the number of the card the
        // user chose.
        viewModel.executeDepositOperation(depId!!, depositOperation!!.oper_id,
            binding.etAmount.text.toString().replace(" ", ""),
            selectedAccount!!.card_number).observe(viewLifecycleOwner) { result ->
            if (checkForError(result)) {
                hideProgress()
                // The success screen gets the amount as it appears in the field, so the user sees
                // what was submitted.
                goto(R.id.successFragment, bundleOf("type" to "deposit",
                    "SUCCESS_HEADER" to getString(R.string.success_operation),
                    "SUCCESS_AMOUNT" to binding.etAmount.text.toString()))
            }
        }
    }

    override fun onClick(p0: View?) {
        when(p0?.id) {
            R.id.back -> pop()
            R.id.layout_card_choose -> {
                val bottomSheet = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(model: Account) {

                        selectedAccount = model

                        binding.chooseCard.run {
                            textChooseCard.visibility = View.GONE
                            layoutCard.visibility = View.VISIBLE
                            textCardNumber.setText(Format.substringCardNumber(model.card_number))
                            textCardName.setText(model.card_name)
                            // Card type "GL" maps to the humo icon and "TET" to the grey Visa
                            // icon; any other type falls back to the Uzcard icon.
                            ivCard.setImageResource(
                                when (model.card_type) {
                                    "GL" -> R.drawable.humo
                                    "TET" -> R.drawable.ic_visa_grey
                                    else -> R.drawable.ic_uzcard_blue
                                }
                            )
                        }
                    }
                })
                bottomSheet.arguments = Bundle().apply {
                    // The sheet is told to list cards in "ALL" currencies rather than in a single
                    // currency.
                    putSerializable("currency", "ALL")
                }
                bottomSheet.show(childFragmentManager, "")
            }
            R.id.button_continue -> {
                if (selectedAccount != null)
                    executeDepositOperation()
            }
        }
    }
}
