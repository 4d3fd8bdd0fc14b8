/*
 * Builds random strings of the requested length from 62 letters and digits.
 */
package uz.fido.nfccardreaderlib.nfc

import kotlin.math.floor

class StringUtils {
    companion object {
        fun randomString(length: Int): String {
            val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            var str = ""
            for (i in 0 until length)
                // Math.random() is below 1, so the index runs 0..61; 0.5 gives floor(31.0) = 31,
                // which is 'v'.
                str += chars[floor(Math.random() * chars.length).toInt()]
            return str
        }
    }
}
