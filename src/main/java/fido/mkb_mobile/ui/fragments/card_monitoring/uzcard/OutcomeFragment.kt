/*
 * Shows the outgoing card transactions held in an activity-scoped MonitoringVM as a paged list,
 * and opens receipt dialogs for them. The adapter is built once from any outcomes map the view
 * model already holds. After that, each outcomes emission, a map with a "flag" Boolean and a
 * "list" of items, replaces the adapter's data. Reaching the bottom after a finger drag advances
 * the view model's page and starts a request chain. That chain passes each response's content to
 * the repository and keeps requesting pages until one reports last as "true". Tapping a row
 * fetches its printable check through MyCardsViewModel, and the fiscal QR path loads the receipt
 * URL in a bottom-sheet web view.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.uzcard

import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.CheckMaxActivityBinding
import fido.mkb_mobile.databinding.FragmentListWithViewBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.adapter.MonitoringListAdapter
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM
import fido.mkb_mobile.ui.fragments.card_monitoring.models.MonitoringResponse
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import fido.mkb_mobile.ui.fragments.payments.models.CheckFiscalResponse
import fido.mkb_mobile.ui.fragments.payments.models.CheckResponse
import fido.mkb_mobile.utils.StickyHeaderDecoration
import fido.mkb_mobile.utils.interfaces.StickyHeaderInterface
import fido.mkb_mobile.utils.getDateFormatted
import fido.mkb_mobile.utils.getTimeFormatted
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OutcomeFragment : Hilt_OutcomeFragment(), View.OnClickListener, BaseInterface {

    /**
     * Taken from the activity's ViewModelProvider in onCreateView, so it is scoped to the activity
     * rather than this fragment, and its page counter and outcomes outlive this view.
     */
    lateinit var vm: MonitoringVM

    private var binding: FragmentListWithViewBinding? = null
    private var adapter: MonitoringListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set only when the list enters the touch-scroll state and cleared when a page is requested,
     * so scroll callbacks without a drag never trigger a load.
     */
    private var userScrolled = false

    /**
     * Fragment-scoped, unlike vm, and used only for the check printing and fiscal QR requests.
     */
    private val myCardsViewModel: MyCardsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        // Animates layout changes under the root container, such as the list and empty view
        // swapping visibility in showHideEmptyView.
        TransitionManager.beginDelayedTransition(binding!!.father)

        // Must be assigned before initList, which reads vm.outcomes to seed the adapter.
        vm = ViewModelProvider(requireActivity()).get(MonitoringVM::class.java)

        initList()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed, before binding and adapter are nulled in onDestroyView.
        vm.outcomes.observe(viewLifecycleOwner) {
            val flag = it["flag"] as Boolean
            Log.d("===AAA", "flag:$flag")
            // Both branches assign the emitted list to the adapter and refresh it; only a true
            // flag also signals an inserted range before the full refresh.
            if (flag) {
                adapter?.monitorings = it["list"] as List<Any>
                activity?.runOnUiThread {
                    adapter?.let { listAdapter ->
                        listAdapter.notifyItemRangeInserted(
                            listAdapter.monitorings?.size!!,
                            (it["list"] as List<Any>).size
                        )
                    }
                    adapter?.notifyDataSetChanged()
                }
                // The empty view is toggled from the size of the emitted list, not from the
                // adapter's item count.
                showHideEmptyView((it["list"] as List<Any>).size)
                Log.d("===AAA", "sizeOutIf:" + (it["list"] as List<Any>).size)
                Log.d("===AAA", "Value:" + (vm.outcomes.value)?.size)
            } else {
                adapter?.monitorings = it["list"] as List<Any>
                activity?.runOnUiThread {
                    adapter?.notifyDataSetChanged()
                }
                Log.d("===AAA", "sizeOutElse:"+(it["list"] as List<Any>).size)
                showHideEmptyView((it["list"] as List<Any>).size)
            }

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.father -> {
                // The adapter is expected to store the row's NewMonitoringItem as the clicked
                // view's tag; the cast throws for any other tag.
                val tag = v.tag as NewMonitoringItem
                val bundle = Bundle()
                // The dialog title prefers the merchant name, falls back to the transaction type,
                // and is left out when both are empty strings.
                if (tag.merchantName != "") bundle.putString("name", tag.merchantName)
                else if (tag.transType != "") bundle.putString("name", tag.transType)
                bundle.putString("transaction_id", tag.utrnno)
                bundle.putString("card_number", tag.hpan)
                // reqamt is read as minor units, so "12345" becomes 123.45, and toPlainString
                // keeps a large sum out of exponent notation.
                bundle.putString("amount", (tag.reqamt!!.toDouble() / 100).toBigDecimal().toPlainString())
                bundle.putString("date", getDateFormatted(tag.udate!!))
                bundle.putString("time", getTimeFormatted(tag.utime!!))
                bundle.putString("terminal", tag.terminal)
                bundle.putString("location", "${tag.city} ${tag.street}")
                // Marks the receipt as an outgoing transaction for CheckDialog.
                bundle.putString("type", "out")

                showProgress()
                // Progress stays up until the check request emits. The dialog opens on every
                // emission, and a CheckResponse first replaces the shared
                // MyCardsFragment.checkList with its checks.
                myCardsViewModel.printMonitoring("${tag.utrnno}")
                    .observe(viewLifecycleOwner) {
                        hideProgress()
                        if(it is CheckResponse){
                            MyCardsFragment.checkList.clear()
                            MyCardsFragment.checkList.addAll(it.checks)
                        }
                        CheckDialog(this).apply { arguments = bundle }.show(
                            requireFragmentManager().beginTransaction(),
                            CheckDialog.TAG
                        )
                    }

            }
        }
    }

    /**
     * Runs the fiscal QR lookup for the given string and shows the receipt only when checkForError
     * accepts the result.
     */
    override fun newInterfaceCheck(str: String) {
        super.newInterfaceCheck(str)
        showProgress()
        myCardsViewModel.qrCodeCheck(str)
            .observe(viewLifecycleOwner) {
                hideProgress()
                if (checkForError(it)) {
                    hideProgress()
                    val response = it as CheckFiscalResponse
                    bottomSheetInfoQr(response.fiscal_qr_code)
                }
            }
    }

    private fun bottomSheetInfoQr(check_qr: String?) {
        val binding = CheckMaxActivityBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val bottomSheetDialog = BottomSheetDialog(requireContext())

        if (check_qr != null && check_qr.length > 8) {
            if (check_qr.startsWith("https://")) {
                bottomSheetDialog.setContentView(binding.root)
                bottomSheetDialog.show()
                // An empty WebViewClient keeps link navigation inside this web view, and
                // JavaScript is enabled before the URL is loaded.
                binding.webView.webViewClient = object : WebViewClient() {}
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.loadUrl(check_qr)
            } else {
                errorMessage(check_qr)
            }
        } else {
            errorMessage(getString(R.string.check_fiskal))
        }

    }

    private fun showHideEmptyView(size: Int) {
        if (size > 0) {
            binding?.emptyView?.visibility = View.GONE
            binding?.list?.visibility = View.VISIBLE
        } else {
            binding?.list?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }

    private fun initList() {
        // Kept in a field so the scroll listener can read visible and total item positions.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.list?.layoutManager = layoutManager
        binding?.list?.addOnScrollListener(onScrollListener)
        // Seeds the adapter with any list already in the view model, so coming back to this screen
        // shows earlier pages without a new request.
        adapter = if (vm.outcomes.value != null) {
            MonitoringListAdapter(requireContext(), vm.outcomes.value!!["list"] as List<Any>, this)
        } else {
            MonitoringListAdapter(requireContext(), mutableListOf(), this)
        }
        binding?.list?.adapter = adapter
        // The sticky headers rely on the adapter implementing StickyHeaderInterface; the cast
        // throws otherwise.
        binding?.list?.addItemDecoration(StickyHeaderDecoration(adapter as StickyHeaderInterface))
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are released here while the fragment instance may live on, so later accesses
        // go through nullable calls.
        binding = null
        adapter = null
        layoutManager = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.list?.clearFocus()
    }

    // Requests the next page once the user has scrolled to the end of the list
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // AbsListView's SCROLL_STATE_TOUCH_SCROLL has the same value as RecyclerView's
            // SCROLL_STATE_DRAGGING, so this detects a finger drag.
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisibleItem: Int? = layoutManager?.findFirstVisibleItemPosition()
            val visibleItemCount: Int? = layoutManager?.childCount
            val totalItemCount: Int? = layoutManager?.itemCount

            if (userScrolled) {
                // Example: with first visible position 10 and 5 children, 10 + 5 equals 15 total
                // items, so the end is reached. Clearing userScrolled first stops later onScrolled
                // calls from starting a second chain before the next drag.
                if (firstVisibleItem!! + visibleItemCount!! == totalItemCount && totalItemCount != 0) {
                    userScrolled = false
                    vm.incrementPage()
                    getUzcardMonitoring()
                }
            }
        }
    }


    /**
     * Hands the page content to the repository through the fragment's vm. It is a suspend call, so
     * it runs inside the coroutine launched by getUzcardMonitoring.
     */
    private suspend fun uzcardMonitoringUpdate(fragment: OutcomeFragment, response: MonitoringResponse) {
        fragment.vm.repo.getMonitoringList(response.content)
    }

    // Keeps loading pages until the response reports the last one
    private fun getUzcardMonitoring() {
        // Each call registers another observer on the LiveData returned by the view model, bound
        // to the view lifecycle.
        vm.getUzcardMonitoring().observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                val response = it as MonitoringResponse
                // The repository update runs in GlobalScope, not tied to this fragment, and is not
                // awaited, so the next page request below can start before it finishes.
                GlobalScope.launch { uzcardMonitoringUpdate(this@OutcomeFragment, response) }
                // last is compared as the string "true"; any other value advances the page and
                // calls this method again.
                if (response.last != "true") {
                    vm.incrementPage()
                    getUzcardMonitoring()
                }
            }
        }
    }

}
