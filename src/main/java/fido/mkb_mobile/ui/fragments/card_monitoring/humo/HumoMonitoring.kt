/*
 * Shows a card's incoming and outgoing transaction totals in two tabs, fed through a MonitoringVM
 * shared with the activity. onCreateView builds the tabs and subscribes to one of two LiveData
 * sources, chosen by whether a "cardNumber" argument arrived. onViewCreated sets the repo's card
 * numbers and date range, then requests data. getHumoMonitoring stores each answer in the
 * companion list and posts it back through processHumoResult. The observers drop duplicates, mark
 * credits and call initData to recompute both totals.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.humo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentMonitoringBinding
import fido.mkb_mobile.databinding.TabMonitoringBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.adapter.HumoMonitoringTabAdapter
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoResult
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.HumoTransaction
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import io.paperdb.Paper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click listener for the calculator and humo buttons, dispatched in onClick.
 */
class HumoMonitoring : BaseFragment(), View.OnClickListener, BaseInterface {
    // Transaction types that count as incoming (credit) operations
    private val credits = arrayOf("206", "227", "110", "226", "208", "225")
    private lateinit var tabAdapter: HumoMonitoringTabAdapter
    lateinit var vm: MonitoringVM
    private var cardNumber: String = ""
    private var cardNumberB: String = ""
    private var creditAmount: Long = 0
    private var debitAmount: Long = 0
    private var amount: Long = 0
    /**
     * Formats the range as eight digits, year then month then day, for the filter screen's "start"
     * and "end" arguments.
     */
    val df = SimpleDateFormat("yyyyMMdd")
    var type = ""

    /**
     * Custom tab views: tab1 carries the credit total and tab2 the debit total; both stay null
     * until initTabs inflates them.
     */
    private var tab1: TabMonitoringBinding? = null
    private var tab2: TabMonitoringBinding? = null
    var fromCard: Boolean = false

    var count = 0
    var uzcardCount = 0
    /**
     * These fields belong to the class, not the instance, so the date range and fetched list
     * persist between instances of this screen; onClick reads the range set by onViewCreated.
     */
    companion object {
        var date_begin: Date? = null
        var date_end: Date? = null
        var list: ArrayList<HumoTransaction> = arrayListOf()
    }

    private var wholeList: ArrayList<HumoTransaction> = arrayListOf()

    lateinit var binding: FragmentMonitoringBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonitoringBinding.inflate(inflater, container, false)
        binding.root.findViewById<LinearLayout>(R.id.back).setOnClickListener {
            pop()
        }

        // "no_uzcard" hides the humo button, which otherwise pops back.
        val operation = arguments?.getString("operation") ?: ""

        if (operation == "no_uzcard") {
            binding.humo.visibility = View.GONE
        }
        initTabs(inflater)
        setOnClickListeners()
        // Scoped to the activity, so repo, filtered and isUpdate keep their values when this
        // fragment is recreated.
        vm = ViewModelProvider(requireActivity())[MonitoringVM::class.java]
        creditAmount = 0
        debitAmount = 0
        arguments?.let {
            cardNumberB = it.getString("cardNumber", "")
            fromCard = it.getBoolean("fromCard", false)
            type = it.getString("type", "")
        }
        // No card argument means the general list is watched; a card argument means the repo's
        // filtered list is watched instead.
        if (cardNumberB == "") {
            vm.humoMonitoringList.observe(viewLifecycleOwner) {
                Log.d("@@@", it.size.toString())
                wholeList = arrayListOf()
                for (item in it) {
                    // contains goes through HumoTransaction's equals, so items equal by that test
                    // are kept once, in first-seen order; the scan is quadratic in the list size.
                    if (!wholeList.contains(item)) {
                        wholeList.add(item)
                    }
                }
                for (i in 0 until wholeList.size) {
                    val model = wholeList[i]
                    // The credit flag is recomputed from TRAN_TYPE on every emission, so it never
                    // depends on an earlier value.
                    model.credit = model.TRAN_TYPE in credits
                }
                // An empty emission leaves the previous totals on screen, whereas the filtered
                // branch below recomputes them to zero.
                if (it.isNotEmpty()) initData(wholeList)
            }
        } else {
            vm.repo.filteredHumo.observe(viewLifecycleOwner) {
                wholeList = arrayListOf()
                for (item in it) {
                    if (!wholeList.contains(item)) {
                        wholeList.add(item)
                    }
                }
                for (i in 0 until wholeList.size) {
                    val model = wholeList[i]
                    model.credit = model.TRAN_TYPE in credits
                }
                initData(wholeList)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding.humo.setImageResource(R.drawable.ic_uzcard)
        binding.monitoringType.text = getString(R.string.monitoring_humo)
        // Every "GL" card is appended to the repo's list; cardNumber ends up as the last GL card
        // found and is the one used when isUpdate reloads.
        for (account in Paper.book().read<AccountResponse>("client_account").card_list) {
            if (account.card_type == "GL") {
                cardNumber = account.card_number
                vm.repo.card_number.add(account.card_number)
            }
        }
        if (cardNumberB != "") {
            creditAmount = 0
            debitAmount = 0
            val calendar = Calendar.getInstance()
            // The default range runs from three months before now up to now.
            calendar.add(Calendar.MONTH, -3)
            val date_b: Date = calendar.time
            val date_e: Date = Calendar.getInstance().time
            // Outside the card screen, the range is the one the filter screen stored.
            date_begin = if (fromCard) date_b else Paper.book().read("start_h", date_b)
            Log.d("===",date_begin.toString())
            date_end = if (fromCard) date_e else Paper.book().read("end_h", date_e)
            // Replaces the GL cards added above, so only the passed card is queried; page 0
            // restarts paging and filtered routes the answer to filteredHumo.
            vm.repo.card_number = arrayListOf()
            vm.repo.card_number.add(cardNumberB)
            vm.repo.page = 0
            vm.filtered = true
            getHumoMonitoring()
            binding.progressLayout.visibility = View.VISIBLE
        } else {
            // isUpdate gates the reload and is cleared right after the request, so coming back to
            // this screen reuses the data already held by the view model.
            if (vm.isUpdate) {
                vm.repo.card_number = arrayListOf()
                vm.repo.card_number.add(cardNumber)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -3)
                val date_b: Date = calendar.time
                val date_e: Date = Calendar.getInstance().time
                date_begin = date_b
                Log.d("===",date_begin.toString())
                date_end = date_e
                getHumoMonitoring()
                vm.isUpdate = false
                binding.progressLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun getHumoMonitoring() {
        // Each call attaches a new observer to the LiveData returned by the view model, tied to
        // this view's lifecycle.
        vm.getHumoMonitoring().observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                Log.d("TAG", "getHumoMonitoring: $it")
                binding.progressLayout.visibility = View.GONE
                val model = it as HumoResult
                // The companion list is shared by every instance and outlives it, so each answer,
                // the whole history of its request, replaces what an earlier request left.
                list.clear()
                list.addAll(model.transactions)
                // Runs off the main thread, which is why processHumoResult uses postValue rather
                // than setValue.
                GlobalScope.launch { processHumoResult(context = this@HumoMonitoring, model) }
            } else {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    // Hands the answer to the tabs: a filtered request feeds the repo's filtered list, otherwise
    // the whole list gathered so far goes to the view model.
    private suspend fun processHumoResult(context: HumoMonitoring, model: HumoResult) {
        // The unfiltered path posts a copy so observers never hold the companion list that the
        // next answer clears.
        if (context.vm.filtered) context.vm.repo.filteredHumo.postValue(model.transactions)
        else context.vm.humoMonitoringList.postValue(ArrayList(list))
    }

    private fun initData(list: ArrayList<HumoTransaction>) {
        creditAmount = 0
        debitAmount = 0
        for (i in list) {
            // Null and "" amounts add nothing to either total.
            if (i.AMOUNT_NET != null && i.AMOUNT_NET!!.isNotEmpty()) {
                // AMOUNT_NET is divided by 100 in whole numbers, so "12345" adds 123 and the
                // remaining 45 is dropped.
                amount = i.AMOUNT_NET!!.toLong() / 100
                if (i.credit) creditAmount += amount
                else debitAmount += amount
            }
        }
        // Credits show with a leading "+" in tab1 and debits with "-" in tab2, each formatted and
        // followed by the currency string.
        tab1?.total?.text = "+ ${Format.formatAmount(creditAmount.toString())} ${
            resources.getString(
                R.string.uzs
            )
        }"
        tab2?.total?.text = "- ${Format.formatAmount(debitAmount.toString())} ${
            resources.getString(
                R.string.uzs
            )
        }"
    }

    override fun onResume() {
        super.onResume()
        // An empty or "negative" type opens the debit tab with a red indicator; any other type
        // opens the credit tab with the primary color.
        if (type == "" || type == "negative") {
            binding.pagerHeader.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(), R.color.red
                )
            )
            binding.pager.currentItem = 1
        } else {
            binding.pagerHeader.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorPrimary
                )
            )
            binding.pager.currentItem = 0
        }
    }


    private fun initTabs(inflater: LayoutInflater) {
        tabAdapter = HumoMonitoringTabAdapter(requireContext(), childFragmentManager)
        binding.pager.adapter = tabAdapter
        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1)
        // only return tabs after this call and the custom views must be set afterwards.
        binding.pagerHeader.setupWithViewPager(binding.pager)
        tab1 = TabMonitoringBinding.inflate(inflater)
        tab2 = TabMonitoringBinding.inflate(inflater)
        tab1?.total?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        tab1?.title?.text = requireContext().getString(R.string.monitoring_tab_1)
        tab2?.total?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        tab2?.title?.text = requireContext().getString(R.string.monitoring_tab_2)
        binding.pagerHeader.getTabAt(0)?.customView = tab1?.root
        binding.pagerHeader.getTabAt(1)?.customView = tab2?.root
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.pagerHeader.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the indicator color in step with the selected tab, the same mapping
                // onResume uses: primary for credits, red for debits.
                binding.pager.currentItem = tab.position
                if (tab.position == 0) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(ContextCompat.getColor(context!!, R.color.colorPrimary))
                } else if (tab.position == 1) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(ContextCompat.getColor(context!!, R.color.red))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.calculator -> {
                val bundle = Bundle()
                bundle.putString("type", "humo")
                // Passes the range currently held in the companion fields, so the filter screen
                // opens on the dates in use here.
                bundle.putString("start", df.format(date_begin))
                bundle.putString("end", df.format(date_end))
                gotoWithTransition(R.id.fragmentMonitoringFilter, bundle)
            }
            R.id.humo -> {
                pop()
            }

        }
    }

    private fun setOnClickListeners() {
        binding.calculator.setOnClickListener(this)
        binding.humo.setOnClickListener(this)
    }
}
