/*
 * Serves view-pager pages from an in-memory list of BaseFragment: addFragment and addFragmentList
 * append to it, getItem and getCount read it directly, and only the visible page is resumed.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import fido.mkb_mobile.base.BaseFragment

class PagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList: ArrayList<BaseFragment> = ArrayList()

    fun addFragment(fragment: BaseFragment) {
        mFragmentList.add(fragment)
    }

    fun addFragmentList(fragmentList: ArrayList<BaseFragment>) {
        mFragmentList.addAll(fragmentList)
    }

    override fun getItem(position: Int): BaseFragment {

        return mFragmentList[position]
    }
    /**
     * Hands out the backing list itself, so changes callers make through it change the pages.
     */
    fun getFragmentsList(): ArrayList<BaseFragment> {
        return mFragmentList
    }
    override fun getCount(): Int {
        return mFragmentList.size
    }
    fun clear(){
        mFragmentList.clear()
    }


}
