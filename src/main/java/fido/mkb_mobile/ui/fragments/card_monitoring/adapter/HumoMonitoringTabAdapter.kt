/*
 * Supplies a two-page pager for Humo card monitoring: page 0 is the income list and page 1 the
 * outcome list, each titled from string resources.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.card_monitoring.humo.HumoIncomeFragment
import fido.mkb_mobile.ui.fragments.card_monitoring.humo.HumoOutcomeFragment

class HumoMonitoringTabAdapter(private val context: Context, manager: FragmentManager):
    FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        return 2
    }

    /**
     * FragmentPagerAdapter calls this only when the manager has no fragment for that page yet;
     * positions outside getCount do not occur, and the fallback is a blank Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> HumoIncomeFragment()
            1 ->  HumoOutcomeFragment()
            else -> Fragment()
        }
    }

    /**
     * Titles follow the same 0/1 order as getItem.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.monitoring_tab_1)
            1 -> context.getString(R.string.monitoring_tab_2)
            else -> ""
        }
    }
}
