package fido.mkb_mobile.deposits

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bankserver.DepositsCreditsApi
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.AllDepositsFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CalculationResultFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CreateDepositFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MainDepositFragment
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 30: deposits. */
class DepositsTest : ScreenTest() {

    private val card get() = server.bank.card("8600490212345678")!!
    private fun deposits() = DepositsCreditsApi.area(server.bank).deposits

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /** The deposits screen's catalogue tab, from the home tile. */
    private fun catalogue(): RecyclerView {
        openTile(200)
        await<MainDepositFragment>()
        val list = find<AllDepositsFragment>().v<RecyclerView>(R.id.recycler_view)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Opens "Стандарт-онлайн" for [amount] from the first card. */
    private fun create(amount: String): CreateDepositFragment {
        row(catalogue(), 0, R.id.layout_open_deposit)
        val f = await<CreateDepositFragment>()
        f.v<TextView>(R.id.et_amount).text = amount
        f.v<View>(R.id.layout_card_choose).performClick()
        row(sheet(f).requireView().findViewById(R.id.recycler_view), 0)
        return f
    }

    @Test
    fun openingADepositDebitsTheCardAndListsIt() {
        val f = create("2 000 000")
        assertTrue(f.v<View>(R.id.create_button).isEnabled)
        f.v<View>(R.id.create_button).performClick()
        await<SuccessFragment>()
        assertEquals(BigDecimal("500000.00"), card.balance.setScale(2))
        val opened = deposits().single { it.type["deposit_type"].asString == "S12" }
        assertEquals(BigDecimal("2000000"), opened.amount)
        assertEquals("Открытие вклада «Стандарт-онлайн»", server.bank.history.last().name)
    }

    @Test
    fun aSumAboveTheTypesMaximumIsRefused() {
        card.balance = BigDecimal("90000000")
        create("60 000 000").v<View>(R.id.create_button).performClick()
        waitUntil { shownDialogText().contains("Сумма больше максимальной") }
        assertEquals(BigDecimal("90000000"), card.balance)
        assertEquals(1, deposits().size)
    }

    @Test
    fun aSumBelowTheMinimumCannotBeSent() {
        val f = create("900 000")
        assertTrue(!f.v<View>(R.id.create_button).isEnabled)
    }

    @Test
    fun theCalculatorsShowTheComputedIncome() {
        row(catalogue(), 0, R.id.layout_deposit_calculate)
        var f: Fragment = await<fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CalculateDepositFragment>()
        f.v<TextView>(R.id.et_amount).text = "1 200 000"
        f.v<View>(R.id.calculate_button).performClick()
        f = await<CalculationResultFragment>()
        // 1 200 000 at 20% for 12 months: 20 000 a month, 240 000 in all.
        assertTrue(shadowOf(f.v<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("Доход: 240000.00"))
    }
}
