/*
 * Confirms deleting a card. The delete button calls deleteCard on the BaseInterface from the
 * caller and then closes the dialog, while cancel only closes it. The window is made transparent
 * and untitled before the layout is returned.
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
import fido.mkb_mobile.databinding.DialogCardDeleteBinding

class CardDeleteDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A state bundle is present only on a rebuild by the system, so a copy opened fresh by a
        // caller is kept.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogCardDeleteBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCardDeleteBinding.inflate(inflater, container, false)
        if (dialog != null) {
            if (dialog!!.window != null) {
                // Clearing the frame and title leaves only the inflated layout on screen.
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        binding.buttonCancel.setOnClickListener { dismiss() }

        binding.buttonDelete.setOnClickListener {
            // The interface is called while the dialog is still showing, and nothing it returns is
            // used before the dialog closes.
            baseInterface.deleteCard()
            dismiss()
        }

        return binding.root
    }

    companion object {
        val TAG = "CardDeleteDialog"
    }
}
