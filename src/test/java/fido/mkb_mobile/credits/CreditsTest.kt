package fido.mkb_mobile.credits

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bankserver.DepositsCreditsApi
import fido.mkb_mobile.R
import fido.mkb_mobile.deposits.ScreenTest
import fido.mkb_mobile.ui.fragments.credit.CreditMainFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreateCreditFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditCalculatedFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditCalculatorFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditDetailFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditFindFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditIdResultFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditOperationFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditTypeDetailFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.CreditTypesFragment
import fido.mkb_mobile.ui.fragments.credit.child_fragments.MyCreditFragment
import fido.mkb_mobile.ui.fragments.payments.SuccessFragment
import fido.mkb_mobile.ui.offerta.OffertaFragment
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 31: credits. */
class CreditsTest : ScreenTest() {

    private val card get() = server.bank.card("8600490212345678")!!
    private val area get() = DepositsCreditsApi.area(server.bank)

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    private fun list(f: Fragment, id: Int = R.id.recycler_view): RecyclerView =
        f.v<RecyclerView>(id).also { l -> waitUntil { (l.adapter?.itemCount ?: 0) > 0 } }

    /** The credits screen from the home tile, its products and loans loaded. */
    private fun credits(): CreditMainFragment {
        openTile(500)
        return await()
    }

    /** The "my loans" tab of the credits screen, opened by its tab button. */
    private fun myLoans(): MyCreditFragment {
        tap(credits().v<View>(R.id.my_credits))
        settle(top().v(R.id.pager))
        return find()
    }

    /** Product [product] of group [group], in mode "create" or "calculator". */
    private fun product(group: Int, product: Int, mode: Int): CreateCreditFragment {
        credits()
        row(list(find<CreditTypesFragment>(), R.id.credit_type_list), group)
        row(list(await<CreditTypeDetailFragment>()), product, mode)
        return await()
    }

    private fun chooseCard(f: Fragment) {
        tap(f.v<View>(R.id.layout_card_choose))
        row(list(sheet(f)), 0)
    }

    /** A micro-loan of 2 000 000 taken earlier, its credit line all drawn. */
    private fun takenLoan() = area.product("101")!!.let { (g, p) ->
        DepositsCreditsApi.Loan(server.bank.newId(), PHONE, g, p, BigDecimal(2000000), card.card_number, "", "", Date()).apply {
            taken = true; limit = amount; drawn = amount; debt = amount // the whole line drawn
        }.also { area.loans += it }
    }

    /** The first online loan's page, its operations loaded. */
    private fun loanPage(): CreditDetailFragment {
        row(list(myLoans()), 0)
        val f = await<CreditDetailFragment>()
        waitUntil { f.v<View>(R.id.repayment_button).visibility == View.VISIBLE }
        return f
    }

    @Test
    fun takingALoanCreditsTheCardAndListsIt() {
        val f = product(0, 0, R.id.create_button)
        chooseCard(f)
        waitUntil { f.v<View>(R.id.available_amount_layout).visibility == View.VISIBLE }
        f.v<TextView>(R.id.et_amount).text = "1 000 000"
        tap(f.v<View>(R.id.create_button))
        await<SuccessFragment>()
        assertEquals(BigDecimal("3500000.00"), card.balance.setScale(2))
        val loan = area.loans.single { !it.offline }
        assertTrue(loan.taken)
        assertEquals(BigDecimal("1000000.00"), loan.debt.setScale(2))
        tap(await<SuccessFragment>().v<View>(R.id.goto_main_page))
        val mine = list(myLoans())
        row(mine, 0)
        assertTrue(texts(mine.findViewHolderForAdapterPosition(0)!!.itemView).contains("Микрозайм на 3 месяца"))
    }

    private fun pick(f: Fragment, field: Int) {
        tap(f.v<View>(field))
        row(list(sheet(f)), 0)
        waitUntil { f.v<TextView>(field).text.isNotEmpty() }
    }

    @Test
    fun aConsumerLoanIsConfirmedBySmsAndPaysTheSeller() {
        val f = product(1, 0, R.id.create_button)
        pick(f, R.id.editTextPurpose)
        pick(f, R.id.editTextProvider)
        pick(f, R.id.editTextInsurance)
        chooseCard(f)
        waitUntil { f.v<View>(R.id.available_amount_layout).visibility == View.VISIBLE }
        f.v<TextView>(R.id.et_amount).text = "3 000 000"
        tap(f.v<View>(R.id.create_button))
        val sms = follow()
        type(sms, R.id.et_sms_code, server.lastSms[PHONE]!!)
        tap(sms, R.id.done_button)
        waitUntil { sms.isFinishing }
        shadowOf(main).receiveResult(sms.intent, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
        await<SuccessFragment>()
        val loan = area.loans.single { !it.offline }
        assertEquals("501" to BigDecimal("3000000.00"), loan.provider to loan.debt.setScale(2))
        assertEquals(BigDecimal("2500000.00"), card.balance.setScale(2))
    }

    @Test
    fun theTabsOpenTheirPages() {
        val pager = credits().v<androidx.viewpager.widget.ViewPager>(R.id.pager)
        tap(top().v<View>(R.id.my_credits))
        waitUntil { pager.currentItem == 1 }
        tap(top().v<View>(R.id.credits))
        waitUntil { pager.currentItem == 0 }
    }

    @Test
    fun aSumAboveTheAvailableAmountCannotBeSent() {
        // Product 102 lends up to 30 000 000; the client's branch loan holds 6 000 000 of it.
        val f = product(0, 1, R.id.create_button)
        chooseCard(f)
        waitUntil { f.v<TextView>(R.id.available_amount).text.isNotEmpty() }
        f.v<TextView>(R.id.et_amount).text = "25 000 000"
        assertFalse(f.v<View>(R.id.create_button).isEnabled)
        assertTrue(f.v<TextView>(R.id.available_amount).text.startsWith("24"))
    }

    @Test
    fun aSumBelowTheProductMinimumIsRefused() {
        val f = product(0, 0, R.id.create_button)
        chooseCard(f)
        f.v<TextView>(R.id.et_amount).text = "100 000"
        tap(f.v<View>(R.id.create_button))
        errorShown("Сумма меньше минимальной")
        assertEquals(BigDecimal("2500000.00"), card.balance.setScale(2))
        assertTrue(area.loans.none { !it.offline })
    }

    @Test
    fun aRepaymentLowersTheDebtAndTheCardBalance() {
        val loan = takenLoan()
        val page = loanPage()
        assertFalse(page.v<View>(R.id.issue_button).isShown) // nothing left to issue
        // The current debt is the whole line; nothing is overdue.
        waitUntil { page.v<TextView>(R.id.dept_curr).text.toString() == "2 000 000.00" }
        assertEquals("0.00", page.v<TextView>(R.id.dept_arrear).text.toString())
        tap(page.v<View>(R.id.repayment_button))
        val f = await<CreditOperationFragment>()
        chooseCard(f)
        f.v<TextView>(R.id.et_amount).text = "400000"
        tap(f.v<View>(R.id.pay_button))
        await<SuccessFragment>()
        assertEquals(BigDecimal("1600000.00"), loan.debt.setScale(2))
        assertEquals(BigDecimal("2100000.00"), card.balance.setScale(2))
    }

    @Test
    fun theLoanScheduleSpreadsTheDebtOverItsTerm() {
        takenLoan()
        tap(loanPage().v<View>(R.id.graph_button))
        val table = await<CreditCalculatedFragment>().v<android.widget.TableLayout>(R.id.tlGridTable)
        // The column headers, three months and the totals row; 2 000 000 at 28%: 46 666.67 of interest in the first month.
        waitUntil { table.childCount == 5 }
        assertTrue(texts(await<CreditCalculatedFragment>().requireView()).containsAll(listOf("2 000 000.00", "46 666.67")))
    }

    private fun calculate(grace: String): List<String> {
        tap(credits().v<View>(R.id.iv_additional))
        val f = await<CreditCalculatorFragment>()
        f.v<TextView>(R.id.et_amount).text = "12 000 000"
        f.v<TextView>(R.id.editTextPercent).text = "24"
        f.v<TextView>(R.id.editTextInitialPerc).text = "0"
        f.v<TextView>(R.id.editTextDate).text = "12"
        f.v<TextView>(R.id.editTextLgot).text = grace
        f.v<TextView>(R.id.editTextType).text = "1.01.2025"
        tap(f.v<View>(R.id.calculate_button))
        return texts(await<CreditCalculatedFragment>().requireView())
    }

    @Test
    fun theCalculatorComputesAnAnnuitySchedule() {
        // 12 000 000 at 2% a month over 12 months: 1 134 715.16 a month, 240 000 of it interest at first.
        assertTrue(calculate("0").containsAll(listOf("240 000.00", "1 134 715.16", "01.02.2025", "01.01.2026")))
    }

    @Test
    fun aGraceAsLongAsTheTermLeavesThePrincipalToTheLastMonth() {
        // The calculator lets the grace equal the term: interest only, then all the principal.
        val shown = calculate("12")
        assertTrue(shown.containsAll(listOf("240 000.00", "12 240 000.00")))
        assertFalse(shown.contains("1 134 715.16"))
    }

    @Test
    fun loansAreFoundByTheClientsPassport() {
        tap(credits().v<View>(R.id.iv_additional2))
        val f = await<CreditFindFragment>()
        f.v<TextView>(R.id.editTextPassportSeria).text = "AA"
        f.v<TextView>(R.id.editTextPassportNumber).text = "1234567"
        tap(f.v<View>(R.id.next_button))
        val found = list(await<CreditIdResultFragment>())
        assertEquals(1, found.adapter!!.itemCount)
    }

    @Test
    fun theOfferOpensInTheViewerAndTakesTheLoan() {
        main = signIn()
        credits()
        main.navController.navigate(R.id.offertaFragment, Bundle().apply {
            putString("type", "credit"); putString("term_type", "M")
            putString("json", """{"product_id":"101","card_number":"${card.card_number}","amount":"700000","insurance_id":"","purpose_id":"","provider_id":"","phone_number":"","sms_code":""}""")
        })
        val f = await<OffertaFragment>()
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://203.0.113.10:8181/tel/mobile/ofertaMikrozaym3oy.pdf",
            shadowOf(f.v<WebView>(R.id.webView)).lastLoadedUrl)
        f.v<CheckBox>(R.id.acceptance).isChecked = true
        tap(f.v<View>(R.id.next_btn))
        await<SuccessFragment>()
        assertEquals(BigDecimal("3200000.00"), card.balance.setScale(2))
    }
}
