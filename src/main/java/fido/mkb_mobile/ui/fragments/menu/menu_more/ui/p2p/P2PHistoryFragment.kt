/*
 * Lists the user's card-to-card transfer history, filters it by name as the user types, deletes
 * entries after a swipe or through a bottom-sheet dialog, and sends a chosen card number back to
 * the previous screen. Data arrives from the view model into list, and each search keystroke
 * rebuilds filteredList from it. Adapter positions are resolved against whichever list is on
 * screen, so every delete must remove the item from both lists. Results leave through the fragment
 * result API under REQUEST_KEY.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentP2PHistoryBinding
import fido.mkb_mobile.databinding.HistoryCardToCardDiologBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.adapters.P2PHistoryAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistoryResponse
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.swipe_callbacks.SwipeToDeleteCallback
import io.paperdb.Paper
import java.util.Locale

@AndroidEntryPoint
class P2PHistoryFragment : Hilt_P2PHistoryFragment(), BaseInterface {
    private lateinit var binding: FragmentP2PHistoryBinding
    private var p2pHistoryAdapter: P2PHistoryAdapter? = null
    private val viewModel: P2PViewModel by viewModels()
    /**
     * Holds every entry loaded from the server; fetchList appends into this same instance and
     * calls notifyDataSetChanged instead of setList.
     */
    private var list = arrayListOf<P2PHistory>()
    /**
     * Replaced by a new list on each non-empty search, and only read while the search field has
     * text.
     */
    private var filteredList = arrayListOf<P2PHistory>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentP2PHistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.back.setOnClickListener {
            pop()
        }

        binding.appBar.collapsingToolbarLayout.title =
            getString(R.string.history_of_transfers)

        val bigFont =
            Typeface.createFromAsset(requireContext().resources.assets, "fonts/google_bold_2.ttf")
        with(binding.appBar.collapsingToolbarLayout) {
            setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
            setCollapsedTitleTextAppearance(R.style.CollapsedAppBar)
        }
        binding.appBar.collapsingToolbarLayout.apply {
            setCollapsedTitleTypeface(bigFont)
            setExpandedTitleTypeface(bigFont)
        }

        p2pHistoryAdapter =
            P2PHistoryAdapter(this, list)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = p2pHistoryAdapter
        }

        // The callback is given the fragment itself, which implements the onSwipeRemoveItem
        // handler below.
        val swipeToDeleteCallback = SwipeToDeleteCallback(requireContext(), this)
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.etSeach.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Clearing the search builds a fresh adapter over the full list rather than
                    // reusing filteredList, so all entries come back.
                    if (editable.toString().isEmpty()) {
                        p2pHistoryAdapter = P2PHistoryAdapter(this@P2PHistoryFragment, list)
                        binding.recyclerView.adapter = p2pHistoryAdapter
                    } else {
                        passSearchText(editable.toString())
                    }
                }
            }
        )

        fetchList()
    }

    /**
     * Deletes on the server with no confirmation step, and changes the local lists only after
     * checkForError accepts the response.
     */
    override fun onSwipeRemoveItem(position: Int) {
        showProgress()
        val item = shownItem(position)
        viewModel.deleteReceiver(item.card_number!!).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                // The item is removed from both lists by object, because it may appear in both,
                // and the adapter is then pointed at the list that matches the search field.
                list.remove(item)
                filteredList.remove(item)
                p2pHistoryAdapter?.setList(if (binding.etSeach.text.isNullOrEmpty()) list else filteredList)
                binding.empty.isVisible = list.isEmpty()
            }
        }
    }

    /**
     * Maps an adapter position to the entry actually shown; for example, with the search "ann"
     * leaving only Anna, position 0 means Anna, not list[0].
     */
    private fun shownItem(position: Int): P2PHistory =
        if (binding.etSeach.text.isNullOrEmpty()) list[position] else filteredList[position]

    private fun passSearchText(searchText: String) {
        filteredList = arrayListOf()
        list.forEach {
            // Case-insensitive substring match on fio using the default locale, so "iv" matches
            // "Ivanov"; a null fio throws here.
            if ((it.fio!!.lowercase(Locale.getDefault())).contains(searchText.lowercase(Locale.getDefault())))
                filteredList.add(it)
        }
        p2pHistoryAdapter?.setList(filteredList)
    }

    private fun fetchList() {
        showProgress()

        // The client id is read from Paper storage under the "client_id" key.
        viewModel.getP2PHistory(Paper.book().read("client_id")).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                hideProgress()
                val cardResponse = it as P2PHistoryResponse
                // The empty-state view shows when the server returns no cards, and again once the
                // last one is deleted.
                binding.empty.isVisible = cardResponse.card_list.isEmpty()
                // Appends to whatever list already holds; this fragment calls fetchList only from
                // onViewCreated.
                list.addAll(cardResponse.card_list)
                p2pHistoryAdapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Key under which openPage and the dialog's update action return the card number, stored
         * in the bundle as "result_card_number".
         */
        const val REQUEST_KEY = "result"
    }

    override fun openDeleteHistory(position: Int) {
        super.openDeleteHistory(position)
        val item = shownItem(position)
        val binding = HistoryCardToCardDiologBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )

        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(binding.root)

        binding.delete.setOnClickListener {
            showProgress()
            // Follows the same path as a swipe delete, but the dialog closes only after the server
            // call succeeds.
            viewModel.deleteReceiver(item.card_number!!).observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    hideProgress()
                    list.remove(item)
                    filteredList.remove(item)
                    p2pHistoryAdapter?.setList(if (this@P2PHistoryFragment.binding.etSeach.text.isNullOrEmpty()) list else filteredList)
                    this@P2PHistoryFragment.binding.empty.isVisible = list.isEmpty()
                    dialog.dismiss()
                }
            }
        }

        // Sends the entry's card number back to the previous screen, exactly as tapping a row
        // does.
        binding.updeteCardNumber.setOnClickListener {
            dialog.dismiss()
            val cardNumber = item.card_number!!
            setFragmentResult(REQUEST_KEY, bundleOf("result_card_number" to cardNumber))
            findNavController().navigateUp()
        }

        dialog.show()
    }

    /**
     * A row tap resolves the position through shownItem, so it works with and without a search
     * filter.
     */
    override fun openPage(position: Int) {
        val cardNumber = shownItem(position).card_number!!
        setFragmentResult(REQUEST_KEY, bundleOf("result_card_number" to cardNumber))
        findNavController().navigateUp()
    }
}
