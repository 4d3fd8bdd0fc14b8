/*
 * Lists credit group types as tappable titles. A tap on a row passes the item and its bound
 * position to the supplied listener. replaceList swaps in a copy of new data and redraws every
 * row.
 */
package fido.mkb_mobile.ui.fragments.credit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.databinding.CreditTypeItemBinding
import fido.mkb_mobile.ui.fragments.credit.interfaces.onAdapterItemClickListener
import fido.mkb_mobile.ui.fragments.credit.models.CreditGroupType

class CreditTypeAdapter(
    private var list: ArrayList<CreditGroupType>,
    private val listener: onAdapterItemClickListener
) : RecyclerView.Adapter<CreditTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CreditTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], listener, position)
    }

    override fun getItemCount() = list.size

    class ViewHolder(private val binding: CreditTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is captured when the row is bound, so the listener receives the index the
         * row had at bind time.
         */
        fun bind(item: CreditGroupType, listener: onAdapterItemClickListener, position: Int) {

            binding.title.text = item.name
            binding.layoutCredit.setOnClickListener {

                listener.onItemClick(item, position)
            }
        }
    }

    fun replaceList(newList: ArrayList<CreditGroupType>) {
        // A fresh ArrayList is built instead of keeping newList itself, so later changes to the
        // caller's list do not reach the adapter, though the elements are shared.
        this.list = ArrayList()
        this.list.addAll(newList)

        // No finer change is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
