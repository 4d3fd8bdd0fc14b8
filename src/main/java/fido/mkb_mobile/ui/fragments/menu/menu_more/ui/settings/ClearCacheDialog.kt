/*
 * Asks the user to confirm clearing the cache in a dialog with no title and a transparent window
 * background. Confirm calls baseInterface.clearCache and then closes the dialog. Cancel only
 * closes it.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.DialogClearCacheBinding

class ClearCacheDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogClearCacheBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogClearCacheBinding.inflate(inflater, container, false)

        // requestFeature is accepted only before the window's content is set, so it has to run
        // here rather than after the view exists. The null checks skip styling when the fragment
        // runs without a dialog.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonSave.setOnClickListener {
            // clearCache runs before dismiss, so the callback fires while the fragment is still
            // attached.
            baseInterface.clearCache()
            dismiss()
        }
        return binding.root
    }

    companion object{
        val TAG: String = "ClearCacheDialog"
    }
}
