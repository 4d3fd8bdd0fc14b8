/*
 * Shows the details of one transaction in a dialog. init, called from onCreateView, fills the
 * header fields from the arguments Bundle: name, transaction id, card number, formatted amount,
 * and date with time, plus terminal and location for "in" and "out". onViewCreated then reads
 * MyCardsFragment.checkList. It lists every entry except those named "QR_code" in the RecyclerView
 * and keeps the value of that entry separately. The QR button passes the stored transaction id to
 * baseInterface.newInterfaceCheck. When arguments is null, no header field is filled and no list
 * is built.
 */
package fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMonitroingInfoBinding
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.adapter.AdapterPaymentHistoryCheck
import fido.mkb_mobile.ui.fragments.payments.models.Check
import fido.mkb_mobile.utils.Format

class CheckDialog( val baseInterface: BaseInterface) :
    DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    private lateinit var binding: FragmentMonitroingInfoBinding
    private lateinit var layoutManager: LinearLayoutManager
    private var adapter: AdapterPaymentHistoryCheck? = null
    /**
     * Set from the transaction_id argument when that argument is not ""; the QR button sends this
     * value.
     */
    private var check_id: String = ""
    /**
     * Holds the value of the last entry named "QR_code" in checks, because the loop overwrites it
     * for each match.
     */
    private var check_qr: String = ""
    /**
     * Empty until onViewCreated reads MyCardsFragment.checkList, and it stays empty when arguments
     * is null.
     */
    private var checks = listOf<Check>()
    private var iconName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate rather than in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.DialogAnimationForMonitoringInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentMonitroingInfoBinding.inflate(inflater, container, false)
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // init writes straight into the binding's views, so it must run after inflate. The list
        // below the header is built later, in onViewCreated.
        init()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun init() {
        arguments?.getString("type").let {
            // Only "in", "out" and "payment_histories" fill anything. Any other type, or a missing
            // one, leaves the layout as it was inflated.
            when (arguments?.getString("type")) {
                "in", "out" -> {
                    binding.amountLayout.visibility = View.VISIBLE
                    binding.cardNumberLayout.visibility = View.VISIBLE

                    // Each field is set only when its argument differs from "", so an empty value
                    // keeps whatever text the layout already has.
                    if (arguments?.getString("name") != "") {
                        binding.name.setText(arguments?.getString("name"))

                    }
                    if (arguments?.getString("transaction_id") != "") {
                        binding.qrCode.visibility = View.VISIBLE
                        check_id = arguments?.getString("transaction_id").toString()
                        binding.transactionId.setText(arguments?.getString("transaction_id"))

                    }
                    if (arguments?.getString("card_number") != "") {
                        binding.cardNumber.setText(arguments?.getString("card_number")!!)

                    }
                    if (arguments?.getString("amount") != "") {
                        // Format.formatAmount formats the raw amount string, and a space and the
                        // som string are appended to it.
                        binding.amount.setText(
                            Format.formatAmount(arguments?.getString("amount")!!) + " " + getString(
                                R.string.som
                            )
                        )

                    }
                    if (arguments?.getString("date") != "") {
                        // The date and time arguments are joined with " | " between them. A
                        // missing time key shows as the text "null" after the separator.
                        binding.date.setText(arguments?.getString("date")+" | "+arguments?.getString("time"))

                    }
                    if (arguments?.getString("terminal") != "") {
                        binding.terminal.setText(arguments?.getString("terminal"))

                    }
                    if (arguments?.getString("location") != "") {
                        binding.location.setText(arguments?.getString("location"))
                    }

                }
                "payment_histories" -> {
                    if (arguments?.getString("name") != "") {
                        binding.name.setText(arguments?.getString("name"))
                    }
                    if (arguments?.getString("transaction_id") != "") {
                        binding.qrCode.visibility = View.VISIBLE
                        check_id = arguments?.getString("transaction_id").toString()
                        binding.transactionId.setText(arguments?.getString("transaction_id"))

                    }
                    if (arguments?.getString("card_number") != "") {
                        binding.cardNumber.setText(arguments?.getString("card_number")!!)
                    }
                    if (arguments?.getString("amount") != "") {
                        binding.amount.setText(
                            Format.formatAmount(arguments?.getString("amount")!!) + " " + getString(
                                R.string.som
                            )
                        )

                    }
                    if (arguments?.getString("date") != "") {
                        binding.date.setText(arguments?.getString("date")+" | "+arguments?.getString("time"))
                    }
                    if (arguments?.getString("icon_name") !== "") {
                        iconName = arguments?.getString("icon_name")!!

                    }
                    // For this type the terminal and location labels are hidden. Unlike "in" and
                    // "out", the amount and card number rows are not forced visible here.
                    binding.terminalText.visibility = View.GONE
                    binding.locationText.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back control is found by id on the root view rather than through a binding property,
        // and tapping it only closes the dialog.
        binding.root.findViewById<LinearLayout>(R.id.back).setOnClickListener {
            dismiss()
        }

        if (arguments != null) {
            binding.content.visibility = View.VISIBLE
            // The list is read once, here, so the dialog shows whatever MyCardsFragment.checkList
            // holds at the moment the view is built.
            checks = MyCardsFragment.checkList

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = AdapterPaymentHistoryCheck(requireContext())
            binding.content.adapter = adapter
            binding.content.layoutManager = layoutManager
            var lists = ArrayList<Check>()
            // Every entry except those named "QR_code" goes to the adapter, in order. For example,
            // entries A, QR_code and B show as A and B.
            for (i in checks.indices) {
                if (checks[i].name != "QR_code") {
                    lists.add(checks[i])
                }

            }
            adapter?.checks = lists
            // The adapter's list is replaced as a whole, which is why a full refresh is used
            // rather than item-level notifications.
            adapter?.notifyDataSetChanged()
        }
        if (checks.isNotEmpty()) {

            for (i in checks.indices) {
                // Any entry named "QR_code" makes the QR button visible, even if init hid it
                // because transaction_id was "".
                if (checks[i].name == "QR_code") {
                    check_qr = checks[i].value
                    binding.qrCode.visibility = View.VISIBLE

                }
            }
        }
        // onViewCreated runs after init, so this overrides it. Whenever checks has entries, the
        // amount and card number rows are hidden, even for "in" and "out".
        if (checks.isEmpty()) {
            binding.amountLayout.visibility = View.VISIBLE
            binding.cardNumberLayout.visibility = View.VISIBLE

        } else {
            binding.amountLayout.visibility = View.GONE
            binding.cardNumberLayout.visibility = View.GONE

        }

        // The click sends check_id. If transaction_id was "", this is still the initial "".
        binding.qrCode.setOnClickListener {

            Log.d("TAG", "onViewCreated:"+check_id+ " ")
        baseInterface.newInterfaceCheck(check_id)

        }


    }

    companion object {
        val TAG = "FULLSCREEN"

    }
}
