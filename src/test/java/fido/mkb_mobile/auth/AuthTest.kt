package fido.mkb_mobile.auth

import android.app.AlertDialog
import android.view.View
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.LoginActivity
import fido.mkb_mobile.ui.activity.MainActivity
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Sign-in, PIN, sign-up and password restore against the stand-in bank server. */
class AuthTest : AppTest() {

    private fun dialogMessage(): String {
        waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message.toString()
    }

    private fun signInScreen(): LoginActivity {
        launch(SplashActivity::class.java)
        val login = follow() as LoginActivity
        waitUntil { login.findViewById<android.view.View>(R.id.sign_in_button) != null }
        tap(login, R.id.sign_in_button)
        waitUntil { login.findViewById<android.view.View>(R.id.done_button) != null }
        return login
    }

    /** From the sign-in screen to the password restore's SMS step, once the server has sent a code. */
    private fun restoreCodeSent(login: LoginActivity) {
        tap(login, R.id.forgot_password)
        type(login, R.id.phone_number, "901234567")
        type(login, R.id.card_number, "8600490212345678")
        // A fresh start has no key yet: the server's 406 makes the app exchange keys, then the
        // user sends again.
        tap(login, R.id.done_button)
        dialogMessage()
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        tap(login, R.id.done_button)
    }

    @Test
    fun firstSignInReachesTheMainScreen() {
        signIn()
        assertEquals("1001", Paper.book().read<String>("client_id"))
        assertEquals(PIN, server.bank.clients[PHONE]!!.pin)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val login = signInScreen()
        type(login, R.id.phone_number, "901234567")
        type(login, R.id.password, "Wrong123@")
        tap(login, R.id.done_button)
        assertEquals("Неверный пароль", dialogMessage())
        assertNull(server.lastSms[PHONE])
    }

    @Test
    fun aWrongSmsCodeShowsTheServersMessage() {
        val login = signInScreen()
        type(login, R.id.phone_number, "901234567")
        type(login, R.id.password, PASSWORD)
        tap(login, R.id.done_button)
        val sms = follow()
        type(sms, R.id.et_sms_code, if (server.lastSms[PHONE] == "11111") "22222" else "11111")
        tap(sms, R.id.done_button)
        assertEquals("Неверный SMS-код", dialogMessage())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aReturningClientSignsInWithThePin() {
        signIn()
        launch(SplashActivity::class.java)
        val pin = follow() as PinCodeActivity
        enterPin(pin, "9999")
        assertEquals(pin.getString(R.string.passcode_do_not_match), ShadowToast.getTextOfLatestToast())
        enterPin(pin, PIN)
        assertTrue(follow() is MainActivity)
    }

    @Test
    fun anExpiredSessionAsksForThePinAgain() {
        val main = signIn()
        server.expireSessions()
        main.navController.navigate(R.id.currencyRatesFragment)
        val pin = follow() as PinCodeActivity
        assertEquals("session_time_out", pin.intent.getStringExtra("operation"))
        enterPin(pin, PIN)
        waitUntil { pin.isFinishing }
    }

    @Test
    fun aNewClientSignsUpAndThenSignsIn() {
        launch(SplashActivity::class.java)
        val login = follow()
        waitUntil { login.findViewById<android.view.View>(R.id.sign_up_button) != null }
        tap(login, R.id.sign_up_button)
        waitUntil { login.findViewById<android.view.View>(R.id.name_family) != null }
        type(login, R.id.name_family, "Юсупова Малика")
        type(login, R.id.password, "Newpass1@")
        tap(login, R.id.done_button)
        waitUntil { login.findViewById<android.view.View>(R.id.card_expire) != null }
        assertFalse(login.findViewById<android.view.View>(R.id.password).isShown) // the password was set on the step before
        typeIn(login, R.id.card_number, "8600490287654321")
        typeIn(login, R.id.card_expire, "0529")
        type(login, R.id.phone_number, "901112233")
        tap(login, R.id.done_button)
        val sms = follow()
        type(sms, R.id.et_sms_code, smsCode("998901112233"))
        tap(sms, R.id.done_button)
        val back = follow() as LoginActivity
        assertEquals("998901112233", server.bank.card("8600490287654321")!!.owner)
        completeSignIn(back, "998901112233", "Newpass1@", "2468")
    }

    @Test
    fun aForgottenPasswordIsReplacedAfterTheSmsCode() {
        val login = signInScreen()
        restoreCodeSent(login)
        type(login, R.id.et_sms_code, smsCode())
        tap(login, R.id.done_button)
        type(login, R.id.confirm_password, "Newpas9@")
        type(login, R.id.password, "Newpas9@")
        tap(login, R.id.done_button)
        val pin = follow() as PinCodeActivity
        enterPin(pin, PIN)
        enterPin(pin, PIN)
        assertTrue(follow() is MainActivity)
        assertEquals("Newpas9@", server.bank.clients[PHONE]!!.password)
        Paper.book().delete("client_pin")
        signIn(password = "Newpas9@")
    }

    @Test
    fun aNewRestoreCodeIsSentOnceTheWaitIsOver() {
        val login = signInScreen()
        restoreCodeSent(login)
        smsCode()
        server.lastSms.remove(PHONE)
        waitUntil { login.findViewById<View>(R.id.resend_code)?.isClickable == true }
        tap(login, R.id.resend_code)
        type(login, R.id.et_sms_code, smsCode())
        tap(login, R.id.done_button)
        waitUntil { login.findViewById<View>(R.id.confirm_password) != null }
    }
}
