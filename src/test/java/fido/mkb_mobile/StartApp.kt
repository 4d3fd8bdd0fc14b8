package fido.mkb_mobile

import android.app.Activity
import java.io.File
import org.junit.Test

/**
 * The start command (see README): starts the stand-in bank server, launches the manifest's
 * launcher activity, follows the screens it opens, then prints the screen that shows, its texts,
 * and saves a PNG of it to target/start.png. With -Dsignin it goes on through the sign-in as the
 * seeded client (phone, password, the SMS code the server sent, a new PIN) to the main screen.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        while (true) {
            screen = try { follow(6000) } catch (e: AssertionError) { break }
        }
        if (System.getProperty("signin") != null) {
            tap(screen, R.id.sign_in_button)
            screen = completeSignIn(screen, PHONE, PASSWORD, PIN)
        }
        try { waitUntil(3000) { false } } catch (e: AssertionError) { }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        println("Texts: " + texts(root).joinToString(" | "))
        screenshot(root, File("target/start.png"))
        println("Screenshot: target/start.png")
    }
}
