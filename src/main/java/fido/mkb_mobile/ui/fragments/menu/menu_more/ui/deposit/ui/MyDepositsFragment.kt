/*
 * Shows the user's deposits as a vertical list and opens a deposit's detail screen when an item is
 * picked. The fragment observes myDeposits from an activity-scoped DepositViewModel and builds a
 * new adapter for each list it receives. The adapter calls back through BaseInterface.openPage,
 * which passes the chosen MyDeposit to navigation.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMyDepositsBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters.MyDepositAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.MyDeposit
import fido.mkb_mobile.utils.gotoWithTransition

import java.util.ArrayList

@AndroidEntryPoint
class MyDepositsFragment : Hilt_MyDepositsFragment(), BaseInterface {

    private lateinit var binding: FragmentMyDepositsBinding
    private var myDepositAdapter: MyDepositAdapter? = null
    /**
     * Each emission replaces this list. openPage indexes into it, so it must stay the same list
     * the current adapter shows.
     */
    private var list: ArrayList<MyDeposit> = arrayListOf()
    private lateinit var viewModel: DepositViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyDepositsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity() gives the same DepositViewModel instance to every fragment
        // that asks for it from this activity.
        viewModel = ViewModelProvider(requireActivity()).get(DepositViewModel::class.java)
        viewModel.myDeposits.observe(viewLifecycleOwner) {
            list = it
            myDepositAdapter = MyDepositAdapter(this, list)
            binding.recyclerView.adapter = myDepositAdapter
            // When the list has a size of 0, the empty-state layout becomes visible.
            if (list.size == 0)
                binding.layoutEmpty.visibility = View.VISIBLE

        }


        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // LiveData delivers only once the view lifecycle is started, so on first creation this
        // block runs while list is still empty and sets up the adapter.
        if (list.size == 0) {
            myDepositAdapter = MyDepositAdapter(this, list)
            binding.recyclerView.apply {
                setHasFixedSize(true)
                adapter = myDepositAdapter
            }
        }


    }

    /**
     * position comes from the adapter, so it is expected to fall within 0 until list.size. The
     * selected deposit is sent under the "model" key.
     */
    override fun openPage(position: Int) {
        Bundle().apply {
            putSerializable("model", list[position])
            this@MyDepositsFragment.gotoWithTransition(R.id.myDepositInfoFragment, this)

        }
    }
}
