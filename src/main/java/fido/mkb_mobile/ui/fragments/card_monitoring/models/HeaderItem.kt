/*
 * Keeps a date string with a running BigDecimal total, formats the date for display and adds
 * string amounts to the total.
 */
package fido.mkb_mobile.ui.fragments.card_monitoring.models

import java.math.BigDecimal

class HeaderItem(val date: String, var sum: BigDecimal) {

    fun getDateFormatted(): String {
        var dateFormatted = ""
        // An eight-character date such as "12345678" becomes "1234/56/78 " with a trailing space,
        // and any other length gives an empty string.
        if (date.length == 8) {
            dateFormatted = date.substring(
                0,
                4
            ) + "/" + date.substring(
                4,
                6
            ) + "/" + date.substring(6, 8) + " "
        }
        return dateFormatted
    }

    fun addToSum(d: String) {
        // BigDecimal(d) throws NumberFormatException when d is not a numeric string, and the total
        // is then left unchanged.
        this.sum = this.sum.add(BigDecimal(d))
    }

    val sumAsString: String get() {
        return sum.toString()
    }
}
