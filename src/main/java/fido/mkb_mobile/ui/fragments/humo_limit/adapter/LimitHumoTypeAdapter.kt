/*
 * Shows each HumoLimit in list as a row with its ref_name, and hands the tapped item to
 * baseInterface.getLimitType.
 */
package fido.mkb_mobile.ui.fragments.humo_limit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemLimitParamBinding
import fido.mkb_mobile.ui.fragments.humo_limit.models.HumoLimit

class LimitHumoTypeAdapter(
    val list: ArrayList<HumoLimit>,
    val baseInterface: BaseInterface
) :
    RecyclerView.Adapter<LimitHumoTypeAdapter.LimitVH>() {
    inner class LimitVH(val binding: ItemLimitParamBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The parameter called position holds the bound HumoLimit itself, not an index.
         */
        fun onBind(position: HumoLimit) {
            binding.apply {
                name.text = position.ref_name
            }
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener {
                baseInterface.getLimitType(position)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitVH {
        val view =
            ItemLimitParamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LimitVH(view)
    }

    override fun onBindViewHolder(holder: LimitVH, position: Int) {
        holder.onBind(list[position])

    }

    override fun getItemCount() = list.size

}
