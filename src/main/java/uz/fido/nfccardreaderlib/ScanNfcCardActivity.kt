/*
 * onCreate starts the looping animation, and while the screen is in the foreground with NFC on,
 * the adapter is in reader mode so card taps reach onTagDiscovered. That method connects IsoDep
 * and lets EmvParser exchange APDUs through Provider. It then either sets the result and finishes,
 * or shows a toast and waits for the next tap. Reader mode is turned on in onResume and off in
 * onPause.
 */
package uz.fido.nfccardreaderlib

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView

import java.io.IOException

import uz.fido.nfccardreaderlib.parser.EmvParser
import uz.fido.nfccardreaderlib.utils.Provider

/**
 * Reads a contactless card held to the phone and finishes with RESULT_OK and the extras
 * card_number (digits) and card_expire (MMYY). A failed read shows a toast and waits for another
 * tap.
 */
class ScanNfcCardActivity : AppCompatActivity(), NfcAdapter.ReaderCallback {

    private var adapter: NfcAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_scan_nfc_card)
        val lottieAnimationView: LottieAnimationView = findViewById(R.id.lottieAnimation)
        lottieAnimationView.setAnimation("nfc_card_scan.json")
        lottieAnimationView.loop(true)
        lottieAnimationView.playAnimation()

        adapter = NfcAdapter.getDefaultAdapter(this)
        // Without an NFC adapter the screen closes at once, and the null adapter makes onResume
        // and onPause skip their NFC work.
        if (adapter == null) {
            Toast.makeText(this, R.string.nfc_not_supported, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val nfc = adapter ?: return
        // With NFC switched off only a toast appears; once the user turns it on and returns,
        // onResume runs again and enables reader mode.
        if (!nfc.isEnabled) {
            Toast.makeText(this, R.string.please_turn_on_nfc, Toast.LENGTH_SHORT).show()
            return
        }
        // Polls only NFC-A and NFC-B and skips the NDEF check, because the card is read through
        // APDUs rather than NDEF.
        nfc.enableReaderMode(
            this, this,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        )
    }

    override fun onPause() {
        super.onPause()
        if (adapter?.isEnabled == true) adapter?.disableReaderMode(this)
    }

    /** Called by the NFC service on its own thread, so the card is read off the main thread. */
    override fun onTagDiscovered(tag: Tag) {
        val isoDep = IsoDep.get(tag) ?: return showError(R.string.nfc_card_read_error)
        try {
            isoDep.connect()
            // Gives each card answer up to 5000 ms, so a slow card does not make the record reads
            // fail with an IOException.
            isoDep.timeout = 5000
            val provider = Provider()
            provider.setmTagCom(isoDep)
            val card = EmvParser(provider, true).readEmvCard()
            when {
                // A card number alone counts as success, so card_expire may be null in the result.
                !card.cardNumber.isNullOrBlank() -> runOnUiThread {
                    setResult(RESULT_OK, Intent()
                        .putExtra(EXTRA_CARD_NUMBER, card.cardNumber)
                        .putExtra(EXTRA_CARD_EXPIRE, card.expireDate))
                    finish()
                }
                // A card whose SELECT answered with a blocked status gets its own message; every
                // other failed read gets the generic one.
                card.isNfcLocked -> showError(R.string.card_blocked)
                else -> showError(R.string.nfc_card_read_error)
            }
        } catch (e: IOException) {
            showError(R.string.nfc_card_read_error)
        } finally {
            // The tag is closed on success and on failure alike; an error on close is ignored
            // because the card may already be gone.
            try {
                isoDep.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * onTagDiscovered runs on the NFC thread, so the toast is posted to the main thread.
     */
    private fun showError(message: Int) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        const val EXTRA_CARD_NUMBER = "card_number"
        const val EXTRA_CARD_EXPIRE = "card_expire"
    }
}
