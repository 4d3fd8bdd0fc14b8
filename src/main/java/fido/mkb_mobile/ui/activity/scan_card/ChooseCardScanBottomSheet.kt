/*
 * Shows a bottom sheet where the user picks card scanning by NFC or by camera; the choice goes to
 * the given BaseInterface and the sheet then closes. The NFC row is hidden when the device reports
 * no default NFC adapter.
 */
package fido.mkb_mobile.ui.activity.scan_card

import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomSheetChooseCardScanBinding

class ChooseCardScanBottomSheet(
    private val baseInterface: BaseInterface
):BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is present only when the sheet is re-created, so a restored sheet closes
        // before offering a choice.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding : BottomSheetChooseCardScanBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChooseCardScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nfcManager = requireContext().getSystemService(Context.NFC_SERVICE) as NfcManager
        // The default adapter is null when the device has no NFC hardware.
        val nfcAdapter: NfcAdapter? = nfcManager.defaultAdapter

        // Devices without NFC only get the camera option
        if (nfcAdapter == null){
            binding.layoutNfc.visibility = View.GONE
        }
        binding.layoutNfc.setOnClickListener {
            // The caller's handler runs before the sheet is dismissed.
            baseInterface.scanCardNfc()
            dismiss()
        }

        binding.layoutScanCard.setOnClickListener {
            baseInterface.scanCardCamera()
            dismiss()
        }
    }
}
