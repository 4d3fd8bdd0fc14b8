package fido.mkb_mobile.cards

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bankserver.CardsApi
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.ui.sms_info.ConnectSmsInfoHumoFragment
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 13: connecting SMS-info to a HUMO card (SUB 232). */
class SmsInfoTest : CardsTest() {

    private val humo = "9860010112345678"

    private fun humoPageTexts(f: MyCardsFragment): List<String> {
        val pager = f.requireView().findViewById<ViewPager2>(R.id.view_pager)
        pager.currentItem = 1
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(1) != null }
        return texts(pages.findViewHolderForAdapterPosition(1)!!.itemView)
    }

    @Test
    fun connectsSmsInfoAndTheCardStopsWarning() {
        CardsApi.state(server.bank).smsInfo.remove(humo)
        val f = openMyCards()
        val warning = f.getString(R.string.sms_info_not_connected)
        assertTrue(humoPageTexts(f).contains(warning))

        tap(f, R.id.iv_connect_sms_info)
        val connect = waitFor<ConnectSmsInfoHumoFragment>()
        type(connect, R.id.et_card_number, humo)
        type(connect, R.id.et_card_expire, "0927")
        type(connect, R.id.et_phone_number, "907654321") // another phone than the client's
        tap(connect, R.id.done_button)
        waitFor<SuccessFragment>()
        assertEquals("998907654321", CardsApi.state(server.bank).smsInfo[humo])

        main.navController.popBackStack(R.id.myCardsFragment, false)
        val again = waitFor<MyCardsFragment>()
        waitUntil { again.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount == server.bank.cardsOf(PHONE).size }
        assertFalse(humoPageTexts(again).contains(warning))
    }

    @Test
    fun anUzcardIsNotAHumoCard() {
        val f = openMyCards()
        tap(f, R.id.iv_connect_sms_info)
        val connect = waitFor<ConnectSmsInfoHumoFragment>()
        type(connect, R.id.et_card_number, "8600490212345678")
        type(connect, R.id.et_card_expire, "1228")
        type(connect, R.id.et_phone_number, "901234567")
        tap(connect, R.id.done_button)
        errorShown("Карта HUMO не найдена")
    }
}
