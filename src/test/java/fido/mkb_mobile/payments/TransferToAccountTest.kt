package fido.mkb_mobile.payments

import android.widget.TextView
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ServicesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 21: transfer to a bank account, and the children's home payment (contract -7, ONE_TIME_PAY). */
class TransferToAccountTest : PaymentsBase() {

    @Test
    fun theChildrensHomeServiceTransfersToTheFundsAccount() {
        start()
        tapRow(page<ServicesFragment>().requireView().findViewById(R.id.operations), "Благотворительность")
        waitAt(R.id.transferToBankAccountFragment)
        assertEquals("EXAMPLE CHARITY FOUNDATION", find<TextView>(R.id.et_name_of_receiver).text.toString())
        find<TextView>(R.id.et_purpose).text = "Помощь детям"
        find<TextView>(R.id.et_amount).text = "1234.56"
        assertEquals("1 234.56", find<TextView>(R.id.et_amount).text.toString()) // grouped in thousands
        find<TextView>(R.id.et_amount).text = "50000"
        tap(R.id.done_button)
        waitAt(R.id.confirmPaymentFragment)
        assertTrue("20208000900520165001" in texts(fragment().requireView()))
        tap(R.id.done_button)
        waitAt(R.id.successFragment)
        assertEquals("2450000", balance(UZCARD))
        assertEquals("EXAMPLE CHARITY FOUNDATION", server.bank.history.last().name)
    }

    @Test
    fun anAccountNumberOfTheWrongLengthIsRefused() {
        start()
        tapRow(page<ServicesFragment>().requireView().findViewById(R.id.operations), "Перевод на банковский счёт")
        waitAt(R.id.transferToBankAccountFragment)
        mapOf(R.id.et_name_of_receiver to "ООО Ромашка", R.id.et_account_of_receiver to "2020800090052016500",
            R.id.et_mfo_of_receiver to "00986", R.id.et_receiver_inn to "303497638", R.id.et_purpose to "Оплата", R.id.et_amount to "10000")
            .forEach { (id, v) -> find<TextView>(id).text = v }
        tap(R.id.done_button)
        refused("Неверное значение поля «Счёт получателя»")
        assertFalse(at(R.id.confirmPaymentFragment))
        assertEquals("2500000", balance(UZCARD))
    }
}
