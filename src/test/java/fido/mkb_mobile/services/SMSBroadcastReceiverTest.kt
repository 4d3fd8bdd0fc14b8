package fido.mkb_mobile.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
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
        click(login, R.id.sign_in_button)
        waitUntil { login.findViewById<TextView>(R.id.done_button) != null }
        type(login, R.id.phone_number, PHONE.removePrefix("998"))
        type(login, R.id.password, PASSWORD)
        click(login, R.id.done_button)
        return follow() as SMSActivity
    }

    @Test
    fun theRetrievedCodeSignsIn() {
        val sms = smsScreen()
        val code = server.lastSms[PHONE]!!
        // Play services has no retriever here to start: register the screen's receiver as its start task's success does
        val receiver = SMSActivity::class.java.getDeclaredField("smsBroadcastReceiver").apply { isAccessible = true }.get(sms)
        sms.registerReceiver(receiver as BroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        // The screen's receiver takes only senders holding SmsRetriever.SEND_PERMISSION; the app's own re-broadcast comes from the app
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        // What Play services broadcasts when the bank's SMS arrives
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Код 10000 устарел. Ваш код: $code\nhash11char"))
        waitUntil { sms.findViewById<TextView>(R.id.et_sms_code).text.toString() == code }
        click(sms, R.id.done_button)
        assertEquals("first_sign_in", follow().intent.getStringExtra("operation"))
    }
}
