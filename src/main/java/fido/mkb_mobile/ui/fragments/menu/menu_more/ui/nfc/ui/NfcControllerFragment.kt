/*
 * Shows the activated cards of the device's HCE wallet and lets the user create a wallet, add a
 * card, pick a default card, remove or resume a card, and start a contactless payment.
 * onViewCreated builds the list from MKBApplication.HCE through checkForWalletAndCardExist, then
 * subscribes to the wallet and card event streams in initConnections. Several card events post an
 * empty list to viewModel.cardList, and its observer rebuilds cardList from the wallet. Wallet
 * creation and card adding run through PinCodeActivity, onActivityResult, requestCreateWalletData
 * and then createWalletFunc or addCard, and their results come back later as events. cardList and
 * hceCardList are shared by the list, the bottom sheets and the payment step, and entries are
 * matched between them by externalId.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.d8corporation.hce.dao.CardNetwork
import com.d8corporation.hce.dao.CardStatus
import com.d8corporation.hce.dao.HCECard

import dagger.hilt.android.AndroidEntryPoint

import fido.mkb_mobile.R
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.base.BaseActivity
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.base.models.Account
import fido.mkb_mobile.databinding.FragmentNfcControllerBinding
import fido.mkb_mobile.ui.activity.pin_code.PinCodeActivity
import fido.mkb_mobile.ui.fragments.choose_card.ChooseCardBottomSheet
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.NFCViewModel
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.adapters.NfcCardsAdapter
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcCard
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.models.NfcHUMOInfoResponse
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop
import fido.mkb_mobile.utils.Logger

import io.paperdb.Paper

@AndroidEntryPoint
class NfcControllerFragment : Hilt_NfcControllerFragment(), BaseInterface, View.OnClickListener {

    private lateinit var binding: FragmentNfcControllerBinding
    private val viewModel by viewModels<NFCViewModel>()
    private lateinit var nfcCardAdapter: NfcCardsAdapter
    /**
     * Activated cards shown in the list. checkForWalletAndCardExist replaces it with a new
     * instance, so any adapter must be handed the new list afterwards.
     */
    private var cardList = ArrayList<NfcCard>()
    /**
     * All of the wallet's cards. cardList can skip cards that are not activated, so indexes in the
     * two lists can differ and entries are matched by externalId instead.
     */
    private var hceCardList = ArrayList<HCECard>()
    /**
     * Index into cardList of the card chosen in nfcCardOperations; init sets it to 0 when a
     * payment starts at once.
     */
    private var cardPosition: Int? = null
    private var selectedCard: Account? = null
    /**
     * Built in requestCreateWalletData from bank_bin_code + card_holder_id and passed to the
     * wallet creator.
     */
    private var customerId: String? = null
    /**
     * Set from the card info response and used by addCard; a null masked_pan stops the flow before
     * addCard is reached.
     */
    private var maskedPan: String? = null
    /**
     * While this equals OPERATION_PAYMENT, every list refresh asks for the payment PIN again; it
     * is cleared only just before navigating to the payment screen.
     */
    private var operation = ""
    /**
     * Disposes the eleven subscriptions made in initConnections; it stays null when the screen
     * pops before initConnections runs.
     */
    private var disposeConnections: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null defaultAdapter (no NFC hardware) falls into the else branch and still calls
        // initNfc; only an adapter that is present but disabled sends the user to the NFC
        // settings.
        try {
            val nfcManager = requireContext().getSystemService(Context.NFC_SERVICE) as NfcManager
            val nfcAdapter = nfcManager.defaultAdapter
            if (nfcAdapter != null && !nfcAdapter.isEnabled) {
                Toast.makeText(
                    requireActivity(),
                    "Пожалуйста, включите NFC",
                    Toast.LENGTH_SHORT
                ).show()
                startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            } else {
                (requireActivity().application as MKBApplication).initNfc()
            }
        } catch (e: Exception) {
            // Any exception thrown while getting the NFC service or calling initNfc shows this
            // message and closes the screen.
            Toast.makeText(
                requireContext(),
                "На рутированных устройствах функция HumoPay недоступен",
                Toast.LENGTH_SHORT
            ).show()
            pop()
        }
        arguments?.let {
            // When the argument is missing, toString() of null gives the text "null", which
            // matches no operation.
            operation = it.getString(HUMO_OPERATION).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNfcControllerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The humo_pay flag defaults to false when unset, so the screen closes unless it was
        // stored as true.
        if (Paper.book().read("humo_pay", false)!!) {
            // Every wallet call below forces HCE non-null, so the screen closes when it is
            // missing.
            if (MKBApplication.HCE == null) {
                pop()
            } else {
                init()
                initConnections()
                // Runs on each post to cardList. The posted value is ignored and the list is
                // rebuilt from the wallet. A new adapter is needed because
                // checkForWalletAndCardExist replaced cardList.
                viewModel.cardList.observe(viewLifecycleOwner) {
                    checkForWalletAndCardExist()
                    nfcCardAdapter = NfcCardsAdapter(this, cardList)
                    binding.recyclerView.adapter = nfcCardAdapter
                    hideProgress()
                    // An empty list means the wallet holds no activated card, so the whole wallet
                    // is deleted.
                    if (cardList.size == 0) {
                        deleteWalletFunc()
                    }
                    if (operation == OPERATION_PAYMENT){
                        nfcPayment()
                    }
                }
            }
        } else {
            Toast.makeText(
                requireContext(),
                "Функция HUMOPay в разработке!",
                Toast.LENGTH_SHORT
            ).show()
            pop()
        }

    }

    override fun onDestroyView() {
        // Stops the event callbacks, which use binding and requireContext, once the view is gone.
        disposeConnections?.invoke()
        disposeConnections = null
        super.onDestroyView()
    }

    private fun init() {
        binding.appBar.back.setOnClickListener(this)
        binding.layoutAdd.setOnClickListener(this)
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        nfcCardAdapter = NfcCardsAdapter(this, cardList)
        recyclerView.adapter = nfcCardAdapter
        // The adapter above got the old list instance; this call replaces cardList, so setList
        // hands the new one over.
        checkForWalletAndCardExist()
        nfcCardAdapter.setList(cardList)
        // Saves the list with its isDefault flags so checkForWalletAndCardExist can restore them
        // on a later build.
        Paper.book().write("nfc_cards_list", cardList)
        // A screen opened for payment starts the PIN step straight away with the first listed
        // card.
        if (cardList.size != 0 && operation == OPERATION_PAYMENT) {
            cardPosition = 0
            nfcPayment()
        }
    }

    private fun checkForWalletAndCardExist() {
        cardList = ArrayList()
        // The add button stays visible unless the wallet already holds cards
        var isVisible = View.VISIBLE
        // Without a wallet, the add button keeps its default visibility and its label asks the
        // user to create the wallet.
        if (MKBApplication.HCE!!.isWalletCreated) {
            if (MKBApplication.HCE!!.cards != null && MKBApplication.HCE!!.cards.size > 0) {
                hceCardList = MKBApplication.HCE!!.cards as ArrayList<HCECard>
                for (card in hceCardList) {
                    MKBApplication.HCE!!.getCardDetails(card)
                    val status = MKBApplication.HCE!!.getCardStatus(card)
                    // A single card that is not activated deletes the whole wallet. The loop still
                    // goes on to list the remaining activated cards.
                    if (status != CardStatus.ACTIVATED) {
                        deleteWalletFunc()
                    } else {
                        // A card is marked default on its own only when the wallet holds exactly
                        // one card.
                        cardList.add(
                            NfcCard(
                                card.externalId,
                                hceCardList.size == 1,
                                status
                            )
                        )
                    }
                }
                // Restores isDefault by externalId, but only when more than one card was saved.
                // For example, saved [A default, B] and wallet [A, B] give A true and B false.
                // With one or no saved cards, the flags set in the loop stay.
                val rememberList = Paper.book()
                    .read("nfc_cards_list", ArrayList<NfcCard>())!!
                if (rememberList.size > 1) {
                    for (rememberCard in rememberList) {
                        for (design in cardList) {
                            if (rememberCard.externalId == design.externalId) {
                                design.isDefault = rememberCard.isDefault
                            }
                        }
                    }
                }
                // A wallet with cards hides the add button.
                isVisible = View.GONE
            } else {
                deleteWalletFunc()
            }
        } else {
            binding.textOperation.text = getString(R.string.add_humo_wallet)
        }
        binding.layoutAdd.visibility = isVisible
    }

    private fun initConnections() {
        // After the wallet-created event, addCard runs with the maskedPan and selectedCard stored
        // by requestCreateWalletData.
        val s1 = MKBApplication.walletLnr.events
            .filter { walletEvt -> walletEvt.walletCreated }
            .subscribe {
                Logger.writeErrorLog("WALLET CREATED URA URA URA")
                // UI work runs on the main thread through the activity and is skipped when the
                // fragment has no activity.
                activity?.runOnUiThread {
                    addCard()
                }
            }
        val s2 = MKBApplication.walletLnr.events
            .filter { walletEvt -> walletEvt.walletFailed }
            .subscribe { walletEvt ->
                Logger.writeErrorLog("WALLET FAILED: ${walletEvt.exception}")
                activity?.runOnUiThread {
                    hideProgress()
                    errorMessage(walletEvt.exception.message.toString())
                }
            }
        // A deleted wallet rebuilds the list, which then shows the create-wallet label.
        val s3 = MKBApplication.walletLnr.events
            .filter { walletEvt -> walletEvt.walletDeleted }
            .subscribe { walletEvt ->
                Logger.writeErrorLog("WALLET DELETED: ${walletEvt.exception}")
                activity?.runOnUiThread {
                    hideProgress()
                    checkForWalletAndCardExist()
                }
            }
        // A failed status change deletes the wallet; the s8 subscription below reacts to the same
        // event and only hides the progress.
        val s4 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.cardStatusFail }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("STATUS_CHANGE_FAILED")
                activity?.runOnUiThread {
                    hideProgress()
                    deleteWalletFunc()
                }
            }
        val s5 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.provisioned }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("PROVISIONED")
                activity?.runOnUiThread {
                    // The empty list only triggers the observer, which rebuilds cardList from the
                    // wallet.
                    viewModel.cardList.postValue(ArrayList())
                }
            }
        val s6 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.deleteCardSuccess }
            .subscribe { cardEvent ->
                activity?.runOnUiThread {
                    hideProgress()
                    viewModel.cardList.postValue(ArrayList())
                    Toast.makeText(requireContext(), "Карта удалена!", Toast.LENGTH_SHORT).show()
                }
            }
        val s7 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.cardProvisionFail }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("PROVISION_FAIL")
                activity?.runOnUiThread {
                    hideProgress()
                    checkForWalletAndCardExist()
                }
            }
        val s8 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.cardStatusFail }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("STATUS_CHANGE_FAILED")
                activity?.runOnUiThread {
                    hideProgress()
                }
            }
        val s9 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.activated }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("ACTIVATED")
                activity?.runOnUiThread {
                    Toast.makeText(requireContext(), "Карта активирована", Toast.LENGTH_SHORT)
                        .show()
                    hideProgress()
                    viewModel.cardList.postValue(ArrayList())
                }
            }
        val s10 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.suspended }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("SUSPENDED")
                activity?.runOnUiThread {
                    errorMessage("Карта не активна")
                    hideProgress()
                    viewModel.cardList.postValue(ArrayList())
                }
            }
        val s11 = MKBApplication.cardLnr.cardEvent
            .filter { cardEvent -> cardEvent.replenishRequired }
            .subscribe { cardEvent ->
                Logger.writeErrorLog("REPLENISH_REQUIRED")
                activity?.runOnUiThread {
                    showProgress()
                    // Asks the wallet to replenish the card carried by the event, with the
                    // progress shown.
                    MKBApplication.HCE!!.replenishCard(cardEvent?.card)
                }
            }
        disposeConnections = {
            listOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11).forEach { it.dispose() }
        }
    }

    private fun requestCreateWalletData(pinCode: String,operation:String) {
        showProgress()
        // selectedCard must already be set by the chosen-card callback, since its card number is
        // forced non-null.
        viewModel.getHUMOInfo(selectedCard?.card_number!!)
            .observe(viewLifecycleOwner) { response ->
                if (checkForError(response)) {
                    Log.d("TAG", "requestCreateWalletData: $response")
                    val data = response as NfcHUMOInfoResponse
                    customerId = data.bank_bin_code + data.card_holder_id
                    if (data.masked_pan != null) {
                        maskedPan = data.masked_pan
                        // For "create_wallet" the card is added later, when the wallet-created
                        // event (s1) arrives. Otherwise the wallet already exists and the card is
                        // added at once.
                        if(operation == "create_wallet") {
                            createWalletFunc(pinCode)
                        }else{
                            addCard()
                        }
                    } else {
                        hideProgress()
                        errorMessage(getString(R.string.service_temporary_not_available))
                    }
                }
            }
    }

    private fun addCard() {
        // Relies on maskedPan and selectedCard being set by requestCreateWalletData. The outcome
        // comes back as a provisioned or provision-fail card event.
        MKBApplication.HCE!!.addCard(
            maskedPan,
            null,
            selectedCard?.exp_date,
            "en",
            null,
            null,
            null,
            CardNetwork.DCBP
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BaseActivity.PAUSE_TIME = 0L
        when (requestCode) {
            // A confirmed PIN starts wallet creation. The card itself is added only after the
            // wallet-created event.
            REQUEST_CODE_INTENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val pinCode = data!!.getStringExtra("pin_code")
                    requestCreateWalletData(pinCode!!,"create_wallet")
                }
            }

            REQUEST_ADD_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    val pinCode = data!!.getStringExtra("pin_code")
                    requestCreateWalletData(pinCode!!,"add_card")
                }
            }

            REQUEST_PIN_TO_PAY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Navigation runs 500 ms later on the current thread's looper.
                    Handler(Looper.myLooper()!!).postDelayed({
                        val bundle = Bundle()
                        // The chosen card's index among the wallet's cards, matched by externalId
                        val externalId = cardList[cardPosition ?: 0].externalId
                        // Example: wallet [A, B] with A not activated gives cardList [B]. Position
                        // 0 gives B's externalId and index 1. When nothing matches, -1 is coerced
                        // to 0.
                        bundle.putInt("card_position", hceCardList.indexOfFirst { it.externalId == externalId }.coerceAtLeast(0))
                        // Cleared so that later list refreshes do not start the payment again.
                        operation = ""
                        gotoWithTransition(R.id.makeNFCPaymentFragment, bundle)
                    }, 500)
                }
            }
        }
    }

    private fun createWalletFunc(pinCode: String) {
        // The fcn_token from Paper storage and customerId go to the wallet creator. The outcome
        // arrives as a walletCreated or walletFailed event handled in initConnections.
        MKBApplication.HCE!!
            .buildWalletCreator(Paper.book().read("fcn_token"), customerId)
            .hostAppId("YOUR_HOST_APP_ID")
            .pin(pinCode)
            .createWallet()
    }

    private fun deleteWalletFunc() {
        // The outcome arrives as a walletDeleted event (s3), which rebuilds the list.
        MKBApplication.HCE!!.deleteWallet()
    }

    override fun nfcCardOperations(position: Int) {
        // position indexes cardList as it was last handed to the adapter.
        cardPosition = position
        val nfcCardOperationsBottomSheet = NfcCardOperationsBottomSheet(object : BaseInterface {
            override fun makeNfcCardDefault() {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.success_operation),
                    Toast.LENGTH_SHORT
                ).show()
                // Exactly one card ends up default, the one at cardPosition. The list is then
                // saved so the choice survives the next rebuild.
                for (item in 0 until cardList.size) {
                    cardList[item].isDefault = item == cardPosition
                }
                nfcCardAdapter.setList(cardList)
                Paper.book().write("nfc_cards_list", cardList)
            }

            override fun makeNfcPayment() {
                var card: HCECard? = null
                // Finds the wallet card with the chosen externalId; with several matches the last
                // one wins.
                for (design in hceCardList) {
                    if (design.externalId == cardList[position].externalId) {
                        card = design
                    }
                }
                // Set before resumeCard so that the activated event, once it refreshes the list,
                // lets the observer start the payment.
                operation = OPERATION_PAYMENT
                if (card != null && MKBApplication.HCE!!.getCardStatus(card) == CardStatus.ACTIVATED) {
                    nfcPayment()
                } else {
                    MKBApplication.HCE!!.resumeCard(card)
                }
            }

            override fun removeNfcCard() {
                showProgress()
                // The removal result arrives as a deleteCardSuccess event, which hides the
                // progress and refreshes the list.
                for (design in hceCardList) {
                    if (design.externalId == cardList[position].externalId) {
                        MKBApplication.HCE!!.removeCard(design)
                        break
                    }
                }
            }

        })
        val bundle = Bundle()
        // The sheet gets whether the card is default and the status of the matching wallet card.
        bundle.putBoolean("is_default", cardList[position].isDefault)
        bundle.putSerializable(
            "is_active",
            MKBApplication.HCE!!.getCardStatus(hceCardList.first { it.externalId == cardList[position].externalId })
        )
        nfcCardOperationsBottomSheet.arguments = bundle
        nfcCardOperationsBottomSheet.show(
            childFragmentManager, ""
        )
    }

    private fun checkForNfc(): Boolean {
        // True only when an NFC adapter exists and is enabled. No adapter closes the screen; a
        // disabled one shows the settings dialog.
        var isOkay = false
        val nfcManager =
            requireActivity().getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        if (nfcAdapter == null) {
            Toast.makeText(
                requireActivity(),
                "Nfc is not available in your device",
                Toast.LENGTH_SHORT
            ).show()
            pop()
        } else if (!nfcAdapter.isEnabled) {
            showAppSettingsDialog(Settings.ACTION_NFC_SETTINGS, getString(R.string.please_turn_on_nfc))
        } else {
            isOkay = true
        }
        return isOkay
    }

    private fun nfcPayment() {
        if (checkForNfc()) {
            BaseActivity.PAUSE_TIME = 0L
            // The entered PIN comes back in onActivityResult under REQUEST_PIN_TO_PAY.
            val intent = Intent(requireActivity(), PinCodeActivity::class.java)
            intent.putExtra("operation", "nfc_confirm")
            startActivityForResult(intent, REQUEST_PIN_TO_PAY)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                pop()
            }
            R.id.layout_add -> {
                val chooseCardBottomSheet = ChooseCardBottomSheet(object : BaseInterface {
                    override fun chosenCard(selected: Account) {
                        selectedCard = selected
                        // With an existing wallet the card is added at once with an empty PIN.
                        // Without one, a PIN is set first and onActivityResult goes on to create
                        // the wallet.
                        if (MKBApplication.HCE!!.isWalletCreated) {
                            requestCreateWalletData("","add_card")
                        } else {
                            val intent = Intent(requireActivity(), PinCodeActivity::class.java)
                            intent.putExtra("operation", "nfc_set_pin")
                            startActivityForResult(intent, REQUEST_CODE_INTENT)
                        }
                    }
                })
                val bundle = Bundle()
                bundle.putSerializable("currency", "GL")
                chooseCardBottomSheet.arguments = bundle
                chooseCardBottomSheet.show(childFragmentManager, "")
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_INTENT = 100
        private const val REQUEST_ADD_CARD = 222
        private const val REQUEST_PIN_TO_PAY = 111
        /**
         * Argument key read in onCreate. Passing OPERATION_PAYMENT makes the screen ask for the
         * payment PIN as soon as cards are loaded.
         */
        const val HUMO_OPERATION = "operation"
        const val OPERATION_PAYMENT = "payment"
    }

}
