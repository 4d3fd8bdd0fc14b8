/*
 * Runs one contactless card payment through the HCE library and shows its outcome. When the view
 * is created it registers itself as the UI listener on MKBApplication.transactionLnr, starts a
 * looping animation and calls makePayment. makePayment first makes sure this app's HCEService is
 * the default payment service, and once it is, starts the payment with the chosen card and the
 * stored PIN. Results come back through the NFCPaymentListener callbacks: an online authorization
 * opens the success screen, and any other outcome, abort or failure shows an error message.
 * Destroying the view stops the payment.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf

import com.d8corporation.hce.HCEService
import com.d8corporation.hce.dao.CompletedTransactionOutcome
import com.d8corporation.hce.dao.HCECard
import com.d8corporation.hce.dao.Transaction
import com.d8corporation.hce.dao.TransactionAbortReason

import fido.mkb_mobile.R
import fido.mkb_mobile.app.MKBApplication
import fido.mkb_mobile.base.BaseFragment
import fido.mkb_mobile.base.BaseInterface
import fido.mkb_mobile.databinding.FragmentMakeNfcPaymentBinding
import fido.mkb_mobile.ui.fragments.menu.menu_more.ui.nfc.listeners.NFCPaymentListener
import fido.mkb_mobile.utils.encryption.cryptos.AESUtils
import fido.mkb_mobile.utils.gotoWithTransition
import fido.mkb_mobile.utils.pop

import io.paperdb.Paper

class MakeNFCPaymentFragment : BaseFragment(),
    NFCPaymentListener, BaseInterface {

    private lateinit var binding: FragmentMakeNfcPaymentBinding
    /**
     * Index into MKBApplication.HCE.cards, set from the "card_position" argument. Bundle.getInt
     * reads an absent key as 0, so a missing argument selects the first card.
     */
    private var cardPosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMakeNfcPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardPosition = requireArguments().getInt("card_position")
        binding.appBar.back.setOnClickListener { pop() }
        binding.lottieAnimation.setAnimation("nfc_payment.json")
        binding.lottieAnimation.playAnimation()
        binding.lottieAnimation.loop(true)
        // Registered before makePayment so the payment callbacks below reach this fragment.
        MKBApplication.transactionLnr?.setListenerForUI(this)
        makePayment()
    }

    /**
     * Called again from activityResultLauncher after the user accepts the default-service change,
     * so the check repeats. If the user cancels, no payment is started and the screen stays on the
     * animation.
     */
    private fun makePayment() {
        val adapter = NfcAdapter.getDefaultAdapter(requireActivity().applicationContext)
        val cardEmulation = CardEmulation.getInstance(adapter)

        // Ask the user to make this app the default payment service before paying
        if (!cardEmulation.isDefaultServiceForCategory(
                ComponentName(requireActivity().applicationContext, HCEService::class.java),
                CardEmulation.CATEGORY_PAYMENT
            )
        ) {
            val intent = Intent()
            intent.action = CardEmulation.ACTION_CHANGE_DEFAULT
            intent.putExtra(
                CardEmulation.EXTRA_SERVICE_COMPONENT,
                ComponentName(requireActivity().applicationContext, HCEService::class.java)
            )
            intent.putExtra(CardEmulation.EXTRA_CATEGORY, CardEmulation.CATEGORY_PAYMENT)
            activityResultLauncher.launch(intent)
        } else {
            val hce = MKBApplication.HCE!!
            // Pays with the card at index cardPosition, using the PIN stored encrypted in Paper
            // storage under "nfc_pin_code".
            hce.startContactlessPayment(
                hce.cards[cardPosition ?: 0],
                AESUtils.decrypt(Paper.book().read("nfc_pin_code"))
            )
        }
    }


    /**
     * Registered as a property initializer because registerForActivityResult has to be called
     * before the fragment reaches the created state. Only RESULT_OK retries the payment.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                makePayment()
            }
        }

    companion object {
        private const val ASK_DEFAULT_CODE = 111
        const val PARAM_AMOUNT = "amount"
        const val PARAM_CURRENCY = "currency"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the contactless payment session whenever this view is destroyed, so leaving this
        // screen ends the payment attempt.
        MKBApplication.HCE!!.stopContactlessPayment()
    }

    override fun onBackPressedInterface() {
        pop()
    }

    override fun contactlessPaymentCompleted(
        hceCard: HCECard?,
        completedTransactionOutcome: CompletedTransactionOutcome?,
        transaction: Transaction?
    ) {
        // Only AUTHORIZE_ONLINE counts as success, and WALLET_ACTION_REQUIRED gets its own text.
        // The three grouped outcomes and the else branch, which also catches a null outcome, show
        // the same message naming the outcome.
        when (completedTransactionOutcome) {
            CompletedTransactionOutcome.AUTHORIZE_ONLINE -> {
                // The transaction amount is divided by 100 before being turned into text for the
                // success screen, along with the "nfc" type and the success header.
                val bundle = bundleOf(
                    "type" to "nfc", "SUCCESS_AMOUNT" to (transaction!!.amount / 100).toString(),
                    "SUCCESS_HEADER" to getString(R.string.success_operation)
                )
                gotoWithTransition(R.id.successFragment, bundle)
            }
            CompletedTransactionOutcome.WALLET_ACTION_REQUIRED -> {
                showMessageWithListener(
                    getString(R.string.error_data), "Wallet action is required",
                    this
                )
            }
            CompletedTransactionOutcome.AUTHENTICATE_OFFLINE,
            CompletedTransactionOutcome.DECLINE_BY_TERMINAL,
            CompletedTransactionOutcome.DECLINE_BY_CARD -> {
                showMessageWithListener(
                    getString(R.string.error_data), "Transaction outcome was $completedTransactionOutcome",
                    this
                )
            }
            else -> {
                showMessageWithListener(
                    getString(R.string.error_data), "Transaction outcome was $completedTransactionOutcome",
                    this
                )
            }
        }
    }

    override fun contactlessPaymentAborted(
        hceCard: HCECard?,
        transactionAbortReason: TransactionAbortReason?,
        e: java.lang.Exception?
    ) {
        // A null abort reason prints as "null", and the exception e is not included in the
        // message.
        showMessageWithListener(
            getString(R.string.error_data), "Exception ${transactionAbortReason?.name}",
            this
        )
    }

    override fun contactlessPaymentFailed(hceCard: HCECard?, e: java.lang.Exception?) {
        // Shows the exception's localized message, or "null" when e or its message is null.
        showMessageWithListener(
            getString(R.string.error_data), "Exception ${e?.localizedMessage}",
            this
        )
    }

}
