package fido.mkb_mobile.transfers

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import fido.mkb_mobile.R
import fido.mkb_mobile.home.MainScreenTest
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ServicesFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.branches.MainBranchesFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.MoneyTransferTypeFragment
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.P2PHistoryFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 25-29, 32, 33, 35: transfers, conversion, remittances, rates, branches, suggestions. */
class TransfersTest : MainScreenTest() {

    private val uzcard = "8600490212345678"
    private fun balance(card: String) = server.bank.card(card)!!.balance.stripTrailingZeros().toPlainString()

    /** Taps row [position] of the list in the dialog or sheet the current screen shows. */
    private fun pick(position: Int) {
        waitUntil { current()!!.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val sheet = current()!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        tapRow(sheet.requireView().findViewById(R.id.recycler_view) ?: v(R.id.recyclerView, sheet.requireView()), position)
    }

    private fun service(position: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menuMoreFragment
        val services = at<Fragment>(R.id.menuMoreFragment).childFragmentManager.fragments.filterIsInstance<ServicesFragment>().first()
        tapRow(v(R.id.operations, services.requireView()), position)
    }

    /** The P2P screen through the confirmation (whose texts it returns): debit card (row [from] of the sheet), receiver (its holder looked up), amount. */
    private fun p2p(to: String, amount: String, from: Int = 0): List<String> {
        tap(R.id.transfers)
        at<Fragment>(R.id.p2PFragment)
        tap(main, R.id.layout_card_choose)
        pick(from)
        put(R.id.card_number, to)
        waitUntil { v<android.widget.TextView>(R.id.text_holder_name).text.isNotEmpty() }
        put(R.id.et_amount, amount)
        tap(main, R.id.transfer_button)
        at<Fragment>(R.id.confirmPaymentFragment)
        val rows = shown()
        tap(main, R.id.done_button)
        return rows
    }

    @Test
    fun cardToCardTransferMovesMoneyBetweenTheCards() {
        start()
        val rows = p2p("8600490287654321", "100000")
        // The confirmation shows the amount and both cards.
        assertTrue(rows.toString(), rows.containsAll(listOf(main.getString(R.string.amount), "Карта начисления", "Карта зачисления")))
        assertTrue(rows.toString(), rows.any { it.endsWith("4321") } && rows.any { it.endsWith("5678") })
        confirmSms()
        at<Fragment>(R.id.successFragment)
        assertEquals(("2400000"), balance(uzcard))
        assertEquals(("1300000"), balance("8600490287654321"))
        // To another bank's card the fee is added, and the debit is the confirm's total.
        tap(main, R.id.goto_main_page)
        at<Fragment>(R.id.menuHomeFragment)
        val feeRows = p2p("8600020211112222", "12345") // 0.5 %: 61.725, to two places 61.73
        assertTrue(feeRows.toString(), feeRows.any { it.replace(" ", "").startsWith("12406.73") })
        confirmSms()
        at<Fragment>(R.id.successFragment)
        assertEquals("2387593.27", balance(uzcard))
    }

    @Test
    fun anAmountAboveTheBalanceIsRefused() {
        start()
        tap(R.id.transfers)
        at<Fragment>(R.id.p2PFragment)
        tap(main, R.id.layout_card_choose)
        pick(0)
        put(R.id.et_amount, "2600000")
        assertFalse(v<View>(R.id.transfer_button).isEnabled)
        assertEquals(main.getString(R.string.not_enough_money), v<com.google.android.material.textfield.TextInputLayout>(R.id.ti_amount).error)
        main.onBackPressedDispatcher.onBackPressed()
        // Within the balance, but not with the other bank's 0.5 % fee: the server refuses it.
        p2p("8600020211112222", "2490000")
        errorShown("Недостаточно средств на карте")
        assertEquals(("2500000"), balance(uzcard))
        assertEquals(R.id.confirmPaymentFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun aTransferFromTheDollarCardIsRefused() {
        server.bank.card("4278310012345678")!!.balance = BigDecimal(5000) // the form asks at least 1 000
        start()
        p2p("8600490287654321", "1500", from = 2)
        errorShown("Перевод с карты на карту возможен только в сумах")
        assertEquals("5000", balance("4278310012345678"))
    }

    @Test
    fun savedReceiversAreListedAndDeletedBySwipe() {
        start()
        p2p("8600490287654321", "100000")
        confirmSms()
        at<Fragment>(R.id.successFragment)
        tap(main, R.id.goto_main_page)
        at<Fragment>(R.id.menuHomeFragment)
        tap(main, R.id.layout_all_saved_transfer)
        val history = at<P2PHistoryFragment>(R.id.p2PHistoryFragment)
        val list = v<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Юсупова Малика Анваровна"))
        history.onSwipeRemoveItem(0) // what SwipeToDeleteCallback calls when the row is swiped away
        waitUntil { list.adapter?.itemCount == 0 }
    }

    @Test
    fun ownCardTransferMovesTheAmountBetweenTheChosenCards() {
        start()
        tap(R.id.transfers)
        at<Fragment>(R.id.p2PFragment)
        tap(main, R.id.my_card_p2p)
        at<Fragment>(R.id.myCardP2PFragment)
        // A swipe of each carousel chooses its card: from the HUMO card (page 1) to the Uzcard (back to page 0).
        for ((id, path) in listOf(R.id.carousel_from to listOf(1), R.id.carousel_to to listOf(1, 0))) {
            val pages = v<android.view.ViewGroup>(id).getChildAt(0) as RecyclerView
            waitUntil { (pages.adapter?.itemCount ?: 0) > 1 }
            for (page in path) {
                pages.smoothScrollToPosition(page)
                waitUntil { pages.scrollState == RecyclerView.SCROLL_STATE_IDLE && pages.computeHorizontalScrollOffset() == page * pages.width }
            }
        }
        put(R.id.et_amount, "1000")
        tap(main, R.id.transfer_button)
        at<Fragment>(R.id.confirmPaymentFragment)
        assertTrue(shown().toString(), shown().any { it.endsWith("5678") })
        tap(main, R.id.done_button)
        confirmSms()
        at<Fragment>(R.id.successFragment)
        assertEquals(("739000"), balance("9860010112345678"))
        assertEquals(("2501000"), balance(uzcard))
    }

    @Test
    fun availableBanksShowTheirFees() {
        start()
        tap(R.id.transfers)
        at<Fragment>(R.id.p2PFragment)
        tap(main, R.id.button_available_banks)
        val list = v<RecyclerView>(R.id.recycler_view, at<Fragment>(R.id.availableBanksFragment).requireView())
        waitUntil { list.adapter?.itemCount == 2 }
        assertTrue(rowTexts(list).containsAll(listOf("Городской банк", "0.5 %")))
    }

    @Test
    fun conversionBuysDollarsAtTheSellingRate() {
        start()
        service(7)
        at<Fragment>(R.id.conversionFragment)
        tap(main, R.id.layout_first_card_choose)
        pick(0)
        tap(main, R.id.layout_second_card_choose)
        pick(0)
        put(R.id.et_amount, "1270000")
        tap(main, R.id.done_button)
        at<Fragment>(R.id.confirmPaymentFragment)
        val rows = shown()
        assertTrue(rows.toString(), rows.containsAll(listOf(main.getString(R.string.amount), "Карта начисления", "Карта зачисления")))
        assertTrue(rows.toString(), rows.any { it.endsWith("5678") })
        tap(main, R.id.done_button)
        waitUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals(("1230000"), balance(uzcard))
        assertEquals(("600"), balance("4278310012345678"))
    }

    private fun receiveScreen() {
        service(9)
        at<Fragment>(R.id.moneyTransferFragment)
        tap(main, R.id.layout_receive_money)
        at<Fragment>(R.id.receiveMoneyTransferFragment)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true } // the transfer systems and countries have come
    }

    private fun remittance(code: String) {
        receiveScreen()
        tap(main, R.id.et_sender_country)
        pick(0)
        tap(main, R.id.transfer_type)
        pick(0)
        tap(main, R.id.layout_card_choose)
        pick(0)
        put(R.id.et_transfer_number, code)
        put(R.id.et_sender_name, "Азиз")
        put(R.id.et_sender_surname, "Каримов")
        put(R.id.et_sender_fname, "Рустамович")
        put(R.id.et_phone_number, "+998901234567")
        put(R.id.editTextAmount, "150")
        tap(main, R.id.done_button)
        at<Fragment>(R.id.confirmPaymentFragment)
        tap(main, R.id.done_button)
    }

    @Test
    fun aRemittanceIsPaidOntoTheCardAndListed() {
        start()
        remittance("7700112233")
        at<Fragment>(R.id.successFragment)
        assertEquals(("4390000"), balance(uzcard)) // 150 USD at the buying rate 12 600
        main.navController.popBackStack(R.id.moneyTransferFragment, false)
        at<Fragment>(R.id.moneyTransferFragment)
        tap(main, R.id.transfer_list)
        val list = v<RecyclerView>(R.id.recycler_view, at<Fragment>(R.id.moneyTransfersListFragment).requireView())
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue(rowTexts(list).containsAll(listOf("Выплачен", "150.00 USD")))
    }

    @Test
    fun theTransferTypePickerClosesWhenTheScreenTurns() {
        start()
        receiveScreen()
        tap(main, R.id.transfer_type)
        waitUntil { current()!!.childFragmentManager.fragments.any { it is MoneyTransferTypeFragment && it.view != null } }
        // Turned, the picker has no listener left, so it closes.
        val turned = main
        turned.recreate()
        waitUntil { latest(turned) !== turned }
        main = latest(turned)
        val receive = at<Fragment>(R.id.receiveMoneyTransferFragment)
        waitUntil { receive.childFragmentManager.fragments.none { it is MoneyTransferTypeFragment } }
    }

    @Test
    fun aRemittanceWithAnUnknownCodeShowsTheBanksErrorAndPaysNothing() {
        start()
        remittance("0000000000")
        errorShown("не найден")
        assertEquals(("2500000"), balance(uzcard))
        assertEquals(R.id.confirmPaymentFragment, main.navController.currentDestination!!.id)
    }

    @Test
    fun ratesListTheBanksCurrencies() {
        start()
        tap(main, R.id.layout_currency)
        val list = v<RecyclerView>(R.id.rates_list, at<Fragment>(R.id.currencyRatesFragment).requireView())
        waitUntil { (list.adapter?.itemCount ?: 0) == 6 }
        assertEquals(listOf("USD", "EUR", "RUB", "GBP", "CHF", "JPY"), rowTexts(list).filter { it.length == 3 && it.all(Char::isLetter) })
    }

    @Test
    fun branchesShowTheirDistanceAndDetails() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        start()
        service(3)
        at<Fragment>(R.id.mainBranchesFragment)
        waitUntil { MainBranchesFragment.branches.size == 2 }
        MainBranchesFragment.currentLatLng = LatLng(41.3111, 69.2797) // the fix the fused location would hand over
        tap(R.id.branches)
        at<Fragment>(R.id.branchListFragment)
        put(R.id.editTextSearch, "Чил")
        put(R.id.editTextSearch, "")
        val list = v<RecyclerView>(R.id.branch_list)
        waitUntil { list.adapter?.itemCount == 2 }
        assertTrue(rowTexts(list).toString(), rowTexts(list).containsAll(listOf("Головной офис", "0.0 km", "Чиланзарский филиал", "7.5 km")))
        tapRow(list, 1)
        at<Fragment>(R.id.branchFragment)
        assertTrue(shown().containsAll(listOf("Чиланзарский филиал", "г. Ташкент, Чиланзар, 5", "09:00-17:00", "7.5 km")))
    }

    @Test
    fun aSuggestionIsSentAndThenListed() {
        start()
        service(10)
        at<Fragment>(R.id.suggestionsFragment)
        tap(main, R.id.create_new)
        at<Fragment>(R.id.sendSuggestionFragment)
        put(R.id.name, "Каримов Азиз")
        put(R.id.phone_number, "+998901234567")
        put(R.id.email, "aziz@mail.example")
        put(R.id.commentary, "Добавьте, пожалуйста, оплату парковки в приложении")
        assertFalse(v<View>(R.id.done_button).isEnabled) // the theme is still empty
        put(R.id.theme, "Оплата парковки")
        assertTrue(v<View>(R.id.done_button).isEnabled)
        tap(main, R.id.done_button)
        val list = v<RecyclerView>(R.id.offers, at<Fragment>(R.id.suggestionsFragment).requireView())
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue(rowTexts(list).contains("Оплата парковки"))
    }
}
