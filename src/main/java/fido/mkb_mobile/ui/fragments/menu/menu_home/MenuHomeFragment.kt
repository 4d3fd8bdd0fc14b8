/*
 * Drives the home screen: it shows the client's name and summed balance, a row of bank operations,
 * saved payment templates, recent card transfers, a few currency rates and an advertising
 * carousel. Data is read first from the Paper key-value cache so the screen fills at once. It is
 * then replaced by LiveData results from the activity-scoped MenuHomeViewModel, and most fresh
 * results are written back to Paper for the next launch. The fragment handles clicks on its own
 * views and, through BaseInterface, on the adapters' items, and sends each action to a navigation
 * destination. initViews has to run before the data loaders, because they use the cached account
 * and the saved-payments adapter it creates.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.FragmentMenuHomeNewBinding
import fido.mkb_mobile.databinding.NoActivCardDialogBinding
import fido.mkb_mobile.db.MobileDBHelper
import fido.mkb_mobile.ui.AppRate
import fido.mkb_mobile.ui.fragments.menu.advertising.AdapterAdvertising
import fido.mkb_mobile.ui.fragments.menu.advertising.CarouselOnScrollAdvertising
import fido.mkb_mobile.ui.fragments.menu.advertising.DataSet
import fido.mkb_mobile.ui.fragments.menu.menu_home.adapters.HomeBankOperationsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_home.adapters.HomePopularTransactionsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_home.adapters.SavedPaymentsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeMenuSavedPaymentResponse
import fido.mkb_mobile.ui.fragments.menu.menu_home.models.HomeSavedPayment
import fido.mkb_mobile.ui.fragments.menu.menu_more.models.MoreItemNew
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistory
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.P2PHistoryResponse
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRate
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.CurrencyRateResult
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.rates.RatesAdapter
import fido.mkb_mobile.ui.fragments.payments.models.PaymentGroup
import fido.mkb_mobile.ui.fragments.payments.models.PaymentService
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.personal_accounts.models.TemplateInfoResponse
import fido.mkb_mobile.ui.fragments.payments.models.TemplateKeyValue
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.goto
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.rec_anim.BounceEdgeEffectFactory
import io.paperdb.Paper
import java.sql.SQLException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Hilt entry point. The view model is shared with the host activity, so flags such as rateApp and
 * the template list outlive this fragment's view.
 */
@AndroidEntryPoint
class MenuHomeFragment : Hilt_MenuHomeFragment(), View.OnClickListener,
    BaseInterface {

    private lateinit var binding: FragmentMenuHomeNewBinding
    /**
     * Cached account, loaded in initViews from the "client_account" key. The balance, card checks
     * and card-list refresh dereference it with !!, so that key must be present before this screen
     * opens.
     */
    private var accountInfo: AccountResponse? = null
    private val viewModel: MenuHomeViewModel by activityViewModels()
    /**
     * Rows for the saved-payments adapter: a blank entry at index 0 followed by the templates of
     * type "D". The list is rebuilt, not appended to, on every update.
     */
    private var savedPaymentsList = ArrayList<HomeSavedPayment>()
    private var bankOperationsList = ArrayList<MoreItemNew>()
    /**
     * Null until initViews creates it. Any update that arrives before then is skipped by the safe
     * call and leaves the on-screen list untouched.
     */
    private var savedPaymentsAdapter: SavedPaymentsAdapter? = null
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var appRate: AppRate


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMenuHomeNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared before the prompt is launched. While the activity's view model
        // lives, recreating this view does not ask again.
        if (viewModel.rateApp) {
            appRate = AppRate(requireContext())
            viewModel.rateApp = false
            appRate.launch()
        }
        // initViews must come first, because getCardList and setSavedTemplateList use the account
        // and the adapter it sets up.
        initViews()
        getCardList()
        getItemTrasferList()
        getRatesListItem()
        setAdvertising()
        // Cached templates are shown immediately. The observer below and the network load started
        // by getCardList replace them when newer data arrives.
        val list: ArrayList<HomeSavedPayment> =
            Paper.book().read("saved_payments", ArrayList()) ?: ArrayList()
        setSavedTemplateList(list)
        // Each emission rebuilds the adapter rows and also rewrites the "saved_payments" cache.
        viewModel.templates.observe(viewLifecycleOwner) {
            setSavedTemplateList(it)
        }
        initRemoteConfig()
    }

    /**
     * Fills the carousel with one CarouselItem per entry of DataSet.five. Registering the fragment
     * lifecycle lets the carousel follow the fragment's lifecycle events.
     */
    private fun setAdvertising() {
        binding.carouselAdvertising.registerLifecycle(lifecycle)
        binding.carouselAdvertising.setCarouselListener(AdapterAdvertising())

        val list: ArrayList<CarouselItem> = ArrayList()
        for (i in DataSet.five) {
            list.add(CarouselItem(i))
        }
        binding.carouselAdvertising.setData(list)
        binding.carouselAdvertising.setOnScrollListener(CarouselOnScrollAdvertising())

    }

    /**
     * Incremented for each "SV" card on every initUserBalance call and never reset.
     * openBankOperationItem only checks whether it is zero.
     */
    private var count = 0

    /**
     * Once the "isBolean" flag has been written, rates come from the cache. Until then the
     * view-model LiveData is observed, and its first valid result is filtered, cached and flagged,
     * so later visits skip the network list.
     */
    private fun getRatesListItem() {
        if (Paper.book().read<Boolean>("isBolean")!!) {
            val list: ArrayList<CurrencyRate> = Paper.book().read("currency")!!
            val adapter = RatesAdapter(list)
            binding.ratesList.adapter = adapter
        } else {
            viewModel.ratesList.observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    val currencyRateResult = it as CurrencyRateResult
                    val list = ArrayList<CurrencyRate>()
                    for (s in currencyRateResult.courses!!) {
                        // Only rouble, pound and dollar rows are kept, in the order the server
                        // sends them. For example, a response with USD, EUR, RUB yields a two-row
                        // list of USD and RUB.
                        if (s.currency_char == "RUB" || s.currency_char == "GBP" || s.currency_char == "USD") {
                            list.add(s)
                        }
                    }
                    // Written together with the list, so the cached branch above finds the
                    // "currency" list once it sees the flag set.
                    Paper.book().write("isBolean", true)
                    Paper.book().write("currency", list)
                    val adapter = RatesAdapter(list)
                    binding.ratesList.adapter = adapter
                }
            }
        }
    }

    /**
     * Fetches remote config at most once a minute and stores the result in Paper. The listener is
     * tied to the activity, so it is dropped if the activity stops before the fetch completes.
     */
    private fun initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Cache the remote Humo Pay flag locally
                    val humo_pay_enable = mFirebaseRemoteConfig.getBoolean("humo_pay_enable")
                    Paper.book().write("humo_pay", humo_pay_enable)
                }
            }
    }

    /**
     * Rebuilds the adapter rows from a full template list: the blank entry first, then only "D"
     * templates. Example: three templates of types D, C and D give three rows, namely the blank
     * entry and the two D entries.
     */
    private fun setSavedTemplateList(list: ArrayList<HomeSavedPayment>) {
        savedPaymentsList = ArrayList()
        savedPaymentsList.add(
            HomeSavedPayment(
                0, 0,
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                ""
            )
        )
        for (i in list) {
            if (i.template_type == "D") {
                savedPaymentsList.add(i)
            }
        }
        // The unfiltered list is cached, so the cache keeps every template type while the adapter
        // shows only "D".
        Paper.book().write<java.util.ArrayList<HomeSavedPayment>>("saved_payments", list)
        savedPaymentsAdapter?.setList(savedPaymentsList)
    }

    /**
     * Loads the client's templates by the cached "client_id". On success it updates the adapter,
     * the view model, the templatesUploaded flag and the cache. The refresh spinner is stopped on
     * both success and error.
     */
    private fun getSavedPayments() {
        viewModel.getSavedPayments(Paper.book().read("client_id")!!)
            .observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    val response = it as HomeMenuSavedPaymentResponse
                    savedPaymentsList = ArrayList()
                    savedPaymentsList.add(
                        HomeSavedPayment(
                            0, 0,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            0,
                            ""
                        )
                    )
                    for (i in response.list) {
                        if (i.template_type == "D") {
                            savedPaymentsList.add(i)
                        }
                    }
                    // The full list goes to the view model, while only the filtered copy reaches
                    // the adapter here.
                    viewModel.updateTemplates(response.list)
                    viewModel.templatesUploaded = true
                    Paper.book().write<ArrayList<HomeSavedPayment>>("saved_payments", response.list)
                    savedPaymentsAdapter?.setList(savedPaymentsList)
                    binding.refreshLayout.isRefreshing = false
                } else {
                    binding.refreshLayout.isRefreshing = false
                }
            }
    }

    /**
     * Wires clicks, restores balance visibility, loads the cached account and balance, and builds
     * both horizontal lists.
     */
    private fun initViews() {
        // Pull-to-refresh reloads the cards, and getCardList in turn reloads the saved payments.
        binding.refreshLayout.setOnRefreshListener {
            getCardList()
        }
        binding.imageNotification.setOnClickListener(this)
        binding.layoutAllBankOperations.setOnClickListener(this)
        binding.textTotalBalance.setOnClickListener(this)
        binding.layoutAllSavedPayments.setOnClickListener(this)
        binding.layoutCards.setOnClickListener(this)
        binding.myLoans.setOnClickListener(this)
        binding.myCards.setOnClickListener(this)
        binding.transfers.setOnClickListener(this)
        binding.layoutCurrency.setOnClickListener(this)
        binding.layoutAllSavedTransfer.setOnClickListener(this)
        binding.layoutBalanceVisibility.setOnClickListener(this)
        // Defaults to visible when the key is unset. Writing it straight back makes sure the key
        // exists for initUserBalance and the visibility toggle, which read it with !! and no
        // default.
        binding.layoutBalanceVisibility.isSelected =
            Paper.book().read("client_balance_visible", true)!!
        Paper.book()
            .write("client_balance_visible", binding.layoutBalanceVisibility.isSelected)

        accountInfo = Paper.book().read<AccountResponse>("client_account")
        initUserBalance()
        binding.recyclerBankOperations.apply {
            val list = Paper.book().read("bank_operations", ArrayList<MoreItemNew>())
            bankOperationsList = ArrayList()
            val listTemp: ArrayList<MoreItemNew> = ArrayList()
            val homeOperationsTitles = resources.getStringArray(R.array.home_operations_title)
            val homeOperationsId = resources.getIntArray(R.array.home_service_ids)
            val homeOperationsDescription = resources.getStringArray(R.array.home_operations_desc)
            // "current" marks that the operations list has been built. On the first run the list
            // is built from resources and stored under "home_list_item"; later runs reuse that
            // stored list unchanged.
            val current = Paper.book().read<Boolean>("current", false)!!
            if (!current) {
                // Lottie names and image names are matched to the resource arrays by position. The
                // title array must not be longer than these eight entries, and the id and
                // description arrays must be at least as long as the titles.
                val homeLottie =
                    arrayOf(
                        "ic_humo_new",
                        "online_deposit",
                        "currency_rates",
                        "ic_children_house",
                        "ic_monitoring_new",
                        "online_loan",
                        "conversion",
                        "licevey_schet"
                    )
                val homeImages = arrayOf(
                    "ic_humo_pay_white",
                    "ic_deposit_green",
                    "ic_currency_rates",
                    "ic_children_house",
                    "ic_empty_monitoring",
                    "ic_credit_green",
                    "ic_conversion_green",
                    "ic_personal_account_green"
                )
                // Example: i = 2 pairs the third title, id and description with "currency_rates"
                // and "ic_currency_rates". The last field starts as false for every item.
                for (i in homeOperationsTitles.indices) {
                    Log.d("TAG", "initViews: $i")
                    listTemp.add(
                        MoreItemNew(
                            homeOperationsId[i],
                            homeOperationsTitles[i],
                            homeOperationsDescription[i],
                            homeLottie[i],
                            homeImages[i],
                            false
                        )
                    )

                }
                Paper.book().write("home_list_item", listTemp)
                Paper.book().write("current", true)

            }
            // Read back from the cache even right after building, so first and later runs feed the
            // adapter the same way.
            bankOperationsList = Paper.book().read<ArrayList<MoreItemNew>>("home_list_item")!!
            Paper.book().write("bank_operations", bankOperationsList)
            setHasFixedSize(true)
            // Scrolls horizontally, and the bounce edge effect replaces the default overscroll
            // glow.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = HomeBankOperationsAdapter(this@MenuHomeFragment, bankOperationsList, requireContext())
            binding.recyclerBankOperations.edgeEffectFactory = BounceEdgeEffectFactory()
        }


        binding.recyclerSavedPayments.apply {
            setHasFixedSize(true)
            // Created with the current savedPaymentsList. Later updates reach it only through
            // setList, so savedPaymentsAdapter must be set before any template update for the rows
            // to show.
            savedPaymentsAdapter = SavedPaymentsAdapter(
                requireContext(),
                savedPaymentsList, this@MenuHomeFragment
            )
            adapter = savedPaymentsAdapter
            binding.recyclerSavedPayments.edgeEffectFactory = BounceEdgeEffectFactory()
        }
    }

    /**
     * Sums the balances of "SV" and "GL" cards, ignores "KL", and collects every other type into a
     * separate list. The total is shown formatted with the currency label, or masked when the
     * visibility flag is off.
     */
    private fun initUserBalance() {
        GlobalScope.launch {
        }
        var result = 0.0
        val list = ArrayList<Account>()
        val listCredit = ArrayList<Account>()
        accountInfo!!.card_list.let {
            for (i in it) {
                if (i.card_type == "KL") {
                    // KL accounts are left out of the total
                } else if (i.card_type == "SV" || i.card_type == "GL") {

                    // Example: cards SV 100.50, GL 200, KL 50 and one of another type give a total
                    // of 300.5 and add one to count.
                    if (i.card_type == "SV") {
                        count++
                    }
                    result += i.balance.toDouble()
                    list.add(i)

                } else {
                    listCredit.add(i)
                }
            }
        }
        // Each space in the client's full name becomes a line break, so every word sits on its own
        // line.
        binding.textUserName.text = accountInfo?.fio.toString().replace(" ", "\n")
        // The Double's toString goes to Format.formatMoney; for example, 300.5 becomes "300.5"
        // before formatting.
        var balance = result.toString()

        if (Paper.book().read<Boolean>("client_balance_visible")!!) {
            binding.textTotalBalance.text = Format.formatMoney(balance) + " "
            binding.currency.text = getString(R.string.som)
        } else {
            binding.textTotalBalance.text = "*** ***"
            binding.currency.text = ""
        }
    }

    /**
     * Shows the spinner, starts the saved-payments load and observes the card list. Whichever
     * observer finishes clears the spinner, and the balance is recomputed after each successful
     * card response.
     */
    private fun getCardList() {
        binding.refreshLayout.isRefreshing = true
        getSavedPayments()
        viewModel.cardList.observe(viewLifecycleOwner) { it ->
            if (checkForError(it)) {
                val response: AccountResponse = it as AccountResponse
                if (response.card_list.isNotEmpty()) {
                    val listTemp = response.card_list
                    for (i in listTemp.indices) {
                        // When a card is not "KL", the entire new list replaces the cached
                        // account's cards and is persisted. The check runs per card, so the same
                        // write repeats once for each such card.
                        if (listTemp[i].card_type != "KL") {
                            Log.d("TAG", "getCardList: ${listTemp.size}")
                            accountInfo!!.card_list = listTemp
                            Paper.book().write("client_account", accountInfo)
                        }
                        // A bottom sheet opens for every card whose sv_state is "101". Its first
                        // button closes the sheet and opens the cards screen; the second only
                        // closes it.
                        if (listTemp[i].sv_state == "101") {

                            val bindingNew = NoActivCardDialogBinding.inflate(
                                LayoutInflater.from(requireContext()),
                                null,
                                false
                            )
                            val dialog = BottomSheetDialog(requireContext())
                            bindingNew.lottieView.setAnimation(R.raw.main_pasport)
                            bindingNew.lottieView.playAnimation()
                            bindingNew.activ.setOnClickListener { view ->
                                dialog.dismiss()
                                gotoWithTransition(this, R.id.myCardsFragment)
                            }
                            bindingNew.noActiv.setOnClickListener { view ->
                                dialog.dismiss()
                            }
                            dialog.setContentView(bindingNew.root)
                            dialog.show()

                        }
                    }
                }
                // Recomputed after the card loop, so the total reflects the list just stored in
                // accountInfo.
                initUserBalance()
                binding.refreshLayout.isRefreshing = false
            } else {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Dispatches on the ids from R.array.home_service_ids. An id with no branch does nothing.
     */
    override fun openBankOperationItem(item: MoreItemNew) {
        when (item.id) {
            // At least one "GL" card is needed before the NFC screen opens in payment mode;
            // otherwise only a short toast is shown.
            100 -> {
                var isHUMO = false
                accountInfo!!.card_list.let { list ->
                    for (i in list) {
                        if (i.card_type == "GL") {
                            isHUMO = true
                        }
                    }
                }
                if (isHUMO) {
                    gotoWithTransition(
                        this,
                        R.id.nfcControllerFragment,
                        bundleOf("operation" to "payment")
                    )
                } else {
                    Toast.makeText(requireContext(), "Sizda humo karta yuq", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            200 -> {
                gotoWithTransition(this, R.id.mainDepositFragment)
            }
            300 -> {
                gotoWithTransition(this, R.id.currencyRatesFragment)
            }
            // A non-zero count means initUserBalance has seen an "SV" card. Without one, the other
            // monitoring screen opens with operation "no_uzcard".
            400 -> {
                if (count != 0) {
                    gotoWithTransition(this, R.id.monitoringFragment)
                } else {
                    val bundle = Bundle().apply {
                        putString("operation", "no_uzcard")
                    }
                    gotoWithTransition(this, R.id.humoMonitoring, bundle)
                }
            }
            500 -> {
                gotoWithTransition(this, R.id.creditMainFragment)
            }
            // Conversion requires a "TET" card in the cached account; otherwise the user is asked
            // to add a currency card.
            600 -> {
                var isCurrency = false
                accountInfo!!.card_list.let { list ->
                    for (i in list) {
                        if (i.card_type == "TET") {
                            isCurrency = true
                        }
                    }
                }
                if (isCurrency) {
                    gotoWithTransition(this, R.id.conversionFragment)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_add_currency_card), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            700 -> {
                gotoWithTransition(this, R.id.personalAccountFragment)
            }
            // Opens the bank-account transfer screen with the "operation" argument set to
            // "children_house".
            800 -> {
                val bundle = Bundle().apply {
                    putString("operation", "children_house")
                }
                gotoWithTransition(this, R.id.transferToBankAccountFragment, bundle)
            }
        }
    }

    /**
     * Routes clicks from the views wired in initViews. Several ids lead to the same cards screen.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.layout_cards -> {
                gotoWithTransition(this, R.id.myCardsFragment)

            }
            R.id.layout_my_cards -> {
                gotoWithTransition(this, R.id.myCardsFragment)
            }
            // Inverts the stored flag rather than the view's own state, stores it, and redraws the
            // balance so the masked or plain total appears at once.
            R.id.layout_balance_visibility -> {
                binding.layoutBalanceVisibility.isSelected =
                    !Paper.book().read<Boolean>("client_balance_visible")!!
                Paper.book()
                    .write("client_balance_visible", binding.layoutBalanceVisibility.isSelected)
                initUserBalance()
            }
            R.id.layout_all_bank_operations -> {
                goto(this, R.id.fragmentOperationMoreItem)
            }
            R.id.layout_all_saved_payments -> {
                val bundle = Bundle().apply {
                    // Passes the adapter's rows, so the blank entry at index 0 is included.
                    putSerializable("list", savedPaymentsList)
                }
                gotoWithTransition(this, R.id.savedPaymentsListFragment, bundle)
            }
            R.id.image_notification -> {
                gotoWithTransition(this, R.id.newsFragment)
            }
            R.id.my_loans -> {
                val bundle = Bundle().apply {
                    putBoolean("my_loan", true)
                }
                gotoWithTransition(this, R.id.creditMainFragment, bundle)
            }
            R.id.my_cards -> {
                gotoWithTransition(this, R.id.myCardsFragment)
            }
            R.id.transfers -> {
                gotoWithTransition(this, R.id.p2PFragment)
            }
            R.id.layout_all_saved_transfer -> {
                gotoWithTransition(this, R.id.p2PHistoryFragment)
            }
            R.id.layout_currency -> {
                gotoWithTransition(this, R.id.currencyRatesFragment)
            }
        }
    }

    /**
     * A tap on a recent transfer opens the P2P screen with operation "home" and that entry's card
     * number.
     */
    override fun openTransferList(p2History: P2PHistory) {
        super.openTransferList(p2History)
        val bundle = Bundle().apply {
            putString("operation", "home")
            putString("card_number", p2History.card_number)
        }
        gotoWithTransition(this, R.id.p2PFragment, bundle)
    }

    override fun newTransfer() {
        super.newTransfer()
        gotoWithTransition(this, R.id.p2PFragment)
    }

    /**
     * Opens payments in "add_template" mode without the transition used by most other routes.
     */
    override fun openAddTemplate() {
        super.openAddTemplate()
        val bundle = Bundle().apply {
            putString("type", "add_template")
        }
        goto(this, R.id.menuPaymentsFragment, bundle)
    }

    /**
     * Shows progress, fetches the template details, and passes them with the tapped entry to
     * setPaymentDetails. Progress is hidden only on a valid response.
     */
    override fun openSavedPaymentPage(item: HomeSavedPayment) {
        val map = HashMap<String, String>()
        map["temp_id"] = item.temp_id.toString()
        showProgress()
        viewModel.openSavedPayments(item.temp_id.toString())
            .observe(viewLifecycleOwner) {
                if (checkForError(it)) {
                    hideProgress()
                    val baseResponse: TemplateInfoResponse = it as TemplateInfoResponse
                    setPaymentDetails(baseResponse, item)
                }
            }

    }

    /**
     * Runs on a worker thread because it queries the local database. It rebuilds a PaymentService
     * from the template and the matching catalogue entry, then switches to the UI thread to
     * navigate.
     */
    private fun setPaymentDetails(
        baseResponse: TemplateInfoResponse,
        savedPayment: HomeSavedPayment
    ) {
        Thread {
            val service: PaymentService
            val contract_id = savedPayment.contract_id
            val helper = MobileDBHelper(requireActivity().applicationContext)
            var groupList: ArrayList<PaymentGroup>? = null
            var nameIndex = ""
            var min_amount = ""
            var max_amount = ""
            var info = ""
            try {
                groupList = helper.groupList
            } catch (e: SQLException) {
                e.printStackTrace()
            }
            // break leaves only the inner loop, so a match found in a later group overwrites an
            // earlier one. With no match, the name, limits and info stay empty strings.
            for (group in groupList!!) {
                for (item in group.service_list!!) {
                    if (item.contract_id != null) {
                        if (item.contract_id == contract_id) {
                            nameIndex = item.nameIndex!!
                            // Missing limits become empty strings, while nameIndex and info must
                            // be non-null on a matched entry.
                            min_amount = item.min_amount ?: ""
                            max_amount = item.max_amount ?: ""
                            info = item.info!!
                            break
                        }
                    }
                }
            }

            service = PaymentService()
            service.icon_name = savedPayment.icon_name
            service.contract_id = contract_id
            service.payment_detail_code = savedPayment.detail_code
            service.payment_type = ""
            service.ord = ""
            service.nameIndex = nameIndex
            service.min_amount = min_amount
            service.max_amount = max_amount
            service.info = info

            // The fragment may be detached by the time the query ends, and this check keeps
            // requireActivity from being reached in that case.
            if (activity != null) {
                requireActivity().runOnUiThread {
                    // The template's key-value pairs travel with the service, so the payment
                    // screen opens in "saved" mode with them filled in.
                    val payment_details = baseResponse.payment_details as ArrayList<TemplateKeyValue>
                    val bundle = Bundle().apply {
                        putSerializable("paymentService", service)
                        putString("operation", "saved")
                        putSerializable("templateKeyValueList", payment_details)
                    }
                    goto(this, R.id.paymentInitFragment, bundle)
                }
            }
        }.start()
    }

    /**
     * Shows a single seed entry at once, then appends the client's P2P history cards through
     * newlistItem when the request succeeds.
     */
    private fun getItemTrasferList() {
        val listTemp: ArrayList<P2PHistory> = arrayListOf()
        // The seed entry has an empty card number.
        listTemp.add(P2PHistory("Hовые переводы", ""))
        var adapter = HomePopularTransactionsAdapter(
            listTemp,
            requireContext(),
            this
        )
        binding.recyclerSavedTransfer.adapter = adapter

        viewModel.getP2PHistory(Paper.book().read("client_id")!!).observe(
            viewLifecycleOwner
        ) { it ->
            if (checkForError(it)) {
                val p2PHistoryResponse: P2PHistoryResponse = it as P2PHistoryResponse
                adapter.newlistItem(p2PHistoryResponse.card_list)
            }
        }

    }

}
