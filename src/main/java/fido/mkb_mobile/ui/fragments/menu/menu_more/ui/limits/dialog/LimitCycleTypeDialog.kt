/*
 * Shows a bottom sheet with four cycle choices and routes every choice to one listener from the
 * caller; the sheet itself reacts to none of them. The layout is inflated in onCreateView and the
 * clicks are wired in onViewCreated, so the binding exists before it is used.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.databinding.DialogLimitCycleTypeBinding

class LimitCycleTypeDialog(private val listener: View.OnClickListener) :
        BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogLimitCycleTypeBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogLimitCycleTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four views share the listener, which receives the clicked view and must tell them
        // apart by it, for example by its id; none of them closes the sheet.
        binding.day.setOnClickListener(listener)
        binding.week.setOnClickListener(listener)
        binding.month.setOnClickListener(listener)
        binding.fourth.setOnClickListener(listener)
    }
}
