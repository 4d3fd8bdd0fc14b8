/*
 * Shows one of three credit lists held in a single MobileCreditListResponse, picked by the type
 * key "offline", "online" or "application". getItemCount and ViewHolder.bind switch on the same
 * three keys, so the row count and the list read for each row come from the same list. changeList
 * swaps the key and newItem swaps the response, and both redraw every row. Each row sends its
 * clicks to the listener with the whole response, the row position and the key.
 */
package fido.mkb_mobile.ui.fragments.credit.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.MycreditItemBinding
import fido.mkb_mobile.ui.fragments.credit.interfaces.onAdapterItemClickListener
import fido.mkb_mobile.ui.fragments.credit.models.MobileCreditListResponse
import fido.mkb_mobile.utils.Format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The list and type are both var because changeList and newItem replace them after creation, while
 * the listener stays fixed.
 */
class MyCreditAdapter(
    private var list: MobileCreditListResponse, private val listener: onAdapterItemClickListener, private var type: String
) : RecyclerView.Adapter<MyCreditAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCreditAdapter.ViewHolder {
        // The last argument is false because RecyclerView attaches the row view itself.
        val binding = MycreditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)

    }
    /**
     * A full refresh is needed here because switching the key can change both the item count and
     * the list each row reads.
     */
    fun changeList(type: String) {
        this.type = type
        notifyDataSetChanged()
    }

    fun newItem(mobileCreditListResponse: MobileCreditListResponse) {
        this.list = mobileCreditListResponse
        notifyDataSetChanged()
    }

    /**
     * The whole response is passed on, and bind picks the list by type, so position indexes the
     * list that getItemCount counted.
     */
    override fun onBindViewHolder(holder: MyCreditAdapter.ViewHolder, position: Int) {
        holder.bind(list, position, listener, type)
    }

    override fun getItemCount(): Int {
        // Any other key gives 0 rows, so bind is never reached for an unknown type.
        return when (type) {
            "offline" -> {
                list.offline_credit_list.size
            }
            "online" -> {
                list.credit_list.size
            }
            "application" -> {
                list.application_list.size
            }
            else -> 0
        }
    }

    class ViewHolder(private val binding: MycreditItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Application rows take their status from status and their amount from summ_claim, while
         * online and offline rows use condition_name and summ_loan.
         */
        fun bind(item: MobileCreditListResponse, position: Int, listener: onAdapterItemClickListener, type: String) {
            when(type){
                "application" -> {
                    val list = item.application_list
                    binding.creditName.text = list[position].product_name
                    binding.status.text = list[position].status
                    // An empty rate clears the text, which matters because a recycled view would
                    // otherwise keep the previous row's percent.
                    if (list[position].perc_rate.isNotEmpty())
                        binding.percent.text = list[position].perc_rate + "%"
                    else
                        binding.percent.text = ""

                    if (list[position].summ_claim.isNotEmpty()) {
                        // The amount is parsed after stripping spaces and turning a decimal comma
                        // into a dot. For example, "1 234,561" becomes 1234.561, which is rounded
                        // up to 1234.57. Text that is still not numeric makes toBigDecimal throw.
                        val number2digits2: BigDecimal =
                            list[position].summ_claim
                                .replace(" ", "")
                                .replace(',', '.')
                                .toBigDecimal()
                                .setScale(2, RoundingMode.CEILING)
                        // Rounding to whole units uses UP, away from zero, so 1234.57 becomes 1235
                        // and -10.50 becomes -11, while 500.00 stays 500.
                        val so2 = number2digits2.setScale(0, RoundingMode.UP)

                        binding.amount.text = Format.formatAmount(so2.toString()) + " " + binding.root.context.resources.getString(R.string.som)
                    }  else {
                        // An empty amount is shown as zero rather than left blank.
                        binding.amount.text = "0 " + binding.root.context.resources.getString(R.string.som)
                    }
                }
                "online" -> {
                    val list = item.credit_list
                    binding.creditName.text = list[position].product_name
                    binding.status.text = list[position].condition_name
                    if (list[position].perc_rate.isNotEmpty())
                        binding.percent.text = list[position].perc_rate + "%"
                    else
                        binding.percent.text = ""

                    if (list[position].summ_loan.isNotEmpty()) {
                        val number2digits2: BigDecimal =
                            list[position].summ_loan
                                .replace(" ", "")
                                .replace(',', '.')
                                .toBigDecimal()
                                .setScale(2, RoundingMode.CEILING)
                        val so2 = number2digits2.setScale(0, RoundingMode.UP)

                        binding.amount.text = Format.formatAmount(so2.toString()) + " " + binding.root.context.resources.getString(R.string.som)
                    }  else {
                        binding.amount.text = "0 " + binding.root.context.resources.getString(R.string.som)
                    }
                }
                "offline" -> {
                    val list = item.offline_credit_list
                    binding.creditName.text = list[position].product_name
                    binding.status.text = list[position].condition_name
                    if (list[position].perc_rate.isNotEmpty())
                        binding.percent.text = list[position].perc_rate + "%"
                    else
                        binding.percent.text = ""

                    if (list[position].summ_loan.isNotEmpty()) {
                        val number2digits2: BigDecimal =
                            list[position].summ_loan
                                .replace(" ", "")
                                .replace(',', '.')
                                .toBigDecimal()
                                .setScale(2, RoundingMode.CEILING)
                        val so2 = number2digits2.setScale(0, RoundingMode.UP)

                        binding.amount.text = Format.formatAmount(so2.toString()) + " " + binding.root.context.resources.getString(R.string.som)
                    }  else {
                        binding.amount.text = "0 " + binding.root.context.resources.getString(R.string.som)
                    }
                }
            }
            // The listener gets the response and the key, not the single item, so it must index
            // the list matching type by position.
            binding.root.setOnClickListener { listener.onItemClickType(item, position, type) }

        }
    }
}
