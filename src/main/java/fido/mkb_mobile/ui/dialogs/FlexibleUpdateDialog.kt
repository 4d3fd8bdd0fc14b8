/*
 * Shows an update prompt built with AlertDialog that the user cannot cancel. The positive button
 * tries to open the app's store details page with an ACTION_VIEW intent. The negative button hands
 * control back to the caller through ContinueAppInterface. The built dialog is kept in a field, so
 * the button handlers can dismiss it and launch can color the buttons after show().
 */
package fido.mkb_mobile.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import fido.mkb_mobile.R

class FlexibleUpdateDialog(
    val activity: Activity,
    private val continueAppInterface: ContinueAppInterface
) {

    /**
     * Null until launch() runs, and each launch() call replaces it, so the handlers always dismiss
     * the dialog built most recently.
     */
    private var dialog: AlertDialog? = null

    fun launch() {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        dialogBuilder.setTitle("Обновите приложение")
        dialogBuilder.setMessage("Доступна новая версия, пожалуйста, обновите приложение")
        // With cancelling off, the back key and outside touches leave the dialog open, so the user
        // has to pick one of the two buttons.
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
        // The caller's continueApp runs before the dialog is dismissed.
        dialogBuilder.setNegativeButton("Продолжить") { _, _ ->
            continueAppInterface.continueApp()
            dialog?.dismiss()
        }

        dialog = dialogBuilder.create()
        dialog?.show()
        // getButton returns null until show() has run, so the colors must be set after show() or
        // the !! throws.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)!!.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)!!
            .setTextColor(ContextCompat.getColor(activity, R.color.red))
    }

    interface ContinueAppInterface {
        /**
         * The default body is empty, so an implementer that doesn't override it gets only the
         * dismissal.
         */
        fun continueApp() {}
    }

}
