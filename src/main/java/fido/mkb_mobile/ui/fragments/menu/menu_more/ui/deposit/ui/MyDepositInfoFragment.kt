/*
 * Shows the details of one deposit passed in as a serialized "model" argument, and lets the user
 * open its operation histories or choose a deposit operation. onCreate reads the model, and
 * onViewCreated styles the collapsing app bar, requests the deposit's operations when none are
 * held yet, and fills the text fields. onClick routes taps to back navigation, the history screen
 * or a bottom sheet of operations. The fetched operations list is shared by the fetch observer and
 * the bottom sheet: the sheet receives it as "list", and its selection callback looks positions up
 * in the same field.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMyDepositInfoBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.MyDepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperation
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationsResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDeposit
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper

@AndroidEntryPoint
class MyDepositInfoFragment : Hilt_MyDepositInfoFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMyDepositInfoBinding
    /**
     * Set once in onCreate from the arguments and read by setData, the fetch and every click
     * branch, which dereference it with !!.
     */
    private var myDepositModel: MyDeposit? = null
    private val viewModel: MyDepositViewModel by viewModels()
    /**
     * Filled by fetchDepositOperations; the bottom sheet shows it and its positions index into it.
     */
    private var depositOperations = arrayListOf<DepositOperation>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast lets a missing "model" key give null here instead of failing the cast.
        myDepositModel = requireArguments().getSerializable("model") as MyDeposit?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDepositInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.back.setOnClickListener(this)
        binding.buttonOperations.setOnClickListener(this)

        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
            title = getString(R.string.my_deposits)
            collapsedTitleTypeface = typeface
            expandedTitleTypeface = typeface
        }

        // The field outlives the view, so when the view is rebuilt (for example on return from a
        // pushed screen) a non-empty list is not requested again.
        if (depositOperations.size == 0) fetchDepositOperations()
        setData()
    }

    private fun setData() {
        binding.textName.text = myDepositModel?.name
        // Spaces are stripped before formatting, so "1 000 000" reaches Format.formatAmount as
        // "1000000"; the current amount on the next line gets the same treatment.
        binding.textStartSum.text = Format.formatAmount(myDepositModel?.startSum!!.replace(" ", ""))
        binding.textCurrencyAmount.text = "${Format.formatAmount(myDepositModel?.currentAmount!!.replace(" ", ""))} ${myDepositModel!!.currencyName}"
        binding.textPercentage.text = "${myDepositModel!!.percent} %"
        binding.textPercentAmount.text = "${Format.formatAmount(myDepositModel!!.percentAmount)} ${myDepositModel!!.currencyName}"

        val mainAccount = SpannableString(myDepositModel!!.mainAccount)
        // Underlines the whole account number, 0 to its length, to mark it as tappable; the tap is
        // handled in onClick.
        mainAccount.setSpan(UnderlineSpan(), 0, mainAccount.length, 0)
        binding.textMainAccount.text = mainAccount
        binding.textMainAccount.setOnClickListener(this)


        val percentAccount = SpannableString(myDepositModel!!.percentAccount)
        percentAccount.setSpan(UnderlineSpan(), 0, percentAccount.length, 0)
        binding.textPercentAccount.text = percentAccount
        binding.textPercentAccount.setOnClickListener(this)

        binding.textCreatedDate.text = myDepositModel!!.cratedDate
        binding.textEndDate.text = myDepositModel!!.endDate
        binding.textClosedDate.text = myDepositModel!!.closedDate
        binding.textClosedDay.text = myDepositModel!!.closedDay
        binding.textStateName.text = myDepositModel!!.stateName
    }

    private fun fetchDepositOperations() {
        showProgress()
        // The client id is read from the Paper default book under "client_id" and sent with the
        // deposit id.
        val clientId = Paper.book().read<String>("client_id")
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed.
        viewModel.fetchDepositOperations(clientId, myDepositModel!!.depID).observe(viewLifecycleOwner) {
            // The list is replaced only when checkForError returns true, after which the result is
            // cast to DepositOperationsResponse.
            if (checkForError(it)) {
                hideProgress()
                depositOperations = (it as DepositOperationsResponse).dep_operations
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.back -> {
                pop()
            }
            // Both account links open the same history destination with the same id and currency;
            // only "operation" differs, "percent" here and "account" below.
            R.id.text_percent_account -> {
                val bundle = Bundle()
                bundle.putString("id", myDepositModel!!.depID)
                bundle.putString("operation", "percent")
                bundle.putString("currency", myDepositModel!!.currencyName)
                gotoWithTransition(R.id.depositOperationsHistoryFragment, bundle)
            }
            R.id.text_main_account -> {
                val bundle = Bundle()
                bundle.putString("id", myDepositModel!!.depID)
                bundle.putString("operation", "account")
                bundle.putString("currency", myDepositModel!!.currencyName)
                gotoWithTransition(R.id.depositOperationsHistoryFragment, bundle)
            }
            R.id.button_operations -> {
                // The callback reads depositOperations at selection time, so a tapped position
                // must match the order of the list passed below as "list".
                val bottomDepositOperations = BottomDepositOperationsFragment(object :
                    BaseInterface {
                    override fun depositOperationSelected(position: Int) {
                        val bundle = Bundle()
                        bundle.putSerializable("model", depositOperations[position])
                        bundle.putString("dep_id", myDepositModel!!.depID)
                        gotoWithTransition(R.id.depositOperationFragment, bundle)
                    }
                })

                val bundle1 = Bundle()
                bundle1.putSerializable("list", depositOperations)
                bottomDepositOperations.arguments = bundle1
                // The sheet is shown in the child fragment manager with an empty tag.
                bottomDepositOperations.show(childFragmentManager, "")
            }
        }
    }
}
