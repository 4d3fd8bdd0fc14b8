/*
 * Lists incoming card transactions and opens a receipt dialog when one is tapped. onCreateView
 * inflates the layout and fetches the activity-scoped MonitoringVM. onViewCreated then observes
 * either the full monitoring list or the repository's filtered list, chosen by vm.filtered. Each
 * transaction is marked as credit by its type code, and the collected list goes to initData.
 * initData filters on a worker thread and posts the result to the adapter, where a generation
 * counter lets only the newest call win; onClick packs the tapped item's fields into the dialog
 * arguments.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.humo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentListWithViewBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM
import fido.mkb_mobile.ui.fragments.card_monitoring.models.ItemType
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoTransaction
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import fido.mkb_mobile.utils.getTimeFormatted

class HumoIncomeFragment : BaseFragment(), View.OnClickListener, BaseInterface {
    private var binding: FragmentListWithViewBinding? = null
    private var amount = 0L
    /**
     * Every transaction received so far, deduplicated with contains (equals), while list holds
     * only the credit subset currently shown.
     */
    private var wholeList = arrayListOf<HumoTransaction>()
    private var list = arrayListOf<HumoTransaction>()
    private var adapter: HumoMonitoringAdapter? = null
    /**
     * Bumped by each initData call, and a background result is applied only if no newer call
     * started meanwhile.
     */
    private var filterGeneration = 0
    // Transaction type codes that mark a transaction as incoming (credit)
    private val credits = arrayOf("206", "227", "110", "226", "208", "225")

    private lateinit var vm: MonitoringVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        TransitionManager.beginDelayedTransition(binding!!.father)
        // Activity scope means this fragment shares one MonitoringVM instance with any other
        // fragment of the same activity that requests it.
        vm = ViewModelProvider(requireActivity()).get(MonitoringVM::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("===INCOME_FILTERED",vm.filtered.toString())
        // Starts from an empty list so nothing is shown until data arrives, and because the result
        // is posted it runs after the adapter below is attached.
        initData(arrayListOf())
        if (!vm.filtered) {
            wholeList = arrayListOf()
            // wholeList is not reset per emission here, so items accumulate across emissions, and
            // an empty emission leaves the shown list unchanged.
            vm.humoMonitoringList.observe(viewLifecycleOwner) {
                for (t in it) {
                    if (!wholeList.contains(t))
                        wholeList.add(t)
                }
                for (i in 0 until wholeList.size) {
                    wholeList[i].credit = credits.contains(wholeList[i].TRAN_TYPE)
                }
                if (it.size != 0)
                    initData(wholeList)

                if (wholeList.size == 0)
                    binding!!.emptyView.visibility = View.VISIBLE
                else binding!!.emptyView.visibility = View.GONE

            }
        } else vm.repo.filteredHumo.observe(
            viewLifecycleOwner
        ) {
            Log.d("===cv", it.size.toString())
            // Unlike the unfiltered branch, each emission replaces the previous contents, so an
            // empty one clears the list.
            wholeList = arrayListOf()
            for (t in it) {
                if (!wholeList.contains(t))
                    wholeList.add(t)
            }
            for (i in 0 until wholeList.size) {
                wholeList[i].credit = credits.contains(wholeList[i].TRAN_TYPE)
            }
            initData(wholeList)

            if (wholeList.size == 0)
                binding!!.emptyView.visibility = View.VISIBLE
            else binding!!.emptyView.visibility = View.GONE
        }
        init()
        amount = 0L

        // LiveData does not deliver until the view lifecycle is started, so this reset happens
        // before the first emission is merged.
        wholeList = arrayListOf()
        list = arrayListOf()
        adapter = HumoMonitoringAdapter(this, this)
        binding!!.list.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun initData(incomeList: ArrayList<HumoTransaction>) {
        val snapshot = ArrayList(incomeList)
        // Example: if calls with generations 1 and 2 are both running and thread 1 finishes last,
        // 1 != 2 and its result is dropped.
        val generation = ++filterGeneration
        Thread {
            val filtered = arrayListOf<HumoTransaction>()
            // Items are mutated (viewType) off the main thread, because the snapshot copies only
            // the list, not the transactions in it.
            for (i in snapshot) {
                i.viewType = ItemType.Post
                if (i.credit)
                    filtered.add(i)
            }
            binding!!.list.post {
                if (generation == filterGeneration) {
                    list = filtered
                    adapter!!.submitList(list)
                    adapter!!.notifyDataSetChanged()
                }
            }
        }.start()


    }

    private fun init() {
        binding!!.list.setHasFixedSize(true)
        binding!!.list.layoutManager = LinearLayoutManager(context)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.father -> {
                val t = v.tag as HumoTransaction
                val args = Bundle()
                if (t.ABVR_NAME != "")
                    args.putString("name", t.ABVR_NAME)
                val transactionId = t.INTERNAL_NO
                args.putString("transaction_id", transactionId)
                args.putString("card_number", t.CARD)
                val amountBase = t.TRAN_AMT
                // TRAN_AMT is in minor units, so "12345" gives "123.45" and "100" gives "1.0",
                // since the Double's string form is kept.
                val formattedAmount = (amountBase!!.toDouble() / 100).toBigDecimal().toPlainString()

                args.putString("amount", formattedAmount)
                val date = t.TRAN_DATE_TIME
                args.putString("date", date!!)
                // TRAN_DATE_TIME must have at least 11 characters, otherwise substring throws, and
                // the tail from index 11 is treated as the time.
                val time = getTimeFormatted(date.substring(11))
                args.putString("time", time)
                val terminal = t.MERCHANT
                args.putString("terminal", terminal!!)
                args.putString("location", t.CITY)
                args.putString("type", if (t.credit) "in" else "out")


                // Arguments are attached before show so the dialog can read them when it is
                // created.
                CheckDialog(this@HumoIncomeFragment).apply {
                    arguments = args
                }.show(requireFragmentManager().beginTransaction(), CheckDialog.TAG)
            }
        }
    }
}
