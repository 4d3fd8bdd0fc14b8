package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomChooseDepositPercentageBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters.DepositPercentageAdapter

/**
 * Lists the strings passed under "list" (rates or terms); a tap closes the sheet and reports the
 * row index.
 */
class BottomChooseDepositPercentage(
    private val baseInterface: BaseInterface
) : BottomSheetDialogFragment(), BaseInterface {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: BottomChooseDepositPercentageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomChooseDepositPercentageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = requireArguments().getStringArrayList("list") ?: arrayListOf()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = DepositPercentageAdapter(this, list)
    }

    override fun depositPercentageSelected(position: Int) {
        dismiss()
        baseInterface.depositPercentageSelected(position)
    }
}
