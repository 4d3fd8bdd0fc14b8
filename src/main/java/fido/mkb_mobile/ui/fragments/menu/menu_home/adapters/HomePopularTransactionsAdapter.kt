/*
 * Renders P2PHistory entries as tiles: position 0 always becomes an add-transfer tile, and every
 * other position becomes a contact tile with a tinted card, initials and a formatted name.
 * getItemViewType returns the position itself, so onCreateViewHolder picks the add layout only for
 * type 0, and onBindViewHolder then dispatches on the holder's class. Taps go to baseInterface:
 * openTransferList with the tapped entry, or newTransfer from the add tile. newlistItem appends to
 * the shared list and redraws every tile.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemAddHomeTransactionsBinding
import fido.mkb_mobile.databinding.ItemHomePopularTransactionsBinding
import fido.mkb_mobile.extensions.colorList
import fido.mkb_mobile.extensions.textColorList
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import java.util.ArrayList
import java.util.Locale

class HomePopularTransactionsAdapter(
    val list: ArrayList<P2PHistory>,
    val context: Context,
    val baseInterface: BaseInterface
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    inner class ViewHolder(
        val binding: ItemHomePopularTransactionsBinding
    ): RecyclerView.ViewHolder(binding.root){

        fun bind(item: P2PHistory, position: Int) {

            // Card and initial colours cycle by position through colorList and textColorList with
            // different moduli, 9 and 8, so neighbouring tiles get differing colour pairs.
            binding.cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    colorList[position % 9]
                )
            )

            binding.shortName.setTextColor(
                ContextCompat.getColor(
                    context,
                    textColorList[position % 8]
                )
            )


            val name: String
            val shortName: String

            if (item.fio.isNullOrEmpty() || item.fio.toString().length <= 1){
                name = ""
                shortName = "AB"
            } else {
                // With a space, the first two space-separated parts are swapped. For example, fio
                // "ivan petrov" gives the name "Petrov\nIvan" and the initials "pi", which are
                // taken as they are, without upper-casing. A double space leaves the second part
                // empty, so "ivan  petrov" shows only "Ivan" and "i".
                if (item.fio!!.contains(" ")){

                    val shortName1 = item.fio!!.split(" ")[0]
                    val shortName2 = item.fio!!.split(" ")[1]

                    name = if(shortName2.isNotEmpty()){
                        "${capitalizeWords(shortName2)}\n${capitalizeWords(shortName1)}"
                    } else {
                        capitalizeWords(shortName1).toString()
                    }
                    shortName = if (shortName2.isNotEmpty()){
                        "${shortName2[0]}${shortName1.take(1)}"
                    } else {
                        shortName1.take(1)
                    }

                }else {
                    // Without a space, the whole fio is shown unchanged and its first character is
                    // the initial.
                    name = item.fio!!
                    shortName =  name.subSequence(0, 1).toString()
                }
            }

            binding.name.text = name
            binding.shortName.text = shortName

            itemView.setOnClickListener{
                baseInterface.openTransferList(item)
            }
        }
    }

    inner class ViewHolderAdd(
        binding: ItemAddHomeTransactionsBinding
    ): RecyclerView.ViewHolder(binding.root){

        fun onBind(history: P2PHistory){
            itemView.setOnClickListener {
                baseInterface.newTransfer()
            }
        }

    }

    fun String.capitalizeWord() : String{
        return if (this.length > 1){
            this[0].uppercaseChar() + this.substring(1).lowercase(
                Locale.getDefault())
        } else {
            ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0){
            viewHolder = ViewHolderAdd(ItemAddHomeTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else{
            viewHolder = ViewHolder(ItemHomePopularTransactionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Position 0 is bound through ViewHolderAdd, so list[0] is taken by the add tile and never
        // shown as a contact. The add tile appears only when the list is non-empty.
        if (holder is ViewHolder){
            holder.bind(list[position], position)
        }else{
            val holderAdd = holder as ViewHolderAdd
            holderAdd.onBind(list[position])
        }

    }

    override fun getItemCount(): Int = list.size

    /**
     * Upper-cases the first character and lower-cases the rest with the default locale. Words of
     * one character or less come back empty, so a single-letter part vanishes from the displayed
     * name.
     */
    fun capitalizeWords(name: String) : String{
        return if (name.length > 1){
            name[0].uppercaseChar() + name.substring(1).lowercase(
                Locale.getDefault())
        } else {
            ""
        }
    }

    /**
     * Appends without clearing, so adding the same entries twice shows them twice.
     * notifyDataSetChanged then rebinds every tile.
     */
    fun newlistItem(cardList: ArrayList<P2PHistory>) {
        list.addAll(cardList)
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     * onCreateViewHolder distinguishes only type 0 from all others.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
