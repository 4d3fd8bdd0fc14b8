/*
 * Shows a confirmation dialog with two buttons: cancel only closes it, while delete calls
 * deleteSession on the BaseInterface passed to the constructor and then closes it. A dialog
 * rebuilt from saved state is closed at once in onCreate.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.sessions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.DialogTerminateDeviceBinding

class TerminateDeviceDialog(private val baseInterface: BaseInterface) : DialogFragment() {
	// The form the system re-creates a shown dialog with after a rotation or a restore, without
	// what the caller passed; onCreate closes it then.
	constructor() : this(object : BaseInterface {})

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState != null) dismiss()
	}

	private lateinit var binding: DialogTerminateDeviceBinding

	companion object {
		val TAG = "TerminateSessionDialog"
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DialogTerminateDeviceBinding.inflate(inflater, container, false)
		// The window is styled only when the fragment runs as a dialog. The transparent background
		// lets the layout draw its own shape, and requestFeature has to run before the dialog's
		// content is set.
		if (dialog?.window != null) {
			dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		}

		binding.buttonCancel.setOnClickListener {
			dismiss()
		}

		// deleteSession is called before dismiss, so it runs while the dialog is still attached.
		binding.buttonDelete.setOnClickListener {
			baseInterface.deleteSession()
			dismiss()
		}

		return binding.root
	}

}
