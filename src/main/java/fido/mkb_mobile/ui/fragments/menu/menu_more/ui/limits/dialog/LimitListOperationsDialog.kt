/*
 * Shows a bottom sheet with delete and edit actions for a limit, both passed to the one listener
 * from the caller. The binding is set in onCreateView before onViewCreated attaches the clicks.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.databinding.LimitListOperationsBinding

class LimitListOperationsDialog(private val listener: View.OnClickListener) :
        BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: LimitListOperationsBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LimitListOperationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both actions share the listener and neither closes the sheet, so the listener must tell
        // delete from edit by the clicked view and dismiss the sheet itself when needed.
        binding.delete.setOnClickListener(listener)
        binding.edit.setOnClickListener(listener)
    }
}
