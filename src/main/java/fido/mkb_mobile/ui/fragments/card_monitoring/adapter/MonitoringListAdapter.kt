/*
 * Shows card monitoring entries in a RecyclerView as one flat list that mixes transaction rows
 * (NewMonitoringItem) and date header rows (HeaderItem). The row type is read from each entry's
 * class, and then the matching holder is inflated and filled. Transaction rows show a signed,
 * coloured amount and carry their item as a tag for the shared click listener. The
 * StickyHeaderInterface methods let a caller find the header above any position, get its layout
 * and fill a separate header view with the same date and sum a header row shows.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.ItemMonitoringHeaderBinding
import fido.mkb_mobile.databinding.ItemNewMonitoringBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.models.HeaderItem
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.getDateFormatted
import fido.mkb_mobile.utils.getTimeFormatted
import fido.mkb_mobile.utils.interfaces.StickyHeaderInterface
import java.math.BigDecimal

class MonitoringListAdapter(
    context: Context,
    list: List<Any?>,
    private val listener: View.OnClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {

    var monitorings: List<Any?> = mutableListOf()
    var context: Context
    val inflater: LayoutInflater

    companion object {
        const val TYPE_DATA = 1
        const val TYPE_HEADER = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a NewMonitoringItem, null included, is treated as a header.
        // Binding then casts it to HeaderItem, so the list must hold only these two types.
        return if (monitorings[position] is NewMonitoringItem) TYPE_DATA else TYPE_HEADER
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            TYPE_DATA -> {
                val binding = ItemNewMonitoringBinding.inflate(inflater, parent, false)
                MonitoringItemVH(binding.root)
            }
            TYPE_HEADER -> {
                val binding = ItemMonitoringHeaderBinding.inflate(inflater, parent, false)
                MonitoringHeaderVH(binding.root)
            }
            else -> {
                val binding = ItemMonitoringHeaderBinding.inflate(inflater, parent, false)
                MonitoringHeaderVH(binding.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return monitorings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MonitoringItemVH -> {
                val binding = holder.binding
                val item: NewMonitoringItem = monitorings[position] as NewMonitoringItem
                // credit is compared with the string "true". Any other value takes the debit
                // branch.
                if (item.credit == "true") {
                    binding!!.tvAmount.setTextColor(
                        ContextCompat.getColor(context,
                            R.color.colorPrimary))
                    // reqamt is divided by 100 exactly, keeping the fractional part. A
                    // whole number such as 123456 gives 1234.56, and 123400 gives 1234.
                    binding.tvAmount.text = "+${Format.formatMoney(BigDecimal(item.reqamt).divide(BigDecimal(100)).toString())} ${context.getString(R.string.uzs)}"
                    binding.icService.setImageResource(R.drawable.transfers)
                } else {
                    binding!!.tvAmount.setTextColor(
                        ContextCompat.getColor(context,
                            R.color.red))
                    // This uses the same division by 100 as the credit branch, with a minus sign
                    // and red text instead.
                    binding.tvAmount.text = "-${Format.formatMoney(BigDecimal(item.reqamt).divide(BigDecimal(100)).toString())} ${context.getString(R.string.uzs)}"
                    binding.icService.setImageResource(R.drawable.transfers)
                }

                // Fall back to the street when the merchant name is empty
                if(item.merchantName != ""){
                    binding.name.text = item.merchantName
                }else {
                    binding.name.text = item.street
                }

                binding.tvDate.text = getTimeFormatted(item.utime.toString())
                // The tag lets the shared listener read which transaction was tapped from the
                // clicked view.
                binding.father.setOnClickListener(listener)
                binding.father.tag = item
            }
            is MonitoringHeaderVH -> {
                val binding = holder.binding
                val item: HeaderItem = monitorings[position] as HeaderItem
                // This fills the header in the same way as bindHeaderData, so inline and pinned
                // headers match.
                binding?.tvDate?.text = getDateFormatted(item.date)
                binding?.tvSum?.text =
                    "${Format.formatMoney(item.sumAsString)} ${context.getString(R.string.uzs)}"
            }
        }
    }

    /**
     * The adapter keeps the caller's list object itself, so later changes to it appear only after
     * a notify call.
     */
    init {
        inflater = LayoutInflater.from(context)
        this.monitorings = mutableListOf()
        this.context = context
        monitorings = list
    }
    /**
     * This walks back from the given position to the nearest header. For [H, D, D, H, D], position
     * 4 gives 3. Position 2 stops the loop before index 0 and gives 0. Index 0 is never checked,
     * so the list is expected to start with a header.
     */
    override fun headerPositionForItem(itemPosition: Int): Int {
        var itemPositiont = itemPosition
        while (itemPositiont > 0) {
            if(isHeader(itemPositiont)) return itemPositiont
            itemPositiont--
        }
        return 0
    }

    /**
     * The pinned header is not a ViewHolder, so its views are found by id, and a missing view is
     * simply left unset. headerPosition must come from headerPositionForItem so that the cast to
     * HeaderItem holds.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val tvDate: TextView? = header.findViewById(R.id.tv_date)
        val tvSum: TextView? = header.findViewById(R.id.tv_sum)
        val item: HeaderItem = monitorings[headerPosition] as HeaderItem
        tvDate?.text = getDateFormatted(item.date)
        tvSum?.text = "${Format.formatMoney(item.sumAsString)} ${context.getString(R.string.uzs)}"
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return when(getItemViewType(itemPosition)) {
            TYPE_HEADER -> true
            else -> false
        }
    }

    /**
     * Every position uses the header row layout, so the pinned header looks like the inline header
     * rows.
     */
    override fun headerLayout(headerPosition: Int): Int {
        return R.layout.item_monitoring_header
    }

    /**
     * onCreateViewHolder inflates this view from ItemNewMonitoringBinding, and bind attaches to it
     * again to reach the views.
     */
    class MonitoringItemVH(view: View) : RecyclerView.ViewHolder(view!!) {
        val binding = ItemNewMonitoringBinding.bind(view)
    }

    class MonitoringHeaderVH(view: View) : RecyclerView.ViewHolder(view!!) {
        val binding = ItemMonitoringHeaderBinding.bind(view)
    }
}
