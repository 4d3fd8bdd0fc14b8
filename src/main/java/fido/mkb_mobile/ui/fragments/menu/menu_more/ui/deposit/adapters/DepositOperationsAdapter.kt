/*
 * Renders deposit operation names as a clickable list and forwards the chosen row position to
 * BaseInterface.depositOperationSelected, which decides how the host reacts.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemDepositOperationBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperation

/**
 * The list is held by reference with no setter, so the caller must change it and notify the
 * adapter itself for changes to show.
 */
class DepositOperationsAdapter constructor(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<DepositOperation>
) : RecyclerView.Adapter<DepositOperationsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemDepositOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(val binding: ItemDepositOperationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DepositOperation) {

            binding.textName.text = item.name
            // The listener is reset on each bind and reads adapterPosition at click time, giving
            // the row's current index rather than the one it was bound at.
            itemView.setOnClickListener {
                baseInterface.depositOperationSelected(adapterPosition)
            }
        }
    }

}
