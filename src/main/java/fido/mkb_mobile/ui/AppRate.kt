/*
 * Shows a rate-the-app prompt until the user chooses to rate. launch reads a flag from private
 * preferences and, while the flag is still true, builds a dialog that cannot be cancelled. Rating
 * clears the flag and opens the store page. Remind-later keeps the flag true, so the next launch
 * call shows the dialog again. Both button listeners dismiss through the shared dialog field.
 */
package fido.mkb_mobile.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import fido.mkb_mobile.R

class AppRate(private val context: Context) {
    private lateinit var sharedPreferences : SharedPreferences
    private var dialog : Dialog? = null
    fun launch(){
        // Mode 0 keeps the file private to the app. The flag defaults to true, so a first run with
        // nothing stored shows the dialog.
        sharedPreferences = context.getSharedPreferences("apprater", 0)
        val editor = sharedPreferences.edit()
        if (!sharedPreferences.getBoolean("show_again", true)) {
            return
        } else {
            val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder.setTitle(context.getString(R.string.rate_app))
                .setMessage(context.getString(R.string.rate_app_text))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.rate_now),
                    DialogInterface.OnClickListener { _, _ ->
                        editor.putBoolean("show_again", false)
                        // The flag is cleared before the store is opened, so later launch calls
                        // stay silent even when no app can open the link.
                        editor.apply()
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=uz.fido_biznes.mobile.client.mkb_newrelease")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No app can open the store link; the dialog still closes.
                        }
                        dialog!!.dismiss()
                    })
                .setNeutralButton(
                    context.getString(R.string.remind_later),
                    DialogInterface.OnClickListener { _, _ ->
                        editor.putBoolean("show_again", true)
                        editor.apply()
                        dialog!!.dismiss()
                    })

            // This is assigned before show, so the listeners' dialog!! already holds the dialog by
            // the time any button can be pressed.
            dialog = builder.create()
            dialog?.show()
        }
    }

}
