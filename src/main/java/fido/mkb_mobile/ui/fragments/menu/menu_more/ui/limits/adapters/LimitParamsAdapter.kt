/*
 * Lists limit types in a RecyclerView. Each LimitIdName id is mapped to a localized label, and the
 * label view is tagged with that id for the shared click listener. Ids 20, 21, 22, 30, 31 and 32
 * have labels, and any other id gets an empty label.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.model.LimitIdName

/**
 * Adapter для вывода списка типов лимитов
 */

class LimitParamsAdapter(private val listener: View.OnClickListener,
                         private val list: ArrayList<LimitIdName>, private var context: Context) : RecyclerView.Adapter<LimitParamsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitParamsAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_limit_param,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LimitParamsAdapter.ViewHolder, position: Int) {
        val name = holder.name

        // For example, id 30 shows limit_type_4. The mapping is fixed here, so a new limit id
        // appears blank until a branch is added for it.
        when (list[position].id) {
            20 -> name.text = context.getString(R.string.limit_type_1)
            21 -> name.text = context.getString(R.string.limit_type_2)
            22 -> name.text = context.getString(R.string.limit_type_3)
            30 -> name.text = context.getString(R.string.limit_type_4)
            31 -> name.text = context.getString(R.string.limit_type_5)
            32 -> name.text = context.getString(R.string.limit_type_6)
            else -> name.text = ""
        }



        // The tag carries the numeric id, which the listener reads to learn which type was picked.
        holder.name.tag = list[position].id
        holder.name.setOnClickListener(listener)
    }


    /**
     * Clears isSelected on every item, then redraws the whole list because any row may have
     * changed.
     */
    private fun deselectAll() {
        for (i in list.indices) {
            if (list[i].isSelected) {
                list[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }
}
