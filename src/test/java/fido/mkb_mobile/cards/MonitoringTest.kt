package fido.mkb_mobile.cards

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.card_monitoring.FragmentMonitoringFilter
import fido.mkb_mobile.ui.fragments.card_monitoring.humo.HumoMonitoring
import fido.mkb_mobile.ui.fragments.card_monitoring.humo.HumoOutcomeFragment
import fido.mkb_mobile.ui.fragments.card_monitoring.uzcard.MonitoringFragment
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 14 and 15: the Uzcard (SV-Gate) and HUMO histories of a card, income and outcome. */
class MonitoringTest : CardsTest() {

    private val uzcard = "8600490212345678"

    private fun tabTotals(f: View): List<String> {
        val tabs = f.findViewById<TabLayout>(R.id.pager_header)
        return (0..1).map { texts(tabs.getTabAt(it)!!.customView!!).joinToString(" ") }
    }

    @Test
    fun uzcardHistoryPagesToTheEndWithTotalsAndReceipt() {
        // 12 payments of 10 000 more: with the seed's two operations, two pages of ten.
        repeat(12) { server.bank.post(card(uzcard), BigDecimal(10000), false, "Кафе $it", "Покупка") }
        val cards = openMyCards()
        tap(cards, R.id.layout_monitoring)
        val f = waitFor<MonitoringFragment>()
        waitUntil { tabTotals(f.requireView())[1].contains("270 000") }
        assertTrue(tabTotals(f.requireView())[0].contains("3 000 000"))

        val pager = f.requireView().findViewById<ViewPager>(R.id.pager)
        pager.currentItem = 1
        val outcome = f.childFragmentManager.fragments.first { it.javaClass.simpleName == "OutcomeFragment" }
        val list = outcome.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount >= 14 }
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.father))
        waitUntil { (f.childFragmentManager.findFragmentByTag(CheckDialog.TAG) as? DialogFragment)?.view != null }
        val receipt = f.childFragmentManager.findFragmentByTag(CheckDialog.TAG) as DialogFragment
        waitUntil { texts(receipt.requireView()).any { it.startsWith("Кафе") } }
    }

    @Test
    fun uzcardAmountsKeepTheirTiyins() {
        server.bank.post(card(uzcard), BigDecimal("1234.56"), false, "Аптека", "Покупка")
        val cards = openMyCards()
        tap(cards, R.id.layout_monitoring)
        val f = waitFor<MonitoringFragment>()
        waitUntil { tabTotals(f.requireView())[1].contains("151 234.56") } // the seed's 150 000 besides
        f.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        val outcome = f.childFragmentManager.fragments.first { it.javaClass.simpleName == "OutcomeFragment" }
        val list = outcome.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil { texts(list).any { it.contains("1 234.56") } }
    }

    /** From the monitoring screen [f] through its filter: the card at [cardRow] of the card sheet, then the quick period [period] if given. */
    private fun filter(f: Fragment, cardRow: Int, period: Int? = null): Fragment {
        tap(f, R.id.calculator)
        val filter = waitFor<FragmentMonitoringFilter>()
        tap(filter, R.id.choose_card)
        val sheet = dialog(filter, "")
        val cardList = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { cardList.findViewHolderForAdapterPosition(cardRow) != null }
        tap(cardList.findViewHolderForAdapterPosition(cardRow)!!.itemView)
        if (period != null) {
            tap(filter, R.id.fast_selection)
            tapIn(dialog(filter, "TAG"), period)
        }
        tap(filter, R.id.btn_done)
        waitUntil { screen() !== filter && screen().view != null }
        return screen()
    }

    @Test
    fun uzcardFilterKeepsTheDatesWhenOnlyTheCardChanges() {
        val cards = openMyCards()
        tap(cards, R.id.layout_monitoring)
        val f = waitFor<MonitoringFragment>()
        waitUntil { tabTotals(f.requireView())[0].contains("3 000 000") } // the salary, 10 days ago
        val again = filter(f, 0)
        waitUntil { tabTotals(again.requireView())[0].contains("3 000 000") }
    }

    @Test
    fun humoHistoryOfAllCardsHoldsOnlyTheCardsAskedFor() {
        val cards = openMyCards()
        tap(cards, R.id.layout_monitoring)
        tap(waitFor<MonitoringFragment>(), R.id.humo)
        waitUntil { tabTotals(waitFor<HumoMonitoring>().requireView())[1].contains("85 000") }
        // The client's HUMO card is now another one: a new main screen asks for its history alone.
        card("9860010112345678").owner = ""
        card("9860010187654321").owner = PHONE
        server.bank.post(card("9860010187654321"), BigDecimal(30000), false, "Такси", "Покупка")
        main = launch(MainActivity::class.java)
        tap(main, R.id.my_cards)
        val again = waitFor<MyCardsFragment>()
        waitUntil { again.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        tap(again, R.id.layout_monitoring)
        tap(waitFor<MonitoringFragment>(), R.id.humo)
        waitUntil { tabTotals(waitFor<HumoMonitoring>().requireView())[1].contains("- 30 000") }
    }

    @Test
    fun humoHistorySplitsIncomeAndOutcomeOfTheChosenCardOverTheChosenDates() {
        card("9860010187654321").owner = PHONE // a second HUMO card, listed after the first
        server.bank.post(card("9860010112345678"), BigDecimal(200000), true, "Перевод от Малики", "Поступление")
        val cards = openMyCards()
        cards.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        tap(cards, R.id.layout_monitoring)
        val f = waitFor<HumoMonitoring>()
        waitUntil { tabTotals(f.requireView())[0].contains("200 000") }
        assertTrue(tabTotals(f.requireView())[1].contains("85 000"))
        // The second card's outgoing list, opened after the first's, holds its own operations alone.
        server.bank.post(card("9860010187654321"), BigDecimal(30000), false, "Такси", "Покупка")
        main.onBackPressedDispatcher.onBackPressed()
        val back = waitFor<MyCardsFragment>()
        waitUntil { back.requireView().findViewById<View>(R.id.progress).visibility == View.GONE }
        back.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        tap(back, R.id.layout_monitoring)
        val second = waitFor<HumoMonitoring>()
        val outgoing = second.childFragmentManager.fragments.first { it is HumoOutcomeFragment }.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil { texts(outgoing).any { it.contains("Такси") } }
        assertFalse(texts(outgoing).any { it.contains("Korzinka") })
        // Filtered to the first card and today, the purchase of yesterday drops out.
        val today = filter(second, 0, R.id.for_today) as HumoMonitoring
        waitUntil { tabTotals(today.requireView())[0].contains("200 000") }
        assertFalse(tabTotals(today.requireView())[1].contains("85 000"))
    }
}
