/*
 * Shows the same update prompt as the flexible dialog but takes no callback. The positive button
 * tries to open the store page and then closes the dialog. The negative button only closes it. The
 * dialog is held in a field so the handlers can dismiss it and launch can color the buttons once
 * the dialog is shown.
 */
package fido.mkb_mobile.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import fido.mkb_mobile.R

class MustUpdateDialog(
    val activity: Activity
) {

    private var dialog: AlertDialog? = null

    fun launch() {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        dialogBuilder.setTitle("Обновите приложение")
        dialogBuilder.setMessage("Доступна новая версия, пожалуйста, обновите приложение")
        // The back key and outside touches are ignored, so only the two buttons close the prompt.
        dialogBuilder.setCancelable(false)

        dialogBuilder.setPositiveButton("Обновить") { _, _ ->
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=uz.fido_biznes.mobile.client.mkb_newrelease")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link; the dialog still closes.
            }
            dialog?.dismiss()
        }
        // Nothing is reported back to the activity, so whatever it shows underneath stays as it
        // was.
        dialogBuilder.setNegativeButton("Отмена") { _, _ ->
            dialog?.dismiss()
        }

        dialog = dialogBuilder.create()
        dialog?.show()
        // getButton gives null before show(), so the buttons are colored only after show():
        // primary for the update button, red for the cancel button.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)!!.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)!!
            .setTextColor(ContextCompat.getColor(activity, R.color.red))
    }
}
