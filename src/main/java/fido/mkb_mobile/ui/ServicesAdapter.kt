/*
 * Binds a list of services to single-text rows and reports row taps through a BaseInterface. Each
 * row shows the item's name, adding the price and a currency suffix when a price exists. A click
 * passes the bound item and the adapter's fixed tag to setToEditText.
 */
package fido.mkb_mobile.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemAllServicesBinding
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists

class ServicesAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<AllServiceLists>, private val tag: String
): RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder(
            ItemAllServicesBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(list[position])
    }

    /**
     * The holder is inner so it can reach the adapter's baseInterface and tag.
     */
    inner class ViewHolder(val binding: ItemAllServicesBinding): RecyclerView.ViewHolder(binding.root){
        @SuppressLint("SetTextI18n")
        fun bind(item : AllServiceLists){
            // For example, name "Water" with price 5000 shows "Water - 5000 UZS", while a null
            // price shows "Water" alone.
            if (item.price != null) {
                binding.textView.text = item.name + " - " + item.price + " UZS"
            }else {
                binding.textView.text = item.name
            }

            // The listener is replaced on every bind, so a recycled row reports the item now bound
            // to it.
            itemView.setOnClickListener {
                baseInterface.setToEditText(item, tag)
            }
        }
    }

}
