/*
 * Shows a list of incoming card transactions kept in the activity-scoped MonitoringVM and opens a
 * receipt dialog when a row is tapped. The incomes LiveData holds a map: a Boolean under "flag"
 * picks how the adapter is refreshed, and the rows are under "list". A tap packs the row's details
 * into a Bundle and requests the receipt through MyCardsViewModel. The returned checks go into
 * MyCardsFragment.checkList before CheckDialog is shown. binding and vm are set in onCreateView
 * before initList runs and before onViewCreated starts observing.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.uzcard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentListWithViewBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.adapter.MonitoringListAdapter
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM
import fido.mkb_mobile.ui.fragments.card_monitoring.models.MonitoringResponse
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsFragment
import fido.mkb_mobile.ui.fragments.my_cards.MyCardsViewModel
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import fido.mkb_mobile.ui.fragments.payments.models.CheckResponse
import fido.mkb_mobile.utils.StickyHeaderDecoration
import fido.mkb_mobile.utils.getDateFormatted
import fido.mkb_mobile.utils.getTimeFormatted
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IncomeFragment : Hilt_IncomeFragment(), View.OnClickListener, BaseInterface {
    /**
     * Scoped to this fragment and used here only for printMonitoring receipt requests.
     */
    private val myCardsViewModel by viewModels<MyCardsViewModel>()
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for MonitoringVM gets this same instance.
     */
    lateinit var vm: MonitoringVM
    private lateinit var binding: FragmentListWithViewBinding
    /**
     * Set in initList and read by the scroll listener's position checks.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set to true when the list is dragged, and cleared once the last item comes into view.
     */
    private var userScrolled = false
    private lateinit var adapter: MonitoringListAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        TransitionManager.beginDelayedTransition(binding.father)
        // This must run before initList, which reads vm.incomes.value to seed the adapter.
        vm = ViewModelProvider(requireActivity()).get(MonitoringVM::class.java)
        initList()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value under "flag" is expected to be a Boolean, since it is cast without a check.
        vm.incomes.observe(viewLifecycleOwner) {
            val flag = it["flag"] as Boolean
            Log.d("===R", it["flag"].toString())
            // When flag is true, the adapter's list is replaced outright and a full refresh is
            // requested twice: through the activity's UI thread and through a post on the list.
            if (flag) {
                adapter.monitorings = ArrayList()
                adapter.monitorings = it["list"] as List<Any>
                activity?.runOnUiThread {
                    adapter.notifyItemRangeInserted(
                        adapter.monitorings.size,
                        (it["list"] as List<*>).size
                    )
                    adapter.notifyDataSetChanged()
                }
                binding.list.post {
                    adapter.notifyItemRangeInserted(
                        adapter.monitorings.size,
                        (it["list"] as List<*>).size
                    )
                    adapter.notifyDataSetChanged()
                }
                // The empty view is toggled right away from the new list's size, not inside the
                // posted block.
                showHideEmptyView((it["list"] as List<*>).size)
            }
            else {
                // Removal, swap and insertion run together in one posted block. For example, with
                // 5 old rows and 3 new ones, rows 0 to 4 are removed and then 3 rows are inserted
                // at 0.
                binding.list.post {
                    adapter.notifyItemRangeRemoved(0, adapter.itemCount)
                    adapter.monitorings = (it["list"] as List<Any>)
                    adapter.notifyItemRangeInserted(
                        0,
                        (it["list"] as List<*>).size
                    )
                }
                showHideEmptyView((it["list"] as List<*>).size)
            }
        }
    }
    override fun onClick(v: View?) {
        // Only views with the id father are handled, and their tag must hold a NewMonitoringItem.
        if (v?.id == R.id.father) {
            val item = v.tag as NewMonitoringItem
            val bundle = Bundle()
            // The name falls back to street only when street is non-empty. With both empty, no
            // "name" is put.
            if (item.merchantName != "")
                bundle.putString("name", item.merchantName)
            else if (item.street != "")
                bundle.putString("name", item.street)
            bundle.putString("transaction_id", item.utrnno)
            bundle.putString("card_number", item.hpan)
            // reqamt is taken as minor units: "150050" becomes 1500.5 and then "1500.5".
            // toPlainString keeps large amounts out of exponent form. A null reqamt throws here.
            val amount = (item.reqamt!!.toDouble() / 100).toBigDecimal().toPlainString()
            bundle.putString("amount", amount)
            val date = item.udate!!.getDateFormatted()
            bundle.putString("date", date)
            val time = item.utime!!.getTimeFormatted()
            bundle.putString("time", time)
            bundle.putString("terminal", item.terminal!!)
            bundle.putString("location", item.city + " " + item.street)
            // The type is fixed to "in" for every receipt opened from this list.
            bundle.putString("type", "in")

            // If checkForError returns false, the observer exits before hideProgress is reached.
            showProgress()
            myCardsViewModel.printMonitoring(item.utrnno.toString()).observe(viewLifecycleOwner) {
                if (!checkForError(it))
                    return@observe
                hideProgress()
                if (it is CheckResponse) {
                    // The shared static list is emptied and then refilled with this response's
                    // checks before the dialog is created.
                    MyCardsFragment.checkList.clear()
                    MyCardsFragment.checkList.addAll(it.checks)
                    val dialog = CheckDialog(this)
                    dialog.arguments = bundle
                    dialog.show(requireFragmentManager().beginTransaction(), CheckDialog.TAG)
                }
            }
        }
    }
    /**
     * A size above zero shows the list. A size of zero shows the empty view instead.
     */
    private fun showHideEmptyView(size: Int) {
        if (size > 0) {
            binding.emptyView.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }
    private val onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Only the dragging state sets the flag. Fling and settle states leave it unchanged.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userScrolled = true

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with first visible 17, 3 visible children and 20 items in total, 17 + 3
                // == 20, so the flag resets.
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager?.childCount
                val totalItemCount = layoutManager?.itemCount

                // Reset the drag flag once the end of the list is reached
                if (userScrolled && firstVisibleItem!! + visibleItemCount!! == totalItemCount && totalItemCount != 0
                ) {
                    userScrolled = false
                }
            }
        }

    private fun initList() {
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.addOnScrollListener(onScrollListener)
        // A cached incomes value seeds the adapter, so rows already loaded reappear when the view
        // is recreated. Without one, the list starts empty.
        adapter = if (vm.incomes.value != null) {
            MonitoringListAdapter(requireContext(), vm.incomes.value!!["list"] as List<Any>, this)
        } else
            MonitoringListAdapter(requireContext(), ArrayList(), this)
        binding.list.adapter = adapter
        val headerItemDecoration = StickyHeaderDecoration(adapter)
        binding.list.addItemDecoration(headerItemDecoration)
        adapter.notifyDataSetChanged()
    }

    // Keeps requesting pages until the response reports the last one
    private fun getUzcardMonitoring() {
        vm.getUzcardMonitoring().observe(viewLifecycleOwner) {
            if (!checkForError(it))
                return@observe
            val response = it as MonitoringResponse
            // GlobalScope ties this coroutine to no lifecycle, so it is not cancelled when the
            // fragment's view is destroyed.
            GlobalScope.launch {
                vm.repo.getMonitoringList(response.content)
            }
            // last is compared as a string. Any value other than "true", including null, moves to
            // the next page and calls this method again.
            if (response.last != "true") {
                vm.incrementPage()
                getUzcardMonitoring()
            }
        }
    }
}
