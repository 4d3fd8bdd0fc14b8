/*
 * Shows the details of one credit entry from the list response held in the activity-scoped
 * CreditViewModel. The "type" argument picks the online, offline or application list, and the
 * "position" argument picks the index in it. onCreate reads the arguments. onViewCreated then
 * takes the cached response, styles the toolbar, fills the views through setData and wires the
 * clicks. For online and offline entries, setData stores loan_id and requests the credit
 * operations, whose is_allowed flags reveal the repayment and issue buttons. Tapping an account
 * field requests that account's operation history and passes it as JSON to the history screen.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.CreditDetailLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditOperHistoryResponse
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditOperationsResponse
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Acts as its own View.OnClickListener, so the account fields share one onClick that dispatches by
 * view id.
 */
@AndroidEntryPoint
class CreditDetailFragment : Hilt_CreditDetailFragment(), View.OnClickListener {

    private lateinit var binding: CreditDetailLayoutBinding
    /**
     * Assigned in onViewCreated from the view model, so it is read only after the view exists.
     */
    lateinit var mobileCreditListResponse: MobileCreditListResponse
    private lateinit var viewModel: CreditViewModel
    /**
     * Stays "" when the argument is missing, which matches no branch in setData and leaves the
     * layout unfilled.
     */
    private var type = ""
    private var position = 0
    /**
     * Filled only by the online and offline branches of setData. For applications it stays "", but
     * the buttons that send it are hidden then.
     */
    private var loan_id = ""
    /**
     * One flag shared by both expandable headers, so the next tap on either header rotates toward
     * the opposite of the last tap on either.
     */
    private var rotated = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type","")
            position = it.getInt("position",0)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = CreditDetailLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than the fragment, so it is the same instance that already
        // holds mobileCreditResponse when this screen opens.
        viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)

        // Throws if the list response has not been set before navigating here.
        mobileCreditListResponse = viewModel.mobileCreditResponse.value!!

        binding.appBar.back.setOnClickListener {
            this.pop()
        }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.credit_detail_title)
        val font = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(font)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(font)

        // Must run after mobileCreditListResponse is set, because every branch reads from it, and
        // it sets loan_id before any button can be tapped.
        setData()

        // Rotates the arrow 180 degrees on the first tap and back to 0 on the next, then animates
        // the expandable section open or shut.
        binding.father.setOnClickListener {
            if(rotated){
                binding.arrow.animate().rotation(180f).start()
                rotated = false
            }
            else{
                binding.arrow.animate().rotation(0f).start()
                rotated = true
            }
            binding.expandableLayout.toggle(true)
        }
        binding.applMother.setOnClickListener {
            if(rotated){
                binding.applArrow.animate().rotation(180f).start()
                rotated = false
            }
            else{
                binding.applArrow.animate().rotation(0f).start()
                rotated = true
            }
            binding.applExpandableLayout.toggle(true)
        }

        // Opens the calculated screen in "graph" mode for the current loan; position is not passed
        // here.
        binding.graphButton.setOnClickListener {
            this.gotoWithTransition(R.id.creditCalculatedFragment, bundleOf(
                "type" to "graph",
                "loan_id" to loan_id
            ))
        }

        // The repayment and issue buttons open the same destination and differ only in the type
        // string.
        binding.repaymentButton.setOnClickListener {
            this.gotoWithTransition(R.id.creditOperationFragment, bundleOf(
                "type" to "pogash",
                "position" to position,
                "loan_id" to loan_id
            ))
        }

        binding.issueButton.setOnClickListener {
            this.gotoWithTransition(R.id.creditOperationFragment, bundleOf(
                "type" to "vidacha",
                "position" to position,
                "loan_id" to loan_id
            ))
        }

        // Each of these fields is handled by onClick below, so adding a field here also needs an
        // id branch there.
        binding.apply {
            contractDate.setOnClickListener(this@CreditDetailFragment)
            accDeptArrear.setOnClickListener(this@CreditDetailFragment)
            accDeptCurr.setOnClickListener(this@CreditDetailFragment)
            accPercArrear.setOnClickListener(this@CreditDetailFragment)
            accPercArrear2.setOnClickListener(this@CreditDetailFragment)
            accPercCurr.setOnClickListener(this@CreditDetailFragment)

        }



    }
    private fun setData(){
        when (type) {
            "online" -> {
                // Throws IndexOutOfBoundsException if position is not a valid index into
                // credit_list.
                val data = mobileCreditListResponse.credit_list[position]
                binding.father.visibility = View.VISIBLE
                loan_id = data.loan_id
                binding.productName.text = data.product_name
                binding.contractCode.text = data.contract_code
                binding.contractDate.text = data.contract_date
                binding.accDeptArrear.text = Format.formatCreditAccount(data.acc_dept_arrear)
                binding.accDeptCurr.text = Format.formatCreditAccount(data.acc_dept_curr)
                binding.accPercArrear.text = Format.formatCreditAccount(data.acc_perc_arrear)
                binding.accPercArrear2.text = Format.formatCreditAccount(data.acc_perc_arrear2)
                binding.accPercCurr.text = Format.formatCreditAccount(data.acc_perc_curr)
                binding.summLoan.text = Format.formatAmount(data.summ_loan)
                binding.openDate.text = data.open_date
                binding.closeDate.text = data.close_date
                binding.guarType.text = data.guar_types
                binding.percRate.text = data.perc_rate
                binding.deptCurr.text = Format.formatAmount(data.dept_curr)
                binding.deptArrear.text = Format.formatAmount(data.dept_arrear)
                binding.percCurr.text = Format.formatAmount(data.perc_curr)
                binding.percArrear.text = data.perc_arrear
                // kred_Curr is parsed and divided by 100, rounding up to two decimals. For
                // example, "123456" gives 1234.56 and "12345.5" gives 123.46. An empty or
                // non-numeric string throws NumberFormatException.
                binding.creditCurr.text = Format.formatAmount(BigDecimal(data.kred_Curr).divide(BigDecimal(100),2,RoundingMode.CEILING).toString())
                binding.creditArrear.text = Format.formatAmount(data.acc_Kred_Arrear)
                // Both the error label and the error text are hidden until a non-empty error_msg
                // arrives.
                if(data.error_msg.isNotEmpty()){
                    binding.errorTxt.visibility =View.VISIBLE
                    binding.error.visibility =View.VISIBLE
                    binding.error.text =data.error_msg
                }

                // Asynchronous: the repayment and issue buttons stay in their layout state until
                // the result arrives.
                getMobileCreditOperation(data.product_id,data.loan_id)

            }
            "offline" -> {
                // Offline credits never show the issue button; only repayment can be revealed,
                // from operation index 0.
                binding.issueButton.visibility = View.GONE
                val data = mobileCreditListResponse.offline_credit_list[position]
                loan_id = data.loan_id
                binding.father.visibility = View.VISIBLE
                binding.productName.text = data.product_name
                binding.contractCode.text = data.contract_code
                binding.contractDate.text = data.contract_date
                binding.accDeptArrear.text = Format.formatCreditAccount(data.acc_dept_arrear)
                binding.accDeptCurr.text = Format.formatCreditAccount(data.acc_dept_curr)
                binding.accPercArrear.text = Format.formatCreditAccount(data.acc_perc_arrear)
                binding.accPercArrear2.text = Format.formatCreditAccount(data.acc_perc_arrear2)
                binding.accPercCurr.text = Format.formatCreditAccount(data.acc_perc_curr)
                binding.summLoan.text = Format.formatAmount(data.summ_loan)
                binding.openDate.text = data.open_date
                binding.closeDate.text = data.close_date
                binding.guarType.text = data.guar_types
                binding.percRate.text = data.perc_rate
                binding.deptCurr.text = Format.formatAmount(data.dept_curr)
                binding.deptArrear.text = Format.formatAmount(data.dept_arrear)
                binding.percCurr.text = Format.formatAmount(data.perc_curr)
                binding.percArrear.text = data.perc_arrear
                binding.creditCurr.text = Format.formatAmount(BigDecimal(data.kred_Curr).divide(BigDecimal(100),2,RoundingMode.CEILING).toString())
                // Set from the raw field, without Format.formatAmount, unlike the online branch.
                binding.creditArrear.text = data.acc_Kred_Arrear
                if(data.error_msg.isNotEmpty()){
                    binding.errorTxt.visibility =View.VISIBLE
                    binding.error.visibility =View.VISIBLE
                    binding.error.text =data.error_msg
                }

                getMobileCreditOperation(data.product_id,data.loan_id)

            }
            "application" -> {
                // Applications show the applMother section instead of father and hide all three
                // action buttons. No operations are requested and loan_id stays empty.
                binding.apply {
                    father.visibility = View.GONE
                    applMother.visibility = View.VISIBLE
                    issueButton.visibility = View.GONE
                    repaymentButton.visibility = View.GONE
                    graphButton.visibility = View.GONE
                }

                val data = mobileCreditListResponse.application_list[position]

                binding.apply {
                    applProductName.text = data.product_name
                    claimDate.text = data.claim_date
                    // An empty summ_claim is shown as "0" rather than being passed to
                    // Format.formatAmount.
                    if (data.summ_claim.isNotEmpty()) {
                        summClaim.text = Format.formatAmount(data.summ_claim)
                    }
                    else{
                        summClaim.text = "0"
                    }
                    loanTerm.text = data.loan_term
                    percRateAppl.text = data.perc_rate
                    guarTypeAppl.text = data.guar_type
                    status.text = data.status
                    initiationDate.text = data.initiation_date
                    mfo.text = data.mfo
                    additionInfo.text = data.description
                }

                if(data.error_msg.isNotEmpty()){
                    binding.errorTxt.visibility =View.VISIBLE
                    binding.error.visibility =View.VISIBLE
                    binding.error.text =data.error_msg
                }

            }
        }

    }

    /**
     * The LiveData is observed with viewLifecycleOwner, so results arriving after the view is
     * destroyed are not delivered to this observer.
     */
    private fun getMobileCreditOperation(product_id:String, loan_id:String){
        viewModel.getMobileCreditOperations(product_id,loan_id).observe(viewLifecycleOwner){

            // Everything below runs only when checkForError returns true; the cast assumes the
            // response is a MobileCreditOperationsResponse.
            if(checkForError(it)) {
                hideProgress()
                val data = it as MobileCreditOperationsResponse
                // Only result "0" counts as success. The operations list is posted to the shared
                // view model, so other screens can read it without a new request.
                if (data.result == "0") {
                    viewModel.mobileCreditOperations.postValue(data.credit_operations)
                    if (type == "online") {
                        // For online credits, element 0 controls the repayment button and element 1
                        // controls the issue button, so the list needs at least two entries
                        // here.
                        if (data.credit_operations[1].is_allowed == "Y") {
                            binding.issueButton.visibility = View.VISIBLE
                        }
                        if (data.credit_operations[0].is_allowed == "Y") {
                            binding.repaymentButton.visibility = View.VISIBLE
                        }
                    }
                    else if(type == "offline"){
                        // For offline credits only element 0 is read, so one entry is enough.
                        if (data.credit_operations[0].is_allowed == "Y") {
                            binding.repaymentButton.visibility = View.VISIBLE
                        }
                    }
                }

                else{
                    // Any non-"0" result shows the response's msg instead of touching the buttons.
                    errorMessage(data.msg)
                }
            }
        }
    }
    /**
     * Calls showProgress before the request; hideProgress is reached only through the
     * checkForError path.
     */
    private fun calculateCreditOperationHistory(account_name: String) {
        showProgress()
        // Uses loan_id stored by setData, so it relies on an online or offline entry having been
        // shown.
        viewModel.getMobileCreditOperHistories(account_name, loan_id).observe(viewLifecycleOwner){
            if (checkForError(it)){
                hideProgress()
                val response = it as MobileCreditOperHistoryResponse
                // The history list is serialised with Gson into one string argument, so the
                // receiving screen must parse the same element type.
                this.gotoWithTransition(R.id.creditOperationHistoryFragment, bundleOf("data" to Gson().toJson(response.credit_operations_histories)))
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; all five branches below send the field's displayed text as the
        // account name.
        when (v!!.id) {

            R.id.acc_dept_arrear -> {
                // The displayed text was built with Format.formatCreditAccount, so it is passed
                // through Format.noSpaceNoComma before being sent as the account name.
                calculateCreditOperationHistory(Format.noSpaceNoComma((v as TextView).text.toString()))
            }

            R.id.acc_dept_curr -> {
                calculateCreditOperationHistory(Format.noSpaceNoComma((v as TextView).text.toString()))
            }

            R.id.acc_perc_arrear -> {
                calculateCreditOperationHistory(Format.noSpaceNoComma((v as TextView).text.toString()))
            }

            R.id.acc_perc_arrear2 -> {
                calculateCreditOperationHistory(Format.noSpaceNoComma((v as TextView).text.toString()))
            }

            R.id.acc_perc_curr -> {
                calculateCreditOperationHistory(Format.noSpaceNoComma((v as TextView).text.toString()))
            }

        }
    }


}
