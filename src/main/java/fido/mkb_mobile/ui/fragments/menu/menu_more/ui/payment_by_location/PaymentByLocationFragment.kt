/*
 * Shows a back button and a divided vertical list of payment-by-location groups, which are loaded
 * through the view model into a list held by the fragment. The list outlives the view, so a
 * recreated view shows the groups it already has. fetchPaymentGroups fills that list and refreshes
 * the adapter. The adapter gets this fragment as its BaseInterface, so a tapped row calls
 * openPage, which passes the chosen group on to the services screen.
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
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentPaymentByLocationBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.adapters.PaymentByLocationGroupAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationGroup
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationResponse
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class PaymentByLocationFragment : Hilt_PaymentByLocationFragment(), BaseInterface {

    private val paymentByLocationViewModel by viewModels<PaymentByLocationViewModel>()
    /**
     * The adapter is given this same list instance, so rows appear by adding to it and notifying
     * the adapter.
     */
    private val list = ArrayList<PaymentByLocationGroup>()
    private var paymentByLocationGroupAdapter: PaymentByLocationGroupAdapter? = null
    private lateinit var binding: FragmentPaymentByLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentByLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.back.setOnClickListener { pop() }

        // A new adapter wraps the existing list each time the view is created, so groups that were
        // already loaded show at once.
        paymentByLocationGroupAdapter = PaymentByLocationGroupAdapter(list, this)
        binding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        val itemDecoration =
            DividerItemDecoration(requireContext(), linearLayoutManager.orientation)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = paymentByLocationGroupAdapter

        // Groups are loaded only once; a recreated view reuses the kept list
        if (list.size == 0) {
            fetchPaymentGroups()
        }
    }

    private fun fetchPaymentGroups() {
        showProgress()
        // The observer is tied to the view's lifecycle, so it stops receiving updates once the
        // view is destroyed.
        paymentByLocationViewModel.getPaymentsList().observe(viewLifecycleOwner) { response ->
            if (checkForError(response)) {
                // Progress is hidden only when checkForError returns true, and the cast expects
                // that case to hold a PaymentByLocationResponse.
                hideProgress()
                response as PaymentByLocationResponse
                // The groups are appended rather than replacing the list, so a second emission
                // adds its groups after the existing ones.
                list.addAll(response.list)
                paymentByLocationGroupAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun openPage(position: Int) {
        // The tapped group is sent as a Serializable under the key "model", so the services screen
        // must read it with that key.
        val bundle = Bundle().apply { putSerializable("model", list[position]) }
        gotoWithTransition(R.id.paymentByLocationServicesFragment, bundle)
    }

}
