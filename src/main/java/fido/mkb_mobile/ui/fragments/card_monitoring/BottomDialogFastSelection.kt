/*
 * Shows a bottom sheet of seven quick date range choices: today, yesterday, this and last week,
 * this and last month, and year. Clicks go back to the caller through the one listener passed in.
 * When the sheet is re-created from saved state, that listener is lost and the sheet closes itself
 * at once.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.databinding.BottomDialogFastSelectionBinding

class BottomDialogFastSelection(private var listener: View.OnClickListener): BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private var name: String? = "Шаблоны"
    private var binding: BottomDialogFastSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomDialogFastSelectionBinding.inflate(inflater, container, false)
        // All seven buttons share this one listener, so it must tell the ranges apart by the view
        // it receives.
        binding?.forToday?.setOnClickListener(listener)
        binding?.forYesterday?.setOnClickListener(listener)
        binding?.forWeek?.setOnClickListener(listener)
        binding?.forLastWeek?.setOnClickListener(listener)
        binding?.forMonth?.setOnClickListener(listener)
        binding?.forLastMonth?.setOnClickListener(listener)
        binding?.forYear?.setOnClickListener(listener)
        return  binding?.root
    }


}
