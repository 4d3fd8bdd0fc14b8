/*
 * Shows a bottom sheet of service entries and hands the one the user picks to the caller. The
 * entries arrive as a serialized list in the arguments under "list". The sheet implements
 * BaseInterface itself, so ServicesAdapter reports the pick to it. setToEditText then relays the
 * entry and tag to the wrapped baseInterface and closes the sheet. Arguments must be set before
 * the view is created, or requireArguments throws.
 */
package fido.mkb_mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentBottomSheetCodeAndNameBinding
import fido.mkb_mobile.ui.fragments.payments.models.AllServiceLists

class BottomSheetCodeAndName(
    private val baseInterface: BaseInterface
):BottomSheetDialogFragment(), BaseInterface{
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: FragmentBottomSheetCodeAndNameBinding
    var termList : ArrayList<AllServiceLists> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetCodeAndNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This tells RecyclerView that changes to the items never resize the list itself, so it
        // can skip re-measuring.
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this.requireContext())
        val decoration = DividerItemDecoration(this.requireContext(), layoutManager.orientation)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(decoration)

        // The cast is unchecked. A missing "list" key yields null, and this non-null cast then
        // throws.
        termList = requireArguments().getSerializable("list") as ArrayList<AllServiceLists>
        binding.recyclerView.adapter = ServicesAdapter(this, termList, "")
    }

    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
        // The caller receives the entry first, and only then is the sheet dismissed.
        baseInterface.setToEditText(allServiceLists, tag)
        dismiss()
    }

}
