/*
 * Shows the receipt for a finished payment. The fragment reads a transaction id and a serialized
 * PaymentService from its arguments and asks PaymentViewModel.printCheck for the receipt. Once
 * checkForError accepts the response, the receipt's entries are listed in a RecyclerView. The
 * binding is created in onCreateView and must exist before onViewCreated fills it in. One button
 * returns to menuHomeFragment and the other goes back one step.
 */
package fido.mkb_mobile.ui.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentPaymentInfoBinding
import fido.mkb_mobile.ui.fragments.payments.adapters.AdapterPaymentCheck
import fido.mkb_mobile.ui.fragments.payments.models.Check
import fido.mkb_mobile.ui.fragments.payments.models.CheckResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel
import fido.mkb_mobile.utils.getCurrentDate
import fido.mkb_mobile.utils.getCurrentTime
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class PaymentInfoFragment : Hilt_PaymentInfoFragment() {

    private lateinit var binding: FragmentPaymentInfoBinding
    private val paymentViewModel: PaymentViewModel by viewModels()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentInfoBinding.inflate(inflater, container, false)

        // Passing false for inclusive keeps menuHomeFragment on the back stack, so the user lands
        // on it instead of going past it.
        binding.gotoMainPage.setOnClickListener {
            Navigation.findNavController(it)
                .popBackStack(R.id.menuHomeFragment, false)
        }

        binding.back.setOnClickListener {
            pop()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this argument no receipt is requested and the list stays empty. A missing
        // paymentService argument throws instead, because the cast is to a non-null type.
        val transactId = requireArguments().getString("SUCCESS_TRANSACT_ID")
        val service = requireArguments().getSerializable("paymentService") as PaymentService
        binding.paymentName.text = service.nameIndex
        transactId?.let { id ->
            showProgress()
            // Observing with viewLifecycleOwner ties the subscription to the view, so updates stop
            // once the view is destroyed.
            paymentViewModel.printCheck(id).observe(viewLifecycleOwner) { response ->
                if (checkForError(response)) {
                    hideProgress()
                    // Any response that passes checkForError but is not a CheckResponse throws
                    // ClassCastException here.
                    response as CheckResponse

                    // The QR code entry is not shown in the receipt list
                    val checks = arrayListOf<Check>()

                    // Entries keep their order. For example, three entries with one named QR_code
                    // give a two-row list.
                    response.checks.forEach { check ->
                        if (check.name != "QR_code"){
                            checks.add(check)
                        }
                    }

                    // A new adapter and layout manager are built on each emission, replacing the
                    // previous ones.
                    val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    val checkAdapter = AdapterPaymentCheck(requireContext())
                    binding.checkList.adapter = checkAdapter
                    binding.checkList.layoutManager = manager

                    checkAdapter.checks = checks
                    checkAdapter.notifyDataSetChanged()

                   // The date shown is the device's clock at display time, not a value taken from
                   // the response.
                   binding.currentDate.text = getCurrentDate() + "\n" +  getCurrentTime()

                }
            }
        }
    }
}
