/*
 * Keeps a date with a running BigDecimal total of added amounts.
 */
package fido.mkb_mobile.ui.fragments.my_cards.models

import java.math.BigDecimal

class LocalMonitoringHeader (val date: String, var sum: BigDecimal) {

    val dateFormatted: String get() = date

    fun addToSum(d: String) {
        // A non-numeric d throws and leaves sum unchanged.
        this.sum = this.sum.add(BigDecimal(d))
    }

    val sumAsString: String get() = this.sum.toString()

}
