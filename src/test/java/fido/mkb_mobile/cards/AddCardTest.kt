package fido.mkb_mobile.cards

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import bankserver.Bank
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.scan_card.ChooseCardScanBottomSheet
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.add_card.AddCardFragment
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import uz.fido.nfccardreaderlib.ScanNfcCardActivity
import uz.fido.nfccardreaderlib.parser.EmvParser
import uz.fido.nfccardreaderlib.parser.TlvParser
import uz.fido.nfccardreaderlib.utils.Provider

/** Job 12: adding a card (CHECK_CARD, SMS, ADD_CARD), activating it, and capturing it by NFC. */
class AddCardTest : CardsTest() {

    private val malikas = "8600490287654321"
    private val boburs = "9860010187654321"

    private fun openAddCard(): AddCardFragment {
        val f = openMyCards()
        tap(f, R.id.iv_add_card)
        return waitFor()
    }

    private fun fill(f: AddCardFragment, number: String, expire: String, name: String) {
        type(f, R.id.et_card_number, number)
        type(f, R.id.et_card_expire, expire)
        type(f, R.id.et_card_name, name)
    }

    @Test
    fun addsACardBySmsThenActivatesIt() {
        val f = openAddCard()
        fill(f, malikas, "0529", "Карта Малики")
        f.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1 // a swipe to the second design
        assertTrue(f.requireView().findViewById<View>(R.id.done_button).isEnabled)
        tap(f, R.id.done_button)
        val sms = follow()
        type(sms, R.id.et_sms_code, server.lastSms[PHONE]!!)
        tap(sms, R.id.done_button)
        waitUntil { sms.isFinishing }
        assertEquals(PHONE, card(malikas).owner)
        assertEquals("card_2", card(malikas).image_name)
        assertEquals("101", card(malikas).sv_state)
        shadowOf(main).receiveResult(sms.intent, Activity.RESULT_OK, Intent())
        waitFor<SuccessFragment>()

        // Back on My cards the new card waits for activation: the holder's birthday and an SMS code.
        main.navController.popBackStack(R.id.myCardsFragment, false)
        val cards = waitFor<MyCardsFragment>()
        val pager = cards.requireView().findViewById<ViewPager2>(R.id.view_pager)
        val own = server.bank.cardsOf(PHONE)
        val at = own.indexOfFirst { it.card_number == malikas }
        waitUntil { pager.adapter!!.itemCount == own.size }
        pager.currentItem = at
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(at) != null }
        val page = pages.findViewHolderForAdapterPosition(at)!!.itemView
        assertTrue(texts(page).contains("Карта Малики"))
        tap(page.findViewById<View>(R.id.activartion))
        val activation = follow()
        assertEquals("birthday", activation.intent.getStringExtra("control_data"))
        type(activation, R.id.etActivateCode, "14031991")
        type(activation, R.id.et_sms_code, server.lastSms[PHONE]!!)
        tap(activation, R.id.done_button)
        waitUntil { card(malikas).sv_state == "000" }
    }

    @Test
    fun aSixthCardIsRefusedBeforeAnyRequest() {
        repeat(3) { i ->
            server.bank.cards += Bank.Card(owner = PHONE, holder = "Каримов Азиз Рустамович", card_number = "860049021000000$i", exp_date = "1228")
        }
        val f = openAddCard()
        fill(f, malikas, "0529", "Шестая")
        tap(f, R.id.done_button)
        errorShown(f.getString(R.string.add_card_four))
        assertEquals("", card(malikas).owner)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aWrongExpiryIsRefusedByTheBank() {
        val f = openAddCard()
        fill(f, malikas, "0530", "Чужая")
        tap(f, R.id.done_button)
        errorShown("Карта не найдена")
    }

    /** Recorded answers of a HUMO card to the reader's SELECT PPSE, SELECT AID, GPO and READ RECORD. */
    private class RecordedCard : Provider() {
        override fun transceive(command: ByteArray): ByteArray {
            val hex = TlvParser.toHex(command)
            return TlvParser.fromHex(when {
                hex.startsWith("00A4") && hex.contains("325041592E5359532E4444463031") -> // SELECT PPSE: one AID
                    "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000007901010870101" + "9000"
                hex.startsWith("00A4") -> "6F178407A0000007901010A50C500448554D4F9F38039F6604" + "9000" // SELECT AID: label, PDOL
                hex.startsWith("80A8") -> "770E8202198094080801010010010100" + "9000" // GPO: AIP, AFL
                hex.startsWith("00B2010C") -> "70155A0898600101876543215F24032611305F28020860" + "9000" // SFI 1 record 1
                else -> "6A83"
            })
        }
    }

    @Test
    fun theNfcReaderFillsTheCardFromItsRecords() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val f = openAddCard()
        tap(f, R.id.scanner)
        waitUntil { f.childFragmentManager.fragments.any { it is ChooseCardScanBottomSheet && it.view != null } }
        val sheet = f.childFragmentManager.fragments.first { it is ChooseCardScanBottomSheet }
        tap(sheet.requireView().findViewById<View>(R.id.layout_nfc))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanNfcCardActivity::class.java.name, request.intent.component!!.className)

        // What ScanNfcCardActivity does with the tag, fed the card's recorded answers.
        val card = EmvParser(RecordedCard(), true).readEmvCard()
        assertEquals(boburs, card.cardNumber)
        assertEquals("1126", card.expireDate)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(ScanNfcCardActivity.EXTRA_CARD_NUMBER, card.cardNumber)
            .putExtra(ScanNfcCardActivity.EXTRA_CARD_EXPIRE, card.expireDate))
        waitUntil { f.requireView().findViewById<TextView>(R.id.et_card_expire).text.isNotEmpty() }
        assertEquals(boburs, Bank.digits(f.requireView().findViewById<TextView>(R.id.et_card_number).text.toString()))
    }
}
