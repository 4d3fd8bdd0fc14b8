/*
 * Shows the deposit group types from a `DepositViewModel` in a vertical list. The adapter calls
 * back `openDeposit` or `calculateDeposit` with a row position. That position picks the item from
 * `list` and passes it under the key "model" to another destination. Each new list from the view
 * model replaces `list` and the adapter together, so positions always match what is shown.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentAllDepositsBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters.AllDepositsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositGroupType
import fido.mkb_mobile.utils.gotoWithTransition

@AndroidEntryPoint
class AllDepositsFragment : Hilt_AllDepositsFragment(), BaseInterface {
    private lateinit var binding: FragmentAllDepositsBinding
    private lateinit var viewModel: DepositViewModel
    private lateinit var depositsAdapter: AllDepositsAdapter
    /**
     * Empty until the first emission; it is replaced, not changed in place, each time the view
     * model emits.
     */
    private var list = arrayListOf<DepositGroupType>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAllDepositsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance, so the list survives moving between them.
        viewModel = ViewModelProvider(requireActivity()).get(DepositViewModel::class.java)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Every emission builds a new adapter instead of updating the old one; observing with
        // `viewLifecycleOwner` stops delivery once the view is destroyed.
        viewModel.depositGroupTypeList.observe(viewLifecycleOwner){
            Log.d("TAG", "onViewCreated: $it")
            this.list = it
             depositsAdapter = AllDepositsAdapter(this@AllDepositsFragment, this.list)
            binding.recyclerView.adapter = this.depositsAdapter
        }
    }

    /**
     * `position` must be a valid index into the current `list`, or the lookup throws.
     */
    override fun openDeposit(position: Int) {
        val data = Bundle()
        data.putSerializable("model", list[position])
        gotoWithTransition(R.id.createDepositFragment,data)
    }

    override fun calculateDeposit(position: Int) {
        val data = Bundle()
        data.putSerializable("model", list[position])
        gotoWithTransition(R.id.calculateDepositFragment,data)
    }

}
