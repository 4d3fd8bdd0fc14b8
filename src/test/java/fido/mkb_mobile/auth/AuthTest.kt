package fido.mkb_mobile.auth

import fido.mkb_mobile.AppTest
import fido.mkb_mobile.ui.activity.MainActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in, PIN, sign-up and password restore against the stand-in bank server. */
class AuthTest : AppTest() {

    @Test
    fun firstSignInReachesTheMainScreen() {
        val main = signIn()
        assertTrue(main is MainActivity)
        assertEquals("1001", Paper.book().read<String>("client_id"))
        assertEquals(PIN, server.bank.clients[PHONE]!!.pin)
    }
}
