package fido.mkb_mobile.deposits

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bankserver.DepositsCreditsApi
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.AllDepositsFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CalculateDepositFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CalculationResultFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.CreateDepositFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositManualCalculatorFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositOperationFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.DepositOperationsHistoryFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MainDepositFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MyDepositInfoFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.MyDepositsFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui.OffertaDepositFragment
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 30: deposits. */
class DepositsTest : ScreenTest() {

    private val card get() = server.bank.card("8600490212345678")!!
    private fun deposits() = DepositsCreditsApi.area(server.bank).deposits

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    private fun list(f: Fragment): RecyclerView = f.v<RecyclerView>(R.id.recycler_view).also { l -> waitUntil { (l.adapter?.itemCount ?: 0) > 0 } }

    /** The deposits screen's catalogue tab, from the home tile, its first group opened. */
    private fun catalogue(): RecyclerView {
        openTile(200)
        await<MainDepositFragment>()
        return list(find<AllDepositsFragment>()).also { row(it, 0) }
    }

    /** Opens "Стандарт-онлайн" for [amount] from the first card. */
    private fun create(amount: String): CreateDepositFragment {
        row(catalogue(), 0, R.id.layout_open_deposit)
        val f = await<CreateDepositFragment>()
        f.v<TextView>(R.id.et_amount).text = amount
        chooseCard(f)
        return f
    }

    private fun chooseCard(f: Fragment) {
        tap(f.v<View>(R.id.layout_card_choose))
        row(list(sheet(f)), 0)
    }

    /** The seeded deposit's page, through the "my deposits" tab; its operations loaded. */
    private fun myDeposit(): MyDepositInfoFragment {
        openTile(200)
        tap(await<MainDepositFragment>().v<View>(R.id.my_deposits_button))
        row(list(find<MyDepositsFragment>()), 0)
        val f = await<MyDepositInfoFragment>()
        val ops = MyDepositInfoFragment::class.java.getDeclaredField("depositOperations").apply { isAccessible = true }
        waitUntil { (ops.get(f) as List<*>).isNotEmpty() }
        return f
    }

    /** Runs operation [pos] of the seeded deposit for [amount] with the first card. */
    private fun operation(pos: Int, amount: String) {
        val info = myDeposit()
        tap(info.v<View>(R.id.button_operations))
        row(list(sheet(info)), pos)
        val f = await<DepositOperationFragment>()
        chooseCard(f)
        f.v<TextView>(R.id.et_amount).text = amount
        tap(f.v<View>(R.id.button_continue))
    }

    private fun html(): String = shadowOf(await<CalculationResultFragment>().v<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data

    @Test
    fun openingADepositDebitsTheCardAndListsIt() {
        val f = create("2 000 000")
        assertTrue(f.v<View>(R.id.create_button).isEnabled)
        tap(f.v<View>(R.id.create_button))
        tap(await<SuccessFragment>().v<View>(R.id.goto_main_page))
        assertEquals(BigDecimal("500000.00"), card.balance.setScale(2))
        assertEquals("Открытие вклада «Стандарт-онлайн»", server.bank.history.last().name)
        openTile(200)
        tap(await<MainDepositFragment>().v<View>(R.id.my_deposits_button))
        val mine = find<MyDepositsFragment>().v<RecyclerView>(R.id.recycler_view)
        waitUntil { mine.adapter?.itemCount == 2 }
    }

    @Test
    fun aSumAboveTheTypesMaximumIsRefused() {
        card.balance = BigDecimal("90000000")
        tap(create("60 000 000").v<View>(R.id.create_button))
        errorShown("Сумма больше максимальной")
        assertEquals(BigDecimal("90000000"), card.balance)
        assertEquals(1, deposits().size)
    }

    @Test
    fun aSumBelowTheMinimumCannotBeSent() {
        assertFalse(create("900 000").v<View>(R.id.create_button).isEnabled)
    }

    @Test
    fun theCalculatorShowsTheComputedIncome() {
        row(catalogue(), 0, R.id.layout_deposit_calculate)
        val f = await<CalculateDepositFragment>()
        // The group's types run one and two years, at 20% and 22%.
        waitUntil { f.v<TextView>(R.id.text_deposit_date).text.toString() == "1 год" }
        assertEquals(setOf("20%", "22%"), f.v<TextView>(R.id.text_percentage).text.split(",").toSet())
        f.v<TextView>(R.id.et_amount).text = "1 200 000"
        tap(f.v<View>(R.id.calculate_button))
        // 1 200 000 at 20% for 12 months: 20 000 a month.
        assertTrue(html().contains("Доход: 240000.00"))
    }

    @Test
    fun theManualCalculatorOpensFromTheDepositsScreen() {
        openTile(200)
        tap(await<MainDepositFragment>().v<View>(R.id.iv_additional))
        val f = await<DepositManualCalculatorFragment>()
        tap(f.v<View>(R.id.editTextType))
        row(list(sheet(f)), 1) // months
        f.v<TextView>(R.id.editTextDate).text = "6"
        f.v<TextView>(R.id.editTextPercentage).text = "24"
        f.v<TextView>(R.id.editTextAmount).text = "1 000 000"
        tap(f.v<View>(R.id.calculate_button))
        assertTrue(html().contains("Доход: 120000.00"))
    }

    @Test
    fun topUpMovesMoneyFromTheCardIntoTheDeposit() {
        operation(0, "500 000")
        await<SuccessFragment>()
        assertEquals(BigDecimal("3500000.00"), deposits().single().amount.setScale(2))
        assertEquals(BigDecimal("2000000.00"), card.balance.setScale(2))
    }

    @Test
    fun aWithdrawalBelowTheMinimumBalanceIsRefused() {
        operation(1, "2 600 000")
        errorShown("меньше минимального")
        assertEquals(BigDecimal("3000000.00"), deposits().single().amount.setScale(2))
    }

    @Test
    fun theHistoriesListOperationsAndMonthlyInterest() {
        tap(myDeposit().v<View>(R.id.text_percent_account))
        val interest = list(await<DepositOperationsHistoryFragment>())
        // Opened 95 days ago with 3 000 000 at 18%: three months of 45 000.
        assertEquals(3, interest.adapter!!.itemCount)
        row(interest, 0)
        assertTrue(texts(interest.findViewHolderForAdapterPosition(0)!!.itemView).contains("45000.00"))
    }

    @Test
    fun theOfferOpensInTheViewerAndOpensTheDeposit() {
        main = signIn()
        main.navController.navigate(R.id.offertaDepositFragment, Bundle().apply {
            putString("depositType", "S12"); putString("cardNumber", card.card_number)
            putString("amount", "1500000"); putString("name", "Стандарт-онлайн")
        })
        val f = await<OffertaDepositFragment>()
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://203.0.113.10:8181/tel/mobile/depozit_standart.pdf",
            shadowOf(f.v<WebView>(R.id.webView)).lastLoadedUrl)
        f.v<CheckBox>(R.id.acceptance).isChecked = true
        tap(f.v<View>(R.id.next_btn))
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals(BigDecimal("1000000.00"), card.balance.setScale(2))
    }
}
