package fido.mkb_mobile.services

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The SMS Retriever hands the bank's SMS to the app, which fills in its last 5-digit code. */
@Config(shadows = [SMSBroadcastReceiverTest.ShadowSmsRetriever::class], instrumentedPackages = ["com.google.android.gms.auth.api.phone"])
class SMSBroadcastReceiverTest : AppTest() {

    /** Play services' retriever, which Robolectric lacks: its start task succeeds, as on a phone with Play services. */
    @Implements(SmsRetriever::class)
    class ShadowSmsRetriever {
        companion object {
            @JvmStatic
            @Implementation
            fun getClient(activity: Activity): SmsRetrieverClient = object : SmsRetrieverClient(activity) {
                override fun startSmsRetriever(): Task<Void> = Tasks.forResult(null)
                override fun startSmsUserConsent(sender: String?): Task<Void> = Tasks.forResult(null)
            }
        }
    }

    private fun smsScreen(): SMSActivity {
        launch(SplashActivity::class.java)
        val login = follow()
        waitUntil { login.findViewById<TextView>(R.id.sign_in_button) != null }
        tap(login, R.id.sign_in_button)
        waitUntil { login.findViewById<TextView>(R.id.done_button) != null }
        type(login, R.id.phone_number, PHONE.removePrefix("998"))
        type(login, R.id.password, PASSWORD)
        tap(login, R.id.done_button)
        return follow() as SMSActivity
    }

    @Test
    fun theRetrievedCodeSignsIn() {
        val sms = smsScreen()
        val code = server.lastSms[PHONE]!!
        // What Play services broadcasts when the bank's SMS arrives (Robolectric lets it past the manifest
        // receiver's SEND permission, as Android does for Play services; the app itself does not hold it)
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Код 10000 устарел. Ваш код: $code\nhash11char"))
        waitUntil { sms.findViewById<TextView>(R.id.et_sms_code).text.toString() == code }
        tap(sms, R.id.done_button)
        assertEquals("first_sign_in", follow().intent.getStringExtra("operation"))
    }
}
