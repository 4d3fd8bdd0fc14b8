/*
 * Card number, balance and sums as nullable strings, each defaulting to null.
 */
package fido.mkb_mobile.ui.fragments.payments.models

data class ActiveCard(
    var card_number:String? = null,
    var balance:String? = null,
    var in_sum:String? = null,
    var out_sum:String? = null
)
