/*
 * Shows payment groups as rows labelled with each group's name. A tap on a row becomes a
 * baseInterface.openPage call with that row's position, and the owner maps the position back to
 * its group.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemPaymentByLocationGroupBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationGroup
import java.util.ArrayList

/**
 * The list is kept by reference and read on each count and bind, so the owner must notify the
 * adapter after changing it.
 */
class PaymentByLocationGroupAdapter(
    private val list: ArrayList<PaymentByLocationGroup>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<PaymentByLocationGroupAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemPaymentByLocationGroupBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size


    inner class ViewHolder(val binding: ItemPaymentByLocationGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PaymentByLocationGroup)
        {
            binding.itemName.text = item.name
            // adapterPosition is read when the tap happens, so it follows moves in the list. It
            // can be RecyclerView.NO_POSITION while an update is pending.
            itemView.setOnClickListener { baseInterface.openPage(adapterPosition) }
        }
    }
}
