/*
 * Asks the user to confirm unblocking a card. Save calls baseInterface.unblockCard once and closes
 * the dialog; Cancel closes it without calling anything. The dialog holds no data of its own and
 * leaves all the work to the BaseInterface the caller passed in.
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
import fido.mkb_mobile.databinding.DialogCardUnblockBinding

class CardUnblockDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogCardUnblockBinding

    companion object {
        val TAG = "CardUnblockDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ):View {
        binding = DialogCardUnblockBinding.inflate(inflater, container, false)

        // The window setup removes the title bar and makes the background transparent. It has to
        // happen here, before the dialog's content view is attached.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
        // The dialog closes right after the call and does not wait for any result from
        // unblockCard.
        binding.buttonSave.setOnClickListener {
            baseInterface.unblockCard()
            dismiss()
        }

        return binding.root
    }
}
