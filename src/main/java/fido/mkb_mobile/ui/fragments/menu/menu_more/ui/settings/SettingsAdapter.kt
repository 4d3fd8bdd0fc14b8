/*
 * RecyclerView adapter for the settings list. Each row shows a name, a description and an icon
 * looked up by drawable name, and it forwards taps to the BaseInterface by position. Only the row
 * at position 0 shows a switch, which is bound to the stored fingerprint flag. A shared
 * lastPosition field animates rows only as they appear further down.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ItemSettingsBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import io.paperdb.Paper

class SettingsAdapter(private val baseInterface: BaseInterface, private val list: ArrayList<MoreItemNew>, private val context: Context) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    /**
     * Highest adapter position animated so far. The value -1 means none yet, so the first row
     * bound, position 0, animates.
     */
    private var lastPosition = -1

    inner class ViewHolder(private val binding: ItemSettingsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MoreItemNew, baseInterface: BaseInterface, position: Int) {

            // Example: rows 0 to 5 are bound, so lastPosition is 5. Scrolling back up binds row 2,
            // which lowers lastPosition to 2, so row 3 animates again on the way down.
            if (adapterPosition > lastPosition) {
                val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.rec_view)
                itemView.startAnimation(animation)
                lastPosition = adapterPosition
            }
            if (adapterPosition < lastPosition) {
                lastPosition = adapterPosition
            }

            binding.itemName.text = item.name
            binding.itemDescription.text = item.description
            // icon must be non-null here or the !! throws. Names that resolve to no drawable fall
            // back inside getDrawable.
            binding.itemImage.setImageResource(getDrawable(item.icon!!))

            if (position == 0) {
                // Reads the stored flag and uses false when the key is missing. Each toggle is
                // passed straight to changeFingerprintState.
                binding.switchCompat.isChecked = Paper.book().read("fingerprint", false) ?: false
                binding.switchCompat.visibility = View.VISIBLE
                binding.switchCompat.setOnCheckedChangeListener { compoundButton, b ->
                    baseInterface.changeFingerprintState(b)
                }
            } else {
                binding.switchCompat.visibility = View.GONE
            }

            binding.father.setOnClickListener {
                // The position is captured at bind time, so the index reported is the one this row
                // had when it was last bound.
                baseInterface.openServicesItem(position)
            }
        }
    }

    fun getDrawable(name: String): Int {
        // getIdentifier returns 0 when no drawable has that name, which selects the home_limit
        // fallback below.
        val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
        Log.d("=========resId", resId.toString())
        return when {
            resId != 0 -> resId
            else -> R.drawable.home_limit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ItemSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SettingsAdapter.ViewHolder, position: Int) {
        holder.bind(list[position], baseInterface, position)
    }

    override fun getItemCount() = list.size
}
