package fido.mkb_mobile.ui

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import fido.mkb_mobile.base.BaseFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity, private val list: ArrayList<BaseFragment>) : FragmentStateAdapter(fragmentActivity) {

        private val created = HashSet<Int>()

        override fun getItemCount(): Int = list.size

        /**
         * Returns the prebuilt fragment at this position the first time, and a new instance of the same class afterwards. Page count and order follow the list.
         */
        override fun createFragment(position: Int): BaseFragment {
                if (created.add(position)) return list[position]
                val old = list[position]
                val fresh = old.javaClass.getDeclaredConstructor().newInstance().apply { arguments = old.arguments }
                list[position] = fresh
                return fresh
        }

}
