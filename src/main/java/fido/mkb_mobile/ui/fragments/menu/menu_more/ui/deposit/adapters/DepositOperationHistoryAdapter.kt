/*
 * Displays deposit operations in a RecyclerView: each row inflates its own binding, and bind fills
 * it from the list item at that position, dropping minus signs from the sum and adding the
 * adapter's single currency.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.databinding.ItemDepositOperationHistoryBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationHistory

class DepositOperationHistoryAdapter constructor(
    private val list: ArrayList<DepositOperationHistory>,
    private val currency: String
) : RecyclerView.Adapter<DepositOperationHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ItemDepositOperationHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(val binding: ItemDepositOperationHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DepositOperationHistory) {

            var operationSum = item.operationSum
            // Only sums starting with a minus are changed, and then every minus is removed, so
            // "-150.00" is shown as "150.00".
            if (operationSum.isNotEmpty() && item.operationSum.startsWith("-")) {
                operationSum = operationSum.replace("-".toRegex(), "")
            }

            binding.depsitOperName.text = item.operationName
            binding.depositOperAmount.text = operationSum
            binding.depositOperDate.text = item.date
            // The balance joins the item's amount and the shared currency, so 500 and "USD" give
            // "500 USD".
            binding.depositOperBalance.text = "${item.amount} ${currency}"
            binding.depositCurrency.text = "${currency}"
        }
    }

}
