/*
 * Shows a list of remittance records in a RecyclerView, one inflated row per item. The ViewHolder
 * looks up each row's views once, and onBindViewHolder fills them from the item at the position.
 * The item's state decides whether the row shows a reason panel with red status text or an amount
 * panel with the default colour. The list is held by reference, so the row count and contents
 * follow whatever the passed ArrayList holds.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.RemmitanceItem

import java.util.ArrayList

class MoneyTransferOperationsAdapter(
    private val list: ArrayList<RemmitanceItem>,
    private val baseInterface: BaseInterface
) :
    RecyclerView.Adapter<MoneyTransferOperationsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textAmount: TextView = itemView.findViewById(R.id.textAmount)
        val linearAmount: LinearLayout = itemView.findViewById(R.id.linearAmount)
        val textFio: TextView = itemView.findViewById(R.id.textFio)
        val textCardNumber: TextView = itemView.findViewById(R.id.textCardNumber)
        val textCountry: TextView = itemView.findViewById(R.id.textCountry)
        val textType: TextView = itemView.findViewById(R.id.textType)
        val end_date: TextView = itemView.findViewById(R.id.end_date)
        val textStatus: TextView = itemView.findViewById(R.id.textStatus)
        /**
         * Captured when the holder is built, before any red is applied, so a recycled row can get
         * its original status colours back.
         */
        val defaultStatusColors = textStatus.textColors
        val textReason: TextView = itemView.findViewById(R.id.textReason)
        val linearReason: LinearLayout = itemView.findViewById(R.id.linearReason)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context!!)
            .inflate(R.layout.recycler_money_transfer_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textCardNumber.text = list[position].card_number
        holder.textFio.text = list[position].fio
        holder.textCountry.text = list[position].country
        holder.textType.text = list[position].remittance_type_name
        holder.end_date.text = list[position].created_date
        // The match is exact and case-sensitive; a null state_id takes the else branch.
        if (list[position].state_id.equals("2", false)) {
            holder.linearReason.visibility = View.VISIBLE
            holder.textStatus.setTextColor(Color.RED)
            val reason = list[position].message
            holder.textReason.text = reason
            holder.linearAmount.visibility = View.GONE
        } else {
            holder.linearReason.visibility = View.GONE
            holder.textStatus.setTextColor(holder.defaultStatusColors)
            holder.linearAmount.visibility = View.VISIBLE
            // Both values must be non-null here or binding throws; for example, 1500 and "USD"
            // give "1500 USD".
            val amount = list[position].remittance_amount!!
            val currency = list[position].currency_name!!
            holder.textAmount.text = "$amount $currency"

        }
        holder.textStatus.text = list[position].state_name
    }
}
