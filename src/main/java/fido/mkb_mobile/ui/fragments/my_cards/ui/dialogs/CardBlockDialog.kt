/*
 * Asks the user why a card should be blocked and passes that reason to the BaseInterface given by
 * the caller. Checking a radio button stores a text in reason. The save button closes the dialog
 * and then calls blockCard with that text, or shows a toast while reason is still empty. Cancel
 * only closes it.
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
import fido.mkb_mobile.databinding.DialogCardBlockBinding

class CardBlockDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A state bundle is present only when the system rebuilds the dialog, so a copy opened
        // fresh by a caller stays open.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogCardBlockBinding
    /**
     * This stays empty until a radio button is checked, and the save button tests exactly that.
     */
    var reason = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCardBlockBinding.inflate(inflater, container, false)
        if (dialog != null) {
            if (dialog!!.window != null) {
                // The transparent background lets the layout's own shape show instead of the
                // default dialog frame, and no title bar is drawn.
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        binding.buttonCancel.setOnClickListener { dismiss() }

        binding.buttonSave.setOnClickListener {
            // The dialog closes before the reason is checked, so with no reason chosen the toast
            // shows after it is gone.
            dismiss()
            if (reason.isNotEmpty()){
                baseInterface.blockCard(reason)
            }else{
                Toast.makeText(requireContext(), getString(R.string.please_point_block_reason), Toast.LENGTH_SHORT)
                    .show()
                dismiss()
            }
        }

        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.own_decision -> {
                    reason = resources.getString(R.string.own_decision)
                }
                R.id.card_stolen -> {
                    reason = resources.getString(R.string.card_stolen)
                }
                R.id.card_is_gone -> {
                    reason = resources.getString(R.string.card_is_gone)
                }
                R.id.withdraw_by_atm -> {
                    reason = resources.getString(R.string.withdraw_by_atm)
                }
                else -> {
                    reason = "Other cause"
                }
            }
        }

        return binding.root
    }


    companion object {
        val TAG = "CardBlockDialog"
    }
}
