/*
 * Shows a deposit account's history as a list under a collapsing toolbar. When the view is
 * created, the fragment styles the toolbar, sets up the back button and attaches an empty adapter.
 * It then uses the "operation" argument to choose whether to load operation history or percent
 * history. Both loaders read the client id from Paper storage and the "id" argument, and observe
 * the view model's result. When a result passes checkForError, they swap in a new adapter built
 * from the returned list and the "currency" argument.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentDepositOperationsHistoryBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.DepositOperationHistoryViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.adapters.DepositOperationHistoryAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationHistory
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.deposit.models.DepositOperationHistoryResponse
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

@AndroidEntryPoint
class DepositOperationsHistoryFragment : BaseInterface, Hilt_DepositOperationsHistoryFragment() {

    private lateinit var binding: FragmentDepositOperationsHistoryBinding
    /**
     * Scoped to this fragment, so the view model outlives view recreation while the fragment
     * itself lives.
     */
    private val viewModel by viewModels<DepositOperationHistoryViewModel>()

    private lateinit var depositOperationHistoryAdapter: DepositOperationHistoryAdapter
    /**
     * Reassigned to the fetched list rather than filled in place.
     */
    private var list = arrayListOf<DepositOperationHistory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       binding = FragmentDepositOperationsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.collapsingToolbarLayout.title = getString(R.string.operations)

        // The same bold typeface is used for both the collapsed and the expanded toolbar title.
        val typeface = Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        binding.appBar.collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
        binding.appBar.collapsingToolbarLayout.setExpandedTitleTypeface(typeface)

        binding.appBar.back.setOnClickListener { pop(this) }

        // Placeholder adapter with no items and an empty currency, so the list has an adapter
        // before data arrives.
        depositOperationHistoryAdapter = DepositOperationHistoryAdapter(list, "")
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter  = depositOperationHistoryAdapter
        }

        // Any value other than "account", including a missing argument, loads percent history.
        when (requireArguments().getString("operation")) {
            "account" -> fetchDepositOperHistories()
            else -> fetchDepositPercentHistories()
        }
    }

    private fun fetchDepositOperHistories() {
        showProgress()
        // Throws if no client id is stored; the "id" and "currency" arguments must also be
        // present.
        val clientId = Paper.book().read<String>("client_id")!!
        val accountCode = requireArguments().getString("id")!!
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.fetchDepositOperHistories(clientId, accountCode).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                // The result is cast to DepositOperationHistoryResponse, and its operations list
                // must be non-null.
                list = (it as DepositOperationHistoryResponse).dep_operations_histories!!
                depositOperationHistoryAdapter = DepositOperationHistoryAdapter(list,
                    requireArguments().getString("currency")!!)
                binding.recyclerView.adapter = depositOperationHistoryAdapter
            }
        }
    }

    private fun fetchDepositPercentHistories() {
        showProgress()

        val clientId = Paper.book().read<String>("client_id")!!
        val accountCode = requireArguments().getString("id")!!
        viewModel.fetchDepositPercentHistories(clientId, accountCode).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                // Same flow as the operations loader, but it reads the percent-history list from
                // the response.
                list = (it as DepositOperationHistoryResponse).dep_percent_oper_histories!!
                depositOperationHistoryAdapter = DepositOperationHistoryAdapter(list,
                    requireArguments().getString("currency")!!)
                binding.recyclerView.adapter = depositOperationHistoryAdapter
            }
        }
    }
}
