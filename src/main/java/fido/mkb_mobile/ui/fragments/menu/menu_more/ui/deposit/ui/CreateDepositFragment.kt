/*
 * Shows the form for opening a deposit from one product group and sends the create request through
 * CreateDepositViewModel. The group arrives as a serialized DepositGroupType in the arguments and
 * is read in onCreate. onViewCreated then hides the terms links of the other products, wires the
 * listeners and fills the labels from the first deposit_types entry. The rate and term pickers
 * share the position index, the card picker sets selectedAccount, and each of these choices
 * re-runs setChosenDepositData to refresh the labels, minAmount and the create button. A watcher
 * on the amount field checks each edit against minAmount and the card balance.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentCreateDepositBinding
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.CreateDepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositGroupType
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.math.BigDecimal

@AndroidEntryPoint
class CreateDepositFragment : Hilt_CreateDepositFragment(), View.OnClickListener {

    companion object {

        /**
         * Argument key under which callers put the serialized DepositGroupType that onCreate
         * reads.
         */
        const val DEPOSIT_MODEL = "model"

    }

    private lateinit var binding: FragmentCreateDepositBinding

    private val viewModel by viewModels<CreateDepositViewModel>()

    /**
     * Stays null when no arguments are given; offertaItem and setData then leave the views as
     * inflated.
     */
    private var depositGroupType: DepositGroupType? = null

    /**
     * Set only by the card bottom sheet callback; while it is null, checkForErrorInputs returns
     * false and the create button shows a toast instead of sending.
     */
    private var selectedAccount: Account? = null

    /**
     * Parsed amount. It is written by the watcher and by setChosenDepositData, and it is only read
     * for the balance check.
     */
    private var amount: BigDecimal? = null

    /**
     * One rate per deposit_types entry, in the same order and with duplicates kept, so an index
     * chosen in the picker maps straight back to deposit_types.
     */
    private lateinit var percentages: ArrayList<String>

    /**
     * Term labels parallel to percentages. Both pickers write the same position, so choosing
     * either a rate or a term selects a whole deposit_types entry.
     */
    private lateinit var percentageDates: ArrayList<String>

    /**
     * Index into deposit_types for the current choice; it starts at 0, matching what setData shows
     * first.
     */
    private var position: Int = 0

    /**
     * Lower bound compared with the typed amount. It starts at 0f and is replaced from min_sum in
     * setData and setChosenDepositData.
     */
    private var minAmount: Float? = 0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast accepts a missing key as null; any other type stored under DEPOSIT_MODEL
            // would fail the cast.
            depositGroupType = (arguments?.getSerializable(DEPOSIT_MODEL) as DepositGroupType?)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // offertaItem runs first and init second; both depend on depositGroupType, which onCreate
        // has already read.
        offertaItem()
        init()
    }

    /**
     * Makes the links in the four terms texts clickable, then hides every link except the one
     * matching the group name. A name matching none of the four cases leaves all four visible.
     */
    private fun offertaItem(){
        binding.termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        binding.termsOfUseUnversal.movementMethod = LinkMovementMethod.getInstance()
        binding.termsOfUseChildOnline.movementMethod = LinkMovementMethod.getInstance()
        binding.advanseFoise.movementMethod = LinkMovementMethod.getInstance()

        // Keep only the terms link that belongs to the selected deposit product
        when(depositGroupType?.name){
            "\u0423\u043d\u0438\u0432\u0435\u0440\u0441\u0430\u043b-\u043e\u043d\u043b\u0430\u0439\u043d" -> {
                binding.termsOfUse.visibility = View.GONE
                binding.termsOfUseChildOnline.visibility = View.GONE
                binding.advanseFoise.visibility = View.GONE
            }
            "\u0421\u0442\u0430\u043d\u0434\u0430\u0440\u0442-\u043e\u043d\u043b\u0430\u0439\u043d" -> {
                binding.termsOfUseUnversal.visibility = View.GONE
                binding.termsOfUseChildOnline.visibility = View.GONE
                binding.advanseFoise.visibility = View.GONE
            }
            "Baxtli bolalik-onlayn" -> {
                binding.termsOfUse.visibility = View.GONE
                binding.termsOfUseUnversal.visibility = View.GONE
                binding.advanseFoise.visibility = View.GONE
            }
            "\u0410\u0432\u0430\u043d\u0441\u043b\u0438 \u0444\u043e\u0438\u0437-\u043e\u043d\u043b\u0430\u0439\u043d" -> {
                binding.termsOfUse.visibility = View.GONE
                binding.termsOfUseUnversal.visibility = View.GONE
                binding.termsOfUseChildOnline.visibility = View.GONE
            }
        }

    }

    /**
     * Registers this fragment as the click handler, styles the collapsing toolbar, attaches the
     * amount watcher, and fills the labels last through setData.
     */
    private fun init() {
        binding.appBar.back.setOnClickListener(this)
        binding.createButton.setOnClickListener(this)

        binding.textPercentage.setOnClickListener(this)
        binding.textDepositDate.setOnClickListener(this)
        binding.chooseCard.layoutCardChoose.setOnClickListener(this)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.open_deposit)
        val face =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")

        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            setCollapsedTitleTypeface(face)
            setExpandedTitleTypeface(face)
        }

        // The field starts empty, so the create button stays disabled until the watcher enables
        // it.
        if (binding.etAmount.text.isNullOrEmpty()){
            binding.createButton.isEnabled = false
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including the reformatting of the text. Empty input and input
            // starting with "0" are rejected first; anything else is parsed and then compared with
            // minAmount.
            override fun afterTextChanged(s: Editable) {
                with(binding) {
                    // The rejecting branch returns from afterTextChanged before the assignment, so
                    // amount keeps its previous value while the error is shown.
                    amount = if (s.isEmpty() || s.toString().startsWith("0")) {
                        createButton.isEnabled = false
                        tiAmount.isErrorEnabled = true
                        tiAmount.error = getString(R.string.min_amount_error, "$minAmount")
                        return
                    } else {
                        tiAmount.error = null
                        tiAmount.isErrorEnabled = false
                        // The assignment happens only on this branch, where the cleared error
                        // state comes first and the parsed BigDecimal becomes amount.
                        BigDecimal(Format.noSpaceNoComma(etAmount.text.toString()))
                    }

                    when {
                        // Spaces are removed before parsing. For example, with minAmount 100000f,
                        // typing "50 000" parses to 50000f, which is below the minimum, so the
                        // button stays disabled.
                        minAmount!! > binding.etAmount.text.toString().replace(" ", "").toFloat() -> {
                            createButton.isEnabled = false
                            tiAmount.isErrorEnabled = true
                            tiAmount.error =
                                getString(R.string.min_amount_error, minAmount.toString())
                        }
                        else -> {
                            // Once the minimum is met, the button state comes from the full check,
                            // which also needs a chosen card and enough balance.
                            createButton.isEnabled = checkForErrorInputs()
                        }
                    }
                }
            }
        })

        // Called after the watcher is attached. The watcher reads the minAmount that setData
        // assigns, and later edits use it.
        setData()
    }

    /**
     * Fills the description, name, rate, term, replenishment and min/max labels. Apart from the
     * rate list, every value comes from the first deposit_types entry or from position, which is
     * still 0 here.
     */
    private fun setData() {
        depositGroupType?.let { type ->
            binding.textDescription.text = type.type_info
            binding.textDepositName.text = type.name

            percentages = arrayListOf()
            percentageDates = arrayListOf()
            // The percentages and percentageDates lists are rebuilt from scratch, one entry per
            // deposit_types item. A null percent or keeping_time_value throws.
            type.deposit_types!!.forEach {
                percentages.add(it.percent!!)
                // Each term such as "2Y" has its "Y" replaced by the suffix from
                // sortDepositDateFormat, giving "2" plus a space and the year_2 string.
                percentageDates.add(it.keeping_time_value!!.replace("Y", sortDepositDateFormat(it.keeping_time_value!!)))
            }

            // With a single entry the rate is shown as is. With several, duplicates are dropped
            // for display only, and when they all collapse to one rate the "%" is appended
            // directly.
            if (percentages.size == 1) {
                binding.textPercentage.text = "${percentages[0]}%"
            } else {

                // Duplicate rates are collapsed for display only, in their original order. The
                // percentages list keeps one entry per deposit_types item.
                val hashSet = LinkedHashSet<String>()
                hashSet.addAll(percentages)
                val shownPercentages = ArrayList<String>(hashSet)

                if (shownPercentages.size == 1) {
                    shownPercentages[0] = "${shownPercentages[0]}%"
                }

                // The separator supplies the "%" after every item but the last, which gets its own.
                // For example, ["12","14"] is shown as "12%,14%".
                binding.textPercentage.text = TextUtils.join("%,", shownPercentages) + if (shownPercentages.size > 1) "%" else ""
            }

            // The term label starts from entry 0, the same entry that position 0 selects.
            binding.textDepositDate.text =
                type.deposit_types!![0].keeping_time_value?.replace(
                    "Y",
                    sortDepositDateFormat(type.deposit_types!![0].keeping_time_value!!)
                )

            binding.textReplenishment.text = type.deposit_types!![position].has_replenishment

            // minAmount and the formatted label are taken from min_sum only when min_sum is
            // non-null and its text contains a "0". Otherwise the raw text is shown and minAmount
            // keeps its value.
            if(depositGroupType!!.deposit_types!![0].min_sum != null && depositGroupType!!.deposit_types!![0].min_sum.toString().contains("0")) {
                minAmount = depositGroupType!!.deposit_types!![0].min_sum!!.toFloat()
                binding.textMinAmount.text = Format.formatAmount(type.deposit_types!![0].min_sum.toString())
            } else{
                binding.textMinAmount.text = type.deposit_types!![0].min_sum.toString()
            }

            // The same test decides whether max_sum is formatted or shown as raw text; max_sum is
            // never stored in a field.
            if(depositGroupType!!.deposit_types!![0].max_sum != null && depositGroupType!!.deposit_types!![0].max_sum.toString().contains("0")) {
                binding.textMaxAmount.text = Format.formatAmount(type.deposit_types!![0].max_sum.toString())
            } else{
                binding.textMaxAmount.text = type.deposit_types!![0].max_sum.toString()
            }
        }
    }

    /**
     * Maps a term code to its year-word suffix with a leading space. "1Y" gets year, "2Y" to "4Y"
     * get year_2, and any other value gets year_3.
     */
    private fun sortDepositDateFormat(date: String): String {
        return when (date) {
            "1Y" -> {
                " ${getString(R.string.year)}"
            }
            "2Y" -> {
                " ${getString(R.string.year_2)}"
            }
            "3Y" -> {
                " ${getString(R.string.year_2)}"
            }
            "4Y" -> {
                " ${getString(R.string.year_2)}"
            }
            else -> {
                " ${getString(R.string.year_3)}"
            }
        }
    }

    /**
     * Shows progress and posts the request. Its inputs are client_id from the default Paper book,
     * the deposit_type of the chosen entry, the card number and the amount without spaces.
     */
    private fun createDepositRequest() {
        showProgress()
        // The !! asserts fail if client_id was never stored or selectedAccount is null. onClick
        // checks selectedAccount before it calls this.
        viewModel.createDeposit(
            Paper.book().read("client_id")!!,
            depositGroupType!!.deposit_types!![position].deposit_type!!,
            selectedAccount!!.card_number,
            binding.etAmount.text.toString().replace(" ", "")
        ).observe(viewLifecycleOwner) {
            // Progress is hidden and navigation happens only when checkForError accepts the
            // result.
            if (checkForError(it)) {
                hideProgress()

                // Opens successFragment with the sent-title header and an empty amount.
                gotoWithTransition(
                    this,
                    R.id.successFragment,
                    bundleOf(
                        "type" to "credit",
                        "SUCCESS_HEADER" to getString(R.string.sended_title),
                        "SUCCESS_AMOUNT" to ""
                    )
                )

            }
        }
    }

    /**
     * Returns true only if the text is non-empty, the amount is at least minAmount, a card is
     * chosen, amount is non-null and the balance covers it. Each failed text or balance check sets
     * the matching error on tiAmount.
     */
    private fun checkForErrorInputs(): Boolean {
        with(binding) {
            if (etAmount.text.toString().isEmpty()) {
                tiAmount.isErrorEnabled = true
                tiAmount.error = getString(R.string.amount_error)
                return false
            } else if (minAmount!! > etAmount.text.toString().replace(" ", "").toFloat()) {
                tiAmount.isErrorEnabled = true
                tiAmount.error =
                    getString(R.string.amount_should_be_more_min_deposit)
                return false
            } else {
                tiAmount.isErrorEnabled = false
                tiAmount.error = null
            }
        }
        // No error text is set for a missing card; the create button reports that case with a
        // toast instead.
        if (selectedAccount == null) {
            return false
        } else if (amount != null) {
            // The balance is normalized before the comparison: spaces are dropped and a comma
            // becomes a dot, so "1 250,50" becomes 1250.50.
            if (!Format.checkForBalance(
                    BigDecimal(selectedAccount!!.balance.replace(" ", "").replace(",", ".")),
                    amount!!
                )
            ) {
                binding.tiAmount.isErrorEnabled = true
                binding.tiAmount.error = getString(R.string.not_enough_money)
                return false
            }
            return true
        }
        return false
    }

    /**
     * Called after a rate, term or card choice. It shows the data of deposit_types[position] and,
     * when both an amount and a card exist, recomputes the button state.
     */
    private fun setChosenDepositData() {
        // Throws if depositGroupType or deposit_types is null, or if position is outside the list.
        val type = this.depositGroupType?.deposit_types!![position]
        with(binding) {

            textDepositDate.text = type.keeping_time_value?.replace(
                "Y",
                sortDepositDateFormat(type.keeping_time_value!!)
            )

            textPercentage.text = depositGroupType!!.deposit_types!![position].percent + "%"
            textReplenishment.text = depositGroupType!!.deposit_types!![position].has_replenishment

            // The guard and the values both use the entry at position. The
            // else branch resets minAmount to 0f, so a product without a minimum does not keep the
            // previous product's limit.
            if(depositGroupType!!.deposit_types!![position].min_sum != null && depositGroupType!!.deposit_types!![position].min_sum.toString().contains("0")) {
                minAmount = depositGroupType!!.deposit_types!![position].min_sum!!.toFloat()
                binding.textMinAmount.text = Format.formatAmount(depositGroupType!!.deposit_types!![position].min_sum.toString())
            } else{
                minAmount = 0f
                binding.textMinAmount.text = depositGroupType!!.deposit_types!![position].min_sum.toString()
            }

            if(depositGroupType!!.deposit_types!![position].max_sum != null && depositGroupType!!.deposit_types!![position].max_sum.toString().contains("0")) {
                binding.textMaxAmount.text = Format.formatAmount(depositGroupType!!.deposit_types!![position].max_sum.toString())
            } else{
                binding.textMaxAmount.text = depositGroupType!!.deposit_types!![position].max_sum.toString()
            }


            // Without an amount or a card, the button is left as it was.
            if (binding.etAmount.text.toString().isNotEmpty() && selectedAccount != null) {
                amount = BigDecimal(Format.noSpaceNoComma(binding.etAmount.text.toString()))
                binding.createButton.isEnabled = Format.checkForBalance(
                    BigDecimal(
                        Format.noSpaceNoComma(selectedAccount!!.balance)
                    ),
                    amount!!
                )

                // When the balance is short, the error is shown and the button disabled. Otherwise
                // checkForErrorInputs decides, which also rechecks minAmount for the new entry.
                if (!Format.checkForBalance(
                        BigDecimal(Format.noSpaceNoComma(selectedAccount!!.balance)),
                        amount!!
                    )
                ) {
                    errorMessage(getString(R.string.not_enough_money))
                    binding.createButton.isEnabled = false
                } else {
                    binding.createButton.isEnabled = checkForErrorInputs()
                }
            }
        }
    }

    /**
     * Handles the back arrow, the create button, both pickers and the card chooser.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                pop(this)
            }
            R.id.create_button -> {
                // Without a chosen card, a toast is shown and no request is sent.
                if (selectedAccount != null) {
                    createDepositRequest()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_choose_card_for_payment),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.text_percentage -> {
                // The rate picker receives the full, undeduplicated percentages list, so the index
                // it returns matches deposit_types.
                val percentagesFragment =
                    BottomChooseDepositPercentage(object : BaseInterface {
                        override fun depositPercentageSelected(position: Int) {
                            this@CreateDepositFragment.position = position
                            setChosenDepositData()
                        }
                    })
                val bundle = Bundle()
                bundle.putStringArrayList("list", percentages)
                percentagesFragment.arguments = bundle
                percentagesFragment.show(childFragmentManager, percentagesFragment.tag)
            }
            R.id.text_deposit_date -> {
                val percentagesFragment =
                    BottomChooseDepositPercentage(object : BaseInterface {
                        override fun depositPercentageSelected(position: Int) {
                            this@CreateDepositFragment.position = position
                            setChosenDepositData()
                        }
                    })
                val bundle = Bundle()
                // The term picker uses the same sheet class and callback as the rate picker, only
                // with the percentageDates list.
                bundle.putStringArrayList("list", percentageDates)
                percentagesFragment.arguments = bundle
                percentagesFragment.show(childFragmentManager, percentagesFragment.tag)
            }
            R.id.layout_card_choose -> {
                // On selection, the callback stores the account, shows its masked number, name and
                // brand icon, and then refreshes the deposit data against the new balance.
                val chooseCardBottomSheet = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(account: Account) {
                        selectedAccount = account
                        with(binding.chooseCard) {
                            textChooseCard.visibility = View.GONE
                            layoutCard.visibility = View.VISIBLE
                            textCardNumber.text = Format.substringCardNumber(account.card_number)
                            textCardName.text = account.card_name

                            // "SV", "GL" and "TET" each map to an icon. Any other type falls back
                            // to the same icon as "SV".
                            when (account.card_type) {
                                "SV" -> {
                                    ivCard.setImageResource(R.drawable.ic_uzcard_blue)
                                }
                                "GL" -> {
                                    ivCard.setImageResource(R.drawable.humo)
                                }
                                "TET" -> {
                                    ivCard.setImageResource(R.drawable.ic_visa_grey)
                                }
                                else -> {
                                    ivCard.setImageResource(R.drawable.ic_uzcard_blue)
                                }
                            }
                        }
                        setChosenDepositData()
                    }
                })
                val bundle = Bundle()
                // The group's currency_name is passed under "currency"; a null currency_name
                // throws before the sheet opens.
                bundle.putSerializable("currency", depositGroupType?.currency_name!!)
                chooseCardBottomSheet.arguments = bundle
                chooseCardBottomSheet.show(childFragmentManager, "")
            }
        }
    }
}
