/*
 * Renders credit product cards. Each row shows the name, purpose, maximum yearly rate, delivery
 * form, maximum sum in som and maximum term, each through a formatted string resource. Two buttons
 * per row report the product and its position to one listener callback, tagged with "calculator"
 * or "create". The list is fixed at construction.
 */
package fido.mkb_mobile.ui.fragments.credit.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.databinding.CreditTypeDetailItemBinding
import fido.mkb_mobile.ui.fragments.credit.interfaces.onAdapterItemClickListener
import fido.mkb_mobile.ui.fragments.credit.models.CreditProducts
import fido.mkb_mobile.utils.Format

class CreditTypeDetailAdapter(
    private val activity: FragmentActivity,
    private val list: ArrayList<CreditProducts>,
    private val listener: onAdapterItemClickListener
) : RecyclerView.Adapter<CreditTypeDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CreditTypeDetailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(activity, list[position], listener, position)
    }

    override fun getItemCount() = list.size

    class ViewHolder(private val binding: CreditTypeDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(activity: FragmentActivity, item: CreditProducts, listener: onAdapterItemClickListener, position: Int) {

            binding.productName.text = item.name
            binding.purpose.text = item.purpose_name
            // A percent sign is appended before the value goes into the resource, so a
            // percent_rate_max of 18 becomes "18%".
            binding.yearPercent.text = activity.getString(R.string.yearly_percent, "${item.percent_rate_max}%")
            binding.formCredit.text = activity.getString(R.string.form_credit, item.delivery_form_name)
            // The formatted sum and the currency word are joined with a space before being placed
            // in the template.
            binding.maxAmount.text = activity.getString(R.string.max_amount_credit, "${Format.formatAmount(item.max_sum)} ${activity.getString(R.string.som)}")
            // max_term is extended as text with a unit word. Term type "M" with max_term "12"
            // gives "12 " followed by the month resource. Any unknown code leaves the bare number.
            var period = item.max_term
            period += when(item.term_type) {

                "D" -> " ${activity.getString(R.string.day)}"
                "M" -> " ${activity.getString(R.string.month)}"
                "Y" -> " ${activity.getString(R.string.year)}"

                else -> ""
            }
            binding.period.text = activity.getString(R.string.period_credit, period)

            binding.calculateButton.setOnClickListener {

               // The action tags are plain strings, so the listener must compare against exactly
               // "calculator" and "create".
               listener.onItemClickType(item, position, "calculator")
            }

            binding.createButton.setOnClickListener {

                listener.onItemClickType(item, position, "create")
            }
        }
    }
}
