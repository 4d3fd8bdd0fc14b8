package fido.mkb_mobile.home

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ServicesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 10, 34, 37, 38, 39: the home screen, news, the chat tab, the services and profile menus, rating the app. */
class HomeTest : MainScreenTest() {

    private fun <F : Fragment> page(cls: Class<F>): F =
        current()!!.childFragmentManager.fragments.filterIsInstance(cls).first()

    @Test
    fun homeShowsTheBalanceRatesAndOpensTransfers() {
        start()
        val rates = v<RecyclerView>(R.id.rates_list)
        waitUntil { rates.adapter?.itemCount == 3 }
        assertEquals(listOf("USD", "12600", "12700", "12650", "RUB", "135", "145", "140", "GBP", "15900", "16200", "16050"), rowTexts(rates))
        // The total counts the UZS cards (2 500 000 + 740 000), not the dollar card.
        assertTrue(shown().toString(), shown().contains("3 240 000 "))
        tap(R.id.transfers)
        at<Fragment>(R.id.p2PFragment)
    }

    @Test
    fun newsComeFromTheServerNewestFirst() {
        start()
        tap(R.id.image_notification)
        val news = v<RecyclerView>(R.id.news, at<Fragment>(R.id.newsFragment).requireView())
        waitUntil { news.adapter?.itemCount == 2 }
        val rows = rowTexts(news)
        assertEquals("Кэшбэк за оплату услуг", rows[0])
        assertEquals("Новое приложение банка", rows[2])
    }

    @Test
    fun chatTabOpensTelegramAndTheCallCentre() {
        start()
        tab(R.id.menuChatFragment)
        at<Fragment>(R.id.menuChatFragment)
        tap(R.id.button_telegram)
        val telegram = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals("http://telegram.me/example_support_bot", telegram.dataString)
        tap(R.id.button_call_center)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5555", call.dataString)
    }

    @Test
    fun servicesAndProfileOpenTheirScreens() {
        start()
        tab(R.id.menuMoreFragment)
        at<Fragment>(R.id.menuMoreFragment)
        val services = page(ServicesFragment::class.java).requireView()
        tapRow(v(R.id.operations, services), 2) // id 300, currency rates
        at<Fragment>(R.id.currencyRatesFragment)
        main.onBackPressedDispatcher.onBackPressed()
        at<Fragment>(R.id.menuMoreFragment)
        tapRow(v(R.id.operations, profilePage()), 1)
        at<Fragment>(R.id.newsFragment)
    }

    @Test
    fun aFavouriteTileMovesOffTheHomeStrip() {
        start()
        val tiles = v<RecyclerView>(R.id.recycler_bank_operations)
        val count = tiles.adapter!!.itemCount
        tap(R.id.layout_all_bank_operations)
        tapRow(v(R.id.rec_item, at<Fragment>(R.id.fragmentOperationMoreItem).requireView()), 0)
        waitUntil { v<RecyclerView>(R.id.rec_two).adapter!!.itemCount == 1 }
        main.onBackPressedDispatcher.onBackPressed()
        at<Fragment>(R.id.menuHomeFragment)
        assertEquals(count - 1, v<RecyclerView>(R.id.recycler_bank_operations).adapter!!.itemCount)
    }

    @Test
    fun afterASuccessfulOperationHomeAsksToRateTheApp() {
        start()
        tab(R.id.menuMoreFragment)
        at<Fragment>(R.id.menuMoreFragment)
        tapRow(v(R.id.operations, profilePage()), 3)
        tapRow(v(R.id.operations, at<Fragment>(R.id.settingsFragment).requireView()), 4)
        at<Fragment>(R.id.changePasswordFragment)
        put(R.id.et_new_password, "Newpass1@")
        put(R.id.et_confirm_password, "Newpass1@")
        tap(R.id.done_button)
        at<Fragment>(R.id.successFragment)
        tap(R.id.goto_main_page)
        at<Fragment>(R.id.menuHomeFragment)
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>()
            .any { it.isShowing && shadowOf(it).title == main.getString(R.string.rate_app) })
    }
}
