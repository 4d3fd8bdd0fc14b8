/*
 * Shows a list of HumoTransaction records in a RecyclerView, where each record's own viewType
 * decides whether it is drawn as a date header row or as a transaction row. Items come in through
 * ListAdapter with the companion diff callback; onCreateViewHolder inflates a layout by type, and
 * onBindViewHolder casts the holder to the matching class before binding. The
 * StickyHeaderInterface methods let a sticky-header decoration find the header above any row and
 * fill its date text. Transaction rows store their record as the card's tag and hand clicks to the
 * shared listener.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.humo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.ui.fragments.card_monitoring.models.ItemType
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoTransaction
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.interfaces.StickyHeaderInterface

class HumoMonitoringAdapter(
    private val baseInterface: BaseInterface,
    private val listener: View.OnClickListener
) :
    ListAdapter<HumoTransaction, RecyclerView.ViewHolder>(ModelDiffUtilCallback),
    StickyHeaderInterface {

    /**
     * Only ItemType.Header selects the header layout; every other viewType value gets the
     * transaction layout, and onBindViewHolder's casts depend on this same split.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder =
            if (viewType == ItemType.Header) {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_monitoring_header, viewGroup, false)
                HeaderViewHolder(view)
            } else {
                val view =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_new_monitoring, viewGroup, false)
                PostViewHolder(view)
            }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderType = getItemViewType(position)
        when (viewHolderType) {
            // The cast is sound because RecyclerView reuses holders only for rows of the same view
            // type, so a header position always receives a HeaderViewHolder.
            ItemType.Header -> (viewHolder as HeaderViewHolder).bind(getItem(position))
            else -> (viewHolder as PostViewHolder).bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null viewType throws here, so every item must have viewType set before it is
        // submitted.
        return getItem(position)!!.viewType!!
    }

    // Walks back to the nearest header above the item; position 0 is the fallback
    override fun headerPositionForItem(itemPosition: Int): Int {
        var p = itemPosition
        while (p > 0) {
            if (this.isHeader(p)) {
                return p
            }
            p -= 1
        }
        return 0
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val tvHeader = header.findViewById<TextView>(R.id.tv_date)
        // headerPosition normally comes from headerPositionForItem, which returns 0 when no header
        // is found, so the item at position 0 supplies the date even if it is not a header row.
        val item = getItem(headerPosition)!!
        tvHeader.text = item.TRAN_DATE_TIME
    }

    override fun isHeader(itemPosition: Int): Boolean {
        var viewType = false
        // getItem throws for a position outside the list; the catch turns that into false, so the
        // header search can probe any index.
        try {
            if (getItem(itemPosition) != null) {
                val item = getItem(itemPosition)!!
                viewType = item.viewType == ItemType.Header
            }
        } catch (e: Exception) {
        }
        return viewType
    }

    override fun headerLayout(headerPosition: Int): Int {
        return R.layout.item_monitoring_header
    }


    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textHeaderDate: TextView
        var sum: TextView? = null

        init {
            textHeaderDate = itemView.findViewById(R.id.tv_date)
        }

        fun bind(invoice: HumoTransaction?) {
            textHeaderDate.text = invoice!!.TRAN_DATE_TIME
        }
    }

    inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textAmount: TextView
        var textName: TextView
        var textDate: TextView? = null
        var textDateInMinutes: TextView
        var father: CardView
        var image: ImageView

        init {
            textName = itemView.findViewById(R.id.name)
            textAmount = itemView.findViewById(R.id.tv_amount)
            textDateInMinutes = itemView.findViewById(R.id.tv_date)
            father = itemView.findViewById(R.id.father)
            image = itemView.findViewById(R.id.ic_service)
        }

        fun bind(invoice: HumoTransaction?) {
            invoice!!
            var plus_or_minus: String
            // The credit flag picks both the colour and the sign; for example, credit true with
            // AMOUNT_NET 12345 shows "+ " followed by Format.formatMoney("123.45").
            if (invoice.credit) {
                textAmount.setTextColor(itemView.resources.getColor(R.color.colorPrimary))
                plus_or_minus = "+ "
            } else {
                textAmount.setTextColor(itemView.resources.getColor(R.color.red))
                plus_or_minus = "- "
            }
            textName.setText(invoice.ABVR_NAME)
            try {
                // AMOUNT_NET is divided by 100 for display, e.g. 12345 becomes 123.45. A value
                // that does not parse as a number clears the amount text.
                val amount = invoice.AMOUNT_NET.toString().toDouble() / 100
                textAmount.text = plus_or_minus + Format.formatMoney(amount.toString())
            } catch (e: java.lang.Exception) {
                textAmount.text = ""
                e.printStackTrace()
            }
            if (invoice.credit)
                image.setImageResource(R.drawable.transfers)
            else
                image.setImageResource(R.drawable.transfers)
            // Keeps the first 10 and the last 8 characters of TRAN_DATE_TIME joined by a space, so
            // a 19-character value loses only its middle separator character. A null value throws,
            // and values shorter than 18 characters give overlapping pieces.
            textDateInMinutes.text = invoice.TRAN_DATE_TIME!!.take(10) + " " + invoice.TRAN_DATE_TIME!!.takeLast(8)

            // One listener serves every row; the tag is set again on each bind because holders are
            // recycled, so the handler can read the clicked transaction from the view's tag.
            father.setOnClickListener(listener)
            father.setTag(invoice)
        }
    }

    companion object {
        private val ModelDiffUtilCallback: DiffUtil.ItemCallback<HumoTransaction> =
            object : DiffUtil.ItemCallback<HumoTransaction>() {
                // Items count as the same when they are equal. Contents are compared
                // with equals.
                override fun areItemsTheSame(
                    model: HumoTransaction,
                    model1: HumoTransaction
                ): Boolean {
                    return model == model1
                }

                override fun areContentsTheSame(
                    model: HumoTransaction,
                    model1: HumoTransaction
                ): Boolean {
                    return model == model1
                }
            }
    }
}
