package fido.mkb_mobile.payments

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fido.mkb_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 18: the catalogue, the service's form, confirm, pay, the success screen and the receipt. */
class PayServiceTest : PaymentsBase() {

    @Test
    fun payingAMobileOperatorLowersTheBalanceAndShowsTheReceipt() {
        start()
        beeline("+998901112233", "15000")
        tap(R.id.button_continue)
        waitAt(R.id.confirmPaymentFragment)
        assertTrue("+998901112233" in texts(fragment().requireView()))
        tap(R.id.done_button)
        waitAt(R.id.successFragment)
        assertEquals("2485000", balance(UZCARD))
        assertEquals("Beeline" to "Мобильная связь", server.bank.history.last().let { it.name to it.service })
        assertTrue("15000 сум" in texts(fragment().requireView()))
        tap(R.id.info_payment)
        waitAt(R.id.paymentInfoFragment)
        waitUntil { rows(find(R.id.check_list)).flatMap { texts(it) }.containsAll(listOf("Beeline", server.bank.history.last().id)) }
    }

    @Test
    fun fromAMillionUpThePaymentWaitsForTheSmsCode() {
        start()
        beeline("+998901112233", "1000000")
        tap(R.id.button_continue)
        confirmSms()
        waitAt(R.id.confirmPaymentFragment)
        tap(R.id.done_button)
        waitAt(R.id.successFragment)
        assertEquals("1500000", balance(UZCARD))
    }

    @Test
    fun aWrongSmsCodeOrAnAmountAboveTheBalanceMovesNoMoney() {
        start()
        beeline("+998901112233", "1000000")
        tap(R.id.button_continue)
        confirmSms("00000")
        waitAt(R.id.confirmPaymentFragment)
        tap(R.id.done_button)
        refused("Неверный SMS-код")
        beeline("+998901112233", "3000000")
        tap(R.id.button_continue)
        confirmSms()
        waitAt(R.id.confirmPaymentFragment)
        // Above the card's balance the app itself keeps Pay off.
        waitUntil { !find<android.view.View>(R.id.done_button).isEnabled }
        assertTrue(at(R.id.confirmPaymentFragment))
        assertEquals("2500000", balance(UZCARD))
        assertEquals(3, server.bank.history.size)
    }

    @Test
    fun anAmountOutOfTheServiceRangeKeepsContinueOff() {
        start()
        val (_, amount) = beeline("+998901112233", "500")
        assertFalse(find<android.view.View>(R.id.button_continue).isEnabled)
        var layout = amount.parent
        while (layout !is TextInputLayout) layout = layout.parent
        assertTrue(layout.error.toString(), layout.error!!.contains("5"))
    }

    @Test
    fun aNumberOfAnotherOperatorIsRefusedByTheBank() {
        start()
        beeline("+998931112233", "15000")
        tap(R.id.button_continue)
        refused("Номер не относится к оператору Beeline")
        assertTrue(at(R.id.paymentInitFragment))
        assertEquals(2, server.bank.history.count { it.card_number == UZCARD })
    }
}
