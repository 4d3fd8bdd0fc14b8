package fido.mkb_mobile.payments

import android.widget.TextView
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ServicesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 23: payment by location, entered from the services list: kinds, merchants, pay. */
class PaymentByLocationTest : PaymentsBase() {

    /** The cafe's payment screen, reached from the services list, with 30 000 entered and confirmed. */
    private fun confirmAtTheCafe() {
        start()
        tapRow(page<ServicesFragment>().requireView().findViewById(R.id.operations), "Оплата по местоположению")
        waitAt(R.id.paymentByLocationFragment)
        tapRow(find(R.id.recycler_view), "Кафе и рестораны")
        waitAt(R.id.paymentByLocationServicesFragment)
        waitUntil { rows(find(R.id.recycler_view)).size == 2 }
        tapRow(find(R.id.recycler_view), "Кафе «Чайхана №1»")
        waitAt(R.id.paymentByLocationPaymentFragment)
        find<TextView>(R.id.et_amount).text = "30000"
        tap(R.id.done_button)
        waitAt(R.id.confirmPaymentFragment)
    }

    @Test
    fun aCafeNearbyIsPaidOnTheSpot() {
        confirmAtTheCafe()
        assertTrue("Ташкент, ул. Навои, 12" in texts(fragment().requireView()))
        tap(R.id.done_button)
        val home = follow()
        assertTrue(home is MainActivity)
        assertEquals("Успешно", ShadowToast.getTextOfLatestToast())
        assertEquals("2470000", balance(UZCARD))
        assertEquals("Кафе «Чайхана №1»" to "Оплата по местоположению", server.bank.history.last().let { it.name to it.service })
    }

    @Test
    fun aSecondDoneAfterGoingBackConfirmsOneAmount() {
        confirmAtTheCafe()
        main.onBackPressedDispatcher.onBackPressed()
        waitAt(R.id.paymentByLocationPaymentFragment)
        assertFalse(main.getString(R.string.amount) in texts(fragment().requireView()))
        find<TextView>(R.id.et_amount).text = "40000"
        tap(R.id.done_button)
        waitAt(R.id.confirmPaymentFragment)
        assertEquals(1, texts(fragment().requireView()).count { it == main.getString(R.string.amount) })
    }
}
