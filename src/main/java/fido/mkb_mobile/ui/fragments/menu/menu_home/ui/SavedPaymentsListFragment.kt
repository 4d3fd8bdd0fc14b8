/*
 * Shows the saved payment templates passed in through the fragment arguments, and lets the user
 * open one as a prefilled payment or delete it. The list is read in onCreate and handed to
 * SavedPaymentListAdapter. The adapter calls back into openPage and savedPaymentOperation through
 * BaseInterface. Opening a template fetches its details from MenuHomeViewModel, then looks up the
 * matching service in the local database on a worker thread, and finally navigates to
 * paymentInitFragment on the UI thread. Deleting a template calls the view model and, on success,
 * removes the entry from the shared list and refreshes the adapter.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentSavedPaymentsListBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.fragments.menu.menu_home.MenuHomeViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_home.adapters.SavedPaymentListAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.payments.models.PaymentGroup
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models.TemplateInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import java.sql.SQLException

@AndroidEntryPoint
class SavedPaymentsListFragment : Hilt_SavedPaymentsListFragment(), BaseInterface {
    private lateinit var binding: FragmentSavedPaymentsListBinding
    private var savedPaymentAdapter: SavedPaymentListAdapter? = null
    /**
     * Handed to the adapter in onViewCreated and indexed by position in openPage and
     * deletePaymentTemplate, so adapter positions are treated as indexes into this list.
     */
    private var list = ArrayList<HomeSavedPayment>()
    private val viewModel: MenuHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is unchecked. Without arguments the list stays empty, and the empty view is
            // shown.
            list = it.getSerializable("list") as ArrayList<HomeSavedPayment>
            // The first entry of the passed list is not shown here
            list.removeAt(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedPaymentsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener {
            pop()
        }
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.saved_payments)
        val typeface = Typeface.createFromAsset(
            requireContext().resources.assets,
            "fonts/google_bold_2.ttf"
        )
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)

        // The empty view depends on what remains after the first entry is dropped in onCreate, so
        // a passed list of one item shows it.
        binding.empty.isVisible = list.isEmpty()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        savedPaymentAdapter = SavedPaymentListAdapter(requireContext(), this, list)
        recyclerView.adapter = savedPaymentAdapter
    }

    /**
     * Adapter positions count from the trimmed list, so position 2 opens the third shown entry,
     * which was the fourth in the passed argument.
     */
    override fun openPage(position: Int) {
        val item = list[position]
        openSavedPaymentPage(item)
    }

    override fun openSavedPaymentPage(item: HomeSavedPayment) {
        val hashMap = hashMapOf<String, String>()
        hashMap["temp_id"] = item.temp_id.toString()
        // The progress indicator is hidden only when the response passes checkForError, so on an
        // error it stays up unless checkForError handles that.
        showProgress()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.openSavedPayments(item.temp_id.toString()).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                val baseResponse: TemplateInfoResponse = it as TemplateInfoResponse
                hideProgress()
                setPaymentDetails(baseResponse, item)
            }
        }
    }


    override fun savedPaymentOperation(position: Int) {
        // The bottom sheet gets its own BaseInterface. Edit does nothing here, and delete captures
        // the tapped position.
        SavedPaymentOperationsBottomSheet(object : BaseInterface {
            override fun editSavedPayment() {
            }

            override fun deleteSavedPayment() {
                deletePaymentTemplate(position)
            }

        }).show(childFragmentManager, "")
    }

    private fun deletePaymentTemplate(position: Int) {
        // The local list changes only after the server call passes checkForError. For example,
        // deleting the single remaining entry empties the list, redraws all rows and shows the
        // empty view.
        viewModel.removeTemplate(list[position].temp_id.toString()).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                list.removeAt(position)
                savedPaymentAdapter?.notifyDataSetChanged()
                binding.empty.isVisible = list.isEmpty()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.success_operation),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setPaymentDetails(baseResponse: TemplateInfoResponse, savedPayment: HomeSavedPayment) {
        // The database read runs off the main thread, and navigation is posted back through
        // runOnUiThread.
        Thread {
            val contract_id = savedPayment.contract_id
            val mobileDBHelper = MobileDBHelper(requireActivity().applicationContext)
            var groupList: ArrayList<PaymentGroup>? = null
            try {
                groupList = mobileDBHelper.groupList
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            var paySerName = ""
            var payMinAmount = ""
            var payMaxAmount = ""
            var payInfo = ""
            // The break leaves only the inner loop, so later groups are still scanned, and a later
            // service with the same contract_id overwrites the values. With no match, all four
            // values stay empty strings.
            for (paymentGroup in groupList!!) {
                for (paySer in paymentGroup.service_list!!) {
                    if (paySer.contract_id != null) {
                        if (paySer.contract_id == contract_id) {
                            paySerName = paySer.nameIndex!!
                            payMinAmount = paySer.min_amount ?: ""
                            payMaxAmount = paySer.max_amount ?: ""
                            payInfo = paySer.info!!
                            break
                        }
                    }
                }
            }
            // Combines template fields (icon, contract, detail code) with catalog fields found
            // above. payment_type and ord are set to empty strings.
            val paymentService = PaymentService()
            paymentService.icon_name = savedPayment.icon_name
            paymentService.contract_id = contract_id
            paymentService.payment_detail_code = savedPayment.detail_code
            paymentService.payment_type = ""
            paymentService.ord = ""
            paymentService.nameIndex = paySerName
            paymentService.min_amount = payMinAmount
            paymentService.max_amount = payMaxAmount
            paymentService.info = payInfo

            // The thread can finish after the fragment is detached. Checking activity first keeps
            // requireActivity from throwing in that case.
            if (activity != null) {
                requireActivity().runOnUiThread {
                    val templateKeyValueList = baseResponse.payment_details as ArrayList<TemplateKeyValue>
                    val bundle = Bundle()
                    bundle.putSerializable("paymentService", paymentService)
                    // The bundle carries the built service, the "saved" operation value and the
                    // template's key/value pairs from the server response.
                    bundle.putString("operation", "saved")
                    bundle.putSerializable("templateKeyValueList", templateKeyValueList)
                    gotoWithTransition(R.id.paymentInitFragment, bundle)
                }
            }
        }.start()
    }

}
