package fido.mkb_mobile.payments

import android.widget.EditText
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ServicesFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.PersonalAccountDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 20: personal accounts (utility accounts) and the two-level utility payment they rest on. */
class PersonalAccountsTest : PaymentsBase() {

    private fun electricity(account: String) {
        waitUntil { edits(find(R.id.mainLayout)).size == 1 }
        edits(find(R.id.mainLayout))[0].setText(account)
        tap(R.id.button_continue)
    }

    @Test
    fun anAddedAccountIsListedWithItsDebt() {
        start()
        tab(R.id.menuPaymentsFragment)
        waitUntil { rows(find(R.id.payment_groups)).size > 1 }
        tapRow(page<ServicesFragment>().requireView().findViewById(R.id.operations), "Лицевые счета")
        waitAt(R.id.personalAccountFragment)
        tap(R.id.iv_additional)
        waitAt(R.id.addPersonalAccountFragment)
        tapRow(find(R.id.recycler_view), "Электроэнергия")
        waitAt(R.id.paymentInitFragment)
        electricity("1234567")
        waitUntil { "Каримов Азиз Рустамович" in texts(find(R.id.mainLayout)) }
        tap(R.id.button_continue)
        dialog(R.id.editTemplateName).apply { findViewById<EditText>(R.id.editTemplateName).setText("Дом"); tap(findViewById<android.view.View>(R.id.buttonSave)) }
        waitAt(R.id.successFragment)
        assertEquals(listOf("A", "1234567"), payments().templates.single().let { listOf(it["template_type"].asString, it["lic"].asString) })

        tapRow(page<ServicesFragment>().requireView().findViewById(R.id.operations), "Лицевые счета")
        waitAt(R.id.personalAccountFragment)
        tapRow(find(R.id.recycler_view), "Дом")
        val shown = texts(dialogOf<PersonalAccountDialog>(fragment()).requireView())
        assertTrue(shown.toString(), "Каримов Азиз Рустамович" in shown && shown.any { it.replace(" ", "").startsWith("125000") })
        // Turned, the screen shows the dialog again with the account's rows.
        main.recreate()
        waitUntil { fragment().childFragmentManager.fragments.any { it is PersonalAccountDialog && it.view != null && "Каримов Азиз Рустамович" in texts(it.requireView()) } }
    }

    @Test
    fun payingTheAccountLowersItsDebt() {
        start()
        tab(R.id.menuPaymentsFragment)
        service("Коммунальные услуги", "Электроэнергия")
        electricity("1234567")
        waitUntil { edits(find(R.id.mainLayout)).size == 1 && "Каримов Азиз Рустамович" in texts(find(R.id.mainLayout)) }
        edits(find(R.id.mainLayout))[0].setText("25000")
        tap(R.id.button_continue)
        waitAt(R.id.confirmPaymentFragment)
        tap(R.id.done_button)
        waitAt(R.id.successFragment)
        assertEquals("2475000", balance(UZCARD))
        assertEquals("100000", payments().lookups.getAsJsonObject("ELECTRICITY").getAsJsonObject("records").getAsJsonObject("1234567")["DEBT"].asString)
    }

    @Test
    fun anUnknownAccountGoesNoFurther() {
        start()
        tab(R.id.menuPaymentsFragment)
        service("Коммунальные услуги", "Электроэнергия")
        electricity("7777777")
        refused("Лицевой счёт не найден")
        assertFalse("Абонент" in texts(find(R.id.mainLayout)))
        assertFalse(at(R.id.confirmPaymentFragment))
    }
}
