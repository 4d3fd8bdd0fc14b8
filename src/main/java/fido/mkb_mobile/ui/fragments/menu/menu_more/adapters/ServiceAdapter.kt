/*
 * Binds MoreItemNew entries into ItemMoreMenuBinding rows of a RecyclerView, showing the name, the
 * description and an icon looked up by resource name. Taps go to BaseInterface.openServicesItem
 * with the bound position. Rows slide in with the rec_view animation only when their position is
 * above the last animated one.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemMoreMenuBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew

import java.util.ArrayList

class ServiceAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<MoreItemNew>,
    private val context: Context
) : RecyclerView.Adapter<ServiceAdapter.ViewHolder>() {

    /**
     * Starts at 0, so row 0 never animates on its first bind; only positions above 0 do.
     */
    private var lastPosition = 0
    /**
     * Resolves the name against drawables in this app's own package.
     */
    fun getDrawable(name: String): Int {
        val resId = context.resources
            .getIdentifier(name, "drawable", context.packageName)
        Log.d("=========resId", resId.toString())
        // unknown drawable names fall back to a default icon
        return if (resId == 0) {
            R.drawable.home_limit
        } else {
            resId
        }
    }

    inner class ViewHolder(private val binding: ItemMoreMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            if (adapterPosition > lastPosition) {
                val anim: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.rec_view)
                itemView.startAnimation(anim)
                lastPosition = adapterPosition
            }
            // Moving back up lowers the mark, so rows below the old mark animate again when
            // scrolled down to.
            if (adapterPosition < lastPosition) {
                lastPosition = adapterPosition
            }
            val item = list[position]
            binding.itemName.text = item.name
            binding.itemDescription.text = item.description
            // icon is asserted non-null, so a null icon throws.
            binding.itemImage.setImageResource(getDrawable(item.icon!!))

            // Position is captured when the row is bound.
            binding.father.setOnClickListener {
                baseInterface.openServicesItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMoreMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size
}
