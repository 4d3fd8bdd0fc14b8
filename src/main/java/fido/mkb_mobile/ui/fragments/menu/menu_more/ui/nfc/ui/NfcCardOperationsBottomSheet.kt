/*
 * Bottom sheet offering three actions for an NFC card: pay, remove and make default. Each tap
 * closes the sheet and then calls the matching method on the BaseInterface given by the caller.
 * The "is_default" argument hides the make-default row.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomSheetNfcCardOperBinding

class NfcCardOperationsBottomSheet(private val baseInterface: BaseInterface) : BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: BottomSheetNfcCardOperBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetNfcCardOperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle, or an absent or false flag, leaves the make-default row
        // visible.
        if (arguments?.getBoolean("is_default") == true) {
            binding.layoutMakeDefault.visibility = View.GONE
        }
        // Dismiss runs before the forwarded call. In the no-argument form these calls go to the
        // empty BaseInterface object from the secondary constructor.
        binding.layoutPay.setOnClickListener {
            dismiss()
            baseInterface.makeNfcPayment()
        }
        binding.layoutRemove.setOnClickListener {
            dismiss()
            baseInterface.removeNfcCard()
        }
        binding.layoutMakeDefault.setOnClickListener {
            dismiss()
            baseInterface.makeNfcCardDefault()
        }
    }
}
