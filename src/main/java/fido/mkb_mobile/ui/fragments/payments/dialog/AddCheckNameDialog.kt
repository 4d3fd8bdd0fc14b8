/*
 * Shows a dialog that lets the user edit a check name, prefilled with name. On save, non-empty
 * text goes to baseInterface.addSavedCheckName and the dialog closes.
 */
package fido.mkb_mobile.ui.fragments.payments.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface

class AddCheckNameDialog(
    context: Context,
    private val baseInterface: BaseInterface,
    var name: String
) : Dialog(context, R.style.DialogTheme) {

    /**
     * Inflated with no parent on first access, so setContentView receives the layout's own root.
     */
    private val containerView: ViewGroup by lazy {
        View.inflate(context, R.layout.dialog_add_check, null) as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(containerView)
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val text = findViewById<TextInputEditText>(R.id.editTemplateName)
        text.setText(name)
        findViewById<MaterialButton>(R.id.buttonCancel).setOnClickListener { cancel() }
        findViewById<MaterialButton>(R.id.buttonSave).setOnClickListener {
            // Empty input leaves the dialog open with no feedback. Whitespace-only text still
            // counts as non-empty and is saved.
            if(text.text.toString().isNotEmpty()){
                baseInterface.addSavedCheckName(text.text.toString())
                dismiss()
            }
        }
    }
}
