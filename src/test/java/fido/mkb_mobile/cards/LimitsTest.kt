package fido.mkb_mobile.cards

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bankserver.CardsApi
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.humo_limit.AddHumoLimitFragment
import fido.mkb_mobile.ui.fragments.humo_limit.HumoLimitListFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.MainLimitFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.create.CreateLimitFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.list.LimitListFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 16 and 17: limits of an Uzcard's child card (SV-Gate) and of a HUMO card. */
class LimitsTest : CardsTest() {

    private val child = "8600490287654321"
    private val humo = "9860010112345678"

    private fun row(list: RecyclerView, position: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun sheet(host: Fragment): DialogFragment {
        waitUntil { host.childFragmentManager.fragments.any { it is DialogFragment && it.view != null && it.dialog?.isShowing == true } }
        return host.childFragmentManager.fragments.last { it is DialogFragment && it.dialog?.isShowing == true } as DialogFragment
    }

    private var lastPicker: DatePickerDialog? = null

    /** Picks a date in the date picker the app just opened, [months] from now. */
    private fun pickDate(months: Int) {
        waitUntil { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.let { it !== lastPicker && it.isShowing } == true }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        lastPicker = picker
        val day = Calendar.getInstance().apply { add(Calendar.MONTH, months) }
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE))
        waitUntil { !picker.isShowing }
    }

    @Test
    fun setsAndDeletesAChildCardLimit() {
        val cards = openMyCards()
        tap(cards, R.id.layout_limit)
        val main = waitFor<MainLimitFragment>()
        val children = main.requireView().findViewById<RecyclerView>(R.id.recyclerViewCards)
        waitUntil { children.adapter?.itemCount == 1 }
        tap(row(children, 0).findViewById<View>(R.id.ly1))
        val list = waitFor<LimitListFragment>()
        waitUntil { list.requireView().findViewById<View>(R.id.no_limits).visibility == View.VISIBLE }
        tap(list, R.id.iv_additional)

        val create = waitFor<CreateLimitFragment>()
        waitUntil { create.list.isNotEmpty() }
        tap(create, R.id.limitTypeLayout)
        tap(row(sheet(create).requireView().findViewById(R.id.recycler_view), 0).findViewById<View>(R.id.name))
        tap(create, R.id.periodLimitLayout)
        tap(sheet(create).requireView().findViewById<View>(R.id.month))
        type(create, R.id.amount_limit, "500000")
        tap(create, R.id.expire_date_layout)
        pickDate(-1)
        tap(create, R.id.button_save)
        errorShown("Срок действия лимита уже прошёл")
        ShadowDialog.getLatestDialog().dismiss()

        tap(create, R.id.expire_date_layout)
        pickDate(3)
        tap(create, R.id.button_save)
        val listed = waitFor<LimitListFragment>()
        val limits = listed.requireView().findViewById<RecyclerView>(R.id.recyclerViewCards)
        waitUntil { limits.adapter?.itemCount == 1 }
        assertTrue(texts(row(limits, 0)).contains("Снятие наличных"))
        val set = CardsApi.state(server.bank).svLimits[child]!!.single()
        assertEquals("500000", set["lmt"].asString)
        assertEquals("4", set["cycle_type"].asString)

        tap(row(limits, 0).findViewById<View>(R.id.father))
        tap(sheet(listed).requireView().findViewById<View>(R.id.delete))
        tap(sheet(listed).requireView().findViewById<View>(R.id.buttonDelete))
        waitUntil { CardsApi.state(server.bank).svLimits[child]!!.isEmpty() }
    }

    @Test
    fun addsAHumoLimitForAValidPeriod() {
        val cards = openMyCards()
        cards.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        tap(cards, R.id.layout_limit)
        val list = waitFor<HumoLimitListFragment>()
        tap(list, R.id.iv_additional)
        val add = waitFor<AddHumoLimitFragment>()
        val refs = AddHumoLimitFragment::class.java.getDeclaredField("humoLimitResponse").apply { isAccessible = true }
        waitUntil { refs.get(add) != null }
        tap(add, R.id.button_save_humo) // no type chosen yet: nothing is sent
        assertTrue(CardsApi.state(server.bank).humoLimits[humo].isNullOrEmpty())

        tap(add, R.id.limitTypeLayout)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rec_limit) != null }
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rec_limit), 0))
        assertEquals("Снятие наличных", add.requireView().findViewById<TextView>(R.id.limit_type).text.toString())
        type(add, R.id.amount_limit, "300 000")
        tap(add, R.id.expire_date_layout)
        pickDate(0)
        tap(add, R.id.periodLimitLayout)
        pickDate(-1)
        tap(add, R.id.button_save_humo)
        errorShown("Неверный период действия лимита")
        ShadowDialog.getLatestDialog().dismiss()

        tap(add, R.id.periodLimitLayout)
        pickDate(1)
        tap(add, R.id.button_save_humo)
        waitUntil { CardsApi.state(server.bank).humoLimits[humo]?.size == 1 }
        val limit = CardsApi.state(server.bank).humoLimits[humo]!!.single()
        assertEquals("CASH", limit["limit_type"].asString)
        assertEquals("300000", limit["limit_amount"].asString)
    }
}
