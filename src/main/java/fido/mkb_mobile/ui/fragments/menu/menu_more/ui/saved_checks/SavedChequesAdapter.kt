/*
 * Shows a list of SavedCheque entries by name and reports taps back through BaseInterface. A tap
 * on the row calls openPage, and a tap on the more icon calls openMoreOptions, each with the
 * item's position. The adapter reads the list it was given directly, so the owner must notify it
 * after changing that list.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemSavedChequesBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.models.SavedCheque

class SavedChequesAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<SavedCheque>
) : RecyclerView.Adapter<SavedChequesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSavedChequesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: ItemSavedChequesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SavedCheque) {

            binding.textName.text = item.name

            // adapterPosition is read when the click happens, not when the row is bound, so it
            // follows moves; during a removal it can be RecyclerView.NO_POSITION (-1).
            binding.ivMore.setOnClickListener { baseInterface.openMoreOptions(adapterPosition) }

            itemView.setOnClickListener { baseInterface.openPage(adapterPosition) }

        }
    }

}
