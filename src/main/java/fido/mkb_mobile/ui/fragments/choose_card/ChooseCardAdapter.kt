/*
 * Shows a list of accounts in a RecyclerView, one ItemChooseCardBinding row each, and reports the
 * tapped account to baseInterface.chosenCard. The adapter keeps the caller's list reference
 * instead of copying it, so a caller that changes that list must notify the adapter itself.
 */
package fido.mkb_mobile.ui.fragments.choose_card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.ItemChooseCardBinding
import fido.mkb_mobile.utils.Format

class ChooseCardAdapter: RecyclerView.Adapter<ChooseCardAdapter.ViewHolder> {

    private val baseInterface: BaseInterface
    private val list: ArrayList<Account>
    constructor(baseInterface: BaseInterface, list: ArrayList<Account>){
        this.baseInterface = baseInterface
        this.list = list
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseCardBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ItemChooseCardBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: Account){
            // This default icon stays when card_type matches none of the three codes below, so a
            // null or unlisted type still shows ic_uzcard_blue.
            var i=R.drawable.ic_uzcard_blue
            when(item.card_type){
                "SV" -> {
                    i = R.drawable.ic_uzcard_blue
                }
                "GL" -> {
                    i = R.drawable.humo
                }
                "TET" -> {
                    i = R.drawable.ic_visa_grey
                }
            }
            binding.ivCard.setImageResource(i)
            binding.textCardNumber.text = Format.substringCardNumber(item.card_number)
            // The balance text is the formatted amount, a space, then currency_char.
            binding.textCardBalance.text = "${Format.formatAmount(item.balance)} ${item.currency_char}"
            binding.textCardName.text = item.card_name

            // The listener is replaced on each rebind, so a recycled row reports the account it
            // currently shows.
            itemView.setOnClickListener {
                baseInterface.chosenCard(item)
            }
        }
    }
}
