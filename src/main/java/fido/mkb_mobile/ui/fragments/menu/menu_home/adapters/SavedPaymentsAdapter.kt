/*
 * Shows saved payment templates in a RecyclerView whose first row is always an "add" tile,
 * whatever item sits at index 0. The other rows show the template's name, its personal account and
 * an icon loaded with Picasso. Tapping a row calls back through baseInterface. setList swaps the
 * whole list and redraws every row, and lastPosition, shared by all holders, limits the entrance
 * animation to rows not yet shown.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemMenuSavedPaymentBinding
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment

class SavedPaymentsAdapter(
    private val context: Context,
    private var list: ArrayList<HomeSavedPayment>,
    private val baseInterface: BaseInterface
) : RecyclerView.Adapter<SavedPaymentsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemMenuSavedPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeSavedPayment, position: Int) {
            // Rows only animate when their position is above lastPosition, which starts at 4, so
            // positions 0–4 never animate; scrolling to position 5 animates it once and raises
            // lastPosition to 5, so scrolling back does not replay it.
            if (adapterPosition > lastPosition) {
                val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.rec_view)
                itemView.startAnimation(animation)
                lastPosition = adapterPosition
            }
            // The first item is the "add template" tile
            if (position != 0) {
                binding.textName.text = item.name
                // Bare Y/N flags are not shown as an account number
                if (item.is_personal_account == "Y" || item.is_personal_account == "N")
                    // This changes the item itself, so the list keeps the cleared value after this
                    // bind.
                    item.is_personal_account = ""
                binding.textPersonalId.text = item.is_personal_account
                // Visibility is set again because a recycled holder may last have shown the add
                // tile, which hides this text.
                binding.textPersonalId.visibility = View.VISIBLE
                val image = "http://203.0.113.10:8181/tel/mobile/${list[position].icon_name}"
                Picasso.get().load(image).into(binding.imageView)
                // The listener is set on every bind so a recycled view never keeps the previous
                // row's action.
                itemView.setOnClickListener {
                    baseInterface.openSavedPaymentPage(item)
                }
            } else {
                binding.textName.text = context.getString(R.string.add)
                binding.imageView.setImageResource(R.drawable.ic_add)
                binding.textPersonalId.visibility = View.GONE
                itemView.setOnClickListener {
                    baseInterface.openAddTemplate()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMenuSavedPaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * setList does not reset this, so after a new list arrives, rows up to the old highest
     * position do not animate.
     */
    private var lastPosition = 4

    fun setList(savedPaymentsList: ArrayList<HomeSavedPayment>) {
        list = savedPaymentsList
        notifyDataSetChanged()
    }


}
