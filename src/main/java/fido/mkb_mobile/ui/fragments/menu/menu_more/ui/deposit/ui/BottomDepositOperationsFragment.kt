package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.BottomChooseDepositPercentageBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters.DepositOperationsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperation

/**
 * Lists a deposit's operations passed under "list"; a tap closes the sheet and reports the row
 * index.
 */
class BottomDepositOperationsFragment(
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

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = requireArguments().getSerializable("list") as? ArrayList<DepositOperation> ?: arrayListOf()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = DepositOperationsAdapter(this, list)
    }

    override fun depositOperationSelected(position: Int) {
        dismiss()
        baseInterface.depositOperationSelected(position)
    }
}
