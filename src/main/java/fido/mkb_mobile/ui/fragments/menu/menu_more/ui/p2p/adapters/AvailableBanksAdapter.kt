/*
 * Shows a fixed list of AvailableBank rows in a RecyclerView. onCreateViewHolder inflates one item
 * layout per holder, and onBindViewHolder passes the row at each position to ViewHolder.bind. bind
 * picks an icon from the row's prefix and fills in the name and percentage texts. The adapter
 * keeps the list it was built with and has no method to replace it, so the row count is always
 * that list's current size.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ItemAvailableBankBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.AvailableBank

class AvailableBanksAdapter(private val list: ArrayList<AvailableBank>) :
    RecyclerView.Adapter<AvailableBanksAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the holder's view itself. Passing
        // parent still lets the item layout's own layout params take effect.
        val binding =
            ItemAvailableBankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(private val binding: ItemAvailableBankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AvailableBank) {
            // The prefix must match a listed string exactly, so a code with extra or missing
            // digits, or any code not listed, gets the generic account icon. Several prefixes
            // share one drawable: for example "626247" and "860031" both resolve to the same icon,
            // as do "626291" and "860006".
            binding.ivIcon.setImageResource(
                when (item.prefix) {
                    "860002" -> R.drawable.ic_bank_nbu
                    "860003" -> R.drawable.ic_bank_psb
                    "860004" -> R.drawable.ic_bank_agrobank
                    "860005" -> R.drawable.ic_bank_mikrokredit
                    "860006" -> R.drawable.ic_bank_xb
                    "860008" -> R.drawable.ic_bank_savdogar
                    "860009" -> R.drawable.ic_bank_qqb
                    "860011" -> R.drawable.ic_bank_turon
                    "860012" -> R.drawable.ic_bank_hamkor
                    "860013" -> R.drawable.ic_bank_asaka
                    "860014" -> R.drawable.ic_bank_ipakyuli
                    "860030" -> R.drawable.ic_bank_trast
                    "860031" -> R.drawable.ic_bank_aloqa
                    "860033" -> R.drawable.ic_bank_ipoteka
                    "860038" -> R.drawable.ic_bank_turkiston
                    "860049" -> R.drawable.ic_bank_kapital
                    "860053" -> R.drawable.ic_bank_infin_bank
                    "860055" -> R.drawable.ic_bank_asia
                    "860057" -> R.drawable.ic_bank_ofb
                    "626247" -> R.drawable.ic_bank_aloqa
                    "626291" -> R.drawable.ic_bank_xb
                    else -> R.drawable.ic_account_balance_24px
                }
            )
            binding.textName.text = item.bank_name
            // The percent text is shown as given, with a space and percent sign added, so "0.5"
            // becomes "0.5 %". No parsing or rounding happens.
            binding.textPercentage.text = item.percent + " %"
        }
    }
}
