package fido.mkb_mobile.payments

import android.widget.EditText
import fido.mkb_mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 19: a template made from the home screen's "add", listed, opened into the form and deleted. */
class TemplatesTest : PaymentsBase() {

    @Test
    fun aTemplateIsSavedListedOpenedAndDeleted() {
        start()
        waitUntil { rows(find(R.id.recycler_saved_payments)).isNotEmpty() }
        tapRow(find(R.id.recycler_saved_payments), main.getString(R.string.add))
        waitAt(R.id.menuPaymentsFragment)
        service("Мобильная связь", "Beeline")
        waitUntil { edits(find(R.id.mainLayout)).size == 2 }
        edits(find(R.id.mainLayout)).let { it[0].setText("+998901112233"); it[1].setText("20000") }
        tap(R.id.button_continue)
        dialog(R.id.editTemplateName).apply { findViewById<EditText>(R.id.editTemplateName).setText("Мама"); tap(findViewById<android.view.View>(R.id.buttonSave)) }
        waitAt(R.id.successFragment)
        val saved = payments().templates.single()
        assertEquals(listOf("Мама", "D", "MOBILE"), listOf("name", "template_type", "detail_code").map { saved[it].asString })
        assertEquals("2500000", balance(UZCARD))

        tab(R.id.menuHomeFragment)
        tapRow(find(R.id.recycler_saved_payments), "Мама")
        waitAt(R.id.paymentInitFragment)
        waitUntil { edits(find(R.id.mainLayout)).size == 2 }
        assertTrue(edits(find(R.id.mainLayout))[0].text.toString().replace(" ", "").endsWith("901112233"))

        tab(R.id.menuHomeFragment)
        waitUntil { rows(find(R.id.recycler_saved_payments)).any { "Мама" in texts(it) } }
        tap(R.id.layout_all_saved_payments)
        waitAt(R.id.savedPaymentsListFragment)
        tapRow(find(R.id.recycler_view), "Мама", R.id.iv_more)
        tap(dialogOf<fido.mkb_mobile.ui.fragments.menu.menu_home.ui.SavedPaymentOperationsBottomSheet>(fragment())
            .requireView().findViewById(R.id.layout_remove))
        waitUntil { payments().templates.isEmpty() }
        waitUntil { rows(find(R.id.recycler_view)).isEmpty() }
    }
}
