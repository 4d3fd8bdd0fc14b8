/*
 * Shows one deposit group passed in the arguments, lets the user pick one of its deposit types by
 * rate or by term, and sends a deposit calculation for an entered amount. onCreate reads the
 * group, onViewCreated wires the clicks and styles the toolbar, and setData then fills the screen
 * and builds the two picker lists. The field position is the shared index into deposit_types: the
 * pickers set it, setChosenDepositData redraws from it, and the calculate button and
 * sendCalculationRequest read its min_sum and deposit_type. A response that passes checkForError
 * opens the result screen with the returned message as html.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentCalculateDepositBinding
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositGroupType
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.math.BigDecimal

@AndroidEntryPoint
class CalculateDepositFragment : Hilt_CalculateDepositFragment(), View.OnClickListener {

    private lateinit var binding: FragmentCalculateDepositBinding
    /**
     * Scoped to this fragment through Hilt, so it outlives a view recreation of the same fragment.
     */
    private val viewModel by viewModels<DepositViewModel>()

    /**
     * Stays null when the arguments hold no "model", and then setData leaves every view and both
     * lists untouched.
     */
    private var depositGroupType: DepositGroupType? = null
    private var amount: BigDecimal? = null
    private var minAmount: Float? = 0.0F
    /**
     * Index into deposit_types of the chosen type; 0 until a picker changes it.
     */
    private var position = 0
    /**
     * Holds one rate per deposit type; when there is more than one, setData dedupes it, so its
     * indexes need not match deposit_types and the rate picker maps a choice back by value.
     */
    private lateinit var percentages: ArrayList<String>
    /**
     * Built in deposit_types order and never reordered, so an index picked from it is used
     * directly as position.
     */
    private lateinit var percentageDates: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            depositGroupType = it.getSerializable("model") as DepositGroupType?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and reassigned on each view creation, so views can only be
        // touched from onViewCreated onwards.
        binding = FragmentCalculateDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.back.setOnClickListener(this)
        binding.textPercentage.setOnClickListener(this)
        binding.textDepositDate.setOnClickListener(this)
        binding.calculateButton.setOnClickListener(this)
        with(binding.appBar.collapsingToolbarLayout) {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.calculate_deposit)
        val boldTypeface =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(boldTypeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(boldTypeface)

        // Runs last because it fills percentages and percentageDates, which the click handlers
        // read.
        setData()
    }

    private fun setData() {
        if (depositGroupType != null) {
            with(binding) {
                textDescription.text = depositGroupType!!.type_info
                textDepositName.text = depositGroupType!!.name
                val list = depositGroupType!!.deposit_types
                percentages = ArrayList()
                percentageDates = ArrayList()
                // A null deposit_types, percent or keeping_time_value throws NullPointerException.
                // Example: keeping_time_value "2Y" becomes "2" followed by the year_2 text.
                for (i in 0 until list!!.size) {
                    list[i].percent!!.let {
                        percentages.add(it)
                    }
                    list[i].keeping_time_value!!.let {
                        percentageDates.add(
                            it.replace("Y",sortDepositDateFormat(it))
                        )
                    }
                }
                // A single deposit type shows its rate directly; its min_sum is formatted and
                // stored in minAmount only when the string contains a "0", so "5000" is formatted
                // while "5" is shown as it is.
                if (percentages.size == 1) {
                    textPercentage.text = "${percentages[0]}%"
                    val min = list[0].min_sum!!
                    min.let {
                        if (it.contains("0")) {
                            textMinAmount.text = "${
                                Format.formatAmount(it)} ${
                                depositGroupType!!.currency_name}"
                            minAmount = min.toFloat()
                        } else {
                            textMinAmount.text =
                                list[0].min_sum + " " + depositGroupType!!.currency_name
                        }
                    }
                } else {
                    // A HashSet drops repeated rates but does not keep their order. Example: "12",
                    // "12", "14" leave two entries shown as "12%,14%" or "14%,12%".
                    val set: MutableSet<String> = HashSet()
                    set.addAll(percentages)
                    percentages.clear()
                    percentages.addAll(set)
                    // When all rates were equal, the "%" is stored in the list entry itself, which
                    // is why the rate picker strips it with removeSuffix.
                    if (percentages.size == 1) {
                        percentages[0] = "${percentages[0]}%"
                    }
                    // The "%," separator puts a percent sign after every rate except the last,
                    // so the last one gets its sign appended after the join.
                    binding.textPercentage.text = TextUtils.join("%,", percentages) +
                        if (percentages.size > 1) "%" else ""
                    binding.textMinAmount.text = ""
                }
                // The term shown first always comes from the first deposit type, whatever position
                // holds.
                val d = list[0].keeping_time_value
                textDepositDate.text =
                    d?.replace("Y",sortDepositDateFormat(d))
                // Replenishment is read at position, which is 0 on the first view creation but
                // keeps a previous choice if the view is recreated.
                textReplenishment.text = list[position].has_replenishment
                // Min and max are shown for the first deposit type; Format.formatAmount is used
                // only when the string contains a "0" digit, otherwise the raw string is shown,
                // and a null sum shows "null".
                if (list[0].min_sum?.contains("0") == true) {
                    binding.textMinAmount.text = Format.formatAmount(list[0].min_sum.toString())
                } else {
                    binding.textMinAmount.text = list[0].min_sum.toString()
                }
                if (list[0].max_sum?.contains("0") == true) {
                    binding.textMaxAmount.text = Format.formatAmount(list[0].max_sum.toString())
                } else {
                    binding.textMaxAmount.text = list[0].max_sum.toString()
                }
            }
        }
    }

    /**
     * The part of keeping_time_value before "Y" is matched: "1" gives year, "2" to "4" give year_2, and
     * anything else gives year_3. The result starts with a space so it can stand after the number.
     */
    private fun sortDepositDateFormat(sortString:String):String{
        return when(sortString.substringBefore("Y").trim()){
            "1"->{" "+getString(R.string.year)}
            "2"->{" "+getString(R.string.year_2)}
            "3"->{" "+getString(R.string.year_2)}
            "4"->{" "+getString(R.string.year_2)}
            else->{" "+getString(R.string.year_3)}
        }
    }

    private fun sendCalculationRequest() {
        showProgress()
        // The client id is read from the default Paper book under "client_id".
        val clientId = Paper.book().read<String>("client_id")
        val list = depositGroupType!!.deposit_types!!
        // Sends the selected type's deposit_type and the amount text with only spaces removed,
        // while validation in onClick cleaned it with Format.noSpaceNoComma.
        viewModel.calculateDeposit(
            clientId,
            list[position].deposit_type!!,
            binding.etAmount.text.toString().replace(" ", "")
        ).observe(viewLifecycleOwner, Observer {
            // The observer is tied to viewLifecycleOwner, so it stops once the view is destroyed;
            // progress is hidden and navigation done only when checkForError returns true, and the
            // result is cast to BaseResponse, which throws ClassCastException for any other type.
            if (checkForError(it)) {
                hideProgress()
                val bundle = Bundle()
                bundle.putString("operation", "deposit")
                bundle.putString("html", (it as BaseResponse).msg)
                gotoWithTransition(R.id.calculationResultFragment, bundle)
            }
        })
    }

    /**
     * Redraws the rate, term, replenishment, min and max texts for deposit_types[position], with
     * the same "contains 0" formatting rule as setData.
     */
    private fun setChosenDepositData() {
        with(binding) {
            val list = depositGroupType!!.deposit_types!!
            textMinAmount.text = list[position].min_sum?.let { Format.formatMoney(it) }
            val d = list[position].keeping_time_value
            textDepositDate.text =
                d?.replace("Y",sortDepositDateFormat(d))
            textPercentage.text = list[position].percent + "%"
            textReplenishment.text = list[position].has_replenishment
            if (list[position].min_sum?.contains("0") == true) {
                binding.textMinAmount.text =
                    Format.formatAmount(list[position].min_sum.toString())
            } else {
                binding.textMinAmount.text =
                    list[position].min_sum.toString()
            }
            if (list[position].max_sum?.contains("0") == true) {
                binding.textMaxAmount.text = Format.formatAmount(list[position].max_sum.toString())
            } else {
                binding.textMaxAmount.text = list[position].max_sum.toString()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                pop()
            }
            R.id.text_deposit_date -> {
                val b = Bundle()
                b.putStringArrayList("list", percentageDates)
                val baseFragment = object : BaseInterface {
                    // The term list shares deposit_types' order, so the picked index is stored as
                    // position unchanged.
                    override fun depositPercentageSelected(position: Int) {
                        this@CalculateDepositFragment.position = position
                        setChosenDepositData()
                    }
                }
                val bottomDepositPercentages = BottomChooseDepositPercentage(baseFragment)
                bottomDepositPercentages.arguments = b
                bottomDepositPercentages.show(childFragmentManager, bottomDepositPercentages.tag)
            }
            R.id.text_percentage -> {
                val bundle = Bundle()
                bundle.putStringArrayList("list", percentages)
                val base = object : BaseInterface {
                    override fun depositPercentageSelected(position: Int) {
                        // Maps the picked rate back to the first deposit type with that percent.
                        // Example: list "14","12" and pick 1 gives the first type whose percent is
                        // "12"; types sharing a rate cannot be told apart this way.
                        this@CalculateDepositFragment.position = depositGroupType!!.deposit_types!!
                            .indexOfFirst { it.percent == percentages[position].removeSuffix("%") }
                        setChosenDepositData()
                    }
                }
                val bottomDepositPercentages = BottomChooseDepositPercentage(base)
                bottomDepositPercentages.arguments = bundle
                bottomDepositPercentages.show(childFragmentManager, bottomDepositPercentages.tag)
            }
            R.id.calculate_button -> {
                if (binding.etAmount.text.toString().isNotEmpty()) {
                    // amount is null if the cleaned text is not a number.
                    amount = Format.noSpaceNoComma(binding.etAmount.text.toString()).toBigDecimalOrNull()
                    // A non-numeric, zero or negative amount gets the same message as an empty field.
                    if (amount != null && amount!!.compareTo(BigDecimal.ZERO) > 0) {
                        // The minimum check uses the type at position, so it follows the latest
                        // picker choice.
                        val list = depositGroupType!!.deposit_types!!
                        val data = list[position].min_sum!!
                        // Only a min_sum containing a "0" is enforced; it must parse as a plain
                        // decimal, since BigDecimal(String) throws NumberFormatException
                        // otherwise. Example: min_sum "1000" rejects 500 and sends 1500.
                        if (data.contains("0")) {
                            if (amount.toString().isNotEmpty() && amount!! >= BigDecimal(data)) {
                                sendCalculationRequest()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.amount_should_be_more_min_deposit),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // A min_sum without a "0" skips the minimum check and sends the
                            // request at once.
                            sendCalculationRequest()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.amount_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.amount_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
