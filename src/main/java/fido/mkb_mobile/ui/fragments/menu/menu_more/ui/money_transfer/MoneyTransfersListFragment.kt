/*
 * Shows remittance requests in a list under a styled collapsing toolbar. onCreateView inflates the
 * binding, and onViewCreated styles the toolbar, wires the RecyclerView to an adapter over the
 * fragment's own list, then starts fetchList. fetchList observes the view model's result and, when
 * checkForError passes, refills that shared list in place and tells the adapter to redraw.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMoneyTransfersListBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.adapters.MoneyTransferOperationsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.RemmitanceItem
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models.RemmitanceListResponse
import fido.mkb_mobile.utils.pop

@AndroidEntryPoint
class MoneyTransfersListFragment : Hilt_MoneyTransfersListFragment(), BaseInterface {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private  lateinit var binding: FragmentMoneyTransfersListBinding

    private val viewModel: MoneyTransfersViewModel by viewModels()

    /**
     * The adapter holds this same instance, so it must be mutated in place; assigning a new list
     * would leave the adapter showing stale rows.
     */
    private val list = ArrayList<RemmitanceItem>()

    private lateinit var adapter: MoneyTransferOperationsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMoneyTransfersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.back.setOnClickListener { pop() }
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.transfers_list)

        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)

        binding.recyclerView.setHasFixedSize(true)
        binding.appBar.collapsingToolbarLayout.apply {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        val divider = DividerItemDecoration(requireContext(), layoutManager.orientation)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(divider)

        // Must be assigned before fetchList, because the observer calls adapter, and reading it
        // before assignment throws.
        adapter = MoneyTransferOperationsAdapter(list, this@MoneyTransfersListFragment)
        binding.recyclerView.adapter = adapter
        fetchList()
    }

    private fun fetchList() {
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and each new view subscribes again.
        viewModel.fetchList().observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                // The cast throws ClassCastException if a value that passed checkForError is of
                // another type.
                val data = it as RemmitanceListResponse
                list.apply {
                    // The fragment, and this list, outlive the view, so a new view's fetch replaces
                    // the rows.
                    clear()
                    addAll(data.client_requests)
                    // The whole contents were replaced, so every row is redrawn rather than
                    // reporting item changes.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
