/*
 * Holds one currency conversion; rate and both sums stay strings, so any arithmetic needs parsing
 * first.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models

data class RemConversion(
        var from_currency: String? = null,
        var to_currency: String? = null,
        var rate: String? = null,
        var from_sum: String? = null,
        var to_sum: String? = null
)
