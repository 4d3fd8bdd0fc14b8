/*
 * Holds an ordered list of fragments for a view pager. Fragments must be added before the pager
 * asks for the count or items, and a position indexes directly into that list.
 */
package fido.mkb_mobile.ui.fragments.credit.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import fido.mkb_mobile.base.BaseFragment

/**
 * With this behavior flag, only the page on screen is moved to the resumed state.
 */
class CreditPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList = ArrayList<BaseFragment>()

    fun addFragment(fragment: BaseFragment) {
        mFragmentList.add(fragment)
    }

    override fun getItem(position: Int): BaseFragment {
        return mFragmentList[position]
    }

    /**
     * This returns the adapter's own list rather than a copy.
     */
    fun getFragmentsList() = mFragmentList

    override fun getCount() = mFragmentList.size

    fun clear() {
        mFragmentList.clear()
    }
}
