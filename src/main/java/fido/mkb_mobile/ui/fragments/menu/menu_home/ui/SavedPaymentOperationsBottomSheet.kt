/*
 * Shows two actions for a saved payment in a bottom sheet: a tap on edit or remove calls the
 * matching BaseInterface method given by the caller, then closes the sheet. A re-created sheet has
 * no caller's interface, so onCreate closes it at once.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomSheetSavedPaymentOperationsBinding

class SavedPaymentOperationsBottomSheet(
    private val baseInterface: BaseInterface
) : BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is re-created, so a sheet shown
        // for the first time stays open.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: BottomSheetSavedPaymentOperationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSavedPaymentOperationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs before dismiss, in both listeners.
        binding.layoutEdit.setOnClickListener {
            baseInterface.editSavedPayment()
            dismiss()
        }

        binding.layoutRemove.setOnClickListener {
            baseInterface.deleteSavedPayment()
            dismiss()
        }
    }
}
