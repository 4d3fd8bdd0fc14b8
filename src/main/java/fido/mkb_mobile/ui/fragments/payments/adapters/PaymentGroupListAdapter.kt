/*
 * Shows payment groups as a list of rows, each with a name and an icon picked from the group's
 * code. Tapping a row sends a code and a list of services to baseInterface. onBindViewHolder hands
 * each row to ViewHolder.bind, which fills the row, may play an entry animation and sets the click
 * handler. The adapter and every holder share one lastPosition counter, which makes sure each row
 * animates only the first time it is bound.
 */
package fido.mkb_mobile.ui.fragments.payments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemPaymentGroupBinding
import fido.mkb_mobile.ui.fragments.payments.models.PaymentGroup
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService

import java.util.ArrayList

class PaymentGroupListAdapter(
    private val context: Context,
    private var list: List<PaymentGroup>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<PaymentGroupListAdapter.ViewHolder>() {

    /**
     * Rows 0 to 4 never animate. A row animates only when its position is above the highest one
     * animated so far, so starting at 4 and moving upward, scrolling back never replays the
     * animation.
     */
    private var lastPosition = 4

    inner class ViewHolder(private val binding: ItemPaymentGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row is filled from the passed position, while the animation check uses
         * adapterPosition. Both come from the same onBindViewHolder call.
         */
        fun bind(position: Int) {
            if (adapterPosition > lastPosition) {
                val anim =
                    AnimationUtils.loadAnimation(context, R.anim.rec_view)
                itemView.startAnimation(anim)
                lastPosition = adapterPosition
            }

            val group = list[position]

            // Row 0 always shows the localized label and the templates icon instead of the group's
            // name. If its group_code is one of the listed codes, the when below still replaces
            // that icon.
            if (position == 0) {
                binding.paymentGroupName.text = context.getString(R.string.choosen)
                binding.paymentGroupIcon.setImageResource(R.drawable.ic_templates)
            } else {
                binding.paymentGroupName.text = group.name
            }
            // INSURANCE and CELLULAR share one icon, as do GAMES and FOREIGN_SERVICES. Codes not
            // listed show no icon, except row 0, which keeps the templates icon.
            when (group.group_code) {
                "TELEPHONY" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_telefoniya)
                }
                "CABLE_TV" -> binding.paymentGroupIcon.setImageResource(R.drawable.ic_online_tv)
                "UTILITIES" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_utilities)
                }
                "INTERNET" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_internet)
                }
                "FOREIGN_SERVICES" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_online_services)
                }
                "PAY_PAYNET_PURSE" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_payto_purse)
                }
                "BUDGET" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_budget_payments)
                }
                "SERVICES" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_other_services)
                }
                "INSURANCE" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_mobile)
                }
                "CELLULAR" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_mobile)
                }
                "TAXI" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_avto_and_taxi_services)
                }
                "GAMES" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_online_services)
                }
                "BANK" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_bank_operations)
                }
                "LOAN_AND_INSTALLMENTS" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_loans)
                }
                "MEDICINE" -> {
                    binding.paymentGroupIcon.setImageResource(R.drawable.ic_medicine)
                }
                else -> if (position != 0) binding.paymentGroupIcon.setImageDrawable(null)
            }


            // The listener captures this bind's group and position. A rebind replaces the listener
            // with a new one.
            binding.father.setOnClickListener {
                val serviceList = ArrayList<PaymentService>()
                // Services whose nameIndex equals the empty string are dropped. A null or empty
                // service_list gives an empty list.
                if (!group.service_list.isNullOrEmpty()) {
                    for (i in group.service_list!!) {
                        if (i.nameIndex != "") {
                            serviceList.add(i)
                        }
                    }
                }

                // Row 0 ignores its own services and always reports "SAVED" with an empty list.
                if (position == 0) {
                    baseInterface.getPaymentService("SAVED", ArrayList())
                } else {
                    baseInterface.getPaymentService(group.group_code.toString(), serviceList)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPaymentGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The count follows list directly, so any change to list needs an adapter notify call before
     * the row count updates.
     */
    override fun getItemCount(): Int = list.size

}
