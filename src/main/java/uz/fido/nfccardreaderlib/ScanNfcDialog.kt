/*
 * Shows a bottom sheet with a looping scan animation and, while its view exists, sends NFC tags to
 * the hosting activity through foreground dispatch. processNfc takes such a Tag, reads it over
 * IsoDep with a Provider and EmvParser, and closes the connection whether or not reading fails. A
 * non-blank card number goes to onSuccess with the expiry date and closes the sheet, and a locked
 * card reports "locked". Dispatch is turned on in onViewCreated only when an enabled adapter
 * exists, and off in onDestroyView.
 */
package uz.fido.nfccardreaderlib

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.IOException

import org.apache.commons.lang3.StringUtils

import uz.fido.nfccardreaderlib.model.EmvCard
import uz.fido.nfccardreaderlib.parser.EmvParser
import uz.fido.nfccardreaderlib.utils.Provider

class ScanNfcDialog(private val scanCardInterface: ScanCardInterface) : BottomSheetDialogFragment() {
    // The form the system re-creates a shown dialog with after a rotation or a restore, without
    // what the caller passed; onCreate closes it then.
    constructor() : this(object : ScanCardInterface {
        override fun onSuccess(cardNumber: String?, expireDate: String?) {}
        override fun onError(error: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means this instance holds the no-op callback, so a scan here would
        // report to nothing.
        if (savedInstanceState != null) dismiss()
    }

    private var adapter: NfcAdapter? = null
    /**
     * Last card read by processNfc; each tap replaces it.
     */
    private var mCard: EmvCard? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_scan_nfc_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = requireActivity().getSystemService(Context.NFC_SERVICE) as NfcManager
        adapter = manager.defaultAdapter

        // LottieAnimationView bilan ishlash
        val lottieAnimationView: LottieAnimationView = view.findViewById(R.id.lottieAnimation)
        lottieAnimationView.setAnimation("nfc_card_scan.json")
        lottieAnimationView.playAnimation()
        lottieAnimationView.loop(true)

        // Without an enabled adapter only the toast is shown; the sheet stays open but no tags are
        // routed to the activity.
        if (adapter == null || !adapter!!.isEnabled) {
            Toast.makeText(requireContext(), "Пожалуйста, включите NFC в настройках телефона", Toast.LENGTH_SHORT).show()
        } else {
            enableNfcForegroundDispatch()
        }
    }


    private fun enableNfcForegroundDispatch() {
        try {
            // SINGLE_TOP lets the tag intent reach the running activity instance instead of
            // starting a new copy on top.
            val intent = Intent(requireActivity(), requireActivity().javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val pendingIntent = PendingIntent.getActivity(requireActivity(), 0, intent, 0)

            // Built but not passed on: dispatch runs without filters or tech lists
            val filter = IntentFilter().apply {
                addAction(NfcAdapter.ACTION_TAG_DISCOVERED)
                addAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
                addAction(NfcAdapter.ACTION_TECH_DISCOVERED)
            }

            // Null filters and tech lists make every discovered tag go to this activity while it
            // is in the foreground.
            adapter?.enableForegroundDispatch(requireActivity(), pendingIntent, null, null)
        } catch (e: IllegalStateException) {
            // Failures are only logged, so the sheet stays open without dispatch.
            Log.e(TAG, "Error enabling NFC foreground dispatch", e)
        }
    }

    override fun onDestroyView() {
        // Runs before the view is torn down so that no later tag is routed to the activity once
        // the sheet is gone.
        disableNfcForegroundDispatch()
        super.onDestroyView()
    }

    private fun disableNfcForegroundDispatch() {
        try {
            adapter?.disableForegroundDispatch(requireActivity())
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Error disabling NFC foreground dispatch", e)
        }
    }

    @Throws(IOException::class)
    fun processNfc(tagN: Tag) {
        val isoDep = IsoDep.get(tagN)
        try {
            isoDep.connect()
            val provider = Provider()
            // Clears the provider's log before this read so that it holds only this card's
            // exchange.
            provider.log.setLength(0)
            provider.setmTagCom(isoDep)

            val parser = EmvParser(provider, true)
            mCard = parser.readEmvCard()
        } finally {
            // The connection is closed even when reading throws; the IOException then reaches the
            // caller, and no callback fires.
            isoDep.close()
        }

        // If the number is blank and the card is not locked, neither branch runs, and the sheet
        // stays open for another tap.
        if (StringUtils.isNotBlank(mCard!!.cardNumber)) {
            val mCardNumber = mCard!!.cardNumber
            val mExpireDate = mCard!!.expireDate
            mCard!!.type.toString()
            scanCardInterface.onSuccess(mCardNumber, mExpireDate)
            dismiss()
            // Dispatch is also switched off whenever the sheet's view is destroyed.
            disableNfcForegroundDispatch()
        } else if (mCard!!.isNfcLocked) {
            // A locked card reports only this fixed string, with no card data.
            scanCardInterface.onError("locked")
            dismiss()
        }
    }

    companion object {
        const val TAG = "Logger=="
        private const val NFC_B_TAG = "TAG: Tech [android.nfc.tech.IsoDep, android.nfc.tech.NfcB]"
        private const val NFC_A_TAG = "TAG: Tech [android.nfc.tech.IsoDep, android.nfc.tech.NfcA]"
    }
}
