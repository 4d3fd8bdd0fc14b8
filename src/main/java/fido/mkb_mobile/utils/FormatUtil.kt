package fido.mkb_mobile.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FormatUtil {

    /**
     * Groups the digits in threes with spaces: 1234567 gives "1 234 567".
     */
    @JvmStatic
    fun toString(value: Long): String {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        symbols.groupingSeparator = ' '
        return DecimalFormat("#,###", symbols).format(value)
    }

    /**
     * Formats the date with the given pattern in the default locale; a null date gives null.
     */
    @JvmStatic
    fun toString(date: Date?, pattern: String): String? {
        return date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }
    }
}
