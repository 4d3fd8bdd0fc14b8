/*
 * Adapter for a RecyclerView menu list: each row shows an item's name, description and an icon
 * found by drawable name at runtime. The first row shows a verified badge in place of its
 * description when the client type stored in Paper is 1. Binding also plays an entrance animation
 * when the list moves forward, using lastPosition shared across all holders. Row clicks pass the
 * bound position to baseInterface.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemMoreMenuBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew

import io.paperdb.Paper

import java.util.ArrayList

class ProfileAdapter(
    private val baseInterface: BaseInterface,
    private val list: ArrayList<MoreItemNew>,
    private val context: Context
) : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    companion object {
        var selected = false
    }

    /**
     * Highest adapter position animated so far; -1 means nothing has been shown, so the first bind
     * always animates.
     */
    private var lastPosition = -1
    /**
     * Looks the name up as a drawable in this app's package; getIdentifier returns 0 when no such
     * resource exists.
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
        /**
         * Taken when the holder is created, so it holds the layout's own colors, which bind later
         * restores.
         */
        private val descriptionColors = binding.itemDescription.textColors

        fun bind(position: Int) {
            val item = list[position]
            // A holder that showed the badge on row 0 may be recycled for another row, so the
            // layout's look comes back first.
            binding.itemDescription.background = null
            binding.itemDescription.setTextColor(descriptionColors)
            binding.itemDescription.setPadding(0, 0, 0, 0)
            if (position == 0) {
                // Read from Paper's default book; a missing key or any value other than 1 shows
                // the plain description.
                val clientId = Paper.book().read<Int>("client_type_id")
                if (clientId == 1) {
                    binding.itemDescription.setBackgroundDrawable(context.resources.getDrawable(R.drawable.identification_tv))
                    binding.itemDescription.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    binding.itemDescription.setPadding(3, 3, 3, 3)
                    binding.itemDescription.text = context.getString(R.string.verified)
                } else {
                    binding.itemDescription.text = item.description
                }
            } else {
                binding.itemDescription.text = item.description
            }


            // Example: binding 0, 1, 2 in order animates each and leaves lastPosition at 2;
            // scrolling back to 1 skips the animation and lowers it to 1, so rebinding 2 animates
            // again.
            if (adapterPosition > lastPosition) {
                val anim: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.rec_view)
                itemView.startAnimation(anim)
                lastPosition = adapterPosition
            }
            if (adapterPosition < lastPosition) {
                lastPosition = adapterPosition
            }
            binding.itemName.text = item.name
            // The !! throws if the item has no icon name.
            binding.itemImage.setImageResource(getDrawable(item.icon!!))

            binding.father.setOnClickListener {
                baseInterface.openServicesItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row view to the RecyclerView.
        val binding = ItemMoreMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = list.size
}
