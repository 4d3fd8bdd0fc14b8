/*
 * Shows a RecyclerView of images: each Int in the given list is used as a drawable resource id and
 * becomes the card background of one row.
 */
package fido.mkb_mobile.ui.fragments.my_cards.edit_card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.databinding.ItemEditCardBinding

class EditCardAdapter (private val list: ArrayList<Int>) : RecyclerView.Adapter<EditCardAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: ItemEditCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Int) {
            binding.cardBg.setImageResource(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditCardAdapter.ViewHolder {
        // Passing false keeps the row unattached, since RecyclerView attaches it itself.
        val binding = ItemEditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditCardAdapter.ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * The size is read live from the list passed in.
     */
    override fun getItemCount() = list.size

}
