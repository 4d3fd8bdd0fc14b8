/*
 * Pages through a list of Account cards in a ViewPager. Each page is inflated from
 * ItemLimitCardBinding and shows balance, expiry, number and name, plus a background resolved by
 * name, a type logo and a blocked overlay. Each page is tagged with its Account for the shared
 * click listener. Assigning cards calls notifyDataSetChanged, and because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds every page instead of keeping stale ones.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import fido.mkb_mobile.R
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.ItemLimitCardBinding
import fido.mkb_mobile.utils.Format

/**
 * Adapter для вывода карт в виде страниц
 */

class LimitCardsAdapter(private var context: Context, private val listener: View.OnClickListener) :
    PagerAdapter() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Replace the whole list rather than mutating it, since only this setter notifies the pager.
     */
    var cards: List<Account> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are matched by their root view, which instantiateItem returns as the key object.
        return view == `object`
    }

    override fun getCount(): Int {
        return cards.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: ItemLimitCardBinding = ItemLimitCardBinding.inflate(
            layoutInflater,
            container, false
        )

        // The Account itself is the tag, so the click listener receives the full card record.
        binding.father.setTag(cards[position])

        binding.textBalance.setText(Format.formatMoney(cards[position].balance) + " " + cards[position].currency_char)
        binding.textCardExpireDate.setText(Format.expireDate(cards[position].exp_date))
        binding.textCardNumber.setText(Format.formatCardNumber(cards[position].card_number))
        binding.textCardName.setText(cards[position].card_name)


        binding.father.setBackgroundResource(getDrawable(cards[position].image_name))
        binding.father.setOnClickListener(listener)



        // Any sv_state other than "000" shows the blocked overlay; "000" hides it.
        if (cards[position].sv_state != "000") {
            binding.relativeLayoutCardBlocked.visibility = View.VISIBLE
            binding.textError.setText(context.getString(R.string.card_blocked))
        } else {
            binding.relativeLayoutCardBlocked.visibility = View.GONE
            binding.textError.setText(context.getString(R.string.card_blocked))
        }


        // Card types other than SV, TET and GL leave the logo as the freshly inflated layout
        // defines it.
        when (cards[position].card_type) {
            "SV" -> binding.imageCardType.setImageResource(R.drawable.ic_uzcard)
            "TET" -> binding.imageCardType.setImageResource(R.drawable.ic_visa_grey)
            "GL" -> binding.imageCardType.setImageResource(R.drawable.humo)
        }


        // Under the PagerAdapter contract the adapter adds the page itself, and destroyItem later
        // removes this same view.
        container.addView(binding.root, 0)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Falls back to sample_card_bg when image_name matches no drawable, for which getIdentifier
     * returns 0.
     */
    private fun getDrawable(name: String): Int {
        val drawableId: Int =
            context.getResources().getIdentifier(name, "drawable", context.packageName)
        return if (drawableId == 0) R.drawable.sample_card_bg else drawableId
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged reinflate all pages, so new card
        // data always shows.
        return POSITION_NONE
    }
}
