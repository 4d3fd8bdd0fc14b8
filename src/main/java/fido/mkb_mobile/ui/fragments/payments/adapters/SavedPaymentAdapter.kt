/*
 * Shows saved payments as rows that reuse the payment item layout. Each row is labelled by name
 * or, when the name is empty, by detail_code. Icons come from the same server path as the service
 * list, and a tap opens the saved payment through BaseInterface. The list is fixed at
 * construction, and this adapter has no method to replace it.
 */
package fido.mkb_mobile.ui.fragments.payments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemPaymentBinding
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment

import java.util.ArrayList

class SavedPaymentAdapter(
    private val context: Context, private val list: ArrayList<HomeSavedPayment>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<SavedPaymentAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            val item = list[position]
            if (item.name.isNotEmpty()) {
                binding.itemName.text = item.name
            } else {
                binding.itemName.text = item.detail_code
            }
            val imageUrl = "http://203.0.113.10:8181/tel/mobile/${list[position].icon_name}"
            Picasso.get().load(imageUrl).into(binding.itemIcon)

            // The listener captures the item at bind time, so a tap opens the payment the row was
            // showing when it was bound.
            binding.father.setOnClickListener {
                baseInterface.openSavedPaymentPage(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size
}
