/*
 * Shows the services of one payment-by-location group in a divided vertical list and opens a
 * payment screen for a chosen entry. The group is read from the arguments in onCreate.
 * onViewCreated builds the adapter over the fragment's own list and fetches services by the
 * group's service_type only while that list is empty. Fetched results are appended to the list and
 * the adapter is refreshed. openPage takes a position in that list and navigates with the group,
 * the service and its name and address rows.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentPaymentByLocationServicesBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.adapters.PaymentByLocationServiceAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationGroup
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationService
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationServiceResponse
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class PaymentByLocationServicesFragment : Hilt_PaymentByLocationServicesFragment(), BaseInterface {
    private lateinit var binding: FragmentPaymentByLocationServicesBinding
    private var paymentByLocationGroup: PaymentByLocationGroup? = null
    private var paymentByLocationServiceAdapter: PaymentByLocationServiceAdapter? = null
    private val paymentByLocationViewModel: PaymentByLocationViewModel by viewModels()
    /**
     * Belongs to the fragment, not the view, so it keeps its entries when the view is rebuilt;
     * each new adapter wraps this same list.
     */
    private val list = ArrayList<PaymentByLocationService>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read once under the "model" key; stays null when there are no arguments.
            paymentByLocationGroup = it.getSerializable("model") as PaymentByLocationGroup?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentByLocationServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is handed to the adapter as its BaseInterface.
        paymentByLocationServiceAdapter = PaymentByLocationServiceAdapter(list, this)
        binding.back.setOnClickListener {
            pop()
        }


        binding.recyclerView.run {
            setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = mLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(), mLayoutManager.orientation
                )
            )
            adapter = paymentByLocationServiceAdapter
            // Prevents a second request when the view is recreated: if 5 services were already
            // loaded, they are shown again as they are.
            if (list.size == 0) {
                fetchServices()
            }
        }

    }

    private fun fetchServices() {
        showProgress()
        // Requires the group and its service_type to be non-null, or the !! throws before any
        // request is made.
        paymentByLocationViewModel.getServices(paymentByLocationGroup?.service_type!!)
            .observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    hideProgress()
                    // Appends rather than replaces; the payload is cast to
                    // PaymentByLocationServiceResponse.
                    list.addAll((it as PaymentByLocationServiceResponse).list)
                    paymentByLocationServiceAdapter?.notifyDataSetChanged()
                }
            }
    }

    /**
     * Position must be a valid index into list; two KeyValue rows (name, then address) are built
     * from that entry.
     */
    override fun openPage(position: Int) {
        val key_value_array = ArrayList<KeyValue>()
        key_value_array.add(
            KeyValue(
                name = getString(R.string.name),
                value = list[position].merchant_name
            )
        )
        key_value_array.add(
            KeyValue(
                name = getString(R.string.address),
                value = list[position].address
            )
        )
        // The group, the chosen service and the rows are passed under three fixed keys.
        val bundle = Bundle()
        bundle.putSerializable("model_group",paymentByLocationGroup)
        bundle.putSerializable("model_service",list[position])
        bundle.putSerializable("key_value_list",key_value_array)
        gotoWithTransition(R.id.paymentByLocationPaymentFragment,bundle)



    }

}
