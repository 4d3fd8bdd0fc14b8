/*
 * Holds one country entry; country_code is a val, so only copy() can change it.
 */
package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.money_transfer.models

data class RemittanceCountry(
        var country_name: String? = null,
        val country_code: String? = null,
        var countries: String? = null
)
