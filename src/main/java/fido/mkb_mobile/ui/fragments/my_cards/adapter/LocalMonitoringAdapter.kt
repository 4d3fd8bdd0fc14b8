/*
 * Shows LocalMonitoring entries interleaved with LocalMonitoringHeader rows in a RecyclerView and
 * also serves as the sticky-header source. getItemViewType picks each row's kind from the runtime
 * class of its list element, and onCreateViewHolder and onBindViewHolder follow that choice, so
 * any element that is not a LocalMonitoring is cast to LocalMonitoringHeader. The sticky-header
 * methods read the same list: headerPositionForItem finds the governing header, headerLayout
 * supplies its layout and bindHeaderData fills it. Clicks are forwarded to baseInterface.
 */
package fido.mkb_mobile.ui.fragments.my_cards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemLocalMonitoringBinding
import fido.mkb_mobile.databinding.ItemLocalMonitoringHeaderBinding
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoring
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringHeader
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.interfaces.StickyHeaderInterface

import java.util.ArrayList

class LocalMonitoringAdapter(private val baseInterface: BaseInterface, private val list: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {

    companion object {
        /**
         * Row kinds returned by getItemViewType; onCreateViewHolder builds a header holder for any
         * value other than TYPE_DATA.
         */
        val TYPE_DATA: Int = 1
        val TYPE_HEADER: Int = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: RecyclerView.ViewHolder
        if (viewType == TYPE_DATA) {
            view = ViewHolder(ItemLocalMonitoringBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            view = ViewHolderHeader(ItemLocalMonitoringHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(list[position] as LocalMonitoring)
        } else if (holder is ViewHolderHeader) {
            holder.bind(list[position] as LocalMonitoringHeader)
        }
    }

    inner class ViewHolder(val binding: ItemLocalMonitoringBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LocalMonitoring) {
            binding.textAmount.text = "- " + Format.formatAmount(item.amount) + " сум"
            // The name falls back from provider_name to service_type_name, and if both are empty
            // it is cleared so a recycled view keeps no stale text.
            if (item.provider_name != "") {
                binding.textName.text = item.provider_name
            } else if (item.service_type_name != "") {
                binding.textName.text = item.service_type_name
            } else {
                binding.textName.text = ""
            }
            binding.textDate.text = item.date_time
            // The whole row reports its adapter position, while the father view inside it opens
            // the bound entry itself.
            itemView.setOnClickListener({ baseInterface.openPage(adapterPosition) })
            binding.father.setOnClickListener({ baseInterface.openLocaleMonitoring(item) })
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is LocalMonitoring -> TYPE_DATA
            else -> TYPE_HEADER
        }
    }

    override fun getItemCount(): Int = list.size

    override fun headerPositionForItem(itemPosition: Int): Int {
        // Scans backwards from the item until a header is met, so for [header, data, data]
        // position 2 gives 0. If no header precedes the item, the result stays 0.
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Looks the views up by id on the sticky header view, and the nullable casts make a
        // missing view be skipped instead of throwing.
        val tvDate = header.findViewById(R.id.text_date) as TextView?
        val tvAmount = header.findViewById(R.id.text_amount) as TextView?

        val localMonitoringHeader = list[headerPosition] as LocalMonitoringHeader
        tvDate?.text = localMonitoringHeader.dateFormatted
        tvAmount?.text = "- " + Format.formatAmount(localMonitoringHeader.sumAsString) + " сум"
    }

    override fun isHeader(itemPosition: Int): Boolean {
        // Built on getItemViewType, so every element that is not a LocalMonitoring counts as a
        // header.
        return getItemViewType(itemPosition) == TYPE_HEADER

    }

    override fun headerLayout(headerPosition: Int): Int {
        return R.layout.item_local_monitoring_header
    }

    inner class ViewHolderHeader(val binding: ItemLocalMonitoringHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: LocalMonitoringHeader){
            binding.textDate.text = data.dateFormatted
            binding.textAmount.text = "- " + Format.formatAmount(data.sumAsString) + " сум"
        }
    }
}
