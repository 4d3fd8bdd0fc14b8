package fido.mkb_mobile.services

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import fido.mkb_mobile.AppTest
import fido.mkb_mobile.R
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The SMS Retriever hands the bank's SMS to the app, which fills in its last 5-digit code. */
class SMSBroadcastReceiverTest : AppTest() {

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
        // Play services has no retriever here to start: register the screen's receiver as its start task's success does
        val receiver = SMSActivity::class.java.getDeclaredField("smsBroadcastReceiver").apply { isAccessible = true }.get(sms)
        ContextCompat.registerReceiver(sms, receiver as BroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED)
        // What Play services broadcasts when the bank's SMS arrives, handed to the receiver the manifest declares for it
        // (Play services holds the permission that receiver asks of its senders; the app does not)
        val declared = app.packageManager.queryBroadcastReceivers(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName), 0).single().activityInfo
        (Class.forName(declared.name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app,
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Код 10000 устарел. Ваш код: $code\nhash11char"))
        waitUntil { sms.findViewById<TextView>(R.id.et_sms_code).text.toString() == code }
        tap(sms, R.id.done_button)
        assertEquals("first_sign_in", follow().intent.getStringExtra("operation"))
    }
}
