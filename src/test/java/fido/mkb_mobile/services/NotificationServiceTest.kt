package fido.mkb_mobile.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Firebase pushes: the new token is kept for the HUMO Pay wallet; a notification opens the app. */
class NotificationServiceTest : AppTest() {

    private val service get() = Robolectric.buildService(NotificationService::class.java).create().get()

    @Test
    fun aNewTokenIsStored() {
        service.onNewToken("fcm-token-1")
        waitUntil { Paper.book().read<String>("fcn_token") == "fcm-token-1" }
    }

    @Test
    fun aNotificationPayloadShowsANotificationThatOpensTheApp() {
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Банк")
            putString("gcm.n.body", "Зачислено 100 000 сум")
        }))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val n = shadowOf(nm).allNotifications.single()
        assertEquals("Зачислено 100 000 сум", shadowOf(n).contentText)
        shadowOf(n.contentIntent).savedIntent.let { assertEquals(SplashActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun aWalletPushRightAfterStartReachesTheHceApi() {
        // HUMO Pay was never opened; the wallet's remote management gets the push (and, holding no keys, drops it)
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("rnsMsg", "D8WLT:00") }))
        assertTrue(ShadowLog.getLogsForTag("HCE").any { "remote management message" in it.msg })
    }
}
