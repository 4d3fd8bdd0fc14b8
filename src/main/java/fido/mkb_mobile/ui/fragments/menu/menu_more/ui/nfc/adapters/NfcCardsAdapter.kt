/*
 * Shows NfcCard rows in a RecyclerView, each with the card's externalId, a default marker and a
 * status message, and passes taps on a row's options icon to baseInterface by row position.
 * setList swaps the backing list and redraws all rows.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.d8corporation.hce.dao.CardStatus
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemNfcCardsBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class NfcCardsAdapter(
    private val baseInterface: BaseInterface,
    list: ArrayList<NfcCard>
) : RecyclerView.Adapter<NfcCardsAdapter.ViewHolder>() {
    private var list: ArrayList<NfcCard> = list

    /**
     * Keeps the given list itself, not a copy, so later changes to newList also show here;
     * notifyDataSetChanged rebinds every visible row because no per-item diff is done.
     */
    fun setList(newList: ArrayList<NfcCard>) {
        list = newList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemNfcCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

        fun bind(item: NfcCard) = with(binding) {
            textCardNumber.text = item.externalId
            // GONE is set explicitly because holders are recycled; otherwise a reused row could
            // keep the marker of an earlier default card.
            if (item.isDefault)
                imageDefault.visibility = View.VISIBLE
            else
                imageDefault.visibility = View.GONE
            // ACTIVATED hides the message; SUSPENDED and NOT_ACTIVATED show the same text, and any
            // other status gets the generic error text.
            when (item.cardStatus) {
                CardStatus.ACTIVATED -> {
                    textError.visibility = View.GONE
                }

                CardStatus.SUSPENDED -> {
                    textError.text = "Карта не активна"
                    textError.visibility = View.VISIBLE
                }

                CardStatus.NOT_ACTIVATED -> {
                    textError.text = "Карта не активна"
                    textError.visibility = View.VISIBLE
                }

                else -> {
                    textError.text = "Неизвестная ошибка"
                    textError.visibility = View.VISIBLE
                }
            }

            imageOptions.setOnClickListener {
                // The position is read at click time, so it matches the row's current place in the
                // list last given to setList.
                baseInterface.nfcCardOperations(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemHolder =
            ViewHolder(
                ItemNfcCardsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        return itemHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(list[position])
}
