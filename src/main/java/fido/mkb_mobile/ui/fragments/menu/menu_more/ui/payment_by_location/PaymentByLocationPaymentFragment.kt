/*
 * Shows a payment's details before it is confirmed, then hands them on with the entered amount.
 * onCreate reads a group, a service and a name/value list from the arguments. onViewCreated lists
 * each named entry as a label and value row. The done button adds the amount and opens the
 * confirmation screen with all of it.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.FragmentPaymentByLocationPaymentBinding
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationGroup
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationService
import fido.mkb_mobile.ui.fragments.payments.models.KeyValue
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.toPx

class PaymentByLocationPaymentFragment : BaseFragment() {

    /**
     * Read from the arguments in onCreate and passed unchanged to the confirmation screen; stays
     * null if no arguments were given.
     */
    private var paymentByLocationGroup: PaymentByLocationGroup? = null

    private var paymentByLocationService: PaymentByLocationService? = null

    /**
     * Starts empty and is replaced by the "key_value_list" argument. Only the done handler's copy
     * gains the amount row, so this list never does.
     */
    private var keyValuesList = ArrayList<KeyValue>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentByLocationGroup = it.getSerializable("model_group") as PaymentByLocationGroup?
            paymentByLocationService = it.getSerializable("model_service") as PaymentByLocationService?
            paymentByLocationService = it.getSerializable("model_service") as PaymentByLocationService?
            keyValuesList = it.getSerializable("key_value_list") as ArrayList<KeyValue>
        }
    }

    private lateinit var binding: FragmentPaymentByLocationPaymentBinding

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentByLocationPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener {
            pop()
        }

        // Enabled without any check of the amount field, so the button works even while the field
        // is empty.
        binding.doneButton.isEnabled = true
        binding.doneButtonText.isEnabled = true

        binding.doneButton.setOnClickListener {
            val b = Bundle()
            // Each tap sends a copy of the list with this amount entry, so tapping again after
            // returning here still sends one amount row. The amount is not checked, so an empty
            // field is sent on as an empty string.
            val keyValues = ArrayList(keyValuesList)
            keyValues.add(KeyValue(
                name = getString(R.string.amount),
                value = "${binding.etAmount.text} сум"
            ))
            b.putSerializable("key_value_list", keyValues)
            // Spaces are stripped here, while the displayed row above keeps them. For example,
            // "150 000" is sent as "150000" but shown as "150 000 сум".
            b.putString("amount", binding.etAmount.text.toString().replace(" ", ""))
            // Tags the confirmation request with the "location" operation name.
            b.putString("operation", "location")
            b.putSerializable("model_group", paymentByLocationGroup)
            b.putSerializable("model_service", paymentByLocationService)
            gotoWithTransition(R.id.confirmPaymentFragment, b)
        }

        keyValuesList.forEach {
            // Entries with a null or empty name get no row at all, even if they have a value.
            if (it.name != null && it.name.isNotEmpty()) {
                val textParamsRoot = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Adds an 8-unit vertical margin, converted by toPx, above and below each row.
                    setMargins(0, 8.toPx, 0, 8.toPx)
                }
                val linearLayout = LinearLayout(requireContext()).apply {
                    layoutParams = textParamsRoot
                }
                // Both text views share this one params object, giving each a weight of 1. In the
                // row's default horizontal layout, the label and value therefore split the width
                // evenly.
                val textParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f
                )
                val textView = TextView(requireContext()).apply {
                    textSize = 14f
                    setTextColor(Color.BLACK)
                    gravity = Gravity.START
                    layoutParams = textParams
                }
                val textViewValue = MKBTextViewMedium(requireContext()).apply {
                    textSize = 14f
                    setTextColor(Color.BLACK)
                    gravity = Gravity.START
                    layoutParams = textParams
                }
                textView.text = it.name
                textViewValue.text = it.value

                linearLayout.addView(textView)
                linearLayout.addView(textViewValue)

                // Rows are appended in list order. The binding is inflated again in onCreateView,
                // so a recreated view starts from the inflated layout rather than adding to
                // earlier rows.
                binding.layoutInformation.addView(linearLayout)
            }
        }
    }
}
