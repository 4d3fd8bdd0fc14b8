/*
 * Shows deposit groups as expandable rows, each with its name and the distinct rates of its
 * deposit types. The is_open flag on each DepositGroupType holds all expansion state. A row click
 * rewrites those flags across the list and rebinds every row. Buttons in the expanded part report
 * the row position through BaseInterface.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemDepositTypesBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositGroupType

class AllDepositsAdapter constructor(
    private val baseInterface: BaseInterface,
    private var list: ArrayList<DepositGroupType>
) : RecyclerView.Adapter<AllDepositsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemDepositTypesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(val binding: ItemDepositTypesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DepositGroupType) {

            // Visibility is set from is_open on every bind, so recycled views keep no stale
            // expanded state.
            if (item.is_open) {
                binding.constraintLayoutHidden.visibility = View.VISIBLE
                TransitionManager.beginDelayedTransition(binding.constraintLayout)
            } else {
                binding.constraintLayoutHidden.visibility = View.GONE
            }
            binding.textName.text = item.name
            val list = arrayListOf<String>()
            // A null deposit_types or a null percent throws NullPointerException.
            for (deposit in item.deposit_types!!) {
                list.add(deposit.percent!!)
            }
            // drop duplicate percentages
            val listset: HashSet<String> = HashSet<String>()
            listset.addAll(list)
            list.clear()
            list.addAll(listset)
            // The set has no order: rates 5, 7, 5 give "5%,7%" or "7%,5%", and a group with no
            // deposit types shows just "%".
            if (list.size == 1) {
                binding.textPercentages.text = "${list[0]}%"
            } else {
                val join = TextUtils.join("%,", list)
                binding.textPercentages.text = "${join}%"
            }



            // Matches by name, so groups sharing the clicked name toggle together and all others
            // close; notifyDataSetChanged then rebinds each row to its new flag.
            itemView.setOnClickListener {
                for (itemg in this@AllDepositsAdapter.list) {
                    if (itemg.name == item.name) {
                        itemg.is_open = !itemg.is_open
                    } else {
                        itemg.is_open = false
                    }
                }
                notifyDataSetChanged()
            }
            binding.layoutOpenDeposit.setOnClickListener {
                // adapterPosition is read at click time and indexes this adapter's list.
                baseInterface.openDeposit(adapterPosition)
            }
            binding.layoutDepositCalculate.setOnClickListener {
                baseInterface.calculateDeposit(adapterPosition)
            }
        }
    }

    fun setList(list: ArrayList<DepositGroupType>) {
        // Keeps the caller's list itself, so later changes to it show only after another notify.
        this.list = list
        notifyDataSetChanged()
    }

}
