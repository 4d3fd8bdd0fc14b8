/*
 * Shows MyDeposit entries as rows with name, current amount, percent amount and end date. On a tap
 * it passes the row index to BaseInterface.openPage.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemMyDepositBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDeposit

/**
 * The list is kept by reference without a setter, so updates need the caller to change it and
 * notify the adapter.
 */
class MyDepositAdapter constructor(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<MyDeposit>
) : RecyclerView.Adapter<MyDepositAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemMyDepositBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(val binding: ItemMyDepositBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyDeposit) {

            binding.textName.text = item.name
            // Both money fields join the number and currencyName with a space, so currentAmount
            // 1000 and currencyName "EUR" give "1000 EUR"; endDate is shown as given.
            binding.textOstatok.text = "${item.currentAmount} ${item.currencyName}"
            binding.textPercentageAmount.text = "${item.percentAmount} ${item.currencyName}"
            binding.textEndDate.text = item.endDate
            itemView.setOnClickListener {
                baseInterface.openPage(adapterPosition)
            }
        }
    }

}
