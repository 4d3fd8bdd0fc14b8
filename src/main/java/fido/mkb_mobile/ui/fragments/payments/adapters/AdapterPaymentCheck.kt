/*
 * Shows a payment receipt as rows of label and value taken from a list of Check items. Assigning
 * checks redraws every row, and each bound row picks its text by the item's code. Card numbers and
 * the amount get formatted values and fixed localized labels, while any other code shows the raw
 * name and value.
 */
package fido.mkb_mobile.ui.fragments.payments.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ItemCheckBinding
import fido.mkb_mobile.ui.fragments.payments.models.Check
import fido.mkb_mobile.utils.Format

import java.util.ArrayList

class AdapterPaymentCheck(val context: Context) :
    RecyclerView.Adapter<AdapterPaymentCheck.ViewHolder>() {


    private val inflater = LayoutInflater.from(context)

    /**
     * Only replacing the whole list triggers notifyDataSetChanged and a full redraw; changing the
     * list in place does not.
     */
    var checks: List<Check> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = checks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: ItemCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val check = checks[position]

            binding.apply {
                tvLabel.text = check.name

                // Both card codes share one branch, so the label already set from check.name is
                // replaced by the generic card string.
                if (check.code == "CARD_RECEIVER" || check.code == "CARD_NUMBER") {
                    tvValue.text = Format.formatCardNumber(check.value)
                    tvLabel.text = context.getString(R.string.card)
                } else if (check.code == "AMOUNT") {

                    binding.tvValue.setTextColor(context.resources.getColor(R.color.black_color))
                    // The amount is formatted by Format.formatAmount, and the text is that result
                    // followed by a space and UZS.
                    binding.tvValue.text = "${Format.formatAmount(check.value)} UZS"
                    binding.tvLabel.text = context.getString(R.string.payment_amount)
                } else {
                    tvValue.text = checks[position].value
                }
            }


        }

    }
}
