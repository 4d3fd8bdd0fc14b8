/*
 * Shows card transaction monitoring for the cards of type "SV", split into an income tab and an
 * outcome tab. It reads the saved client account from Paper storage and fills the shared view
 * model's repository with card numbers and a yyyyMMdd date range, from the arguments, stored dates
 * or a rolling 30-day window. It then requests pages one after another until a response has last
 * equal to "true", passing each page's content to the repository on a coroutine. The view model is
 * activity-scoped, so its repository state outlives this fragment, and the companion fields are
 * shared by every instance. The view model must be obtained in onCreateView before onViewCreated
 * uses it.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.uzcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentMonitoringBinding
import fido.mkb_mobile.databinding.TabMonitoringBinding
import fido.mkb_mobile.ui.fragments.card_monitoring.adapter.MonitoringTabAdapter
import fido.mkb_mobile.ui.fragments.card_monitoring.control.MonitoringVM
import fido.mkb_mobile.ui.fragments.card_monitoring.models.MonitoringResponse
import fido.mkb_mobile.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MonitoringFragment : Hilt_MonitoringFragment(), View.OnClickListener, BaseInterface {
    lateinit var binding: FragmentMonitoringBinding
    private lateinit var vm: MonitoringVM
    /**
     * When true, the date range is a rolling 30 days rather than the "start" and "end" values
     * stored in Paper.
     */
    var fromCard: Boolean = false
    /**
     * An empty value means every "SV" card of the account is monitored, not a single card.
     */
    private var cardNumber: String = ""
    /**
     * Counts the extra page requests, one for each response that was not the last page.
     */
    var count: Int = 0
    /**
     * Number of "GL" cards in the saved account; onResume hides the humo button when this is zero.
     */
    var humoCount: Int = 0
    var date_begin: Date? = null
    /**
     * Custom tab header views, tab1 for income and tab2 for outcome; both stay null until initTabs
     * runs.
     */
    private var tab1: TabMonitoringBinding? = null
    private var tab2: TabMonitoringBinding? = null
    private var tabAdapter: MonitoringTabAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initTabs and setOnClickListeners, since both use it.
        binding = FragmentMonitoringBinding.inflate(inflater, container, false)
        binding.root.findViewById<LinearLayout>(R.id.back).setOnClickListener {
            pop(this)
        }
        initTabs(inflater)
        setOnClickListeners()
        setHasOptionsMenu(true)
        // Scoped to the activity, so the repository's card list, dates and page are shared with
        // other fragments across navigation.
        vm = ViewModelProvider(requireActivity()).get(MonitoringVM::class.java)
        // Only when arguments are present is the previous result cleared. Without arguments, old
        // view model state stays and cardNumber remains empty.
        arguments?.let {
            vm.clearAll()
            cardNumber = it.getString("cardNumber", "")
            fromCard = it.getBoolean("fromCard", false)
            // Writes the companion field, so the value also reaches later instances and is read by
            // onResume.
            type = it.getString("type", "")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.monitoringType.text = getString(R.string.monitoring_uzcard)
        // The read result is used without a null check, so it expects "client_account" to have
        // been saved already.
        val account = Paper.book().read<AccountResponse>("client_account")
        for (accountItem in account.card_list) {
            when (accountItem.card_type) {
                "SV" -> {
                    vm.repo.card_number.add(accountItem.card_number)
                }
                "GL" -> {
                    humoCount++
                }
            }
        }
        // A positive income shows as "+ " plus the formatted amount and the currency string. A
        // value of 0 or below shows "0", and null leaves the text unchanged.
        vm.totalIncome.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it > 0) {
                    val result = "+ ${Format.formatMoney(BigDecimal(it).toString())}"
                    tab1?.total?.text = "$result ${getString(R.string.uzs)}"
                } else {
                    tab1?.total?.text = "0"
                }
            }
        }
        // The same as income, but with a "- " prefix on the outcome tab.
        vm.totalOutcome.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it > 0) {
                    val result = "- ${Format.formatMoney(BigDecimal(it).toString())}"
                    tab2?.total?.text = "$result ${getString(R.string.uzs)}"
                } else {
                    tab2?.total?.text = "0"
                }
            }
        }
        if (cardNumber != "") {
            if (!fromCard) {
                vm.repo.start_date = Paper.book().read("start")
                vm.repo.end_date = Paper.book().read("end")
            } else {
                // The range runs from 30 days before now up to now, and both ends are formatted as
                // yyyyMMdd for the repository.
                val start = Calendar.getInstance()
                start.add(Calendar.DAY_OF_MONTH, -30)
                val end = Calendar.getInstance()
                val sdf = SimpleDateFormat("yyyyMMdd")
                vm.repo.start_date = sdf.format(start.time)
                date_begin = start.time
                date_end = end.time
                vm.repo.end_date = sdf.format(end.time)
            }
            // A fresh list makes the requests cover only the card passed in the arguments.
            vm.repo.card_number = arrayListOf()
            vm.repo.card_number.add(cardNumber)
            // The progress layout is hidden again by the first response in getUzcardMonitoring.
            binding.progressLayout.visibility = View.VISIBLE
            getUzcardMonitoring()
        } else {
            // Without a card number, every "SV" card is requested over the same rolling 30-day
            // range.
            val start = Calendar.getInstance()
            start.add(Calendar.DAY_OF_MONTH, -30)
            val end = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyyMMdd")
            val accounts = Paper
                .book()
                .read<AccountResponse>("client_account")
                .card_list
            // Empties the card list before it is rebuilt below; the clear runs once per account
            // card.
            for (items in accounts) {
                vm.repo.card_number.clear()
            }
            for (accountItem in accounts) {
                if (accountItem.card_type == "SV") {
                    vm.repo.card_number.add(accountItem.card_number)
                }
            }
            vm.repo.start_date = sdf.format(start.time)
            vm.repo.end_date = sdf.format(end.time)
            date_begin = start.time
            date_end = end.time
            binding.progressLayout.visibility = View.VISIBLE
            getUzcardMonitoring()
        }
    }

    /**
     * Each call observes a new LiveData, so the next page is requested only after the previous
     * response arrives. checkForError from BaseInterface decides whether the result is processed
     * at all.
     */
    fun getUzcardMonitoring() {
        vm.getUzcardMonitoring().observe(viewLifecycleOwner) {
            binding.progressLayout.visibility = View.GONE
            if (checkForError(it)) {
                // A result that passes checkForError is expected to be a MonitoringResponse.
                val response = it as MonitoringResponse
                // Page content is handed over off the main thread, so it may still be processing
                // while the next page is being requested.
                GlobalScope.launch {
                    vm.repo.getMonitoringList(response.content)
                }
                // Keep requesting pages until the server marks one as the last
                if (response.last != "true") {
                    // The page number is advanced before the recursive call, so the next request
                    // asks for the following page.
                    vm.incrementPage()
                    getUzcardMonitoring()
                    count++
                }
            }
        }
    }

    /**
     * Companion values are shared by all instances and survive the fragment's view being
     * recreated.
     */
    companion object {
        var list = arrayListOf<NewMonitoringItem>()
        var type = ""
        var date_end: Date? = null
    }

    /**
     * Each time the fragment resumes, the humo button is shown or hidden from humoCount, and the
     * tab is chosen from type. A type that is non-empty and not "negative" selects tab 0 with the
     * primary indicator. An empty type or "negative" selects tab 1 with the red indicator.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            if (humoCount == 0) {
                humo.visibility = View.GONE
            } else {
                humo.visibility = View.VISIBLE
            }
            if (type != "" && type != "negative") {
                pagerHeader.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.colorPrimary
                    )
                )
            pager.currentItem = 0
        } else {
            pagerHeader.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(), R.color.red
                )
            )
            pager.currentItem = 1
            }
        }
    }

    /**
     * The adapter is set and setupWithViewPager is called first, because the tabs are created from
     * the adapter's pages. Only after that can getTabAt(0) and getTabAt(1) return tabs to take the
     * custom views.
     */
    private fun initTabs(inflater: LayoutInflater) {
        tabAdapter = MonitoringTabAdapter(requireContext(), childFragmentManager)
        binding.pager.adapter = tabAdapter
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
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Every page change, by swipe or by tab tap, advances the repository's page counter.
            override fun onPageSelected(position: Int) {
                vm.repo.incrementPage()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Keeps the pager position and the indicator colour in step with the tapped tab: tab 0
        // gets the primary colour and tab 1 gets red.
        binding.pagerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
                if (tab.position == 0) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(
                        context?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.colorPrimary
                            )
                        } as Int
                    )
                } else if (tab.position == 1) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(
                        context?.let {
                            ContextCompat.getColor(
                                it,
                                R.color.red
                            )
                        } as Int
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    /**
     * The calculator button opens the filter screen with the current start and end dates and the
     * type "uzcard". The humo button navigates to humo monitoring.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.calculator -> {
                val bundle = Bundle()
                bundle.apply {
                    putString("start", vm.repo.start_date)
                    putString("end", vm.repo.end_date)
                    putString("type", "uzcard")
                }
                gotoWithTransition(this, R.id.fragmentMonitoringFilter, bundle)
            }
            R.id.humo -> {
                gotoWithTransition(this, R.id.action_monitoringFragment_to_humoMonitoring)
            }
        }
    }

    /**
     * Registers this fragment as the click handler for both buttons; it needs the inflated
     * binding.
     */
    private fun setOnClickListeners() {
        binding.apply {
            calculator.setOnClickListener(this@MonitoringFragment)
            humo.setOnClickListener(this@MonitoringFragment)
        }
    }
}
