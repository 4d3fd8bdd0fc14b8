/*
 * Shows the dialog_progress layout with an optional caption, and the user can cancel it with back
 * or an outside touch.
 */
package fido.mkb_mobile.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fido.mkb_mobile.R

class ProgressBarDialog(context: Context, private val progressText: String?) : Dialog(context, R.style.ProgressDialogTheme) {

    /**
     * The layout is inflated on first use with no parent, because the dialog window provides the
     * container.
     */
    private val containerView: ViewGroup by lazy {
        View.inflate(context, R.layout.dialog_progress, null) as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(containerView)
        // A null or blank caption leaves progress_text with whatever visibility the layout gives
        // it.
        if (!progressText.isNullOrBlank()) {
            findViewById<TextView>(R.id.progress_text).text = progressText
            findViewById<TextView>(R.id.progress_text).visibility = View.VISIBLE
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

}
