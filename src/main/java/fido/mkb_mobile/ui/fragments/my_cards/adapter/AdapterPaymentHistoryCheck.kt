/*
 * Renders receipt rows as name and value lines in a RecyclerView, and assigning checks swaps the
 * whole list and redraws it. Each row's code decides its look: AMOUNT, CARD_NUMBER and
 * CARD_RECEIVER get a local label and a formatted value, BALANCE rows are hidden, and any other
 * code shows the server's name and raw value.
 */
package fido.mkb_mobile.ui.fragments.my_cards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ItemPaymentHistoryCheckBinding
import fido.mkb_mobile.ui.fragments.payments.models.Check
import fido.mkb_mobile.utils.Format

class AdapterPaymentHistoryCheck(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var checks: List<Check> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return VHPaymentHistory(ItemPaymentHistoryCheckBinding.inflate(inflater, parent, false).root)
    }

    override fun getItemCount(): Int {
        return checks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VHPaymentHistory
        val model = checks[position]

        // Name and value are made visible on every bind because a recycled holder may come from a
        // BALANCE row, which hid them.
        vh.binding?.name?.text = model.name
        vh.binding?.name?.visibility = View.VISIBLE
        vh.binding?.value?.visibility = View.VISIBLE
        when(model.code) {
            "BALANCE" -> {
                vh.binding!!.name.visibility = View.GONE
                vh.binding.value.visibility = View.GONE
            }
            "AMOUNT" -> {
                // The currency suffix is fixed at UZS.
                vh.binding?.value?.text = Format.formatAmount(model.value) + " UZS"
                vh.binding?.name?.text = context.getString(R.string.payment_amount)
            }
            "CARD_NUMBER" -> {
                vh.binding?.value?.text = Format.formatCardNumber(model.value)
                vh.binding?.name?.text = context.getString(R.string.card_number)
            }
            "CARD_RECEIVER" -> {
                vh.binding?.value?.text = Format.formatCardNumber(model.value)
                vh.binding?.name?.text = context.getString(R.string.receiver_card_number)
            }
            else -> vh.binding?.value?.text = checks[position].value
        }
    }

    inner class VHPaymentHistory(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per holder, so onBindViewHolder reuses the same views.
         */
        val binding: ItemPaymentHistoryCheckBinding? = ItemPaymentHistoryCheckBinding.bind(view)

    }

}
