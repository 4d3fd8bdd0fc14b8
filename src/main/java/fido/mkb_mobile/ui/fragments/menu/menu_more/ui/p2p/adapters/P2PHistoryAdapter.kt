/*
 * Lists saved transfer history cards and passes row taps on to a BaseInterface. Each row shows an
 * icon chosen by the card number's leading digits, the holder's name and a formatted card number.
 * setList swaps in a new list and redraws every row. Clicks report the row's adapter position, so
 * the receiving side must look the item up in the same list the adapter holds.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemP2pHistoryBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import fido.mkb_mobile.utils.Format

class P2PHistoryAdapter(
    private val baseInterface: BaseInterface,
    private var list: ArrayList<P2PHistory>
) : RecyclerView.Adapter<P2PHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemP2pHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun setList(list: ArrayList<P2PHistory>) {
        this.list = list
        // A full refresh is needed because the new list may differ in size and order, and
        // RecyclerView has no other way to learn which rows changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemP2pHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: P2PHistory) {
            // Only the first two characters decide the icon. Numbers starting "86" and "98" get
            // their own drawables, and every other number gets the fallback.
            val i = if (item.card_number!!.startsWith("86")) {
                R.drawable.ic_uzcard_blue
            } else if (item.card_number!!.startsWith("98")) {
                R.drawable.humo
            } else {
                R.drawable.ic_visa_grey
            }
            binding.ivFirstCard.setImageResource(i)
            binding.textCardName.text = item.fio
            binding.textCardNumber.text = Format.formatCardNumber(item.card_number!!)
            // Listeners are set again on each bind and read adapterPosition when tapped, not at
            // bind time. This way they report the row's current place after items move.
            itemView.setOnClickListener { baseInterface.openPage(adapterPosition) }
            binding.imageHistory.setOnClickListener {
                baseInterface.openDeleteHistory(
                    adapterPosition
                )
            }
        }
    }
}
