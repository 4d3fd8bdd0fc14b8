/*
 * Confirms making a card the main one. The save button calls makeMainCard on the BaseInterface
 * from the caller and then closes the dialog, while cancel only closes it. The window gets a
 * transparent background and no title before the layout is returned.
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
import fido.mkb_mobile.databinding.DialogCardMakeMainBinding

class CardMakeMainCardDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a rebuild by the system brings a state bundle, so a copy opened by a caller stays
        // on screen.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogCardMakeMainBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCardMakeMainBinding.inflate(inflater, container, false)
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        binding.buttonCancel.setOnClickListener { dismiss() }

        binding.buttonSave.setOnClickListener {
            // makeMainCard runs first and dismiss second, so the dialog is still shown while the
            // interface handles the request.
            baseInterface.makeMainCard()
            dismiss()
        }

        return binding.root
    }

    companion object {
        /**
         * The tag text is CardMakeMainDialog, which differs from the class name.
         */
        val TAG = "CardMakeMainDialog"
    }
}
