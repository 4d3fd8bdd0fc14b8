/*
 * Collects the details of an incoming money transfer (sender country, transfer code, sender name
 * parts, phone, amount, transfer type and payout card) and passes them to the confirm-payment
 * screen. When the view is created it loads remittance types and countries from the view model and
 * turns them into AllServiceLists for the two pickers. Picker callbacks fill remittanceTypeId,
 * countryCode and cardNumber. One shared TextWatcher keeps the phone prefix and enables the done
 * button. Tapping done runs the field check, then builds a request map and a display list and
 * navigates with both.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentReceiveTransfersBinding
import fido.mkb_mobile.ui.BottomSheetCodeAndName
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.TransferParamsResponse
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import java.util.HashMap

@AndroidEntryPoint
class ReceiveMoneyTransferFragment : Hilt_ReceiveMoneyTransferFragment(), View.OnClickListener, TextWatcher {
    private lateinit var binding: FragmentReceiveTransfersBinding
    private val viewModel: MoneyTransfersViewModel by viewModels()
    /**
     * Stays empty until a card is picked in ChooseCardBottomSheet; checkForButton treats empty as
     * not chosen.
     */
    private var cardNumber = ""
    /**
     * Replaced with new lists when the params response arrives; a picker opened before that gets
     * an empty list.
     */
    private var transferTypesList = ArrayList<AllServiceLists>()
    private var countriesList = ArrayList<AllServiceLists>()
    /**
     * Holds the five fields that must be non-empty; phone and amount are not in it, and amount is
     * checked separately.
     */
    private var editTextList = ArrayList<TextInputEditText>()
    /**
     * Set from the chosen type's code; empty means no type has been picked yet.
     */
    private var remittanceTypeId = ""
    private var countryCode = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceiveTransfersBinding.inflate(inflater, container, false)
        setOnClickListeners()
        editTextList = ArrayList()
        editTextList.add(binding.etSenderCountry)
        editTextList.add(binding.etTransferNumber)
        editTextList.add(binding.etSenderName)
        editTextList.add(binding.etSenderSurname)
        editTextList.add(binding.etSenderFname)
        // The same watcher is attached to all seven inputs, including phone and amount, so any
        // edit reaches afterTextChanged.
        binding.etSenderCountry.addTextChangedListener(this)
        binding.etTransferNumber.addTextChangedListener(this)
        binding.etSenderName.addTextChangedListener(this)
        binding.etSenderSurname.addTextChangedListener(this)
        binding.etSenderFname.addTextChangedListener(this)
        binding.etPhoneNumber.addTextChangedListener(this)
        binding.editTextAmount.addTextChangedListener(this)

        // Puts the cursor after any text the layout already placed in the phone field; the cast
        // works because an EditText's text is an Editable, which is Spannable.
        Selection.setSelection(binding.etPhoneNumber.text as Spannable, binding.etPhoneNumber.text!!.length)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView because observe needs viewLifecycleOwner, which
        // exists only once the view is created.
        fetchParams()
    }

    private fun setOnClickListeners() {
        binding.appBar.back.setOnClickListener(this)
        binding.appBar.collapsingToolbarLayout.setTitle(getString(R.string.receive_money_transfers))
        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.etSenderCountry.setOnClickListener(this)
        binding.transferType.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.choosePayment.layoutCardChoose.setOnClickListener(this)
    }

    private fun fetchParams() {
        showProgress()
        viewModel.fetchTransferParams().observe(viewLifecycleOwner) {
            // Only a response that passes checkForError is cast to TransferParamsResponse and
            // turned into picker lists.
            if (checkForError(it)) {
                hideProgress()
                val list = it as TransferParamsResponse
                transferTypesList = ArrayList()
                // Each remittance type becomes code = type id, name = type name, addition = image
                // name, which is the shape the type picker reads.
                for (item in list.remittance_types) {
                    val temp = AllServiceLists()
                    temp.code = item.remittance_type_id
                    temp.name = item.remittance_type_name
                    temp.addition = item.remittance_image_name
                    transferTypesList.add(temp)
                }
                countriesList = ArrayList()
                // Countries carry only code and name; the country sheet returns the chosen item's
                // code through setToEditText.
                for (item in list.countries) {
                    val temp = AllServiceLists()
                    temp.code = item.country_code
                    temp.name = item.country_name
                    countriesList.add(temp)
                }
            }
        }
    }

    private fun sendRequest() {
        val request = HashMap<String, String>()
        // amount is sent in minor units (x100)
        request["remittance_amount"] =
            Math.round(binding.editTextAmount.text.toString().replace(" ", "").toDouble() * 100).toString()
        request["remittance_type_id"] = remittanceTypeId
        request["card_number"] = cardNumber
        // Spaces are removed but the "+998" prefix kept by afterTextChanged stays in the value
        // sent.
        request["client_phone"] = binding.etPhoneNumber.text.toString().replace(" ", "")
        request["remittance_code"] = binding.etTransferNumber.text.toString()
        request["last_name"] = binding.etSenderSurname.text.toString()
        request["first_name"] = binding.etSenderName.text.toString()
        request["patronymic"] = binding.etSenderFname.text.toString()
        request["country_code"] = countryCode
        val bundle = Bundle()
        val list = ArrayList<KeyValue>()
        // The display list pairs each field's hint with its text, so the confirm screen shows the
        // same labels the user saw.
        val temp = KeyValue(
            name = binding.etSenderCountry.hint.toString(),
            value = binding.etSenderCountry.text.toString()
        )
        list.add(temp)
        list.add(
            KeyValue(
                name = binding.etSenderName.hint.toString(),
                value = binding.etSenderName.text.toString()
            )
        )
        list.add(
            KeyValue(
                name = binding.etSenderSurname.hint.toString(),
                value = binding.etSenderSurname.text.toString()
            )
        )
        list.add(
            KeyValue(
                name = binding.etSenderFname.hint.toString(),
                value = binding.etSenderFname.text.toString()
            )
        )
        list.add(
            KeyValue(
                name = binding.phoneNumber.hint.toString(),
                value = binding.etPhoneNumber.text.toString()
            )
        )
        list.add(
            KeyValue(
                name = binding.editTextAmount.hint.toString(),
                value = binding.editTextAmount.text.toString()
            )
        )
        // The full card number goes into the display list, while the card view on this screen
        // shows Format.substringCardNumber's version.
        list.add(KeyValue(name = getString(R.string.card_number), value = cardNumber))
        // ArrayList and HashMap are both Serializable, which putSerializable needs.
        bundle.putSerializable("key_value_list", list)
        bundle.putString("operation", "create_bank_transfer")
        // This amount stays in major units with spaces removed, unlike remittance_amount in the
        // request map, which is times 100.
        bundle.putString("amount", binding.editTextAmount.text.toString().replace(" ", ""))
        bundle.putSerializable("hash_map", request)
        gotoWithTransition(R.id.confirmPaymentFragment, bundle)
    }

    /**
     * Returns false at the first missing value: any of the five listed fields empty, no transfer
     * type, empty amount, or no card.
     */
    private fun checkForButton(): Boolean {
        editTextList.forEach {
            if (it.text.toString().isEmpty()) {
                return false
            }
        }
        if (remittanceTypeId.isEmpty()) {
            return false
        }
        if (binding.editTextAmount.text.toString().isEmpty()) {
            return false
        }
        if (cardNumber.isEmpty()) {
            return false
        }
        return true
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable?) {
        // keep the phone number prefixed with the country code
        if (p0 == binding.etPhoneNumber.editableText) {
            if (p0.toString().isNotEmpty()) {
                // Any non-empty text without the prefix is replaced by just "+998", so deleting
                // into the prefix resets the field. The setText call fires afterTextChanged again,
                // and that pass sees the prefix and stops. Empty text is left alone, so the field
                // can be cleared fully.
                if (!p0.toString().startsWith("+998")) {
                    binding.etPhoneNumber.setText("+998")
                    // Moves the cursor after the restored prefix so typing continues at the end.
                    Selection.setSelection(binding.etPhoneNumber.text as Spannable, binding.etPhoneNumber.text!!.length)
                }
            }
        }
        // Enabled on every edit; whether the form is complete is only checked in checkForButton
        // when done is tapped.
        binding.doneButton.isEnabled = true
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.done_button -> {
                // When a required value is missing the tap does nothing and no message is shown.
                if (checkForButton()) {
                    sendRequest()
                }

            }
            R.id.back -> {
                pop()
            }
            R.id.et_sender_country -> {
                // The sheet receives the countries under "list" and calls back with the chosen
                // item; a null code throws at the !! below.
                val sheet = BottomSheetCodeAndName(object : BaseInterface {
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        countryCode = allServiceLists.code!!
                        binding.etSenderCountry.setText(allServiceLists.name)
                    }
                })
                val bundle = Bundle()
                bundle.putSerializable("list", countriesList)
                sheet.arguments = bundle
                sheet.show(childFragmentManager, sheet.tag)
            }
            R.id.transfer_type -> {
                val moneyTransferTypeFragment = MoneyTransferTypeFragment()
                moneyTransferTypeFragment.setOnDismissListener(object : BaseInterface {
                    override fun selectMoneyTransferType(position: Int) {
                        // position indexes transferTypesList, the same list passed to the sheet
                        // under "list", so both refer to the same item.
                        remittanceTypeId = transferTypesList[position].code!!
                        binding.typeTransfer.text = transferTypesList[position].name!!
                    }
                })
                val bundle = Bundle()
                bundle.putSerializable("list", transferTypesList)
                moneyTransferTypeFragment.arguments = bundle
                moneyTransferTypeFragment.show(childFragmentManager, "")
            }
            R.id.layout_card_choose -> {
                val chooseCardBottomSheet =
                    ChooseCardBottomSheet(object : BaseInterface {
                        override fun chosenCard(account: Account) {
                            cardNumber = account.card_number
                            binding.choosePayment.textChooseCard.visibility = View.GONE
                            binding.choosePayment.layoutCard.visibility = View.VISIBLE
                            binding.choosePayment.textCardNumber.text =
                                Format.substringCardNumber(account.card_number)

                            binding.choosePayment.textCardName.text = account.card_name

                            // "TET" shows the Visa icon, "GL" the Humo icon, and any other
                            // card_type falls back to the Uzcard icon.
                            val image = when (account.card_type) {
                                "TET" -> R.drawable.ic_visa_grey
                                "GL" -> R.drawable.humo
                                else -> R.drawable.ic_uzcard_blue
                            }
                            binding.choosePayment.ivCard.setImageResource(image)

                        }
                    })
                val args = Bundle()
                // The sheet receives "ALL" under the key "currency".
                args.putSerializable("currency", "ALL")
                chooseCardBottomSheet.arguments = args
                chooseCardBottomSheet.show(
                    childFragmentManager,
                    ""
                )
            }
        }
    }
}
