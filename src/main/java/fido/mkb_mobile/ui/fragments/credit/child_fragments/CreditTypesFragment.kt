/*
 * Shows the credit group types in a list fed by the activity-scoped CreditViewModel, and opens a
 * detail screen when a row is tapped. onCreateView only inflates the layout. onViewCreated then
 * attaches an empty adapter and observes creditGroupTypes, so rows appear only once the view model
 * emits and each emission replaces the whole list.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.CreditTypeLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.adapters.CreditTypeAdapter
import fido.mkb_mobile.ui.fragments.credit.interfaces.onAdapterItemClickListener
import fido.mkb_mobile.ui.fragments.credit.models.CreditGroupType
import fido.mkb_mobile.utils.gotoWithTransition

class CreditTypesFragment: BaseFragment(), onAdapterItemClickListener {

    private lateinit var binding: CreditTypeLayoutBinding
    private lateinit var viewModel: CreditViewModel
    private lateinit var adapter: CreditTypeAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = CreditTypeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity()

        // The provider is keyed on the activity, so this view model instance is shared with any
        // other fragment in the same activity.
        viewModel = ViewModelProvider(mainActivity).get(CreditViewModel::class.java)

        val list  = arrayListOf<CreditGroupType>()

        // The adapter starts with an empty list; real rows arrive only through loadData from the
        // observer below.
        adapter = CreditTypeAdapter(list,this)

        binding.creditTypeList.layoutManager = LinearLayoutManager(mainActivity)
        binding.creditTypeList.setHasFixedSize(true)
        binding.creditTypeList.adapter = adapter

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume on a fresh view.
        viewModel.creditGroupTypes.observe(viewLifecycleOwner, Observer {
            loadData(it)
        })
    }





    override fun onItemClick(any: Any, position: Int) {
        super.onItemClick(any, position)
        // Only the tapped index is sent, under the key "position"; the clicked object itself is
        // not passed on.
        gotoWithTransition(R.id.creditTypeDetailFragment, bundleOf(Pair("position",position)))

    }

    private fun loadData(list: ArrayList<CreditGroupType>) {
        adapter.replaceList(list)
    }
}
