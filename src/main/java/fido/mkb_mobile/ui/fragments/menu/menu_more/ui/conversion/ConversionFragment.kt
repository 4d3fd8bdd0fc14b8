/*
 * Runs a currency conversion screen: the user picks a source card and a target card, types an
 * amount, and sees what it converts to. Rates are fetched through ConversionViewModel and kept in
 * two fields. Card choice sets the currency pair, and both cards must be chosen before the amount
 * field is enabled. Each change of amount, switch or card recomputes the shown pay amount. The
 * done button reads that amount back and passes it, along with the card numbers and a summary
 * list, to the payment confirmation screen.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentConversionBinding
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.conversion.models.ConversionRatesResponse
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class ConversionFragment : Hilt_ConversionFragment(), View.OnClickListener, BaseInterface {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: FragmentConversionBinding

    private val viewModel: ConversionViewModel by viewModels()
    /**
     * The source card. Choosing a new one clears secondCard and sets the currency pair.
     */
    private var firstCard: Account? = null
    private var secondCard: Account? = null
    /**
     * Both rates stay 0.0 until the first fetch completes, and onViewCreated treats 0.0 as "not
     * loaded yet".
     */
    private var rateFromUzsToUsd: Double = 0.0
    private var rateFromUsdToUzs: Double = 0.0


    /**
     * Positions of the two card blocks, read just before each swap animation so each block can
     * move to where the other was.
     */
    private var uzcardX: Float = 0F
    private var uzcardY: Float = 0F
    private var currencyCardX: Float = 0F
    private var currencyCardY: Float = 0F
    /**
     * The currency of the source card, "UZS" or "USD". It picks which rate is used and filters the
     * second card picker.
     */
    private var conversionFromFirstCurrency: String = "UZS"
    private var conversionFromSecondCurrency: String = "USD"
    /**
     * Follows the currency switch: "USD" when checked, "UZS" otherwise.
     */
    private var amountCurrency: String = "USD"
    /**
     * Flipped on every swap, and read by setViewRates together with conversionFromFirstCurrency.
     */
    private var uzsToUsd: Boolean = true


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversionBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The rate fields live on the fragment instance, so they survive a view rebuild. When a rate
     * is already present, no new request is made and only the label is redrawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
        if (rateFromUzsToUsd == 0.0)
            getCurrencyRates()
        else
            setViewRates()
    }

    /**
     * Shows progress and observes the rates request. Only when checkForError returns true is the
     * response cast and each rate parsed. A comma decimal is turned into a dot first, so
     * "12500,50" becomes 12500.5.
     */
    private fun getCurrencyRates() {
        showProgress()
        viewModel.getCurrencyRates().observe(viewLifecycleOwner) { response ->
            when (val result = checkForError(response)) {
                true -> {
                    hideProgress()
                    val data = response as ConversionRatesResponse
                    for (data in data.currency_rates) {
                        // A rate whose from_currency is "000" fills rateFromUzsToUsd, and any
                        // other fills rateFromUsdToUzs. If several entries match, the last one
                        // wins.
                        if (data.from_currency == "000") {
                            rateFromUzsToUsd = data.rate.replace(",", ".").toDouble()
                        } else {
                            rateFromUsdToUzs = data.rate.replace(",", ".").toDouble()
                        }
                        // Runs after each entry, so the label ends up showing whichever rate the
                        // final state selects.
                        setViewRates()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Wires the clicks, the switch and the amount watcher, then draws the card area from the
     * current card fields.
     */
    private fun init() {
        binding.appBar.back.setOnClickListener(this)
        binding.appBar.textTitle.text = getString(R.string.conversion)
        binding.appBar.textTitle.visibility = View.VISIBLE

        binding.layoutFirstCardChoose.setOnClickListener(this)
        binding.layoutSecondCardChoose.setOnClickListener(this)
        binding.doneButton.setOnClickListener(this)
        binding.ivChangeCards.setOnClickListener(this)

        // Toggling the currency switch changes the unit of the typed amount, so the result has to
        // be recomputed.
        binding.switchCurrency.setOnCheckedChangeListener { _, b ->
            setAmountCurrency(b)
            setPayAndTotalAmount()
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Recomputes on every edit. The two other callbacks are left empty.
            override fun afterTextChanged(s: Editable?) {
                setPayAndTotalAmount()
            }

        })

        visibilityOfViews()
    }

    /**
     * The label always reads "1$ = … сум". It uses rateFromUzsToUsd only when uzsToUsd is true and
     * the source card is in UZS, and rateFromUsdToUzs in every other case.
     */
    private fun setViewRates() {
        if (uzsToUsd && conversionFromFirstCurrency == "UZS") {
            binding.textRate.text =
                "1$ = ${Format.formatAmount(rateFromUzsToUsd.toString().replace(",", "."))} сум"
        } else {
            binding.textRate.text =
                "1$ = ${Format.formatAmount(rateFromUsdToUzs.toString().replace(",", "."))} сум"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPayAndTotalAmount() {
        Log.d("TAG", "setPayAndTotalAmount: $conversionFromFirstCurrency")
        Log.d("TAG", "setPayAndTotalAmount: $amountCurrency")
        // An empty field hides the warning and blanks the result before any number is parsed.
        if (binding.etAmount.text.toString().isEmpty()) {
            binding.tvConversion.visibility = View.GONE
            binding.payAmount.text = ""
            return
        }
        // Spaces are stripped before parsing, so "1 000" is read as 1000.0.
        val amount = binding.etAmount.text.toString().replace(" ", "").toDouble()
        binding.tvConversion.visibility = View.GONE
        if (conversionFromFirstCurrency == "UZS") {
            // If the typed amount is in USD, it is multiplied. For example, 100 × 12500 gives
            // "1250000.00" and is shown in сум.
            if (amountCurrency == "USD") {
                val result = String.format("%.2f", amount * rateFromUzsToUsd)
                binding.payAmount.text = "${Format.formatAmount(result)} сум"
            } else {
                // If the typed amount is in сум, it is divided. 25000 / 12500 gives "2.00 $". An
                // amount below one dollar's worth, or a rate that is still zero, shows the warning
                // and "0" instead.
                if (rateFromUzsToUsd > 0 && amount >= (rateFromUzsToUsd)) {
                    val result = String.format("%.2f", amount / rateFromUzsToUsd)
                    binding.payAmount.text = "${Format.formatAmount(result)} $"

                } else {
                    binding.tvConversion.visibility = View.VISIBLE
                    binding.payAmount.text = "0"
                }
            }
        } else {
            // The same four cases as above, using rateFromUsdToUzs for a USD source card.
            if (amountCurrency == "USD") {
                val result = String.format("%.2f", amount * rateFromUsdToUzs)
                binding.payAmount.text = "${Format.formatAmount(result)} сум"
            } else {
                if (rateFromUsdToUzs > 0 && amount >= (rateFromUsdToUzs)) {
                    val result = String.format("%.2f", amount / rateFromUsdToUzs)
                    binding.payAmount.text = "${Format.formatAmount(result)} $"
                } else {
                    binding.tvConversion.visibility = View.VISIBLE
                    binding.payAmount.text = "0"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun visibilityOfViews() {
        firstCard?.let {
            binding.textChooseFirstCard.visibility = View.GONE
            binding.layoutFirstCard.visibility = View.VISIBLE
            binding.textFirstCardNumber.text = Format.substringCardNumber(it.card_number)
            binding.textFirstCardName.text = it.card_name
            setCardIcon(it, binding.ivFirstCard)
            // Sets a placeholder icon in the second slot that matches the opposite currency.
            // setCardIcon below replaces it once a second card exists.
            if (conversionFromFirstCurrency == "UZS") {
                binding.ivSecondCard.setImageResource(R.drawable.ic_visa_grey)
            } else {
                binding.ivSecondCard.setImageResource(R.drawable.ic_uzcard_blue)
            }

        }
        secondCard?.let {
            binding.textChooseSecondCard.visibility = View.GONE
            binding.layoutSecondCard.visibility = View.VISIBLE
            binding.textSecondCardNumber.text = Format.substringCardNumber(it.card_number)
            binding.textSecondCardName.text = it.card_name
            setCardIcon(it, binding.ivSecondCard)
        } ?: kotlin.run {
            binding.textChooseSecondCard.visibility = View.VISIBLE
            binding.layoutSecondCard.visibility = View.INVISIBLE
        }

        // Input is enabled only when both cards are set. The amount unit and result are then
        // resynced with the switch.
        if (firstCard != null && secondCard != null) {
            binding.etAmount.isEnabled = true
            setAmountCurrency(binding.switchCurrency.isChecked)
            setPayAndTotalAmount()
        }

    }

    /**
     * Updates both the field and the currency label beside the amount.
     */
    private fun setAmountCurrency(b: Boolean) {
        amountCurrency = if (b) "USD" else "UZS"
        binding.textAmountConversionCurrency.text = amountCurrency
    }

    /**
     * Maps card_type to an icon: "GL" gives humo, "TET" gives the grey visa icon, and "SV" or any
     * unknown type gives the blue uzcard icon.
     */
    private fun setCardIcon(it: Account, view: ImageView) {
        when (it.card_type) {
            "GL" -> view.setImageResource(R.drawable.humo)
            "SV" -> view.setImageResource(R.drawable.ic_uzcard_blue)
            "TET" -> view.setImageResource(R.drawable.ic_visa_grey)
            else -> view.setImageResource(R.drawable.ic_uzcard_blue)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.otaliastudios.cameraview.R.id.back -> {
                pop()
            }
            R.id.layout_first_card_choose -> {
                // The picker reports the chosen card through chosenCard. A new source card resets
                // the target card, because the allowed target currency depends on the source.
                val bottomSheetDialog = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        firstCard = account
                        secondCard = null
                        // Any currency_char other than "UZS" is treated as a USD source.
                        if (account.currency_char == "UZS") {
                            conversionFromFirstCurrency = "UZS"
                            conversionFromSecondCurrency = "USD"
                        } else {
                            conversionFromFirstCurrency = "USD"
                            conversionFromSecondCurrency = "UZS"
                        }
                        setViewRates()
                        visibilityOfViews()
                    }
                })
                val bundle = Bundle()
                // The source picker is given "ALL" as its currency filter. The target picker below
                // is limited to conversionFromSecondCurrency.
                bundle.putSerializable("currency", "ALL")
                bottomSheetDialog.arguments = bundle
                bottomSheetDialog.show(childFragmentManager, "")
            }
            R.id.layout_second_card_choose -> {
                val bottomSheetDialog = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        secondCard = account
                        visibilityOfViews()
                    }
                })
                val bundle = Bundle()
                bundle.putSerializable("currency", conversionFromSecondCurrency)
                bottomSheetDialog.arguments = bundle
                bottomSheetDialog.show(childFragmentManager, "")
            }
            R.id.done_button -> {
                // Does nothing until both cards are chosen.
                if (firstCard == null || secondCard == null) return
                val bundle = Bundle()
                bundle.putString("operation", "conversion")
                // Both cards have been chosen by this point, so the !! below cannot throw.
                bundle.putString("from_card_number", firstCard!!.card_number)
                bundle.putString("to_card_number", secondCard!!.card_number)
                bundle.putString("currency_code", firstCard!!.currency)
                Log.d("TAG", "onClick: ${firstCard!!.currency}")

                // The amount sent is always in the source card's currency. If the typed amount is
                // already in that currency, it is used as typed. Otherwise the computed pay amount
                // is used, with spaces and the "сум" or "$" suffix stripped, so "1250000.00 сум"
                // becomes "1250000.00".
                val amount: String = if (conversionFromFirstCurrency == "UZS") {
                    if (amountCurrency == "UZS") {
                        binding.etAmount.text.toString().replace(" ", "")
                    } else {
                        binding.payAmount.text.toString().replace(" ", "").replace("сум", "")
                    }
                } else {
                    if (amountCurrency == "UZS") {
                        binding.payAmount.text.toString().replace(" ", "").replace("$", "")
                    } else {
                        binding.etAmount.text.toString().replace(" ", "")
                    }
                }
                // The rows for the confirmation screen are amount, debit card and credit card, in
                // that order.
                val list = arrayListOf<KeyValue>()
                list.add(
                    KeyValue(
                        title = getString(R.string.amount),
                        cardname = "${Format.formatAmount(amount)} ${conversionFromFirstCurrency}"
                    )
                )
                list.add(
                    KeyValue(
                        title = "Карта начисления",
                        cardname = Format.formatCardNumber(
                            firstCard!!.card_number
                        )
                    )
                )
                list.add(
                    KeyValue(
                        title = "Карта зачисления",
                        cardname = Format.formatCardNumber(
                            secondCard!!.card_number
                        )
                    )
                )

                bundle.putSerializable("key_value_list", list)

                Log.d("TAG", "onClick: $amount")
                bundle.putString("amount", amount)
                // Carries the operation type, both card numbers, the source card's currency, the
                // list and the raw amount.
                gotoWithTransition(R.id.confirmPaymentFragment, bundle)
            }
            R.id.iv_change_cards -> {
                changeButtonClicked()

            }

        }
    }

    /**
     * Swaps the two card blocks on screen over 300 ms, flips uzsToUsd and fetches the rates again.
     * Both branches run the same animation, so each click swaps the blocks relative to where they
     * currently are.
     */
    private fun changeButtonClicked() {
        // Positions are read before any animation starts, so each block moves to where the other
        // was at the moment of the click.
        uzcardX = binding.uzcardBlock.x
        uzcardY = binding.uzcardBlock.y
        currencyCardX = binding.currencyCardBlock.x
        currencyCardY = binding.currencyCardBlock.y
        if (uzsToUsd) {
            binding.uzcardBlock.animate()
                .x(currencyCardX)
                .y(currencyCardY)
                .setDuration(300)
                .withStartAction {
                    // The swap button is disabled while the animation runs, so a second click
                    // cannot start a swap from mid-animation positions. This is tied only to the
                    // uzcardBlock animation, which has the same duration as the other one.
                    binding.ivChangeCards.isClickable = false
                }
                .withEndAction {
                    binding.ivChangeCards.isClickable = true
                }
                .start()
            binding.currencyCardBlock.animate()
                .x(uzcardX)
                .y(uzcardY)
                .setDuration(300)
                .start()
            // The direction is flipped before the fetch, so setViewRates, which the fetch calls,
            // sees the new value.
            uzsToUsd = false
            getCurrencyRates()
        } else {
            binding.uzcardBlock.animate()
                .x(currencyCardX)
                .y(currencyCardY)
                .setDuration(300)
                .withStartAction {
                    binding.ivChangeCards.isClickable = false
                }
                .withEndAction {
                    binding.ivChangeCards.isClickable = true
                }
                .start()
            binding.currencyCardBlock.animate()
                .x(uzcardX)
                .y(uzcardY)
                .setDuration(300)
                .start()
            uzsToUsd = true
            getCurrencyRates()

        }
    }
}
