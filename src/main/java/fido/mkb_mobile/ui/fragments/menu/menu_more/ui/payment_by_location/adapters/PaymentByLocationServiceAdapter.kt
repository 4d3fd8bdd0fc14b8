/*
 * Shows on-spot services as rows labelled with each merchant's name and reports a tapped row's
 * position through baseInterface.openPage. It inflates the same item layout as the group list, so
 * both lists look alike.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemPaymentByLocationGroupBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models.PaymentByLocationService
import java.util.ArrayList

/**
 * Holds the caller's list by reference. Each bind reads list[position], so the list must not
 * change without the adapter being notified.
 */
class PaymentByLocationServiceAdapter(
    private val list: ArrayList<PaymentByLocationService>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<PaymentByLocationServiceAdapter.ViewHolder>() {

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

        fun bind(item: PaymentByLocationService)
        {
            binding.itemName.text = item.merchant_name
            // Each bind sets a new listener, replacing the one a recycled view had before. The
            // listener passes the position current at tap time, which can be NO_POSITION while
            // updates are pending.
            itemView.setOnClickListener { baseInterface.openPage(adapterPosition) }
        }
    }
}
