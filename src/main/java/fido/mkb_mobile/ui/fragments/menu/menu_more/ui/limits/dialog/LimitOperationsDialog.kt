/*
 * Shows a bottom sheet headed by a title the caller passes in, with a cancel action that closes it
 * and a makeMain action linked to the caller's listener. The title is read only once, when the
 * view is created, so later changes to it do not reach the text.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.limits.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.databinding.BottomLimitOperationsBinding

class LimitOperationsDialog(private val listener: View.OnClickListener, var title: String) : BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(View.OnClickListener {}, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: BottomLimitOperationsBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomLimitOperationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTitle.setText(title)
        // GONE also removes makeMain from the layout; its click is still wired to the listener on
        // the next line.
        binding.makeMain.visibility = View.GONE
        binding.makeMain.setOnClickListener(listener)
        binding.calcel.setOnClickListener { dismiss() }
    }
}
