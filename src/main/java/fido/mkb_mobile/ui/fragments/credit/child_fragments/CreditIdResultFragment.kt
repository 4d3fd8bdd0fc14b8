/*
 * Shows the list held in the activity-scoped CreditViewModel's creditIdResult in a RecyclerView,
 * or an empty-state text if that list has no items. The list is read once when the view is
 * created, so creditIdResult must already hold a value by then. The back button pops this screen.
 */
package fido.mkb_mobile.ui.fragments.credit.child_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.databinding.CreditIdResultLayoutBinding
import fido.mkb_mobile.ui.fragments.credit.CreditViewModel
import fido.mkb_mobile.ui.fragments.credit.adapters.CreditIdAdapter
import fido.mkb_mobile.utils.pop

class CreditIdResultFragment : BaseFragment() {
	lateinit var binding: CreditIdResultLayoutBinding
	lateinit var viewModel: CreditViewModel
	lateinit var adapter : CreditIdAdapter

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = CreditIdResultLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Taking the view model from requireActivity() returns the instance shared by every
		// fragment of this activity, which is where creditIdResult gets its value.
		viewModel = ViewModelProvider(requireActivity()).get(CreditViewModel::class.java)

		binding.appBar.back.setOnClickListener {
			pop()
		}
		// The !! throws NullPointerException if creditIdResult has no value yet; later changes to
		// it don't reach this screen.
		val list = viewModel.creditIdResult.value!!
		// An empty list never creates the adapter, so the lateinit adapter field stays
		// uninitialized in that case.
		if (list.isNotEmpty()){
			binding.textEmpty.visibility = View.GONE
			adapter = CreditIdAdapter(list)
			binding.recyclerView.layoutManager = LinearLayoutManager(activity)
			binding.recyclerView.adapter = adapter
		} else {
			binding.textEmpty.visibility = View.VISIBLE
		}

	}
}
