package fido.mkb_mobile.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.edit_card.EditCardFragment
import fido.mkb_mobile.ui.fragments.my_cards.ui.CardInformationFragment
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardBlockDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardDeleteDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardUnblockDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.ResetPinDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardMakeMainCardDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardRenameDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 11: My cards. */
class MyCardsTest : CardsTest() {

    private val uzcard = "8600490212345678"
    private val humo = "9860010112345678"

    @Test
    fun listsCardsRenamesAndMakesMain() {
        val f = openMyCards()
        waitUntil { pageTexts(f).any { it.contains("2 500 000") } }
        assertTrue(pageTexts(f).contains("Uzcard"))

        tap(f, R.id.layout_rename_card)
        val rename = dialog(f, CardRenameDialog.TAG)
        rename.requireView().findViewById<EditText>(R.id.edit_card_name).setText("Зарплатная")
        tapIn(rename, R.id.buttonSave)
        waitUntil { pageTexts(f).contains("Зарплатная") }
        assertEquals("Зарплатная", card(uzcard).card_name)

        f.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        tap(f, R.id.layout_make_default)
        tapIn(dialog(f, CardMakeMainCardDialog.TAG), R.id.buttonSave)
        waitUntil { card(humo).is_default == "Y" }
        assertEquals("N", card(uzcard).is_default)

        tap(f, R.id.layout_card_information)
        val info = waitFor<CardInformationFragment>()
        assertTrue(texts(info.requireView()).containsAll(listOf(humo, "Каримов Азиз Рустамович", "Humo")))
        main.navController.popBackStack()
        val back = waitFor<MyCardsFragment>()
        back.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        tap(back, R.id.item_image)
        val edit = waitFor<EditCardFragment>()
        edit.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 3
        tap(edit, R.id.done_button)
        waitUntil { card(humo).image_name == "card_4" }
        // The change made, the client is back on My cards (not on the home screen).
        waitFor<MyCardsFragment>()
    }

    @Test
    fun blocksWithAReasonThenUnblocks() {
        val f = openMyCards()
        tap(f, R.id.layout_block_card)
        val block = dialog(f, CardBlockDialog.TAG)
        tapIn(block, R.id.buttonSave)
        assertEquals(f.getString(R.string.please_point_block_reason), ShadowToast.getTextOfLatestToast())
        assertEquals("000", card(uzcard).sv_state)

        tap(f, R.id.layout_block_card)
        val again = dialog(f, CardBlockDialog.TAG)
        tapIn(again, R.id.card_stolen)
        tapIn(again, R.id.buttonSave)
        waitUntil { f.requireView().findViewById<View>(R.id.layout_unblock_card).visibility == View.VISIBLE }
        assertEquals("009", card(uzcard).sv_state)
        assertEquals(View.GONE, f.requireView().findViewById<View>(R.id.layout_block_card).visibility)

        tap(f, R.id.layout_unblock_card)
        tapIn(dialog(f, CardUnblockDialog.TAG), R.id.buttonSave)
        waitUntil { card(uzcard).sv_state == "000" }
        waitUntil { f.requireView().findViewById<View>(R.id.layout_block_card).visibility == View.VISIBLE }
    }

    @Test
    fun resetsTheUzcardPinCounterBySms() {
        server.bank.card(uzcard)!!.pincnt = 3
        val f = openMyCards()
        waitUntil { f.requireView().findViewById<View>(R.id.layout_reset_pin_count).visibility == View.VISIBLE }
        tap(f, R.id.layout_reset_pin_count)
        tapIn(dialog(f, ResetPinDialog.TAG), R.id.buttonSave)
        val sms = follow()
        assertEquals(SMSActivity.OPERATION_RESET_PIN_COUNT, sms.intent.getStringExtra("operation"))
        type(sms, R.id.et_sms_code, server.lastSms[PHONE]!!)
        tap(sms, R.id.done_button)
        waitUntil { sms.isFinishing }
        assertEquals(0, card(uzcard).pincnt)
        shadowOf(main).receiveResult(sms.intent, Activity.RESULT_OK, Intent())
        waitUntil { f.requireView().findViewById<View>(R.id.layout_reset_pin_count).visibility == View.GONE }
    }

    @Test
    fun paymentHistoryOpensItsReceiptAndFiscalCheck() {
        val f = openMyCards()
        tap(f, R.id.button_local_monitoring)
        val list = f.requireView().findViewById<RecyclerView>(R.id.recycler_local_monitoring)
        waitUntil { list.adapter!!.itemCount == 2 }
        waitUntil { texts(list).contains("Beeline") }
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.father))
        val receipt = dialog(f, CheckDialog.TAG)
        waitUntil { texts(receipt.requireView()).contains("150 000.00 UZS") }
        tapIn(receipt, R.id.qr_code)
        waitUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://"))
    }

    @Test
    fun deletesACardButNotTheLastOne() {
        // The client keeps only the Uzcard and the HUMO card (other seeded cards leave him).
        server.bank.cardsOf(PHONE).filter { it.card_number != uzcard && it.card_number != humo }.forEach { it.owner = "" }
        val f = openMyCards()
        f.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        tap(f, R.id.layout_remove_card)
        tapIn(dialog(f, CardDeleteDialog.TAG), R.id.buttonDelete)
        waitUntil { f.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount == 1 }
        assertEquals("", card(humo).owner)

        tap(f, R.id.layout_remove_card)
        tapIn(dialog(f, CardDeleteDialog.TAG), R.id.buttonDelete)
        errorShown("Нельзя удалить единственную карту")
        assertEquals(PHONE, card(uzcard).owner)
    }
}
