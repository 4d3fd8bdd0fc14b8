/*
 * Supplies a two-page pager for Uzcard monitoring: page 0 is the income list and page 1 the
 * outcome list, with titles from string resources.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.IncomeFragment
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.OutcomeFragment

class MonitoringTabAdapter(private val context: Context, manager: FragmentManager):
    FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        return 2
    }

    /**
     * Called by FragmentPagerAdapter only when the manager holds no fragment for that page yet;
     * the blank Fragment covers positions outside getCount.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> IncomeFragment()
            1 ->  OutcomeFragment()
            else -> Fragment()
        }
    }

    /**
     * Titles use the same string resources as the Humo pager, in the same 0/1 order as getItem.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.monitoring_tab_1)
            1 -> context.getString(R.string.monitoring_tab_2)
            else -> ""
        }
    }
}
