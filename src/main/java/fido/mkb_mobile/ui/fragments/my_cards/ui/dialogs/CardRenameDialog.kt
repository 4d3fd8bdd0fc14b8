/*
 * Shows a dialog whose text field starts with the card name the caller passed. Save sends the
 * field's text to baseInterface.renameCard and closes the dialog. If the field is empty, a short
 * toast asks for a name and the dialog stays open. Cancel closes it without calling anything.
 */
package fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.DialogCardRenameBinding

class CardRenameDialog(private val baseInterface: BaseInterface, val name: String) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {}, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding :DialogCardRenameBinding
    lateinit var cardName:String
    companion object {
        val TAG = "CardRenameDialog"
    }
    init {
        // cardName is set once, at construction, so it is filled before onCreateView reads it.
        // With the no-argument constructor it is an empty string.
        this.cardName=name
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogCardRenameBinding.inflate(inflater, container, false)

        // requestFeature has to run before the dialog's content is set, which is why it is called
        // while the view is being inflated. The transparent background leaves only the inflated
        // layout visible.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        }
        binding.editCardName.setText(cardName)
        binding.buttonCancel.setOnClickListener {
            dismiss()
        }
        binding.buttonSave.setOnClickListener {
            // Only a zero-length field is refused. A name of spaces passes, for example "  " has
            // length 2, and it is sent untrimmed.
            if (binding.editCardName.text.toString().length>0) {
                baseInterface.renameCard(binding.editCardName.text.toString())
                dismiss()
            }else{
                Toast.makeText(
                    requireContext(),
                    R.string.please_write_card_name,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        return binding.root
    }

}
