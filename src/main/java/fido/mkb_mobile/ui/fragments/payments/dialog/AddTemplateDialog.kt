/*
 * Asks for a new template name and passes non-empty text to baseInterface.addTemplateName. Unlike
 * the check-name dialog, the field starts empty, and saving with an empty field still closes the
 * dialog after a short toast.
 */
package fido.mkb_mobile.ui.fragments.payments.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface

class AddTemplateDialog(
    context: Context?,
    private val baseInterface: BaseInterface
) : Dialog(context!!, R.style.DialogTheme) {

    private val containerView: ViewGroup by lazy {
        View.inflate(context, R.layout.dialog_add_template, null) as ViewGroup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(containerView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val text = findViewById<TextInputEditText>(R.id.editTemplateName)
        findViewById<MaterialButton>(R.id.buttonCancel).setOnClickListener { cancel() }
        findViewById<MaterialButton>(R.id.buttonSave).setOnClickListener {
            if(text.text.toString().isNotEmpty()){
                baseInterface.addTemplateName(text.text.toString())
                dismiss()
            }else {
                // Empty input shows a toast asking for a name. The dialog then closes anyway, so
                // the user must reopen it to try again.
                Toast.makeText(
                    context,
                    context.getString(R.string.please_write_template_name),
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
            }
        }
    }
}
