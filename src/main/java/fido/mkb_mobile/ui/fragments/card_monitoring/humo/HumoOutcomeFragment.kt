/*
 * Lists a card's outgoing HUMO transactions, meaning every entry whose TRAN_TYPE is not in
 * credits, and opens a CheckDialog receipt when a row is tapped. Depending on vm.filtered, it
 * observes either the view model's full monitoring list or the repository's filtered list. Each
 * emission is deduplicated and every entry's credit flag is set. The entries then go to initData,
 * which drops credits on a background thread and posts the result to the adapter.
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
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentListWithViewBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM
import fido.mkb_mobile.ui.fragments.card_monitoring.models.ItemType
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoTransaction
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import fido.mkb_mobile.utils.getTimeFormatted

class HumoOutcomeFragment : BaseFragment(),
    View.OnClickListener,
    BaseInterface {
    private lateinit var vm: MonitoringVM
    /**
     * Accumulates entries across emissions in unfiltered mode, newest first.
     */
    private var wholeList = arrayListOf<HumoTransaction>()
    private var wholeList2 = arrayListOf<HumoTransaction>()
    private var list = arrayListOf<HumoTransaction>()
    private var adapter: HumoMonitoringAdapter? = null
    /**
     * Incremented on each initData call so that only the most recently started filtering pass
     * reaches the adapter.
     */
    private var initGeneration = 0
    private var binding: FragmentListWithViewBinding? = null

    // Типы транзакций, которые считаются поступлениями
    private val credits = arrayOf("206", "227", "110", "226", "208", "225")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        TransitionManager.beginDelayedTransition(binding!!.father)
        // The view model is scoped to the activity, so other fragments of the same activity get
        // the same instance and its LiveData.
        vm = ViewModelProvider(requireActivity())[MonitoringVM::class.java]
        Log.d("===", "Incomes")
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("===OUTCOME_FILTERED", vm.filtered.toString())

        initData(arrayListOf())

        if (!vm.filtered) {
            wholeList = arrayListOf()
            // Merges each emission into wholeList instead of replacing it. For example, [C,B,A] is
            // reversed to [A,B,C]; an emission of [C,D] appends only D, since contains relies on
            // equals; reversing again gives [D,C,B,A].
            vm.humoMonitoringList.observe(viewLifecycleOwner) {
                Log.d("===cv", "${it.size}")
                // Back to source order before appending this emission's entries.
                wholeList.reverse()
                for (i in it) {
                    if (!wholeList.contains(i))
                        wholeList.add(i)
                }
                for (i in wholeList.indices) {
                    wholeList[i].credit = credits.contains(wholeList[i].TRAN_TYPE)
                }

                wholeList.reverse()
                // An empty emission leaves the adapter unchanged, but the empty view still
                // reflects the accumulated list.
                if (it.size != 0)
                    initData(wholeList)

                if (wholeList.size == 0)
                    binding!!.emptyView.visibility = View.VISIBLE
                else
                    binding!!.emptyView.visibility = View.GONE
            }
        } else {
            vm.repo.filteredHumo.observe(viewLifecycleOwner) {
                Log.d("===cv", "${it.size}")
                // In filtered mode each emission replaces the list entirely, deduplicated by
                // equals.
                wholeList2 = arrayListOf()
                for (i in it) {
                    if (!wholeList2.contains(i))
                        wholeList2.add(i)
                }
                for (i in wholeList2.indices)
                    wholeList2[i].credit = credits.contains(wholeList2[i].TRAN_TYPE)
                initData(wholeList2)

                if (wholeList2.size == 0)
                    binding!!.emptyView.visibility = View.VISIBLE
                else
                    binding!!.emptyView.visibility = View.GONE
            }
        }

        // The adapter is created after initData and the observers. Their results reach it only
        // through list.post, which runs later on the main thread, by which point the adapter is
        // set.
        init()
        wholeList = arrayListOf()
        list = arrayListOf()
        adapter = HumoMonitoringAdapter(this, this)
        binding!!.list.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    private fun initData(humoTransactions: ArrayList<HumoTransaction>) {
        val generation = ++initGeneration
        // Copies the list so the worker thread iterates a snapshot that later observer changes to
        // the source list cannot alter. The copy still holds the same transaction objects.
        val source = ArrayList(humoTransactions)
        val thread = Thread {
            val filtered = arrayListOf<HumoTransaction>()
            for (i in source) {
                // Marks every entry, credits included, with the Post view type, on the shared
                // objects.
                i.viewType = ItemType.Post
                if (!i.credit)
                    filtered.add(i)
            }
            binding!!.list.post {
                // Drops stale results: if calls 1 and 2 overlap and call 1's thread finishes last,
                // its generation 1 no longer equals 2, so it is discarded.
                if (generation != initGeneration) return@post
                list = filtered
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
            }
        }
        thread.start()
    }

    private fun init() {
        binding!!.list.setHasFixedSize(true)
        val maneger = LinearLayoutManager(this.context)
        binding!!.list.layoutManager = maneger
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            fido.mkb_mobile.R.id.father -> {
                val transaction = v.tag as HumoTransaction
                val bundle = Bundle()
                // The name is added only when ABVR_NAME is non-empty.
                if (transaction.ABVR_NAME != "")
                    bundle.putString("name", transaction.ABVR_NAME)
                bundle.putString("transaction_id", transaction.INTERNAL_NO)
                bundle.putString("card_number", transaction.CARD)
                // TRAN_AMT is in hundredths: "12345" becomes 123.45, written without exponent
                // notation.
                bundle.putString("amount", (transaction.TRAN_AMT!!.toDouble() / 100).toBigDecimal().toPlainString())
                bundle.putString("date", transaction.TRAN_DATE_TIME!!)
                bundle.putString(
                    "time",
                    getTimeFormatted(transaction.TRAN_DATE_TIME!!.substring(11))
                )
                bundle.putString("terminal", transaction.MERCHANT!!)
                bundle.putString("location", transaction.CITY)
                bundle.putString("type", if (transaction.credit) "in" else "out")
                val bottomSheet = CheckDialog(this)
                bottomSheet.arguments = bundle
                bottomSheet.show(
                    requireFragmentManager().beginTransaction(),
                    CheckDialog.TAG
                )
            }
        }
    }
}
