/*
 * Displays a list of plain strings as rows and reports a tapped row's index through
 * BaseInterface.depositPercentageSelected. The strings are shown unchanged, with no suffix added.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemDepositPercentageBinding

/**
 * Only indexes are reported, so the host must read the chosen value from the same list it passed
 * in here.
 */
class DepositPercentageAdapter constructor(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<String>
) : RecyclerView.Adapter<DepositPercentageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemDepositPercentageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(val binding: ItemDepositPercentageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {

            binding.textName.text = item

            // adapterPosition is read when the row is tapped, so it stays right after rows move;
            // the string itself is not passed.
            itemView.setOnClickListener {
                baseInterface.depositPercentageSelected(adapterPosition)
            }
        }
    }

}
