/*
 * Receives SMS Retriever broadcasts and pulls a five-digit code out of the SMS text. It then sends
 * that code back inside this app as a new broadcast with the same action, under the "otp" extra.
 */
package fido.mkb_mobile.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Pattern

open class SMSBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        if (intent.action == com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            if (extras != null) {
                val status: Status? =
                    extras.get(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS) as? Status
                // Only a success status is handled, and any other status code is ignored. The
                // rebroadcast below carries no status extra, so when it comes back here status is
                // null and nothing is sent again.
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        val message = extras.get(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        // Stays empty when the text has no five-digit run, and an empty "otp" is
                        // still broadcast.
                        var code = ""
                        // Keep the last five-digit number found in the message
                        val p = Pattern.compile("\\d{5}")
                        val m = p.matcher(message)
                        // Matches do not overlap, so "Code 12345, ref 67890" ends with "67890",
                        // and "1234567" yields "12345".
                        while (m.find()) {
                            code = m.group(0)
                        }

                        val intentAnsw = Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION)
                        // Limits delivery to this app's own package.
                        intentAnsw.setPackage(context.packageName)
                        intentAnsw.putExtras(Bundle().apply {
                            putString("otp", code)
                        })
                        context.sendBroadcast(intentAnsw)
                    }
                }
            }
        }
    }
}
