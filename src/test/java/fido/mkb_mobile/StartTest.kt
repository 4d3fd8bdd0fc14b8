/*
 * Each test starts SplashActivity against the fresh server and the emptied Paper store set up by
 * the base class, and checks where it leads. Without a stored PIN it reaches the welcome screen,
 * with one it reaches the PIN screen, and with an emulator fingerprint it stops at a dialog.
 */
package fido.mkb_mobile

import android.app.AlertDialog
import android.content.Intent
import androidx.navigation.findNavController
import fido.mkb_mobile.ui.activity.LoginActivity
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import fido.mkb_mobile.utils.encryption.cryptos.AESUtils
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild

/** The start chain from the manifest's launcher. */
class StartTest : AppTest() {

    /**
     * Reads the launcher class from the manifest, so the first test fails if a different activity
     * becomes the launcher.
     */
    private fun launcher(): Class<*> =
        Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)

    @Test
    fun withoutPinTheLauncherReachesWelcome() {
        assertEquals(SplashActivity::class.java, launcher())
        launch(SplashActivity::class.java)
        val login = follow() as LoginActivity
        // Waits until the navigation controller has a current destination, because it can be null
        // right after the activity is set up.
        waitUntil { login.findNavController(R.id.login_nav_host_fragment).currentDestination != null }
        assertEquals(R.id.welcomeFragment, login.findNavController(R.id.login_nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun withStoredPinTheLauncherAsksForIt() {
        // The PIN is written AES-encrypted under client_pin; startServer destroys the Paper book
        // before every test, so the other tests start with no stored PIN.
        Paper.book().write("client_pin", AESUtils.encrypt("1234"))
        launch(SplashActivity::class.java)
        val pin = follow()
        assertTrue(pin is PinCodeActivity)
        assertEquals("sign_in", pin.intent.getStringExtra("operation"))
    }

    @Test
    fun onAnEmulatorTheLauncherBlocks() {
        // The fingerprint starts with "generic", one of the prefixes SecurityCheck.isFromEmulator
        // checks for.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys")
        launch(SplashActivity::class.java)
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // No activity was started, so the splash screen stopped at the dialog instead of going on.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
