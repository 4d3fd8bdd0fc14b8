package fido.mkb_mobile.myid

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import fido.mkb_mobile.R
import fido.mkb_mobile.home.MainScreenTest
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.myid.ExampleKotlinActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** MyID identification from the profile: passport data (SUB 300), the SDK's code, the profile (SUB 301). */
class MyIdTest : MainScreenTest() {

    @Before
    fun notIdentified() {
        server.bank.clients[PHONE]!!.client_type_id = 0
    }

    /** Profile → identification row → the form filled and sent. */
    private fun identify(main: MainActivity, series: String, number: String, birthday: String, beforeSending: () -> Unit = {}) {
        this.main = main
        tab(R.id.menuMoreFragment)
        at<Fragment>(R.id.menuMoreFragment)
        tapRow(v(R.id.operations, profilePage()), 0)
        waitUntil { main.navController.currentDestination?.id == R.id.myIdIdentificationFragment }
        type(main, R.id.pass_series, series)
        type(main, R.id.pass_number, number)
        type(main, R.id.birthday, birthday)
        beforeSending()
        tap(main, R.id.done_button)
    }

    @Test
    fun identificationMakesTheClientIdentified() {
        val main = signIn()
        identify(main, "AA", "1234567", "14.05.1990")
        val sdk = follow() as ExampleKotlinActivity
        // The SDK's session: the person confirms and the SDK hands back its code
        tap((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitUntil { sdk.isFinishing }
        shadowOf(main).receiveResult(sdk.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitUntil { main.navController.currentDestination?.id == R.id.successFragment }
        assertEquals(1, server.bank.clients[PHONE]!!.client_type_id)
        assertEquals(1, Paper.book().read<Int>("client_type_id"))
    }

    @Test
    fun aWrongBirthdayIsRefused() {
        val main = signIn()
        identify(main, "AA", "1234567", "15.05.1990")
        errorShown("не совпадают")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(0, server.bank.clients[PHONE]!!.client_type_id)
    }

    @Test
    fun noAnswerIsShownAsTheConnectionMessage() {
        val main = signIn()
        identify(main, "AA", "1234567", "14.05.1990") { server.stop() }
        errorShown(app.getString(R.string.please_check_internet_connection))
    }

    @Test
    fun leavingTheSdkKeepsTheClientUnidentified() {
        val main = signIn()
        identify(main, "AA", "1234567", "14.05.1990")
        val sdk = follow()
        tap((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        shadowOf(main).receiveResult(sdk.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        errorShown("error") // the SDK hands back an empty code
        assertEquals(R.id.myIdIdentificationFragment, main.navController.currentDestination?.id)
        assertEquals(0, server.bank.clients[PHONE]!!.client_type_id)
    }
}
