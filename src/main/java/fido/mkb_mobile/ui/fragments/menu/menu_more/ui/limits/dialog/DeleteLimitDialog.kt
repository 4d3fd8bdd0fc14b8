/*
 * Shows a confirmation dialog for deleting a limit: cancel just closes it, while delete hands the
 * click to the listener the caller passed in. The window is made transparent and titleless so only
 * the inflated layout shows.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import fido.mkb_mobile.databinding.DialogDeleteLimitBinding

class DeleteLimitDialog(private val listener: View.OnClickListener) : DialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first show has a null bundle and stays open; only a system re-creation, which carries
        // the no-op listener, gets closed.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogDeleteLimitBinding

    companion object {
        val TAG = "CardDeleteDialog"
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View { // removing dialog title bar
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This runs in onCreateView, before the fragment's view becomes the dialog's content,
        // which requestFeature requires.
        dialog?.getWindow()?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogDeleteLimitBinding.inflate(inflater, container, false)

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        // The dialog does not close itself on delete; the caller's listener decides that.
        binding.buttonDelete.setOnClickListener(listener)

        return binding.root
    }
}
