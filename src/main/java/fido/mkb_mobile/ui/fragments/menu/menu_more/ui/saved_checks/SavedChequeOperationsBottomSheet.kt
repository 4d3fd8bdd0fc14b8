/*
 * Shows a bottom sheet with two actions on a saved payment, edit and remove. Each tap calls the
 * BaseInterface given at construction and then closes the sheet.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.saved_checks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomSheetSavedChequeOperationsBinding

/**
 * The no-argument constructor passes an empty object, which compiles only because every
 * BaseInterface member has a default body. A restored sheet would therefore run those defaults if
 * it were not dismissed.
 */
class SavedChequeOperationsBottomSheet(private var baseInterface: BaseInterface) : BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: BottomSheetSavedChequeOperationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSavedChequeOperationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutEdit.setOnClickListener {
            // The callback runs before dismiss, while the sheet is still attached.
            baseInterface.editSavedPayment()
            dismiss()
        }

        binding.layoutRemove.setOnClickListener {
            baseInterface.deleteSavedPayment()
            dismiss()
        }

    }

}
