package fido.mkb_mobile.payments

import android.content.Intent
import android.graphics.BitmapFactory
import android.webkit.WebView
import android.widget.EditText
import androidx.core.content.FileProvider
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ProfileFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks.SavedChequeOperationsBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 24: a payment's cheque saved from the success screen, then listed, opened, shared and deleted. */
class SavedChequesTest : PaymentsBase() {

    /** Pays a phone bill, then saves its cheque from the success screen as [name]; ends on the cheque. */
    private fun payAndSaveCheque(name: String) {
        start()
        beeline("+998901112233", "15000")
        tap(R.id.button_continue)
        waitAt(R.id.confirmPaymentFragment)
        tap(R.id.done_button)
        waitAt(R.id.successFragment)
        tap(R.id.save_check)
        dialog(R.id.editTemplateName).apply { findViewById<EditText>(R.id.editTemplateName).setText(name); tap(findViewById<android.view.View>(R.id.buttonSave)) }
        waitAt(R.id.chequeFragment)
    }

    @Test
    fun aSavedChequeIsListedOpenedAndDeleted() {
        payAndSaveCheque("Телефон мамы")
        val id = server.bank.history.last().id
        assertEquals(listOf(Triple(PHONE, id, "Телефон мамы")), payments().cheques)

        tapRow(page<ProfileFragment>().requireView().findViewById(R.id.operations), "Сохранённые чеки")
        waitAt(R.id.savedChecksFragment)
        tapRow(find(R.id.recycler_view), "Телефон мамы")
        waitAt(R.id.chequeFragment)
        val html = shadowOf(find<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, "+998901112233" in html && id in html)

        main.onBackPressedDispatcher.onBackPressed()
        waitAt(R.id.savedChecksFragment)
        tapRow(find(R.id.recycler_view), "Телефон мамы", R.id.iv_more)
        dialogOf<SavedChequeOperationsBottomSheet>(fragment())
        // Turned while the sheet shows, the list comes back without it, as its actions went with the old screen.
        main.recreate()
        waitUntil { at(R.id.savedChecksFragment) && fragment().view != null && rows(find(R.id.recycler_view)).size == 1 }
        assertTrue(fragment().childFragmentManager.fragments.none { it is SavedChequeOperationsBottomSheet })
        tapRow(find(R.id.recycler_view), "Телефон мамы", R.id.iv_more)
        tap(dialogOf<SavedChequeOperationsBottomSheet>(fragment()).requireView().findViewById(R.id.layout_remove))
        waitUntil { payments().cheques.isEmpty() && rows(find(R.id.recycler_view)).isEmpty() }
    }

    @Test
    fun aChequeSharesAsAnImage() {
        payAndSaveCheque("Чек")
        val area = find<android.view.View>(R.id.layout_screen)
        tap(R.id.iv_share)
        val shared = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "image/*", shared.action to shared.type)
        assertEquals("fido.mkb_mobile.my.package.name.provider", shared.data!!.authority)
        Robolectric.buildContentProvider(FileProvider::class.java).create()
        val picture = BitmapFactory.decodeStream(app.contentResolver.openInputStream(shared.data!!))
        assertEquals(area.width to area.height, picture.width to picture.height)
    }
}
