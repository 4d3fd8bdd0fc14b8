/*
 * Binds each CurrencyRate in a fixed list to one row, showing a flag, the code, the buying and
 * selling rates and the sb_course value. The list is only read, so the row count is its size.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ItemRatesViewBinding

class RatesAdapter(private val list: List<CurrencyRate>) : RecyclerView.Adapter<RatesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatesAdapter.ViewHolder =
        ViewHolder(ItemRatesViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RatesAdapter.ViewHolder, position: Int) = holder.bind(position)
    override fun getItemCount(): Int = list.size

    inner class ViewHolder(private val binding: ItemRatesViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The flag is picked by currency_char; a code outside the six listed leaves the image
            // untouched, so a reused row keeps its previous flag.
            val rate = list[position]
            when (rate.currency_char) {
                "USD" -> binding.flags.setImageResource(R.drawable.ic_usa_flag)
                "EUR" -> binding.flags.setImageResource(R.drawable.ic_eur_flag)
                "RUB" -> binding.flags.setImageResource(R.drawable.is_rub_flag)
                "GBP" -> binding.flags.setImageResource(R.drawable.ic_gb_flag)
                "CHF" -> binding.flags.setImageResource(R.drawable.ic_switzerland_flag)
                "JPY" -> binding.flags.setImageResource(R.drawable.japan)
            }
            // Rate fields are shown as given, without formatting.
            binding.buy.text = rate.buying_rate
            binding.sell.text = rate.selling_rate
            binding.cb.text = rate.sb_course
            binding.currencyName.text = rate.currency_char
        }

    }

}
