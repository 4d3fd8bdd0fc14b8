/*
 * A DialogFragment that inflates the logout layout, fills its title and description from
 * constructor values, and closes when the cancel view is tapped. Those values are held in fields,
 * not in fragment arguments, so they are lost when the system re-creates the fragment. The
 * no-argument constructor and the check in onCreate together keep a restored copy from showing
 * blank text.
 */
package fido.mkb_mobile.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.DialogLogoutBinding
import androidx.fragment.app.DialogFragment

class MainDialog(
    private val type: String,
    private val baseInterface: BaseInterface,
    private var dialogTitle: String,
    private var dialogDescription: String
) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this("", object : BaseInterface {}, "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system re-created this fragment through the no-argument
        // constructor, so its title and description are empty strings.
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        /**
         * Kept on the companion so the tag can be read without an instance.
         */
        val TAG = "MainDialog"
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLogoutBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLogoutBinding.inflate(inflater, container, false)
        binding.dialogTitle.setText(dialogTitle)
        binding.dialogDescription.setText(dialogDescription)
        // The window is null when the fragment is not shown as a dialog, so the styling only
        // applies in dialog mode. ColorDrawable(0) is fully transparent, which lets the layout's
        // own background show.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // Neither type triggers an action; this listener is replaced right below.
        binding.cancel.setOnClickListener {
            when (type) {
                "Delete cache" -> {
                }
                "Log out" -> {
                }
            }
        }
        // For any type, tapping cancel only closes the dialog.
        binding.cancel.setOnClickListener {
            dialog?.dismiss()
        }

        return binding.root
    }
}
