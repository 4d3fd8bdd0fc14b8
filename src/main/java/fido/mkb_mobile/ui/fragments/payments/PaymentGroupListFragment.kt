/*
 * Shows payment groups in a horizontal list, the services or saved templates of the chosen group
 * in a vertical list, and a name search over all services. On the first view creation, init()
 * reads the Paper flag "need_update" and either posts the group list cached in the local database
 * or downloads it, saves it on a worker thread and then posts it. Posting to the view model's
 * paymentList LiveData drives the observer, which rebuilds paymentGroupsList and the adapters. The
 * adapters call back through the BaseInterface overrides to change the list or navigate. Search
 * threads read paymentGroupsList while the main thread replaces it, so the field is volatile.
 */
package fido.mkb_mobile.ui.fragments.payments

import android.content.Context
import android.text.Editable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentPaymentsGroupListBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.payments.adapters.PaymentGroupListAdapter
import fido.mkb_mobile.ui.fragments.payments.adapters.PaymentListAdapter
import fido.mkb_mobile.ui.fragments.payments.adapters.SavedPaymentAdapter
import fido.mkb_mobile.ui.fragments.payments.models.PaymentGroup
import fido.mkb_mobile.ui.fragments.payments.models.PaymentResponse
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models.TemplateInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.ui.fragments.payments.mvvm.MenuPaymentsViewModel
import fido.mkb_mobile.utils.ITextWatcher
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.hideSoftKeyboard
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.rec_anim.BounceEdgeEffectFactory
import io.paperdb.Paper
import java.sql.SQLException
import kotlin.math.roundToInt

/**
 * Passes itself as the listener to every adapter it builds, so getPaymentService, openPayment and
 * openSavedPaymentPage are reached from list item taps.
 */
@AndroidEntryPoint
class PaymentGroupListFragment : Hilt_PaymentGroupListFragment(), BaseInterface, View.OnClickListener {

    companion object {
        var STORAGE_PERMISSION = 100
    }

    private lateinit var binding: FragmentPaymentsGroupListBinding

    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Stays null until the first onViewCreated. When the view is rebuilt from the back stack it is
     * already set, so init() is skipped and the LiveData hands its latest value to the new
     * observer.
     */
    private var mobileDBHelper: MobileDBHelper? = null

    private lateinit var paymentGroupListAdapter: PaymentGroupListAdapter
    private lateinit var paymentListAdapter: PaymentListAdapter

    private val menuPaymentsViewModel: MenuPaymentsViewModel by viewModels()

    /**
     * Index 0 always holds an empty placeholder PaymentGroup and real groups start at index 1.
     * Search threads read the reference while the main thread or getPaymentsFromLocal swaps it,
     * which is why it is volatile.
     */
    @Volatile
    private var paymentGroupsList: ArrayList<PaymentGroup> = arrayListOf()
    private var savedPaymentsList: ArrayList<HomeSavedPayment> = arrayListOf()

    /**
     * Copied from the "type" argument and forwarded as "operation" by openPayment. It stays empty
     * when the argument is absent.
     */
    private var fromType: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentsGroupListBinding.inflate(inflater, container, false)

        if (arguments?.getString("type") != null){
            fromType = arguments?.getString("type")!!
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSearchActions()

        // The callback is bound to the view lifecycle. With an empty search box, back leaves the
        // screen. Otherwise the first back press only resets the search and moves focus to the
        // logo.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.searchBar.editableText.toString() == ""){
                pop()
            }else{
                hideSoftKeyboard()
                hideSoftKeyboard()
                binding.searchBar.clearFocus()
                // Clearing the text also fires afterTextChanged, so passSearch("") reloads the
                // groups from the database on a worker thread.
                binding.searchBar.setText("")
                binding.searchLogo.requestFocus()
                paymentListAdapter.filterList(arrayListOf())
            }
        }

        // Every emission rebuilds the group list and adapter from scratch, and initViews then
        // resets the saved-template list and the search adapter.
        menuPaymentsViewModel.paymentList.observe(viewLifecycleOwner) {
            Log.d("TAG", "onViewCreated: $it")
            paymentGroupsList = ArrayList()

            binding.paymentGroups.setHasFixedSize(true)
            binding.paymentGroups.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            paymentGroupsList.addAll(it)
            // The placeholder shifts every real group by one. passSearch starts its loop at 1 and
            // getPaymentsFromLocal inserts the same placeholder to keep this layout.
            paymentGroupsList.add(0, PaymentGroup())
            paymentGroupListAdapter = PaymentGroupListAdapter(
                requireContext(), paymentGroupsList, this
            )
            binding.paymentGroups.adapter = paymentGroupListAdapter
            initViews()
        }

        // The null check makes init() run once per fragment instance, not once per view.
        if (mobileDBHelper == null) {
            mobileDBHelper = MobileDBHelper(requireContext())
            init()
        }
    }

    /**
     * Returns 0 when the platform has no "navigation_bar_height" dimension, because getIdentifier
     * gives 0 for a missing resource.
     */
    private fun getNavigationBarHeight(): Int {
        val resources = requireContext().resources
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun init() {
        Log.d("TAG", "init: " + Paper.book().read<Any?>("need_update").toString())
        // A missing key reads as 1 and forces a download. Only setToStorage writes 0, after a full
        // save. Even with 0, an empty or null cached list falls back to downloading.
        if ((Paper.book().read<Int>("need_update", 1) ?: 1) == 0) {
            val groupList = mobileDBHelper!!.groupList
            if (groupList == null ||
                groupList.size == 0
            ) {
                fetchPayment()
            } else {
                menuPaymentsViewModel.paymentList.postValue(mobileDBHelper!!.groupList)
            }
        } else {
            fetchPayment()
        }
    }

    /**
     * The adapter was already assigned by the observer, so this only repeats it before the
     * dependent lists are set up.
     */
    private fun initViews() {
        binding.paymentGroups.adapter = paymentGroupListAdapter

        initSavedPaymentList()
        initSearchView()
    }

    /**
     * Each call creates a new, empty search adapter, so results shown before a new emission are
     * dropped.
     */
    private fun initSearchView() {
        binding.paymentSearchList.setHasFixedSize(true)
        binding.paymentSearchList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        paymentListAdapter = PaymentListAdapter(requireContext(), arrayListOf(), this)
        binding.paymentSearchList.adapter = paymentListAdapter
    }

    private fun initSearchActions() {
        binding.clear.setOnClickListener {
            activity?.runOnUiThread {
                val view = binding.searchBar
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                binding.searchBar.setText("")
                paymentListAdapter.filterList(arrayListOf())
            }
        }

        binding.searchBar.setOnFocusChangeListener { _, _ ->

        }

        // Each keystroke starts its own search thread. Results are applied in the order the
        // threads finish, not the order the keys were typed.
        binding.searchBar.addTextChangedListener(object : ITextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                passSearch(s.toString())
            }
        })
    }

    /**
     * Keeps only stored templates whose template_type is "D". When none remain, the list is left
     * as it was and the add-template view is shown.
     */
    private fun initSavedPaymentList() {
        Log.d("===INIT", "true")

        savedPaymentsList = ArrayList()
        val list: ArrayList<HomeSavedPayment> = Paper.book().read("saved_payments", arrayListOf())
        list.forEach {
            if (it.template_type == "D") savedPaymentsList.add(it)
        }

        if (savedPaymentsList.isNotEmpty()) {
            binding.paymentList.setHasFixedSize(true)
            binding.paymentList.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            binding.paymentList.adapter = SavedPaymentAdapter(
                requireContext(), savedPaymentsList, this
            )
            binding.paymentList.edgeEffectFactory = BounceEdgeEffectFactory()
        } else {
            binding.addTemplate.setVisibility(View.VISIBLE)
        }
    }

    /**
     * hideProgress runs before the error check, so the spinner is cleared on failure too. Only a
     * response that passes checkForError is cast and saved.
     */
    private fun fetchPayment() {
        showProgress()
        menuPaymentsViewModel.downloadPayment().observe(viewLifecycleOwner) {
            hideProgress()
            if (checkForError(it)) {
                setToStorage(it as PaymentResponse)
            }
        }
    }

    /**
     * Runs off the main thread. The tables are emptied, dropped and recreated before the five
     * inserts. "need_update" becomes 0 only after all inserts finish, so a save that stops early
     * never marks the cache as current. If the fragment is detached, activity is null and nothing
     * is posted.
     */
    private fun setToStorage(it: PaymentResponse) {
        Thread {
            mobileDBHelper?.clearGroupListTable()
            mobileDBHelper?.clearServiceListTable()
            mobileDBHelper?.clearpaymentDetailTable()
            mobileDBHelper?.clearRefParamTable()

            mobileDBHelper?.dropTables()
            mobileDBHelper?.createTables()

            mobileDBHelper?.insertGroupsList(it.service_groups)
            mobileDBHelper?.insertServiceList(it.service_list)
            mobileDBHelper?.insertPaymentDetailsList(it.payment_details)
            mobileDBHelper?.insertRefParamList(it.references_list)
            mobileDBHelper?.insertMobileUrl(it.mobile_urls)
            Paper.book().write("need_update", 0)
            Paper.book().write("payment_version_id", it.curr_version)
            activity?.runOnUiThread {
                // The group list is read back from the database inside the UI-thread block, so the
                // observer gets what was actually stored.
                menuPaymentsViewModel.paymentList.postValue(mobileDBHelper!!.groupList)
            }
        }.start()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.create_new_template -> {
                val bundle = Bundle()
                bundle.putString("type", "add_template")
            }
        }
    }

    /**
     * "SAVED" repeats the template filtering of initSavedPaymentList. Any other group code shows
     * the serviceList passed in and hides the add-template view.
     */
    override fun getPaymentService(groupCode: String, serviceList: ArrayList<PaymentService>) {
        super.getPaymentService(groupCode, serviceList)
        if (groupCode == "SAVED") {
            savedPaymentsList = arrayListOf()
            val list: ArrayList<HomeSavedPayment> =
                Paper.book().read("saved_payments", arrayListOf())
            list.forEach {
                if (it.template_type == "D") savedPaymentsList.add(it)
            }

            if (savedPaymentsList.isNotEmpty()) {
                binding.paymentList.setHasFixedSize(true)
                binding.paymentList.layoutManager = LinearLayoutManager(requireContext())
                binding.paymentList.adapter = SavedPaymentAdapter(
                    requireContext(),
                    savedPaymentsList,
                    this
                )
                binding.paymentList.edgeEffectFactory = BounceEdgeEffectFactory()
            } else {
                binding.addTemplate.setVisibility(View.VISIBLE)
            }

        } else {
            binding.addTemplate.setVisibility(View.GONE)
            binding.paymentList.setHasFixedSize(true)
            binding.paymentList.layoutManager = LinearLayoutManager(requireContext())
            binding.paymentList.adapter = PaymentListAdapter(
                requireContext(),
                serviceList,
                this
            )
            binding.paymentList.edgeEffectFactory = BounceEdgeEffectFactory()
        }
    }

    /**
     * Only the non card-to-card route receives the bundle with the service and fromType.
     * CARD_TO_CARD opens the p2P screen with no arguments.
     */
    override fun openPayment(paymentService: PaymentService) {
        super.openPayment(paymentService)

        val bundle = Bundle()
        bundle.putSerializable("paymentService", paymentService)
        bundle.putString("operation", fromType)

        if (paymentService.payment_detail_code == "CARD_TO_CARD") {
            gotoWithTransition(R.id.p2PFragment)
        } else {
            gotoWithTransition(R.id.paymentInitFragment, bundle)
        }
    }

    /**
     * Requests the template details by temp_id, and on a successful response builds the service
     * and navigates via setPaymentDetails.
     */
    override fun openSavedPaymentPage(item: HomeSavedPayment) {
        val params = HashMap<String, String>()
        params["temp_id"] = item.temp_id.toString()

        showProgress()
        menuPaymentsViewModel.openSavedPayments(item.temp_id.toString()).observe(viewLifecycleOwner) {
            if (checkForError(it)) {
                Log.d("TAG", "openSavedPaymentPage: $it")
                hideProgress()

                setPaymentDetails(it as TemplateInfoResponse, item)
            }
        }
    }

    /**
     * Works on a worker thread. It looks in the cached groups for the service whose contract_id
     * matches the template and copies its name, limits and info into a new PaymentService. It then
     * navigates with operation "saved" and the template's key values. With no match, those four
     * fields stay empty strings.
     */
    private fun setPaymentDetails(baseResponse: TemplateInfoResponse, savedPayment: HomeSavedPayment) {
        Thread {
            val contract_id = savedPayment.contract_id
            // Falls back to a new helper on the application context when the field has not been
            // created.
            val helper = mobileDBHelper ?: MobileDBHelper(this@PaymentGroupListFragment.requireActivity().applicationContext)

            var groupList: ArrayList<PaymentGroup>? = null
            try {
                groupList = helper.groupList
            } catch (e: SQLException) {
                e.printStackTrace()
            }

            var nameIndex = ""
            var min_amount = ""
            var max_amount = ""
            var info = ""

            // The break only leaves the inner loop, so later groups are still scanned. If
            // contract_id appears in groups 2 and 5, the values from group 5 win.
            for (group in groupList!!) {
                for (service in group.service_list!!) {
                    if (service.contract_id != null) {
                        if (service.contract_id == contract_id) {
                            nameIndex = service.nameIndex!!
                            min_amount = service.min_amount ?: ""
                            max_amount = service.max_amount ?: ""
                            info = service.info!!
                            break
                        }
                    }
                }
            }

            val service = PaymentService()
            service.icon_name = savedPayment.icon_name
            service.contract_id = contract_id
            service.payment_detail_code = savedPayment.detail_code
            service.payment_type = ""
            service.ord = ""
            service.nameIndex = nameIndex
            service.min_amount = min_amount
            service.max_amount = max_amount
            service.info = info

            if (activity != null) {
                requireActivity().runOnUiThread {
                    val payment_details = baseResponse.payment_details as ArrayList<TemplateKeyValue>
                    val bundle = Bundle()
                    bundle.putSerializable("paymentService", service)
                    bundle.putString("operation", "saved")
                    bundle.putSerializable("templateKeyValueList", payment_details)
                    goto(R.id.paymentInitFragment, bundle)
                }
            }
        }.start()
    }

    /**
     * Rounds to the nearest pixel, e.g. 60 dp at density 2.75 gives 165 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).roundToInt()
    }

    private fun setPeakHeight() {
        val dpPeakHeight = 60
        val pxPeakHeight = dpToPx(dpPeakHeight)

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val deviceHeight = displayMetrics.heightPixels
        val deviceWidth = displayMetrics.widthPixels

        Log.d("===Device Height", deviceHeight.toString())
        Log.d("====Device Width", deviceWidth.toString())

        // The listener removes itself on the first global layout. The measurement is taken once,
        // after layoutTop has real measured sizes.
        val vto: ViewTreeObserver = binding.layoutTop.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.layoutTop.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val width: Int = binding.layoutTop.measuredWidth
                val height: Int = binding.layoutTop.measuredHeight

                Log.d("===Top layout width", width.toString())
                Log.d("===Top layout height", height.toString())

                val view = requireActivity().findViewById<View>(R.id.bottom_sheet) as ConstraintLayout

                val behavior = BottomSheetBehavior.from(view)

                // Subtracts the top layout and status bar from the screen height, e.g. 2400 − 600
                // − 96 = 1704 px.
                Log.d("=== Peak height", (deviceHeight - height - getStatusBarHeight()).toString())
                Log.d("=== Status bar height", getStatusBarHeight().toString())
                Log.d("=== hasSoftKeys", hasSoftKeys().toString())
            }
        })
    }

    /**
     * True only when the device reports neither a permanent menu key nor a hardware back key.
     */
    fun hasSoftKeys(): Boolean {
        val hasMenuKey = ViewConfiguration.get(requireContext()).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        return !hasMenuKey && !hasBackKey
    }

    /**
     * Returns 0 when the platform defines no "status_bar_height" dimension.
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * An empty query or a lone "." reloads the groups instead of filtering. Any other text filters
     * on a worker thread and posts the result to the search adapter on the UI thread.
     */
    private fun passSearch(str: String) {
        if (str == "." || str.isEmpty()) {
            Thread {
                getPaymentsFromLocal()
            }.start()
        } else {
            Thread {
                val list = ArrayList<PaymentService>()
                val listFiltered = ArrayList<PaymentService>()

                // Takes one snapshot of the volatile reference, so a swap during the loop does not
                // mix two lists.
                val groups = paymentGroupsList
                for (i in 1 until groups.size) {
                    list.addAll(groups[i].service_list!!)
                }

                for (s in list) {
                    // Matches a case-insensitive substring of nameIndex using the default locale,
                    // e.g. "tel" matches "Mobile Telecom".
                    if (s.nameIndex!!.toLowerCase().contains(str.toLowerCase())) {
                        listFiltered.add(s)
                    }
                }

                // If the fragment has been detached, activity is null and the results are
                // discarded.
                activity?.runOnUiThread {
                    paymentListAdapter.filterList(listFiltered)
                }
            }.start()
        }
    }

    /**
     * Called from a worker thread. It replaces paymentGroupsList with a fresh copy from the
     * database, with the placeholder at index 0. It only swaps the reference used by later
     * searches and leaves every adapter untouched.
     */
    private fun getPaymentsFromLocal() {
        // The view check skips the reload once the fragment's view is gone.
        if (
            activity != null &&
            view != null &&
            mobileDBHelper!!.groupList != null &&
            mobileDBHelper!!.groupList.size != 0
        ) {
            val groupList = mobileDBHelper!!.groupList
            groupList.add(0, PaymentGroup())
            paymentGroupsList = groupList
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
