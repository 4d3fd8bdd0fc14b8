/*
 * Pays a Beeline number through confirmation and success, saves that payment's cheque under a
 * name, then finds it again through the profile's operations list, opens it and deletes it. Each
 * step waits for its destination before reading views, because those views belong to the screen
 * the previous tap opened.
 */
package fido.mkb_mobile.payments

import android.webkit.WebView
import android.widget.EditText
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequeOperationsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 24: a payment's cheque saved from the success screen, then listed, opened and deleted. */
class SavedChequesTest : PaymentsBase() {

    @Test
    fun aSavedChequeIsListedOpenedAndDeleted() {
        start()
        beeline("+998901112233", "15000")
        click(R.id.button_continue)
        waitAt(R.id.confirmPaymentFragment)
        click(R.id.done_button)
        waitAt(R.id.successFragment)
        click(R.id.save_check)
        dialog().apply { findViewById<EditText>(R.id.editTemplateName).setText("Телефон мамы"); findViewById<android.view.View>(R.id.buttonSave).performClick() }
        waitAt(R.id.chequeFragment)
        // The payment just made is the newest entry appended to the server bank's history, so its
        // id is the one the saved cheque must carry.
        val id = server.bank.history.last().id
        assertEquals(listOf(Triple(PHONE, id, "Телефон мамы")), payments().cheques)

        clickRow(page<ProfileFragment>().requireView().findViewById(R.id.operations), "Сохранённые чеки")
        waitAt(R.id.savedChecksFragment)
        clickRow(find(R.id.recycler_view), "Телефон мамы")
        waitAt(R.id.chequeFragment)
        // The Robolectric shadow keeps the last HTML handed to loadDataWithBaseURL, so the
        // rendered cheque can be checked for the paid number and operation id.
        val html = shadowOf(find<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, "+998901112233" in html && id in html)

        main.onBackPressedDispatcher.onBackPressed()
        waitAt(R.id.savedChecksFragment)
        clickRow(find(R.id.recycler_view), "Телефон мамы", R.id.iv_more)
        dialogOf<SavedChequeOperationsBottomSheet>(fragment()).requireView().findViewById<android.view.View>(R.id.layout_remove).performClick()
        // Deletion counts only once both the server's cheques and the on-screen rows are empty.
        waitUntil { payments().cheques.isEmpty() && rows(find(R.id.recycler_view)).isEmpty() }
    }
}
