/*
 * Pairs a list of PaymentByLocationGroup entries with msg and result strings.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.payment_by_location.models

import java.util.ArrayList

data class PaymentByLocationResponse(
    val list: ArrayList<PaymentByLocationGroup>,
    val msg : String,
    val result : String
)
