/*
 * Supplies a ViewPager2 with a prebuilt list of fragments, one page per entry in list order.
 */
package fido.mkb_mobile.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import fido.mkb_mobile.base.BaseFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity, private val list: ArrayList<BaseFragment>) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = list.size

        /**
         * The page at each position is the list entry at the same index.
         */
        override fun createFragment(position: Int): BaseFragment = list[position]

}
