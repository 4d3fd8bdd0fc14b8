/*
 * Shows a payment's parameters as read-only label and value rows built in code. onCreate reads the
 * parameter list from the arguments, onCreateView inflates the binding, and onViewCreated calls
 * drawViews, which appends one row and one divider per shown parameter to binding.layoutMain. That
 * order matters: drawViews needs both the list and the binding to be set first.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.DialogPersonalAccountBinding
import fido.mkb_mobile.ui.fragments.payments.models.PaymentParams
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.MyTextView
import fido.mkb_mobile.utils.toPx

class PersonalAccountDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore.
    constructor() : this(object : BaseInterface {})

    private var list: ArrayList<PaymentParams> = arrayListOf()
    private lateinit var binding: DialogPersonalAccountBinding
    private var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold an ArrayList under "list". A missing bundle throws, and so does
        // a missing key, because the null result is cast to a non-null type.
        list = requireArguments().getSerializable("list") as ArrayList<PaymentParams>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPersonalAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has set the binding that drawViews appends to.
        drawViews()

    }

    private fun drawViews() {
        // Each parameter builds a horizontal row of a name and a value, followed by a 1px divider,
        // but only some rows are added.
        for (param in list) {
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // Both text views share these layout params, with width 0 and equal weight, so the
            // name and value split the row width evenly.
            val itemParams =
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            itemParams.weight = 0.1f
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams = params
            linearLayout.setPadding(toPx(12), toPx(12), toPx(12), toPx(12))
            linearLayout.gravity = Gravity.CENTER_VERTICAL


            val nameTextView = MyTextView(context)
            nameTextView.setTextColor(Color.BLACK)
            nameTextView.textSize = 14f
            nameTextView.layoutParams = itemParams
            nameTextView.text =
                if (param.name!!.trim().isNotEmpty()) param.name + ":     " else ""


            val tvParam = MyTextView(context)
            tvParam.setTextColor(Color.BLACK)
            tvParam.layoutParams = itemParams
            tvParam.textSize = 14f
            if (param.code == "FIO") {
                // Insert a space between a lowercase letter and a following uppercase one
                val sp_fio =
                    param.def_value.replace("(\\p{Ll})(\\p{Lu})".toRegex(), "$1 $2")
                tvParam.text = sp_fio
            } else {
                if (param.code == "AMOUNT" || param.code == "RESULT_AMOUNT") {
                    // An empty amount leaves the value text unset. Otherwise amount keeps the
                    // value with spaces stripped, and the text shows the formatted value.
                    if (param.def_value.count() > 0) {
                        amount = param.def_value.replace(" ", "")
                        tvParam.text =
                            Format.formatAmount(if (param.def_value.isBlank()) "" else param.def_value)
                    }
                } else {
                    tvParam.text =
                        if (param.def_value.trim().isNotEmpty()) param.def_value else ""
                }
            }
            val divider = View(context)

            divider.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                toPx(1)
            )

            divider.setBackgroundColor(requireActivity().resources.getColor(R.color.mainBackgroundColor))

            // Card-number rows, and rows whose is_visible is not exactly "Y" (case-sensitive), are
            // built but never added to the layout.
            if (param.code != "CARD_NUMBER") {
                if (param.is_visible
                        .equals("Y", ignoreCase = false)
                ) {
                    linearLayout.addView(nameTextView)
                    linearLayout.addView(tvParam)
                    binding.layoutMain.addView(linearLayout)
                    binding.layoutMain.addView(divider)
                }
            }
        }
    }


}
