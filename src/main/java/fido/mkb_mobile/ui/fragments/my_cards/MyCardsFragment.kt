/*
 * Shows the client's cards in a ViewPager2. The pager first fills from the AccountResponse cached
 * in Paper under "client_account", then from the server's list, which is also written back into
 * that cache. The page the pager reports sets selectedPosition, and account reads the card at that
 * index. The action rows, the card actions and the history request work on that card and do
 * nothing when the list is empty. Card operations go to MyCardsViewModel and are observed on the
 * view's lifecycle; an accepted answer shows a toast and reloads the list, so the pager and action
 * rows follow the change. The history tab groups one month of the card's payments under per-day
 * headers, and tapping a payment fills the shared checkList before CheckDialog opens.
 */
package fido.mkb_mobile.ui.fragments.my_cards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import fido.mkb_mobile.R
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.base.models.AccountResponse
import fido.mkb_mobile.databinding.CheckMaxActivityBinding
import fido.mkb_mobile.databinding.FragmentMyCardsBinding
import fido.mkb_mobile.network.models.BaseResponse
import fido.mkb_mobile.ui.activity.sms.SMSActivity
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p.models.ActivateCardResponse
import fido.mkb_mobile.ui.fragments.my_cards.adapter.CardsViewPagerAdapter
import fido.mkb_mobile.ui.fragments.my_cards.adapter.LocalMonitoringAdapter
import fido.mkb_mobile.ui.fragments.my_cards.models.BlockCardResponse
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoring
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringHeader
import fido.mkb_mobile.ui.fragments.my_cards.models.LocalMonitoringResponse
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardBlockDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardDeleteDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardMakeMainCardDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardRenameDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CardUnblockDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.CheckDialog
import fido.mkb_mobile.ui.fragments.my_cards.ui.dialogs.ResetPinDialog
import fido.mkb_mobile.ui.fragments.payments.models.Check
import fido.mkb_mobile.ui.fragments.payments.models.CheckFiscalResponse
import fido.mkb_mobile.ui.fragments.payments.models.CheckResponse
import fido.mkb_mobile.utils.AppSignatureHelper
import fido.mkb_mobile.utils.Format
import fido.mkb_mobile.utils.StickyHeaderDecoration
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.toPx
import io.paperdb.Paper
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Request code for the SMS activation that ActivateCard starts; onActivityResult acts only on this
 * code together with RESULT_OK.
 */
const val SMS_ACTIVATION = 3

/**
 * The client's cards in a pager, the actions on the shown card (block, unblock, rename, make main,
 * delete, reset the PIN counter, details, limits, monitoring) and its local payment history.
 */
@AndroidEntryPoint
class MyCardsFragment : Hilt_MyCardsFragment(), BaseInterface, View.OnClickListener {

    /**
     * Assigned in onCreateView, so it is usable from onViewCreated onward.
     */
    private lateinit var binding: FragmentMyCardsBinding
    private val viewModel: MyCardsViewModel by viewModels()
    /**
     * Null until onViewCreated creates it; showCards uses a safe call so it tolerates that.
     */
    private var cardsAdapter: CardsViewPagerAdapter? = null
    /**
     * The same ArrayList instance is handed to CardsViewPagerAdapter, so clearing and refilling it
     * here changes what the pager shows once the adapter is notified; the adapter also writes
     * sv_state and sv_state_name into these Account objects while binding.
     */
    private val list = arrayListOf<Account>()
    /**
     * LocalMonitoringHeader and LocalMonitoring items mixed in display order, shared with
     * LocalMonitoringAdapter by reference.
     */
    private val monitoringList = arrayListOf<Any>()
    /**
     * Index of the page the pager last reported as selected; showCards pulls it back inside the
     * list when the list shrinks.
     */
    private var selectedPosition = 0

    /**
     * Being in the companion object, the list is one per process, shared by every instance of this
     * fragment and kept after its view is gone.
     */
    companion object {
        /** Rows of the last receipt, read by CheckDialog. */
        val checkList = arrayListOf<Check>()
    }

    /**
     * getOrNull yields null for an empty list or an index past the end, which is how the rest of
     * the fragment detects that there is no card to act on.
     */
    private val account: Account? get() = list.getOrNull(selectedPosition)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.collapsingToolbarLayout.title = getString(R.string.my_cards)
        binding.appBar.back.setOnClickListener { pop() }
        arrayOf(
            binding.layoutBlockCard, binding.layoutUnblockCard, binding.layoutRenameCard,
            binding.layoutMakeDefault, binding.layoutRemoveCard, binding.layoutResetPinCount,
            binding.layoutCardInformation, binding.layoutLimit, binding.layoutMonitoring,
            binding.ivAddCard, binding.ivConnectSmsInfo, binding.itemImage,
            binding.buttonOperations, binding.buttonLocalMonitoring
        ).forEach { it.setOnClickListener(this) }

        // The cached list shows at once; the server's list replaces it when it comes.
        list.clear()
        Paper.book().read<AccountResponse>("client_account")?.let { list.addAll(it.card_list) }
        // The adapter gets this very list rather than a copy, so a later clear and addAll followed
        // by showCards is enough to refresh the pager.
        cardsAdapter = CardsViewPagerAdapter(requireContext(), this, list)
        binding.viewPager.adapter = cardsAdapter
        // The dot indicator follows the pager only through these calls; selecting a page also
        // refreshes the action rows and, if the history tab is open, reloads the history for the
        // new card.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
                binding.indicator.onPageSelected(position)
                showCardActions()
                if (binding.recyclerLocalMonitoring.visibility == View.VISIBLE) getLocalMonitoring()
            }
        })
        binding.indicator.apply {
            setSliderColor(
                ContextCompat.getColor(requireContext(), R.color.indicatorColor),
                ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            )
            setSliderHeight(10.toPx())
            setSliderWidth(12.toPx(), 16.toPx())
            setSlideMode(4)
            setIndicatorStyle(4)
        }
        binding.recyclerLocalMonitoring.layoutManager = LinearLayoutManager(requireContext())
        val monitoringAdapter = LocalMonitoringAdapter(this, monitoringList)
        binding.recyclerLocalMonitoring.adapter = monitoringAdapter
        binding.recyclerLocalMonitoring.addItemDecoration(StickyHeaderDecoration(monitoringAdapter))
        // The tab is set first, then showCards sizes the indicator and sets the action rows from
        // the cached list, and only then is the server asked for fresh cards.
        showTab(false)
        showCards()
        getCardList()
    }

    /**
     * Redraws pager and indicator for the current list, then clamps selectedPosition: with three
     * cards and the third selected, a new list of two moves it to 1; an empty list gives 0,
     * account becomes null and the action rows hide.
     */
    private fun showCards() {
        cardsAdapter?.notifyDataSetChanged()
        binding.indicator.setPageSize(list.size)
        binding.indicator.notifyDataChanged()
        if (selectedPosition >= list.size) selectedPosition = maxOf(list.size - 1, 0)
        showCardActions()
    }

    /**
     * Each call shows progress and observes a new request. When checkForError accepts the answer
     * and result is "0", the new card_list replaces the one in the cached AccountResponse (only if
     * such a cache exists), and then refills list.
     */
    private fun getCardList() {
        binding.progress.visibility = View.VISIBLE
        viewModel.getCardList().observe(viewLifecycleOwner) {
            binding.progress.visibility = View.GONE
            if (checkForError(it)) {
                val response = it as AccountResponse
                if (response.result != "0") {
                    errorMessage(response.msg)
                    return@observe
                }
                Paper.book().read<AccountResponse>("client_account")?.let { cached ->
                    cached.card_list = response.card_list
                    Paper.book().write("client_account", cached)
                }
                list.clear()
                list.addAll(response.card_list)
                showCards()
                // The history belongs to the selected card, which may have changed with the
                // reload, so an open history tab is fetched again.
                if (binding.recyclerLocalMonitoring.visibility == View.VISIBLE) getLocalMonitoring()
            }
        }
    }

    // Offers only the actions that fit the shown card's state.
    private fun showCardActions() {
        val card = account
        // Operations stay hidden while the history list is visible, so a page change does not undo
        // the tab chosen in showTab.
        binding.layoutOperations.visibility =
            if (card == null || binding.recyclerLocalMonitoring.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.layoutButtons.visibility = if (card == null) View.GONE else View.VISIBLE
        if (card == null) return
        val blocked = card.isBlocked
        // Blocking is offered only for a card that is not blocked and whose sv_state is not "101",
        // the state in which the pager shows the activation button.
        binding.layoutBlockCard.visibility = if (blocked || card.sv_state == "101") View.GONE else View.VISIBLE
        binding.layoutUnblockCard.visibility = if (blocked) View.VISIBLE else View.GONE
        // A null pincnt counts as 0; at 3 or more the PIN counter reset row appears.
        binding.layoutResetPinCount.visibility = if ((card.pincnt ?: 0) >= 3) View.VISIBLE else View.GONE
        binding.layoutMakeDefault.visibility = if (card.is_default == "Y") View.GONE else View.VISIBLE
        binding.layoutLimit.visibility =
            if (card.card_type == "SV" || card.card_type == "GL") View.VISIBLE else View.GONE
    }

    // false: the card's operations; true: its local payment history.
    private fun showTab(history: Boolean) {
        // With no card, operations stay hidden even on the operations tab.
        binding.layoutOperations.visibility = if (history || account == null) View.GONE else View.VISIBLE
        binding.recyclerLocalMonitoring.visibility = if (history) View.VISIBLE else View.GONE
        if (history) getLocalMonitoring()
    }

    /**
     * Asks for the selected card's payments from one month before today up to today, both dates as
     * dd.MM.yyyy.
     */
    private fun getLocalMonitoring() {
        val card = account ?: return
        // Locale.ROOT keeps the digits and separators independent of the device language.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
        val calendar = Calendar.getInstance()
        val dateEnd = format.format(calendar.time)
        // Calendar.add clamps the day of month, so on the 31st, when the previous month has 30
        // days, the start is that month's 30th.
        calendar.add(Calendar.MONTH, -1)
        binding.progress.visibility = View.VISIBLE
        viewModel.getLocalMonitoringList(card.card_number, format.format(calendar.time), dateEnd)
            .observe(viewLifecycleOwner) {
                binding.progress.visibility = View.GONE
                // An answer for a card that is no longer selected, because the user swiped while
                // waiting, is dropped after progress is hidden.
                if (account?.card_number != card.card_number) return@observe
                if (checkForError(it)) {
                    val response = it as LocalMonitoringResponse
                    if (response.result != "0") {
                        errorMessage(response.msg)
                        return@observe
                    }
                    // One header per day, carrying the day's total, above that day's payments.
                    monitoringList.clear()
                    // The day key is the first ten characters of date_time. A matching header
                    // found anywhere in the list is passed this payment's amount through addToSum;
                    // otherwise a new header starts at BigDecimal(amount). The payment is always
                    // appended at the end, so a first payment of 100 gives a header built from 100
                    // and then the payment, and a second one of 50 that day goes to addToSum and
                    // follows it.
                    for (item in response.histories) {
                        val date = item.date_time.take(10)
                        val header = monitoringList.lastOrNull { h -> h is LocalMonitoringHeader && h.date == date }
                        if (header is LocalMonitoringHeader) header.addToSum(item.amount)
                        else monitoringList.add(LocalMonitoringHeader(date, BigDecimal(item.amount)))
                        monitoringList.add(item)
                    }
                    binding.recyclerLocalMonitoring.adapter?.notifyDataSetChanged()
                }
            }
    }

    // Shows a successful answer and reloads the cards, which now carry the change.
    private fun onDone(response: Any) {
        // hideProgress runs first so the spinner goes away whether or not checkForError accepts
        // the answer.
        hideProgress()
        if (checkForError(response)) {
            Toast.makeText(requireContext(), getString(R.string.success_operation), Toast.LENGTH_SHORT).show()
            getCardList()
        }
    }

    /**
     * Add-card, SMS-info and tab buttons work even with no cards; everything after the null check
     * needs the shown card and is ignored when the list is empty.
     */
    override fun onClick(v: View?) {
        val card = account
        when (v?.id) {
            R.id.iv_add_card -> gotoWithTransition(R.id.addCardFragment)
            R.id.iv_connect_sms_info -> gotoWithTransition(R.id.connectSmsInfoHumoFragment)
            R.id.button_operations -> showTab(false)
            R.id.button_local_monitoring -> showTab(true)
        }
        if (card == null) return
        when (v?.id) {
            // The dialogs receive the fragment itself, and the BaseInterface overrides below read
            // the card again through account when they run, so they act on the page shown at that
            // moment.
            R.id.layout_block_card -> CardBlockDialog(this).show(childFragmentManager, CardBlockDialog.TAG)
            R.id.layout_unblock_card -> CardUnblockDialog(this).show(childFragmentManager, CardUnblockDialog.TAG)
            R.id.layout_rename_card ->
                CardRenameDialog(this, card.card_name).show(childFragmentManager, CardRenameDialog.TAG)
            R.id.layout_make_default ->
                CardMakeMainCardDialog(this).show(childFragmentManager, CardMakeMainCardDialog.TAG)
            R.id.layout_remove_card -> CardDeleteDialog(this).show(childFragmentManager, CardDeleteDialog.TAG)
            R.id.layout_reset_pin_count -> ResetPinDialog(this).show(childFragmentManager, ResetPinDialog.TAG)
            R.id.layout_card_information ->
                gotoWithTransition(R.id.cardInformationFragment, bundleOf("model" to card))
            R.id.item_image -> gotoWithTransition(
                R.id.editCardFragment, bundleOf(
                    "c_number" to card.card_number, "c_name" to card.card_name,
                    "c_bg" to card.image_name, "is_default" to card.is_default
                )
            )
            // GL cards open humoLimitListFragment with the card; every other type opens
            // mainLimitFragment with no arguments.
            R.id.layout_limit ->
                if (card.card_type == "GL") gotoWithTransition(R.id.humoLimitListFragment, bundleOf("account" to card))
                else gotoWithTransition(R.id.mainLimitFragment)
            // Both monitoring screens get the card number and fromCard = true; only the
            // destination depends on the GL type.
            R.id.layout_monitoring ->
                if (card.card_type == "GL") gotoWithTransition(
                    R.id.humoMonitoring,
                    bundleOf("cardNumber" to card.card_number, "fromCard" to true)
                )
                else gotoWithTransition(
                    R.id.monitoringFragment,
                    bundleOf("cardNumber" to card.card_number, "fromCard" to true)
                )
        }
    }

    /**
     * Only here is the answer's result field checked, so a result other than "0" shows its msg
     * instead of success; onDone then calls hideProgress once more.
     */
    override fun blockCard(reason: String) {
        val card = account ?: return
        showProgress()
        viewModel.blockCard(card, reason).observe(viewLifecycleOwner) {
            hideProgress()
            if (checkForError(it)) {
                val response = it as BlockCardResponse
                if (response.result != "0") errorMessage(response.msg) else onDone(it)
            }
        }
    }

    override fun unblockCard() {
        val card = account ?: return
        showProgress()
        // Unblock, rename, make-main and delete pass their answers straight to onDone and rely on
        // checkForError alone.
        viewModel.unblockCard(card).observe(viewLifecycleOwner) { onDone(it) }
    }

    override fun renameCard(str: String) {
        val card = account ?: return
        showProgress()
        viewModel.editCardName(str, card).observe(viewLifecycleOwner) { onDone(it) }
    }

    override fun makeMainCard() {
        val card = account ?: return
        showProgress()
        viewModel.makeDefault(card).observe(viewLifecycleOwner) { onDone(it) }
    }

    override fun deleteCard() {
        val card = account ?: return
        showProgress()
        viewModel.deleteCard(card).observe(viewLifecycleOwner) { onDone(it) }
    }

    // An SV card confirms the reset with an SMS code; other cards are reset at once.
    override fun resetPin() {
        val card = account ?: return
        showProgress()
        // The app key hash from AppSignatureHelper goes with the request; the SV test uses the
        // card captured before the request, not the card shown when the answer arrives.
        viewModel.resetPinCount(card, AppSignatureHelper(requireContext()).appKeyHash)
            .observe(viewLifecycleOwner) {
                if (card.card_type == "SV") {
                    hideProgress()
                    if (checkForError(it)) {
                        val intent = Intent(requireActivity(), SMSActivity::class.java)
                        intent.putExtra("operation", SMSActivity.OPERATION_RESET_PIN_COUNT)
                        intent.putExtra("card_number", card.card_number)
                        // The SMS screen's outcome comes back through smsResult.
                        smsResult.launch(intent)
                    }
                } else onDone(it)
            }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires; RESULT_OK hands onDone a BaseResponse with result "0",
     * which leads to the success toast and a reload.
     */
    private val smsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onDone(BaseResponse("0", ""))
        }

    /**
     * client_type_id 1 activates the card by SMS (request code SMS_ACTIVATION), 0 first asks for
     * identification (which comes back here: operation "add_card"), and 2 cannot activate.
     */
    override fun ActivateCard(positon: Account) {
        // A missing client_type_id, or any value other than 0, 1 and 2, matches no branch, and the
        // tap does nothing.
        when (Paper.book().read<Int>("client_type_id")) {
            1 -> {
                showProgress()
                // Activates positon, the card whose page was tapped, rather than the card read
                // through account.
                viewModel.activateCardSms(
                    positon.card_number, positon.exp_date, AppSignatureHelper(requireContext()).appKeyHash
                ).observe(viewLifecycleOwner) {
                    hideProgress()
                    if (checkForError(it)) {
                        val intent = Intent(requireContext(), SMSActivity::class.java)
                        intent.putExtra("operation", "activate_card")
                        intent.putExtra("card_number", positon.card_number)
                        intent.putExtra("card_expire", positon.exp_date)
                        // The response's check value goes to SMSActivity as control_data; the
                        // result returns to onActivityResult under SMS_ACTIVATION.
                        intent.putExtra("control_data", (it as ActivateCardResponse).check)
                        startActivityForResult(intent, SMS_ACTIVATION)
                    }
                }
            }
            0 -> gotoWithTransition(R.id.myIdIdentificationFragment, bundleOf("operation" to "add_card"))
            2 -> errorMessage(getString(R.string.error_identification))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (requestCode == SMS_ACTIVATION && resultCode == Activity.RESULT_OK) onDone(BaseResponse("0", ""))
    }

    // A payment of the history: its receipt rows, then the receipt dialog.
    override fun openLocaleMonitoring(item: LocalMonitoring) {
        showProgress()
        viewModel.printCheck(item.transact_id).observe(viewLifecycleOwner) {
            hideProgress()
            // A CheckResponse with result "0" replaces checkList before the dialog reads it. A
            // CheckResponse with another result shows its msg and stops. Any other answer stops
            // unless checkForError accepts it.
            if (it is CheckResponse && it.result == "0") {
                checkList.clear()
                checkList.addAll(it.checks)
            } else if (it is CheckResponse) {
                errorMessage(it.msg)
                return@observe
            } else if (!checkForError(it)) return@observe
            CheckDialog(this).apply {
                // The name falls back to service_type_name when provider_name is empty; date is
                // the first ten characters of date_time, and time is whatever follows the
                // eleventh, skipping the separator between them.
                arguments = bundleOf(
                    "type" to "payment_histories", "name" to item.provider_name.ifEmpty { item.service_type_name },
                    "transaction_id" to item.transact_id, "card_number" to Format.formatCardNumber(item.card_number),
                    "amount" to item.amount, "date" to item.date_time.take(10),
                    "time" to item.date_time.drop(11), "icon_name" to item.icon_name
                )
            }.show(childFragmentManager, CheckDialog.TAG)
        }
    }

    // The receipt's fiscal QR link, opened in a sheet when it is a web page.
    override fun newInterfaceCheck(str: String) {
        showProgress()
        viewModel.qrCodeCheck(str).observe(viewLifecycleOwner) {
            hideProgress()
            if (checkForError(it)) {
                val qr: String? = (it as CheckFiscalResponse).fiscal_qr_code
                if (qr != null && qr.startsWith("https://")) {
                    val sheet = CheckMaxActivityBinding.inflate(layoutInflater, null, false)
                    val dialog = BottomSheetDialog(requireContext())
                    dialog.setContentView(sheet.root)
                    dialog.show()
                    // With a plain WebViewClient set, the page and the links in it load inside the
                    // sheet rather than being handed to another app.
                    sheet.webView.webViewClient = WebViewClient()
                    sheet.webView.loadUrl(qr)
                } else errorMessage(if (it.result != "0") it.msg else getString(R.string.check_fiskal))
            }
        }
    }
}
