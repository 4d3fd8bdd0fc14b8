package uz.fido.nfccardreaderlib.parser

import java.io.IOException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import uz.fido.nfccardreaderlib.model.EmvCard
import uz.fido.nfccardreaderlib.utils.Provider

/**
 * Reads the card number and expiry date of an EMV card: SELECT of the payment system directory
 * (PPSE "2PAY.SYS.DDF01" contactless, PSE "1PAY.SYS.DDF01" otherwise), SELECT of each AID it
 * lists, GET PROCESSING OPTIONS, then READ RECORD of every record the AFL names, until a PAN is
 * found.
 */
class EmvParser(private val provider: Provider, private val contactLess: Boolean) {

    @Throws(IOException::class)
    fun readEmvCard(): EmvCard {
        val card = EmvCard()
        val directory = select((if (contactLess) "2PAY.SYS.DDF01" else "1PAY.SYS.DDF01").toByteArray())
        if (!isOk(directory)) {
            card.isNfcLocked = isLocked(directory)
            return card
        }
        for (aid in readAids(data(directory))) {
            if (readApplication(aid, card)) break
        }
        return card
    }

    /** AIDs (tag 4F) from the directory's FCI, or from the directory records its SFI (tag 88) holds. */
    private fun readAids(fci: ByteArray): List<ByteArray> {
        val aids = ArrayList(TlvParser.findAll(fci, 0x4F))
        val sfi = TlvParser.find(fci, 0x88)
        if (aids.isEmpty() && sfi != null && sfi.size == 1) {
            var record = 1
            while (record < 16) {
                val answer = readRecord(sfi[0].toInt() and 0x1F, record++)
                if (!isOk(answer)) break
                aids.addAll(TlvParser.findAll(data(answer), 0x4F))
            }
        }
        return aids
    }

    /** True once the card number is known. */
    private fun readApplication(aid: ByteArray, card: EmvCard): Boolean {
        val fci = select(aid)
        if (!isOk(fci)) {
            if (isLocked(fci)) card.isNfcLocked = true
            return false
        }
        val label = TlvParser.find(data(fci), 0x50)
        card.type = if (label != null) String(label, Charsets.ISO_8859_1).trim() else TlvParser.toHex(aid)

        val gpo = provider.transceive(gpoCommand(TlvParser.find(data(fci), 0x9F38)))
        if (!isOk(gpo)) return false
        val body = data(gpo)
        readCardData(body, card)
        // Format 2 (template 77) carries the AFL in tag 94; format 1 (tag 80) is AIP (2 bytes) + AFL.
        val afl = TlvParser.find(body, 0x94)
            ?: TlvParser.find(body, 0x80)?.let { if (it.size > 2) it.copyOfRange(2, it.size) else null }
        if (afl != null) {
            var i = 0
            while (i + 4 <= afl.size && !isComplete(card)) {
                val sfi = (afl[i].toInt() and 0xFF) shr 3
                for (record in (afl[i + 1].toInt() and 0xFF)..(afl[i + 2].toInt() and 0xFF)) {
                    val answer = readRecord(sfi, record)
                    if (isOk(answer)) readCardData(data(answer), card)
                    if (isComplete(card)) break
                }
                i += 4
            }
        }
        return !card.cardNumber.isNullOrBlank()
    }

    /** Takes the PAN (5A) and expiry (5F24, YYMMDD) or, failing them, track 2 (57 / 9F6B: PAN 'D' YYMM ...). */
    private fun readCardData(data: ByteArray, card: EmvCard) {
        val pan = TlvParser.find(data, 0x5A)
        if (card.cardNumber.isNullOrBlank() && pan != null) card.cardNumber = TlvParser.toHex(pan).trimEnd('F')
        val expiry = TlvParser.find(data, 0x5F24)
        if (card.expireDate == null && expiry != null && expiry.size >= 2) {
            val yymm = TlvParser.toHex(expiry)
            card.expireDate = yymm.substring(2, 4) + yymm.substring(0, 2)
        }
        val track2 = (TlvParser.find(data, 0x57) ?: TlvParser.find(data, 0x9F6B))?.let { TlvParser.toHex(it) }
        val separator = track2?.indexOf('D') ?: -1
        if (track2 != null && separator > 0) {
            if (card.cardNumber.isNullOrBlank()) card.cardNumber = track2.substring(0, separator)
            if (card.expireDate == null && track2.length >= separator + 5) {
                card.expireDate = track2.substring(separator + 3, separator + 5) + track2.substring(separator + 1, separator + 3)
            }
        }
    }

    private fun isComplete(card: EmvCard) = !card.cardNumber.isNullOrBlank() && card.expireDate != null

    /** GET PROCESSING OPTIONS with the PDOL filled with terminal defaults, zeros for the rest. */
    private fun gpoCommand(pdol: ByteArray?): ByteArray {
        val values = ArrayList<Byte>()
        if (pdol != null) {
            for ((tag, length) in TlvParser.parseDol(pdol)) {
                val value = terminalValue(tag)
                if (value != null && value.size == length) values.addAll(value.toList())
                else repeat(length) { values.add(0) }
            }
        }
        val dol = values.toByteArray()
        return byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0x00, 0x00, (dol.size + 2).toByte(), 0x83.toByte(), dol.size.toByte()) +
            dol + byteArrayOf(0x00)
    }

    private fun terminalValue(tag: Int): ByteArray? = when (tag) {
        // Terminal transaction qualifiers: EMV (qVSDC) mode, contact chip, online PIN, signature, CDCVM
        0x9F66 -> TlvParser.fromHex("36004000")
        // Terminal country and transaction currency: Uzbekistan, sum (860)
        0x9F1A, 0x5F2A -> TlvParser.fromHex("0860")
        0x9A -> TlvParser.fromHex(SimpleDateFormat("yyMMdd", Locale.US).format(Date()))
        0x9F37 -> ByteArray(4).also { SecureRandom().nextBytes(it) }
        else -> null
    }

    private fun select(name: ByteArray): ByteArray =
        provider.transceive(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, name.size.toByte()) + name + byteArrayOf(0x00))

    private fun readRecord(sfi: Int, record: Int): ByteArray =
        provider.transceive(byteArrayOf(0x00, 0xB2.toByte(), record.toByte(), ((sfi shl 3) or 0x04).toByte(), 0x00))

    private fun sw(answer: ByteArray): Int =
        if (answer.size < 2) -1 else ((answer[answer.size - 2].toInt() and 0xFF) shl 8) or (answer[answer.size - 1].toInt() and 0xFF)

    private fun isOk(answer: ByteArray) = sw(answer) == 0x9000

    /** 6283: selected application invalidated (blocked); 6A81: function not supported, card blocked. */
    private fun isLocked(answer: ByteArray) = sw(answer) == 0x6283 || sw(answer) == 0x6A81

    private fun data(answer: ByteArray): ByteArray = answer.copyOfRange(0, answer.size - 2)
}
