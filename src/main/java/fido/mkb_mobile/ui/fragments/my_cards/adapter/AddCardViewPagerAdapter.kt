/*
 * Binds accounts into card pages for a pager. Each page shows a background picked by drawable
 * name, the expiry date, the card name and number, a main-card marker and a brand logo by
 * card_type. The adapter reads the list it was given by reference and has no method of its own to
 * change it, so whoever changes the list must notify the adapter.
 */
package fido.mkb_mobile.ui.fragments.my_cards.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.ItemAddCardBinding
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.formatCard

class AddCardViewPagerAdapter(private var context: Context, private val baseInterface: BaseInterface, private val list: ArrayList<Account>) :
    RecyclerView.Adapter<AddCardViewPagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size


    inner class ViewHolder(private val binding: ItemAddCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Account) {
            Log.d("===IMAGE", item.image_name)
            // The background is looked up through getDrawable, so an image_name with no matching
            // drawable still shows card_1.
            binding.cardBg.setImageResource(getDrawable(item.image_name))
            // Expiry uses Format.expireDateForAddCard here, while the cards pager uses
            // Format.expireDate.
            binding.textCardExpireDate.text = Format.expireDateForAddCard(item.exp_date)
            binding.textCardName.text = item.card_name
            binding.textCardNumber.text = item.card_number.formatCard()

            // Only the value "Y" shows the main-card marker.
            if (item.is_default == "Y")
                binding.main.visibility = View.VISIBLE else binding.main.visibility = View.GONE
            // An empty card_type hides the logo entirely.
            if (item.card_type == "")
                binding.imageCardType.visibility = View.GONE else binding.imageCardType.visibility = View.VISIBLE

            // SV and GL get their own logos; TET and every other non-empty type get the grey Visa
            // image.
            when (item.card_type) {
                "SV" -> binding.imageCardType.setImageResource(R.drawable.ic_uzcard_blue)
                "GL" -> binding.imageCardType.setImageResource(R.drawable.humo)
                "TET" -> binding.imageCardType.setImageResource(R.drawable.ic_visa_grey)
                else -> binding.imageCardType.setImageResource(R.drawable.ic_visa_grey)

            }

        }

        /**
         * getIdentifier returns 0 when no drawable has that name, and then card_1 is used instead;
         * any other result is the resource id found.
         */
        fun getDrawable(name: String): Int {
            val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
            Log.d("=========resId", resId.toString())
            return if (resId == 0) {
                R.drawable.card_1
            } else {
                resId
            }
        }

    }
}
