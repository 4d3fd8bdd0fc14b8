package uz.fido.nfccardreaderlib.parser

/**
 * Minimal BER-TLV reader for EMV answers. Tags are kept as Ints (0x9F38, 0x5A, ...). Constructed
 * tags are searched recursively; padding bytes 00 and FF between objects are skipped, and a
 * truncated object ends the parse.
 */
object TlvParser {

    /** First value of tag anywhere in data, or null. */
    fun find(data: ByteArray, tag: Int): ByteArray? = findAll(data, tag).firstOrNull()

    /** All values of tag in data, in order. */
    fun findAll(data: ByteArray, tag: Int): List<ByteArray> {
        val found = ArrayList<ByteArray>()
        collect(data, 0, data.size, tag, found)
        return found
    }

    private fun collect(data: ByteArray, from: Int, to: Int, tag: Int, found: MutableList<ByteArray>) {
        var i = from
        while (i < to) {
            val first = data[i].toInt() and 0xFF
            if (first == 0x00 || first == 0xFF) {
                i++
                continue
            }
            var t = first
            i++
            if (first and 0x1F == 0x1F) {
                while (i < to) {
                    val b = data[i++].toInt() and 0xFF
                    t = (t shl 8) or b
                    if (b and 0x80 == 0) break
                }
            }
            if (i >= to) return
            var len = data[i++].toInt() and 0xFF
            if (len >= 0x80) {
                val n = len and 0x7F
                if (n > 3 || i + n > to) return
                len = 0
                repeat(n) { len = (len shl 8) or (data[i++].toInt() and 0xFF) }
            }
            if (i + len > to) return
            if (t == tag) found.add(data.copyOfRange(i, i + len))
            if (first and 0x20 != 0) collect(data, i, i + len, tag, found)
            i += len
        }
    }

    /** Tag and length pairs of a data object list such as a PDOL (tag 9F38), which has no values. */
    fun parseDol(dol: ByteArray): List<Pair<Int, Int>> {
        val list = ArrayList<Pair<Int, Int>>()
        var i = 0
        while (i < dol.size) {
            val first = dol[i++].toInt() and 0xFF
            var t = first
            if (first and 0x1F == 0x1F) {
                while (i < dol.size) {
                    val b = dol[i++].toInt() and 0xFF
                    t = (t shl 8) or b
                    if (b and 0x80 == 0) break
                }
            }
            if (i >= dol.size) break
            list.add(t to (dol[i++].toInt() and 0xFF))
        }
        return list
    }

    fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) sb.append(String.format("%02X", b.toInt() and 0xFF))
        return sb.toString()
    }

    fun fromHex(hex: String): ByteArray {
        val s = hex.replace(" ", "")
        return ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
