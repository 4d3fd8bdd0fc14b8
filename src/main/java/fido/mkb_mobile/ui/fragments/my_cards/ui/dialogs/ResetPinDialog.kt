/*
 * A confirmation dialog: Save calls resetPin on the BaseInterface it was given and then closes,
 * while Cancel only closes. When the system re-creates it from saved state, it is built with the
 * no-argument constructor, whose BaseInterface overrides nothing, so onCreate closes it at once.
 */
package fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.ResetPinDialogBinding

class ResetPinDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        val TAG = "ResetPinDialog"
    }

    private lateinit var binding: ResetPinDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResetPinDialogBinding.inflate(inflater, container, false)
        // Makes the window background transparent and drops the title bar, so only the inflated
        // layout is drawn.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonSave.setOnClickListener {
            // resetPin runs before dismiss, so the dialog closes only after the call returns.
            baseInterface.resetPin()
            dismiss()
        }

        return binding.root
    }
}
