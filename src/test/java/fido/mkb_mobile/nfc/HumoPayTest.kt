package fido.mkb_mobile.nfc

import android.app.Activity
import app.hce.remote.DeviceIdHelper
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.d8corporation.hce.HCEService
import com.google.firebase.messaging.RemoteMessage
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.services.NotificationService
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui.NfcCardOperationsBottomSheet
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCardEmulation
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast

/** HUMO Pay: the wallet, its card and a contactless payment, over the SUB 230/255 tunnel. */
class HumoPayTest : AppTest() {

    @Before
    fun device() {
        MKBApplication.HCE = null
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    /** The wallet lives in the process: the next test's process starts without it. */
    @After
    fun endProcess() {
        closeScreens()
        MKBApplication.HCE = null
    }

    private fun page(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first()

    private fun clickRow(root: View, list: Int, row: Int, id: Int? = null) {
        val rv = root.findViewById<RecyclerView>(list)
        waitUntil { rv.findViewHolderForAdapterPosition(row) != null }
        val item = rv.findViewHolderForAdapterPosition(row)!!.itemView
        tap(if (id == null) item else item.findViewById(id))
    }

    /** Ends the activity the app started for a result by handing its result back to [main]. */
    private fun returnTo(main: Activity, started: Activity) {
        shadowOf(main).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    }

    /** From the home tile to a wallet holding the client's HUMO card; the wallet PIN is set on the way. */
    private fun walletWithCard(main: MainActivity): Fragment {
        Paper.book().write("humo_pay", true) // what Remote Config's humo_pay_enable gives
        clickRow(main.window.decorView, R.id.recycler_bank_operations, 0)
        waitUntil { main.navController.currentDestination?.id == R.id.nfcControllerFragment }
        val nfc = page(main)
        tap(nfc.requireView().findViewById<View>(R.id.layout_add))
        waitUntil { nfc.childFragmentManager.fragments.isNotEmpty() }
        val sheet = nfc.childFragmentManager.fragments.last() as DialogFragment
        clickRow(sheet.requireDialog().window!!.decorView, R.id.recycler_view, 0)
        val pinScreen = follow()
        assertEquals("nfc_set_pin", pinScreen.intent.getStringExtra("operation"))
        enterPin(pinScreen, "5555")
        enterPin(pinScreen, "5555")
        returnTo(main, pinScreen)
        waitUntil { MKBApplication.HCE!!.cards.isNotEmpty() }
        // the wallet registers for remote management as the card is added
        waitUntil { ShadowLog.getLogsForTag("HCE").any { it.msg == "User registration has been successfully completed" } }
        val wallet = bankserver.NfcApi.state(server.bank).wallets.values.single()
        assertEquals(DeviceIdHelper.getDeviceId(app), wallet.rm!!.deviceId)
        return nfc
    }

    private fun pay(main: MainActivity, amount: Long) {
        val pinScreen = follow()
        assertEquals("nfc_confirm", pinScreen.intent.getStringExtra("operation"))
        enterPin(pinScreen, "5555")
        returnTo(main, pinScreen)
        waitUntil { main.navController.currentDestination?.id == R.id.makeNFCPaymentFragment }
        // The system asks to make this app the default payment service; the client agrees
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(CardEmulation.ACTION_CHANGE_DEFAULT, ask.action)
        ShadowCardEmulation.setDefaultServiceForCategory(ComponentName(app, HCEService::class.java), CardEmulation.CATEGORY_PAYMENT)
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null)
        MKBApplication.HCE!!.simulateTap(amount, "860")
    }

    @Test
    fun payByTapFromTheHomeTile() {
        val main = signIn()
        val nfc = walletWithCard(main)
        assertNotEquals("5555", Paper.book().read<String>("nfc_pin_code")) // kept encrypted
        val wallet = bankserver.NfcApi.state(server.bank).wallets.values.single()
        assertEquals("9860010112345678", wallet.cards.single().cardNumber)
        waitUntil { texts(nfc.requireView().findViewById(R.id.recycler_view)) == listOf("986001******5678") }
        assertEquals("986001" + server.bank.clients[PHONE]!!.client_id, wallet.customerId)
        pay(main, 1_500_000)
        waitUntil { main.navController.currentDestination?.id == R.id.successFragment }
        assertTrue(texts(screen(main)).contains("15000 сум"))
    }

    @Test
    fun aTapAboveTheLimitIsDeclined() {
        val main = signIn()
        walletWithCard(main)
        pay(main, 80_000_000)
        errorShown("DECLINE_BY_CARD")
        assertEquals(R.id.makeNFCPaymentFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun aCardTheBankBlocksIsSuspendedByThePushAndTheWalletDropped() {
        val main = signIn()
        walletWithCard(main)
        server.bank.card("9860010112345678")!!.sv_state = "001"
        // The wallet server's push, as Firebase hands it to the app: remote management authenticates,
        // is asked the card's new status and proves it applied it
        val wallet = bankserver.NfcApi.state(server.bank).wallets.values.single()
        val push = bankserver.NfcApi.push(server.bank, wallet)
        Robolectric.buildService(NotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("rnsMsg", push) }))
        assertEquals("SUSPENDED", wallet.cards.single().status)
        errorShown("Карта не активна")
        assertTrue(bankserver.NfcApi.state(server.bank).wallets.isEmpty())
        assertFalse(MKBApplication.HCE!!.isWalletCreated)
    }

    @Test
    fun removingTheLastCardDeletesTheWallet() {
        val main = signIn()
        val nfc = walletWithCard(main)
        clickRow(nfc.requireView(), R.id.recycler_view, 0, R.id.image_options)
        waitUntil { nfc.childFragmentManager.fragments.last() is NfcCardOperationsBottomSheet }
        tap((nfc.childFragmentManager.fragments.last() as DialogFragment).requireDialog().findViewById<View>(R.id.layout_remove))
        waitUntil { bankserver.NfcApi.state(server.bank).wallets.isEmpty() }
        assertEquals("Карта удалена!", ShadowToast.getTextOfLatestToast())
        assertFalse(MKBApplication.HCE!!.isWalletCreated)
    }
}
