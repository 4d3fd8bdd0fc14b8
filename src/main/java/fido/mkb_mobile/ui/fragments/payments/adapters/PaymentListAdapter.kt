/*
 * Shows the services of a payment group, each with a name, a remote icon loaded by Picasso and a
 * tap that passes the service to BaseInterface.openPayment. filterList swaps in a new list and
 * redraws every row.
 */
package fido.mkb_mobile.ui.fragments.payments.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemPaymentBinding
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService

import java.util.ArrayList

class PaymentListAdapter(
    private val context: Context,
    private var list: ArrayList<PaymentService>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<PaymentListAdapter.ViewHolder>() {

    /**
     * Tracks the last animated position. Starting at -1 lets row 0 animate on its first bind.
     */
    private var lastPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filteredList: ArrayList<PaymentService>) {
        list = filteredList
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            if (adapterPosition > lastPosition) {
                val anim =

                    AnimationUtils.loadAnimation(context, R.anim.rec_view)


                itemView.startAnimation(anim)
                lastPosition = adapterPosition
            }


            // Lowering lastPosition when an earlier row is bound makes rows animate again on the
            // next downward scroll. For example, after rows 0 to 10 are shown it is 10, binding
            // row 3 drops it to 3, and binding row 4 then animates.
            if (adapterPosition < lastPosition) {
                lastPosition = adapterPosition
            }
            val item = list[position]

            // The name falls back to info when the string form of nameIndex is empty.
            if ("${item.nameIndex}" != "") {
                binding.itemName.text = item.nameIndex
            } else {
                binding.itemName.text = "${item.info}"
            }

            // The icon URL is a fixed server path followed by icon_name, and Picasso loads it
            // asynchronously into itemIcon.
            val imageUrl = "http://203.0.113.10:8181/tel/mobile/${list[position].icon_name}"
            Log.d("TAG", "bind: $imageUrl")
            Picasso.get().load(imageUrl).into(binding.itemIcon)

            binding.father.setOnClickListener {
                Log.d(
                    "TAG",
                    "bind: ${item.payment_detail_code}" + " keyingi ${item.service_group_code}"
                )
                baseInterface.openPayment(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size
}
