/*
 * Collects the receiver name, account, branch code, tax number, purpose and amount for a transfer
 * to a bank account, asks the payment view model to prepare the payment, and moves on to the
 * confirmation screen once checkForError accepts the response. onViewCreated wires the back and
 * done clicks, installs the text watchers and, for the "children_house" operation, prefills the
 * receiver fields. The watchers enable the done button only while all six fields are non-empty,
 * and onClick checks the same condition again before sendRequestToTransfer builds the request.
 * keyValueList is first filled with the request fields, then replaced by the prepared fields that
 * are passed on.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.transfer_to_bank_account

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.FragmentTransferToBankAccountBinding
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.payments.models.PreparePaymentResponse
import fido.mkb_mobile.ui.fragments.payments.mvvm.PaymentViewModel
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class TransferToBankAccountFragment : Hilt_TransferToBankAccountFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and not the
     * activity.
     */
    private val viewModel: PaymentViewModel by viewModels()

    private lateinit var binding: FragmentTransferToBankAccountBinding

    /**
     * Holds the request fields during preparation, then is rebuilt from the response's service
     * details before being bundled for the confirmation screen.
     */
    private var keyValueList: ArrayList<KeyValue> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTransferToBankAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key falls back to an empty string, which matches no
        // special operation, so the form starts empty.
        val operation = arguments?.getString("operation") ?: ""
        binding.appBar.back.setOnClickListener(this)
        with(binding.appBar.collapsingToolbarLayout) {

            title = requireContext().getString(R.string.transfer)

            val tfBold = Typeface.createFromAsset(requireContext().resources.assets,
                "fonts/google_bold_2.ttf")
            collapsedTitleTypeface = tfBold
            expandedTitleTypeface = tfBold
        }

        // The watchers are installed before the prefill below, so setText on the prefilled fields
        // fires them too; they leave the button disabled because purpose and amount are still
        // empty.
        textWatchers()

        with(binding.appBar.collapsingToolbarLayout) {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }

        if (operation == "children_house") {
            houseChildrenPayment()
            // This overrides the watchers' result from the prefill, enabling the button while
            // purpose and amount are still empty; onClick's own check then shows the snackbar
            // instead of sending.
            binding.doneButton.isEnabled = true
        }

        binding.doneButton.setOnClickListener(this)
    }

    /**
     * Fills the four receiver fields with fixed values and leaves purpose and amount for the user.
     */
    private fun houseChildrenPayment() {
        with(binding) {
            etNameOfReceiver.setText("EXAMPLE CHARITY FOUNDATION")
            etAccountOfReceiver.setText("20208000900520165001")
            etReceiverInn.setText("303497638")
            etMfoOfReceiver.setText("00986")
        }
    }

    private fun sendRequestToTransfer() {
        showProgress()
        // Each entry carries the field code, the entered text, "1" and the field's hint as its
        // label; the purpose code entry uses a fixed value and has no hint.
        keyValueList = ArrayList<KeyValue>().apply {
            add(KeyValue("RECEIVER_NAME", binding.etNameOfReceiver.text.toString(), "1", binding.etNameOfReceiver.hint.toString()))
            add(KeyValue("RECEIVER_ACCOUNT", binding.etAccountOfReceiver.text.toString(), "1", binding.etAccountOfReceiver.hint.toString()))
            add(KeyValue("RECEIVER_FILLIAL_CODE", binding.etMfoOfReceiver.text.toString(), "1", binding.etMfoOfReceiver.hint.toString()))
            add(KeyValue("RECEIVER_INN", binding.etReceiverInn.text.toString(), "1", binding.etReceiverInn.hint.toString()))
            add(KeyValue("PAYMENT_PURPOSE_CODE", "00667", "1"))
            add(KeyValue("PAYMENT_PURPOSE", binding.etPurpose.text.toString(), "1", binding.etPurpose.hint.toString()))
            // Spaces are removed from the amount, so a value shown as "1 500 000" is sent as
            // "1500000".
            add(KeyValue("AMOUNT", binding.etAmount.text.toString().replace(" ", ""), "1", binding.etAmount.hint.toString()))
        }

        // The result is observed with viewLifecycleOwner so the callback stops when the view is
        // destroyed; each call of this method adds another observer.
        viewModel.preparePayment("1", -7, "ONE_TIME_PAY", keyValueList).observe(viewLifecycleOwner) {
            // Only a response accepted by checkForError is cast and processed; otherwise this
            // callback does nothing more.
            if (checkForError(it)) {
                hideProgress()
                it as PreparePaymentResponse

                // The list is rebuilt from the response rather than reused, taking each detail's
                // code and default value and dropping any CARD_NUMBER entry.
                keyValueList = arrayListOf()
                val list = it.service_details
                for (data in list) {
                    if (data.code != "CARD_NUMBER") keyValueList.add(KeyValue(data.code, data.def_value))
                }
                val bundle = bundleOf()
                val paymentService = PaymentService()
                with(paymentService) {
                    nameIndex = "Перевод на банковский счет"
                    contract_id = -7
                    payment_detail_code = "ONE_TIME_PAY"
                }
                // The confirmation screen gets the prepared key values and the full detail list,
                // which still contains any CARD_NUMBER entry. It also gets a PaymentService with
                // the same contract id and detail code as the request, plus the amount, stripped
                // of spaces again from the field.
                bundle.apply {
                    putSerializable("key_value_list", keyValueList)
                    putSerializable("list", list)
                    putSerializable("paymentService", paymentService)
                    putString("operation", "simple_payment")
                    putString("amount", binding.etAmount.text.toString().replace(" ", ""))
                }
                gotoWithTransition(R.id.confirmPaymentFragment, bundle)
            }
        }
    }

    private fun textWatchers() {
        // The same watcher logic is attached to all six fields, and any edit recomputes the
        // enabled state from the current text of all six, not just the edited one.
        listOf(
            binding.etNameOfReceiver,
            binding.etAccountOfReceiver,
            binding.etMfoOfReceiver,
            binding.etReceiverInn,
            binding.etPurpose,
            binding.etAmount
        ).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                               after: Int,
                ) { }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val receiver = binding.etNameOfReceiver.text.toString()
                    val account = binding.etAccountOfReceiver.text.toString()
                    val mfo = binding.etMfoOfReceiver.text.toString()
                    val inn = binding.etReceiverInn.text.toString()
                    val purpose = binding.etPurpose.text.toString()
                    val amount = binding.etAmount.text.toString()
                    binding.doneButton.isEnabled = receiver.isNotEmpty()
                            && account.isNotEmpty()
                            && mfo.isNotEmpty()
                            && inn.isNotEmpty()
                            && purpose.isNotEmpty()
                            && amount.isNotEmpty()
                }
                override fun afterTextChanged(s: Editable) { }
            })
        }
    }

    /**
     * The done branch repeats the emptiness check because the prefill path can enable the button
     * while fields are still empty.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.done_button -> {
                val receiver = binding.etNameOfReceiver.text.toString()
                val account = binding.etAccountOfReceiver.text.toString()
                val mfo = binding.etMfoOfReceiver.text.toString()
                val inn = binding.etReceiverInn.text.toString()
                val purpose = binding.etPurpose.text.toString()
                val amount = binding.etAmount.text.toString()
                if (receiver.isNotEmpty()
                    && account.isNotEmpty()
                    && mfo.isNotEmpty()
                    && inn.isNotEmpty()
                    && purpose.isNotEmpty()
                    && amount.isNotEmpty()
                ) {
                    sendRequestToTransfer()
                } else {
                    showSnackBar("Пожалуйста, заполните все поля")
                }
            }
            R.id.back -> pop()
        }
    }
}
