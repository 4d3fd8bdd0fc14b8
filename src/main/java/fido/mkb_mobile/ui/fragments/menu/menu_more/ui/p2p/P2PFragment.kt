/*
 * Runs a card-to-card transfer screen: the user picks a debit card from their own accounts, enters
 * or scans a receiver card number and an amount, and is sent on to a confirmation screen. In init,
 * two text watchers check the receiver number and the amount against the chosen account. Once the
 * receiver number is complete, they call getCardInfo, and its view-model response feeds cardInfo
 * and percent through setCardInfo. selectedAccount, percent, cardInfo and cardInfoCurrent are
 * fragment state shared by the watchers, checkForErrors and the transfer click. onViewCreated
 * prefills the number before init attaches the watchers, so a prefilled number is not checked
 * until it is next edited.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentP2PBinding
import fido.mkb_mobile.ui.activity.scan_card.ChooseCardScanBottomSheet
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.CardHolderInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.camera.OcrCaptureActivity
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import uz.fido.nfccardreaderlib.ScanNfcCardActivity

/**
 * Hilt injects this fragment's dependencies; the fragment is also the one click listener for the
 * buttons wired in onViewCreated, and onClick dispatches on view id.
 */
@AndroidEntryPoint
class P2PFragment : Hilt_P2PFragment(), View.OnClickListener {

    private lateinit var binding: FragmentP2PBinding
    /**
     * Commission in percent, taken from the last holder-info response; the total is amount *
     * percent / 100 + amount, so 100000 at 1.5 gives 101500.00. It stays 0.0 until a response
     * carries a percent, so until then the total equals the amount.
     */
    private var percent: Double = 0.0
    /**
     * Set to false at the start of each getCardInfo call and to true only when the lookup
     * succeeds; the transfer click refuses to continue while it is false.
     */
    private var cardInfoCurrent: Boolean = false
    private val viewModel: P2PViewModel by viewModels()
    /**
     * Debit account chosen in the card bottom sheet; it stays null until a choice is made, and the
     * amount checks, the lookup and the transfer all need it.
     */
    private var selectedAccount: Account? = null
    /**
     * Read from the arguments; only the value "home" makes itemnewTrasfer prefill the receiver
     * number.
     */
    private var operation: String = ""
    /**
     * Starts as "ALL". Opening the card chooser sets it to "UZS" or "USD" from the receiver's
     * prefix, and it also selects which prefix rule the receiver watcher applies.
     */
    private var currency: String = "ALL"
    /**
     * Last holder-info response that passed checkForError; setCardInfo reads it.
     */
    private var cardInfo: CardHolderInfoResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentP2PBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which matches no operation, so nothing is
        // prefilled.
        operation = arguments?.getString("operation") ?: ""
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.transfers)
        // The font is loaded from assets each time the view is created and applied to both the
        // expanded and the collapsed title.
        val typeface =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            setCollapsedTitleTypeface(typeface)
            setExpandedTitleTypeface(typeface)
        }
        binding.appBar.ivAdditional.setImageResource(R.drawable.ic_baseline_history_24)
        binding.appBar.ivAdditional.setOnClickListener(this)
        binding.appBar.back.setOnClickListener(this)
        binding.chooseCard.layoutCardChoose.setOnClickListener(this)
        binding.transferButton.setOnClickListener(this)
        binding.scanner.setOnClickListener(this)
        binding.ivMyCards.setOnClickListener(this)
        binding.buttonAvailableBanks.setOnClickListener(this)
        binding.myCardP2p.setOnClickListener(this)

        itemnewTrasfer()

        // A card number returned under the "result" request key is set into the receiver field, so
        // it goes through the receiver watcher as if it had been typed.
        setFragmentResultListener("result") { requestKey, bundle ->
            binding.cardNumber.setText(bundle.getString("result_card_number"))
        }

        // A chosen account means the view is being rebuilt for a fragment that already holds
        // state. The watchers are attached either way, and then the card, holder info and total
        // are redrawn from the fields.
        init()
        if (selectedAccount != null) {
            setCardInfo()
            if (binding.etAmount.text.toString().isNotEmpty()) {
                // Spaces are removed and a comma becomes a dot, so a displayed "1 000,50" parses
                // to 1000.5.
                val number = binding.etAmount.text.toString().replace(" ", "").replace(",", ".")
                    .toDouble()
                binding.textTotalAmount.text =
                    Format.formatAmount(String.format("%.2f", number * percent / 100 + number))
            }
        }


    }

    private fun itemnewTrasfer() {
        if (operation == "home") {
            binding.cardNumber.setText(arguments?.getString("card_number") ?: "")
        }
    }

    private fun init() {
        // The button starts disabled; only the watchers and the lookup callback enable it again,
        // through checkForErrors.
        binding.transferButton.isEnabled = false
        binding.cardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text does nothing here, so the previous error and button state stay as
                // they were.
                if (!s?.toString().isNullOrBlank()) {
                    // With "USD", a number starting with one of the listed prefixes is marked
                    // wrong. With any other currency, including the initial "ALL", only numbers
                    // starting with a listed prefix are accepted. Either way only the field error
                    // is set here.
                    if (currency == "USD") {
                        if (s.toString().startsWith("8600") || s.toString()
                                .startsWith("98") || s.toString().startsWith("6262") || s.toString()
                                .startsWith("55")
                        ) {
                            binding.cardNumberLayout.error =
                                getString(R.string.wrong_card_number)
                        } else
                            binding.cardNumberLayout.error = null
                    } else {
                        if (!s.toString().startsWith("8600") && !s.toString()
                                .startsWith("98") && !s.toString()
                                .startsWith("6262") && !s.toString()
                                .startsWith("99") && !s.toString()
                                .startsWith("5440") && !s.toString()
                                .startsWith("5614") && !s.toString()
                                .startsWith("55")
                        ) {
                            binding.cardNumberLayout.error =
                                getString(R.string.wrong_card_number)
                        } else
                            binding.cardNumberLayout.error = null

                    }

                    // 19 characters is the formatted length, 16 digits plus three spaces, e.g.
                    // "1234 5678 9012 3456". No lookup runs without a chosen account; choosing one
                    // later triggers it from onClick.
                    if (s.toString().length == 19 && selectedAccount != null) {
                        binding.transferButton.isEnabled = checkForErrors()
                        // The watcher is detached while getCardInfo runs and attached again
                        // afterwards, so any text change made during that call does not re-enter
                        // this watcher.
                        binding.cardNumber.removeTextChangedListener(this)
                        getCardInfo()
                        binding.cardNumber.addTextChangedListener(this)
                    }
                }
            }
        })

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Amount input is ignored while the field is hidden; setVisibilityOfViews shows it
                // only once an account is chosen.
                if (binding.etAmount.visibility == View.VISIBLE) {
                    if (!s?.toString().isNullOrBlank()) {
                        // Both the amount and the account balance are parsed the same way, e.g. "1
                        // 500,75" becomes 1500.75, before they are compared.
                        val amount = s.toString().replace(" ", "").replace(",", ".").toDouble()
                        if (amount > selectedAccount?.balance!!.replace(" ", "").replace(
                                ",",
                                "."
                            ).toDouble()
                        ) {
                            binding.transferButton.isEnabled = false
                            binding.tiAmount.isErrorEnabled = true
                            binding.tiAmount.error = getString(R.string.not_enough_money)
                        } else {
                            binding.tiAmount.error = null
                            binding.tiAmount.isErrorEnabled = false
                            binding.transferButton.isEnabled = checkForErrors()
                        }
                        // The total is recomputed on every valid edit with the current percent,
                        // whether or not the amount exceeds the balance.
                        binding.textTotalAmount.text =
                            Format.formatAmount(String.format("%.2f", amount * percent / 100 + amount))
                    } else {
                        // An emptied amount disables the button and shows the amount error.
                        binding.transferButton.isEnabled = false
                        binding.tiAmount.isErrorEnabled = true
                        binding.tiAmount.error = getString(R.string.amount_error)
                    }
                }
            }
        })
        // When the view is rebuilt with an account already chosen, this redraws the chosen card.
        setVisibilityOfViews()
    }

    /**
     * Result of the NFC reader activity. The card number from the "card_number" extra is set after
     * a 400 ms delay on the current thread's looper, and only when the result is RESULT_OK.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.cardNumber.setText(it?.data?.extras?.getString("card_number"))
                }, 400)
            }
        }
    /**
     * Result of the camera capture activity; on RESULT_OK the "result" extra becomes the receiver
     * number.
     */
    private val scanCardResultIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val icCard = it.data?.extras?.getString("result")
                binding.cardNumber.setText(icCard)
            }
        }

    /**
     * The button may be enabled only with a 19-character receiver, a chosen account, and an amount
     * not starting with "0" that is at least 4 characters long as displayed, spaces included, and
     * not above the chosen account's balance.
     */
    private fun checkForErrors(): Boolean {
        val cardNumber = binding.cardNumber.text.toString()
        val amount = binding.etAmount.text.toString()
        // Worked cases: with a 19-character receiver and a balance of 10 000, "5 000" passes,
        // "500" fails because it has only 3 characters, and "0,50" fails because of the leading
        // zero.
        return if (cardNumber.isEmpty()) false
        else if (cardNumber.length != 19) false
        else if (selectedAccount == null) false
        else !amount.startsWith("0") && binding.etAmount.text!!.toString().length >= 4 &&
                amount.replace(" ", "").replace(",", ".").toDouble() <=
                selectedAccount!!.balance.replace(" ", "").replace(",", ".").toDouble()
    }

    /**
     * Does nothing without an account, so the chooser keeps showing its initial prompt.
     */
    private fun setVisibilityOfViews() {
        if (selectedAccount != null) {
            val account = selectedAccount as Account
            binding.etAmount.visibility = View.VISIBLE
            binding.etAmount.isEnabled = true
            binding.chooseCard.textChooseCard.visibility = View.GONE
            binding.chooseCard.layoutCard.visibility = View.VISIBLE
            binding.chooseCard.textCardNumber.text =
                Format.substringCardNumber(account.card_number)
            binding.chooseCard.textCardName.text = account.card_name
            // The card_type codes "SV" and "GL" each select their own icon; any other value gets
            // the grey fallback drawable.
            val res = when {
                (selectedAccount!!.card_type == "SV") -> R.drawable.ic_uzcard_blue
                (selectedAccount!!.card_type == "GL") -> R.drawable.humo
                else -> R.drawable.ic_visa_grey
            }
            binding.chooseCard.ivCard.setImageResource(res)
        }
    }

    private fun setCardInfo() {
        // Holder details and commission are shown only when the response carries a percent;
        // otherwise, when a response exists, a snackbar is shown and percent keeps its last value.
        if (cardInfo?.percent != null) {
            binding.layoutHolderInfo.visibility = View.VISIBLE
            binding.textHolderName.text = cardInfo?.fio
            binding.textLimit.text = Format.formatAmount(cardInfo?.limit)
            binding.textBankCommission.text = "${cardInfo?.percent} %"
            // The percent string may use a comma, e.g. "0,5" becomes 0.5.
            percent = cardInfo?.percent?.replace(",", ".")!!.toDouble()
            // The total shown is recomputed so that it reflects the newly received percent.
            if (binding.etAmount.text.toString().isNotEmpty()) {
                val number = binding.etAmount.text.toString().replace(" ", "").replace(",", ".")
                    .toDouble()
                binding.textTotalAmount.text =
                    Format.formatAmount(String.format("%.2f", number * percent / 100 + number))
            }
        } else if (cardInfo != null) {
           // A response without a percent leaves the holder panel as it was and only shows a
           // snackbar with a fixed message.
           showSnackBar("boshqa karta kiriting")
        }
    }

    private fun getCardInfo() {
        cardInfoCurrent = false
        // rawText is compared with the debit card's number, so the request is skipped when the
        // receiver is the same card as the one being debited.
        val rawCardNumber = binding.cardNumber.rawText
        if (rawCardNumber != selectedAccount?.card_number) {
            showProgress()
            // The result is observed with viewLifecycleOwner, so delivery stops when the
            // fragment's view is destroyed.
            viewModel.getCardHolderInfo(rawCardNumber, selectedAccount?.card_number ?: "")
                .observe(viewLifecycleOwner) {
                    // On success, the response is stored, the button state is recomputed and the
                    // holder panel and total are redrawn.
                    if (checkForError(it)) {
                        cardInfoCurrent = true
                        hideProgress()
                        cardInfo = it as CardHolderInfoResponse
                        binding.transferButton.isEnabled = checkForErrors()
                        setCardInfo()
                    } else {
                        // On failure the button is disabled and cardInfoCurrent stays false, so
                        // the transfer click shows the card error.
                        binding.transferButton.isEnabled = false
                    }
                }
        }else {
            // Same fixed snackbar message as in setCardInfo, shown instead of a lookup.
            showSnackBar("boshqa karta kiriting")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                pop(this)
            }

            R.id.button_available_banks -> gotoWithTransition(
                this,
                R.id.availableBanksFragment
            )

            // Lets the user pick one of their own cards as the receiver; the sheet is given "ALL"
            // as currency, and the chosen number goes through the receiver watcher.
            R.id.iv_my_cards -> {
                val bi = object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        binding.cardNumber.setText(account.card_number)
                    }
                }
                val bottomSheet = ChooseCardBottomSheet(bi)
                val bundle = Bundle()
                bundle.putString("currency", "ALL")
                bottomSheet.arguments = bundle
                bottomSheet.show(childFragmentManager, "")
            }
            // The scan sheet offers camera capture or NFC reading; each path sets
            // BaseActivity.PAUSE_TIME to 999L before starting the scanner activity, and the
            // results come back through the two launchers above.
            R.id.scanner -> {
                val bi = object : BaseInterface {
                    override fun scanCardCamera() {
                        BaseActivity.PAUSE_TIME = 999L
                        val intent = Intent(requireActivity(), OcrCaptureActivity::class.java)
                        scanCardResultIntent.launch(intent)
                    }

                    override fun scanCardNfc() {
                        BaseActivity.PAUSE_TIME = 999L
                        val intent = Intent(requireActivity(), ScanNfcCardActivity::class.java)
                        activityResultLauncher.launch(intent)
                    }
                }
                val scan =
                    ChooseCardScanBottomSheet(bi)
                scan.show(childFragmentManager, "")
            }

            R.id.iv_additional -> {
                gotoWithTransition(this, R.id.p2PHistoryFragment)
            }

            R.id.layout_card_choose -> {
                val bi = object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        // After an account is chosen, the card views are shown, and the lookup
                        // runs if the receiver already holds 16 raw digits.
                        selectedAccount = account
                        setVisibilityOfViews()
                        if (binding.cardNumber.rawText.length == 16) {
                            getCardInfo()
                        }
                    }
                }
                val bottomSheet = ChooseCardBottomSheet(bi)
                if (binding.cardNumber.text.toString().isNotEmpty()) {
                    val card = binding.cardNumber.rawText

                    // The receiver's prefix decides the currency passed to the chooser: a listed
                    // prefix gives "UZS" and any other gives "USD". With an empty receiver the
                    // previous value stays, "ALL" at first.
                    currency = if (card.startsWith("8600") ||
                        card.startsWith("98") ||
                        card.startsWith("99") ||
                        card.startsWith("6262") ||
                        card.startsWith("55")
                    ) {
                        "UZS"
                    } else {
                        "USD"
                    }
                }
                val bundle = Bundle()
                bundle.putSerializable("currency", currency)
                bottomSheet.arguments = bundle
                bottomSheet.show(childFragmentManager, "")
            }
            R.id.transfer_button -> {
                // Continuing needs a chosen account, a successful lookup for the current number,
                // and 16 digits once spaces are removed.
                if (selectedAccount != null) {
                    if (cardInfoCurrent && binding.cardNumber.text.toString()
                            .replace(" ", "").length == 16
                    ) {
                        val bundle = Bundle()
                        // keyValues holds labelled rows for display, with formatted card numbers
                        // and the amount as typed. keyValues2 holds keyed raw values: both card
                        // numbers and the amount with spaces removed.
                        val keyValues = ArrayList<KeyValue>()
                        val keyValues2 = ArrayList<KeyValue>()
                        keyValues2.add(
                            KeyValue(
                                key = "CARD_NUMBER",
                                value = selectedAccount!!.card_number
                            )
                        )
                        keyValues2.add(
                            KeyValue(
                                key = "CARD_RECEIVER",
                                value = binding.cardNumber.rawText
                            )
                        )
                        keyValues2.add(
                            KeyValue(
                                key = "AMOUNT",
                                value = binding.etAmount.text.toString().replace(" ", "")
                            )
                        )
                        keyValues.add(
                            KeyValue(
                                key_string = getString(R.string.amount),
                                value = binding.etAmount.text.toString()
                            )
                        )
                        keyValues.add(
                            KeyValue(
                                key_string = getString(R.string.total_amount),
                                value = binding.textTotalAmount.text.toString()
                            )
                        )
                        keyValues.add(
                            KeyValue(
                                key_string = "Карта начисления",
                                value = Format.formatCardNumber(selectedAccount!!.card_number)
                            )
                        )
                        keyValues.add(
                            KeyValue(
                                key_string = "Карта зачисления",
                                value = Format.formatCardNumber(binding.cardNumber.rawText)
                            )
                        )
                        // The confirmation screen receives both lists plus the operation "p2p",
                        // the raw card numbers and the amount without spaces; a comma in the
                        // amount is kept as typed.
                        bundle.putSerializable("key_value_list", keyValues)
                        bundle.putSerializable("card_to_card", keyValues2)
                        bundle.putString("operation", "p2p")
                        bundle.putString("from_card_number", selectedAccount!!.card_number)
                        bundle.putString("to_card_number", binding.cardNumber.rawText)
                        bundle.putString(
                            "amount",
                            binding.etAmount.text.toString().replace(" ", "")
                        )
                        gotoWithTransition(this, R.id.confirmPaymentFragment, bundle)

                    } else {
                        // Shown when the lookup has not succeeded for the current number or the
                        // number is not 16 digits.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.card_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Shown when the transfer is pressed before a debit card is chosen.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.choose_card_to_be_debited),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Opens the screen for transfers between the user's own cards.
            R.id.my_card_p2p -> gotoWithTransition(this, R.id.myCardP2PFragment)
        }
    }

}
