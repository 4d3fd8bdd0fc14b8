/*
 * Shows a fixed list of Suggestion items in a RecyclerView, one row each with theme as title, text
 * as description and the date, plus an expandable part that a tap on the row toggles.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.databinding.ItemSuggestionsBinding

class SuggestionsAdapter(private val list: List<Suggestion>) : RecyclerView.Adapter<SuggestionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSuggestionsBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(private val binding: ItemSuggestionsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val suggestion = list[position]
            binding.title.text = suggestion.theme
            binding.description.text = suggestion.text
            binding.date.text = suggestion.date
            // The listener captures this row's suggestion and is set again on every bind, so a
            // recycled holder acts on its new item.
            binding.father.setOnClickListener {
                // Rows with empty text ignore taps and never expand.
                if(suggestion.text.isNotEmpty()) {
                    binding.expandableLayout.toggle(true)
                }
            }
        }
    }
}
